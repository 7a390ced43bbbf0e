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

    private final MyPlayerActivity activity;

    public TipHandler(MyPlayerActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.noChannelText.setVisibility(View.GONE);
        activity.rightLoadingLayout.setVisibility(View.GONE);
    }
}
