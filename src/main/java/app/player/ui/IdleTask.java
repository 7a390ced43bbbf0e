package app.player.ui;

import com.live.palyer.MyPlayerActivity;

import java.util.TimerTask;

/**
 * After a while without keys: has {@link InfoHandler} close the channel menu.
 */
public class IdleTask extends TimerTask {

    private final MyPlayerActivity activity;

    public IdleTask(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.infoHandler.sendEmptyMessage(0);
    }
}
