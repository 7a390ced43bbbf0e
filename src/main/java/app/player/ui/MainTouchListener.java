package app.player.ui;

import android.view.MotionEvent;
import android.view.View;

import com.live.palyer.MyPlayerActivity;

/**
 * A tap does what OK does: opens the channel menu, or closes it when open.
 */
public class MainTouchListener implements View.OnTouchListener {

    private final MyPlayerActivity activity;

    public MainTouchListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (activity.listLayout.getVisibility() == View.GONE) {
                activity.setChannelStateVisible(false);
                activity.restoreFocus();
                activity.setInfoVisible(true);
            } else {
                activity.setInfoVisible(false);
            }
        }
        return true;
    }
}
