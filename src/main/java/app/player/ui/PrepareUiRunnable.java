package app.player.ui;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

/**
 * Before a new stream: error and time-shift marks off, the channel's info panel shown for a while,
 * its programme guide fetched if not yet had.
 */
public class PrepareUiRunnable implements Runnable {

    private final MyPlayerActivity activity;

    public PrepareUiRunnable(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.errorImage.setVisibility(View.GONE);
        activity.setTimeShiftVisible(false);
        activity.rightLoadingLayout.setVisibility(View.VISIBLE);
        activity.startHideTimer();
        if (!activity.epgCache.containsKey(activity.currentProgram.getId())) {
            activity.fetchEpgAsync(activity.currentProgram.getId());
        }
    }
}
