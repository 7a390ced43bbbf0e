package app.player.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.live.palyer.MyPlayerActivity;
import com.yby.v10.shark.R;

/**
 * 3: no programme guide to be had: the EPG list emptied and "no programme guide" shown.
 */
public class ErrorHandler extends Handler {

    private final MyPlayerActivity activity;

    public ErrorHandler(MyPlayerActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 3) {
            activity.epgItems.clear();
            activity.epgAdapter.notifyDataSetChanged();
            activity.epgText1.setText(R.string.no_epg);
            activity.epgText2.setText("");
        }
    }
}
