package player.ui;

import android.view.View;

/**
 * Toggles play/pause.
 */
public class PauseClickListener implements View.OnClickListener {
    public final PlaybackControls controls;

    public PauseClickListener(PlaybackControls controls) {
        this.controls = controls;
    }

    @Override
    public void onClick(View v) {
        PlaybackControls.getActivity(controls).togglePlay();
    }
}
