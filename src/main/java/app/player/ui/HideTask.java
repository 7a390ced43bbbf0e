package app.player.ui;

import com.live.palyer.MyPlayerActivity;

import java.util.TimerTask;

/**
 * Five seconds after {@link MyPlayerActivity#startHideTimer()}: has {@link TipHandler} hide the tips.
 */
public class HideTask extends TimerTask {

    private final MyPlayerActivity a;

    public HideTask(MyPlayerActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.tipHandler.sendEmptyMessage(0);
    }
}
