/*
 * Click handler that hides the activity's menu and then toggles playback, so a play or pause made
 * here also closes the menu.
 */
package player.ui;

import android.view.View;

import com.playback.player.PBMyPlayerActivity;

public class ControlClickListener implements  View.OnClickListener{
    public final PBMyPlayerActivity activity;

    public ControlClickListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PBMyPlayerActivity.setMenuVisible(activity, false);
        activity.togglePlay();
    }
}
