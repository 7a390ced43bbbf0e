package app.player.ui;

import com.live.palyer.MyPlayerActivity;

/**
 * Reads the channel data off the main thread.
 */
public class LoadDataRunnable implements Runnable {

    private final MyPlayerActivity activity;

    public LoadDataRunnable(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadIntentData();
    }
}
