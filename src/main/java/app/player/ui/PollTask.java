package app.player.ui;

import com.live.palyer.MyPlayerActivity;

import java.util.TimerTask;

/**
 * Each second: once the count-down started by a channel switch runs out, plays the channel.
 * Stops once the player is gone.
 */
public class PollTask extends TimerTask {

    private final MyPlayerActivity activity;

    public PollTask(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isDestroyed()) {
            cancel();
        } else if (activity.isCountdown && --activity.countdown <= 0) {
            activity.isCountdown = false;
            activity.runOnUiThread(activity::playCurrentProgram);
        }
    }
}
