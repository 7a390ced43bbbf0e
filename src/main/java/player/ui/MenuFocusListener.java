/*
 * Swaps the menu button's background between the clicked and normal drawables as the button gains
 * or loses focus, so a remote-control user can see when it is selected.
 */
package player.ui;

import android.annotation.SuppressLint;
import android.view.View;

import com.playback.player.PBMyPlayerActivity;
import com.yby.v10.shark.R;

public class MenuFocusListener implements  View.OnFocusChangeListener{
    public final PBMyPlayerActivity activity;

    public MenuFocusListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * The NewApi lint check is suppressed because View.setBackground was added in API level 16.
     */
    @SuppressLint("NewApi")
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) PBMyPlayerActivity.getMenuButton(activity).setBackground(activity.getResources().getDrawable(R.drawable.menu_icon_click));
        else PBMyPlayerActivity.getMenuButton(activity).setBackground(activity.getResources().getDrawable(R.drawable.menu_icon_nor));
    }
}
