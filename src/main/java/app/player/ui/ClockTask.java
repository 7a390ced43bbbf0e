package app.player.ui;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

import java.util.TimerTask;

/**
 * Each second: counts time-shift play and the control bar's showing, then has {@link UiHandler}
 * update the clock and the bar. Stops once the player is gone.
 */
public class ClockTask extends TimerTask {

    private final MyPlayerActivity activity;

    public ClockTask(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isDestroyed()) {
            // cancel() ends this task's future runs once the activity is destroyed.
            cancel();
            return;
        }
        if (MyPlayerActivity.isTimeShift) {
            ControlBar.playTime++;
        }
        if (activity.controlBar.getVisibility() == View.VISIBLE) {
            activity.controlBar.showTime++;
        }
        // Runs on the Timer thread, so view updates are left to uiHandler on the main thread.
        activity.uiHandler.sendEmptyMessage(0);
    }
}
