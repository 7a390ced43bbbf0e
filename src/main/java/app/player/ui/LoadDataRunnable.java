package app.player.ui;

import com.live.palyer.MyPlayerActivity;

/**
 * Reads the channel data off the main thread.
 */
public class LoadDataRunnable implements Runnable {

    private final MyPlayerActivity a;

    public LoadDataRunnable(MyPlayerActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.loadIntentData();
    }
}
