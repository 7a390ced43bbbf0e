package app.player.ui;

import android.net.Uri;
import android.view.View;

import com.live.palyer.MyPlayerActivity;

/**
 * Plays a URL in the video view (play type 1).
 */
public class PlayUrlRunnable implements Runnable {

    private final MyPlayerActivity a;
    private final String url;

    public PlayUrlRunnable(MyPlayerActivity a, String url) {
        this.a = a;
        this.url = url;
    }

    @Override
    public void run() {
        a.videoView.setVisibility(View.VISIBLE);
        a.videoView.setVideoURI(Uri.parse(url));
        a.videoView.start();
    }
}
