package app.player.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.live.palyer.MyPlayerActivity;

/**
 * Closes the channel menu on the main thread (for {@link IdleTask}).
 */
public class InfoHandler extends Handler {

    private final MyPlayerActivity activity;

    public InfoHandler(MyPlayerActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.setInfoVisible(false);
    }
}
