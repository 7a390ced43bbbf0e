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

    private final MyPlayerActivity a;

    public UiHandler(MyPlayerActivity a) {
        super(Looper.getMainLooper());
        this.a = a;
    }

    @Override
    public void handleMessage(Message msg) {
        a.rightTimeText.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        a.controlBar.update();
        if (a.controlBar.showTime > ControlBar.SHOW_SECONDS) {
            a.setControlBarVisible(false);
        }
    }
}
