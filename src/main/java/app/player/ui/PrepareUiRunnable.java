package app.player.ui;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

/**
 * Before a new stream: error and time-shift marks off, the channel's info panel shown for a while,
 * its programme guide fetched if not yet had.
 */
public class PrepareUiRunnable implements Runnable {

    private final MyPlayerActivity a;

    public PrepareUiRunnable(MyPlayerActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.errorImage.setVisibility(View.GONE);
        a.setTimeShiftVisible(false);
        a.rightLoadingLayout.setVisibility(View.VISIBLE);
        a.startHideTimer();
        if (!a.epgCache.containsKey(a.currentProgram.getId())) {
            a.fetchEpgAsync(a.currentProgram.getId());
        }
    }
}
