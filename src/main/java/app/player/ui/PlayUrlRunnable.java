package app.player.ui;

import android.net.Uri;
import android.view.View;

import com.live.palyer.MyPlayerActivity;

/**
 * Plays a URL in the video view (play type 1).
 */
public class PlayUrlRunnable implements Runnable {

    private final MyPlayerActivity activity;
    private final String url;

    public PlayUrlRunnable(MyPlayerActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        activity.videoView.setVisibility(View.VISIBLE);
        activity.videoView.setVideoURI(Uri.parse(url));
        activity.videoView.start();
    }
}
