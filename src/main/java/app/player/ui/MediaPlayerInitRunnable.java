package app.player.ui;

import com.live.palyer.MyPlayerActivity;

import app.player.ui.util.PlayerEvents;

/**
 * Hands the video view's events (play type 1) to the player's listener.
 */
public class MediaPlayerInitRunnable implements Runnable {

    private final MyPlayerActivity a;

    public MediaPlayerInitRunnable(MyPlayerActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        PlayerEvents.Listener l = a.playerListener;
        a.videoView.setOnPreparedListener(mp -> l.onPrepared());
        a.videoView.setOnInfoListener((mp, what, extra) -> {
            if (what == 701 || what == 702) {
                l.onBuffering(what == 701);
            }
            return false;
        });
        a.videoView.setOnErrorListener((mp, what, extra) -> {
            l.onError();
            return true;
        });
        a.videoView.setOnCompletionListener(mp -> l.onCompletion());
    }
}
