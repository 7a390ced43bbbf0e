package app.player.ui;

import android.media.MediaPlayer;

import com.live.palyer.MyPlayerActivity;

import app.player.ui.util.PlayerEvents;

/**
 * Hands the video view's events (play type 1) to the player's listener.
 */
public class MediaPlayerInitRunnable implements Runnable {

    private final MyPlayerActivity activity;

    public MediaPlayerInitRunnable(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PlayerEvents.Listener l = activity.playerListener;
        activity.videoView.setOnPreparedListener(mp -> l.onPrepared());
        activity.videoView.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                l.onBuffering(what == MediaPlayer.MEDIA_INFO_BUFFERING_START);
            }
            return false;
        });
        activity.videoView.setOnErrorListener((mp, what, extra) -> {
            l.onError();
            return true;
        });
        activity.videoView.setOnCompletionListener(mp -> l.onCompletion());
    }
}
