package app.player.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.live.palyer.MyPlayerActivity;

/**
 * Plays the player's http URL with the surface player (play type 2); it starts once prepared.
 */
public class SurfacePlayRunnable implements Runnable {

    private final MyPlayerActivity activity;

    public SurfacePlayRunnable(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.surfaceView.setVisibility(View.VISIBLE);
        MediaPlayer mp = activity.surfacePlayer.getPlayer();
        try {
            mp.reset();
            mp.setDisplay(activity.surfaceView.getHolder());
            mp.setDataSource(activity.httpUrl);
            mp.prepareAsync();
        } catch (Exception e) {
            activity.playerListener.onError();
        }
    }
}
