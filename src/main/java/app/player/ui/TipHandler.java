package app.player.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.live.palyer.MyPlayerActivity;

/**
 * Hides the passing tips: "no such channel" and the channel's info panel.
 */
public class TipHandler extends Handler {

    private final MyPlayerActivity a;

    public TipHandler(MyPlayerActivity a) {
        super(Looper.getMainLooper());
        this.a = a;
    }

    @Override
    public void handleMessage(Message msg) {
        a.noChannelText.setVisibility(View.GONE);
        a.rightLoadingLayout.setVisibility(View.GONE);
    }
}
