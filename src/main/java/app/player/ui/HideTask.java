package app.player.ui;

import com.live.palyer.MyPlayerActivity;

import java.util.TimerTask;

/**
 * Five seconds after {@link MyPlayerActivity#startHideTimer()}: has {@link TipHandler} hide the tips.
 */
public class HideTask extends TimerTask {

    private final MyPlayerActivity activity;

    public HideTask(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tipHandler.sendEmptyMessage(0);
    }
}
