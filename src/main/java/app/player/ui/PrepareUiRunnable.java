package app.player.ui;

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
        a.errorImage.setVisibility(8);
        a.setTimeShiftVisible(false);
        a.rightLoadingLayout.setVisibility(0);
        a.startHideTimer();
        if (!a.epgCache.containsKey(a.currentProgram.getId())) {
            a.fetchEpgAsync(a.currentProgram.getId());
        }
    }
}
