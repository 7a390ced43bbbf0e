package app.player.ui;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

/**
 * Five seconds after the start: "no channel" without data, the channel played again if it hasn't started.
 */
public class StartRunnable implements Runnable {

    private final MyPlayerActivity a;

    public StartRunnable(MyPlayerActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        if (a.currentProgram == null) {
            a.noChannelText.setVisibility(View.VISIBLE);
        } else if (!MyPlayerActivity.isStarted) {
            a.reloadAndPlay();
        }
    }
}
