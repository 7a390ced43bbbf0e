package app.player.ui;

import com.live.palyer.MyPlayerActivity;

import java.util.TimerTask;

/**
 * Each second: once the count-down started by a channel switch runs out, plays the channel.
 * Stops once the player is gone.
 */
public class PollTask extends TimerTask {

    private final MyPlayerActivity a;

    public PollTask(MyPlayerActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        if (a.isDestroyed()) {
            cancel();
        } else if (a.isCountdown && --a.countdown <= 0) {
            a.isCountdown = false;
            a.runOnUiThread(a::playCurrentProgram);
        }
    }
}
