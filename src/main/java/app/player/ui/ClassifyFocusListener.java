package app.player.ui;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

/**
 * Back on the categories: the programme guide is put away.
 */
public class ClassifyFocusListener implements View.OnFocusChangeListener {

    private final MyPlayerActivity activity;

    public ClassifyFocusListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Any focus change, gained or lost, restarts the idle timer; only a gain hides the guide.
        activity.startIdleTimer();
        if (hasFocus) {
            activity.epgLayout.setVisibility(View.GONE);
        }
    }
}
