package app.player.ui;

import android.media.MediaPlayer;

import com.live.palyer.MyPlayerActivity;

public class SurfacePreparedListener implements MediaPlayer.OnPreparedListener {

    private final MyPlayerActivity a;

    public SurfacePreparedListener(MyPlayerActivity a) {
        this.a = a;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        a.playerListener.onPrepared();
    }
}
