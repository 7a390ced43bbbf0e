package app.player.ui;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.live.palyer.MyPlayerActivity;

/**
 * Hands ExoPlayer's states and errors to the player's listener.
 */
public class ExoEventListener implements Player.EventListener {

    private final MyPlayerActivity activity;

    public ExoEventListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_BUFFERING) {
            activity.playerListener.onBuffering(true);
        } else if (state == Player.STATE_READY) {
            activity.playerListener.onPrepared();
        } else if (state == Player.STATE_ENDED) {
            activity.playerListener.onCompletion();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        activity.playerListener.onError();
    }
}
