package player.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the play button keeps the bar up; the click still reaches the button.
 */
public class PlayTouchListener implements View.OnTouchListener {
    public final PlaybackControls controls;

    public PlayTouchListener(PlaybackControls controls) {
        this.controls = controls;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PlaybackControls.restartAutoHide(controls);
        return false;
    }
}
