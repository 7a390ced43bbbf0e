package player.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on previous/next keeps the bar up. Outside mode "0" these buttons have no click
 * handler, so a tap seeks 15 s back (previous) or forward (next).
 */
public class SeekTouchListener implements View.OnTouchListener {
    public final PlaybackControls controls;

    public SeekTouchListener(PlaybackControls controls) {
        this.controls = controls;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PlaybackControls.restartAutoHide(controls);
        if (controls.mode.equals("0")) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            controls.seekBy15Seconds(v != PlaybackControls.getPreviousButton(controls));
        }
        return true;
    }
}
