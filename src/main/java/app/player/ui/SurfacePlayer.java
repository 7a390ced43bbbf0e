package app.player.ui;

import android.media.MediaPlayer;

/**
 * The media player of play type 2: release() stops it for the next stream, destroy() frees it;
 * both may come in any order, more than once.
 */
public class SurfacePlayer {

    private MediaPlayer player;

    public void init() {
        player = new MediaPlayer();
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public void release() {
        if (player != null) {
            player.reset();
        }
    }

    public void destroy() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
