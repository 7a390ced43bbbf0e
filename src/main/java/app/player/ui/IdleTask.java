package app.player.ui;

import com.live.palyer.MyPlayerActivity;

import java.util.TimerTask;

/**
 * After a while without keys: has {@link InfoHandler} close the channel menu.
 */
public class IdleTask extends TimerTask {

    private final MyPlayerActivity a;

    public IdleTask(MyPlayerActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.infoHandler.sendEmptyMessage(0);
    }
}
