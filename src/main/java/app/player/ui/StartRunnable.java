package app.player.ui;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

/**
 * Five seconds after the start: "no channel" without data, the channel played again if it hasn't started.
 */
public class StartRunnable implements Runnable {

    private final MyPlayerActivity activity;

    public StartRunnable(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.currentProgram == null) {
            activity.noChannelText.setVisibility(View.VISIBLE);
        } else if (!MyPlayerActivity.isStarted) {
            activity.reloadAndPlay();
        }
    }
}
