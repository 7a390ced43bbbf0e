package app.player.ui;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.live.palyer.MyPlayerActivity;

/**
 * Hands ExoPlayer's states and errors to the player's listener.
 */
public class ExoEventListener implements Player.EventListener {

    private final MyPlayerActivity a;

    public ExoEventListener(MyPlayerActivity a) {
        this.a = a;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_BUFFERING) {
            a.playerListener.onBuffering(true);
        } else if (state == Player.STATE_READY) {
            a.playerListener.onPrepared();
        } else if (state == Player.STATE_ENDED) {
            a.playerListener.onCompletion();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        a.playerListener.onError();
    }
}
