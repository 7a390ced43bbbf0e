package player.ui;

import android.view.View;

/**
 * Opens the previous item.
 */
public class PreviousClickListener implements View.OnClickListener {
    public final PlaybackControls controls;

    public PreviousClickListener(PlaybackControls controls) {
        this.controls = controls;
    }

    @Override
    public void onClick(View v) {
        controls.onPreviousVideo();
    }
}
