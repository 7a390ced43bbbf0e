package app.player.ui;

import android.media.MediaPlayer;

import com.live.palyer.MyPlayerActivity;

public class SurfacePreparedListener implements MediaPlayer.OnPreparedListener {

    private final MyPlayerActivity activity;

    public SurfacePreparedListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        activity.playerListener.onPrepared();
    }
}
