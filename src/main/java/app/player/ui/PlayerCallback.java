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

    private final MyPlayerActivity activity;

    public PlayerCallback(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared() {
        activity.setLoadingVisible(false);
        activity.setBufferVisible(false);
        activity.setTimeShiftVisible(false);
        activity.errorImage.setVisibility(View.GONE);
        MyPlayerActivity.isStarted = true;
    }

    @Override
    public void onBuffering(boolean buffering) {
        activity.setBufferVisible(buffering);
    }

    @Override
    public void onError() {
        activity.errorImage.setVisibility(View.VISIBLE);
        activity.switchToNextUrl();
    }

    @Override
    public void onCompletion() {
        if (MyPlayerActivity.isTimeShift) {
            activity.reloadAndPlay();
        } else {
            activity.playCurrentLine();
        }
    }
}
