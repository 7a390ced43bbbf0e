package player.ui;

import android.view.View;

import com.playback.player.PBMyPlayerActivity;

import java.util.TimerTask;

/**
 * Hides the control bar after 15 s without keys, through the message handler (what=5) since it
 * runs on the timer's thread;
 * already hidden, it does nothing (hiding re-arms the timer).
 */
public class HideTask extends TimerTask {
    public final PlaybackControls controls;

    public HideTask(PlaybackControls controls) {
        this.controls = controls;
    }

    @Override
    public void run() {
        if (controls.getVisibility() == View.GONE) return;
        PBMyPlayerActivity.getMessageHandler(PlaybackControls.getActivity(controls)).obtainMessage(5, false).sendToTarget();
    }
}
