package app.player.ui;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

import app.player.ui.util.PlayerEvents;

/**
 * What the player shows for its back end's events: ready (loading, buffering and error marks off),
 * buffering, error (error mark, next line if any), end (live again after time-shift, else the line
 * played again).
 */
public class PlayerCallback implements PlayerEvents.Listener {

    private final MyPlayerActivity a;

    public PlayerCallback(MyPlayerActivity a) {
        this.a = a;
    }

    @Override
    public void onPrepared() {
        a.setLoadingVisible(false);
        a.setBufferVisible(false);
        a.setTimeShiftVisible(false);
        a.errorImage.setVisibility(View.GONE);
        MyPlayerActivity.isStarted = true;
    }

    @Override
    public void onBuffering(boolean buffering) {
        a.setBufferVisible(buffering);
    }

    @Override
    public void onError() {
        a.errorImage.setVisibility(View.VISIBLE);
        a.switchToNextUrl();
    }

    @Override
    public void onCompletion() {
        if (MyPlayerActivity.isTimeShift) {
            a.reloadAndPlay();
        } else {
            a.playCurrentLine();
        }
    }
}
