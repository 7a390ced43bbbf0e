package player.ui;

import android.view.View;

/**
 * Opens the next item.
 */
public class NextClickListener implements View.OnClickListener {
    public final PlaybackControls controls;

    public NextClickListener(PlaybackControls controls) {
        this.controls = controls;
    }

    @Override
    public void onClick(View v) {
        controls.onNextVideo();
    }
}
