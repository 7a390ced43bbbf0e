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

    private final MyPlayerActivity a;

    public ErrorHandler(MyPlayerActivity a) {
        super(Looper.getMainLooper());
        this.a = a;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 3) {
            a.epgItems.clear();
            a.epgAdapter.notifyDataSetChanged();
            a.epgText1.setText(R.string.no_epg);
            a.epgText2.setText("");
        }
    }
}
