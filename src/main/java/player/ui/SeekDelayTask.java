package player.ui;

import java.util.TimerTask;

/**
 * Applies the accumulated seek after a second without left/right presses.
 */
public class SeekDelayTask extends TimerTask {
    public final PlaybackControls controls;

    public SeekDelayTask(PlaybackControls controls) {
        this.controls = controls;
    }

    @Override
    public void run() {
        controls.handler.sendEmptyMessage(0);
    }
}
