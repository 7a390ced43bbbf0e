package app.player.ui;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

import java.util.TimerTask;

/**
 * Each second: counts time-shift play and the control bar's showing, then has {@link UiHandler}
 * update the clock and the bar. Stops once the player is gone.
 */
public class ClockTask extends TimerTask {

    private final MyPlayerActivity a;

    public ClockTask(MyPlayerActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        if (a.isDestroyed()) {
            cancel();
            return;
        }
        if (MyPlayerActivity.isTimeShift) {
            ControlBar.playTime++;
        }
        if (a.controlBar.getVisibility() == View.VISIBLE) {
            a.controlBar.showTime++;
        }
        a.uiHandler.sendEmptyMessage(0);
    }
}
