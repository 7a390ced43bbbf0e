package app.player.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.live.palyer.MyPlayerActivity;

/**
 * Plays the player's http URL with the surface player (play type 2); it starts once prepared.
 */
public class SurfacePlayRunnable implements Runnable {

    private final MyPlayerActivity a;

    public SurfacePlayRunnable(MyPlayerActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.surfaceView.setVisibility(View.VISIBLE);
        MediaPlayer mp = a.surfacePlayer.getPlayer();
        try {
            mp.reset();
            mp.setDisplay(a.surfaceView.getHolder());
            mp.setDataSource(a.httpUrl);
            mp.prepareAsync();
        } catch (Exception e) {
            a.playerListener.onError();
        }
    }
}
