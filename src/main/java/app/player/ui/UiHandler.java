package app.player.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.live.palyer.MyPlayerActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * On the main thread for {@link ClockTask}: the clock, the control bar's time, and the bar hidden
 * once shown long enough.
 */
public class UiHandler extends Handler {

    private final MyPlayerActivity activity;

    public UiHandler(MyPlayerActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.rightTimeText.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        activity.controlBar.update();
        if (activity.controlBar.showTime > ControlBar.SHOW_SECONDS) {
            activity.setControlBarVisible(false);
        }
    }
}
