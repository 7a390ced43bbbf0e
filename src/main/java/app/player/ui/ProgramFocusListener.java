package app.player.ui;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

/**
 * On the channels: the selected channel's programme guide is shown.
 */
public class ProgramFocusListener implements View.OnFocusChangeListener {

    private final MyPlayerActivity activity;

    public ProgramFocusListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.startIdleTimer();
        if (hasFocus) {
            activity.showEpg();
        }
    }
}
