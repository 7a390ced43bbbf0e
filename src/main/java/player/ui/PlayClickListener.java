package player.ui;

import android.view.View;

/**
 * Toggles play/pause, as OK on the bar does, and keeps the bar up.
 */
public class PlayClickListener implements View.OnClickListener {
    public final PlaybackControls controls;

    public PlayClickListener(PlaybackControls controls) {
        this.controls = controls;
    }

    @Override
    public void onClick(View v) {
        PlaybackControls.restartAutoHide(controls);
        PlaybackControls.getActivity(controls).togglePlay();
    }
}
