package player.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The main-thread half of the delayed D-pad seek: seeks to the accumulated target.
 */
public class ProgressHandler extends Handler {
    public final PlaybackControls controls;

    public ProgressHandler(PlaybackControls controls) {
        super(Looper.getMainLooper());
        this.controls = controls;
    }

    @Override
    public void handleMessage(Message msg) {
        controls.seekTo(controls.seekProgress);
    }
}
