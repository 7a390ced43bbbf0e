package player.ui;

import android.widget.SeekBar;

/**
 * A drag of the progress bar shows its time and, let go, seeks there (unless within 1 s).
 */
public class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final PlaybackControls controls;

    public SeekBarChangeListener(PlaybackControls controls) {
        this.controls = controls;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) return;
        PlaybackControls.setCurrentPosition(controls, progress);
        controls.setCurrentTimeText(progress);
        PlaybackControls.restartAutoHide(controls);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        PlaybackControls.seekWhenDrifted(controls, PlaybackControls.getCurrentPosition(controls));
    }
}
