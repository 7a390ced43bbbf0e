package com.calvemex.android.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvemex.android.base.BaseActivity;
import com.yby.v10.shark.R;

import app.listeners.PingTask;

/**
 * Network test: pings the set host off the UI thread and shows the result, the loss and the
 * average latency.
 */
public class WangluoceshiActivity extends BaseActivity {

    /** The host pinged: the ping_host setting. */
    public String host;
    private ImageView resultIcon;
    private TextView resultText;
    private TextView lossText;
    private TextView latencyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wangluoceshi);
        resultIcon = findViewById(R.id.iv_result);
        resultText = findViewById(R.id.tv_result);
        lossText = findViewById(R.id.tv_loss);
        latencyText = findViewById(R.id.tv_latency);
        // Set before the thread starts, so PingTask sees the host.
        host = getString(R.string.ping_host);
        // The ping runs off the UI thread. The getters below hand PingTask the views it fills in.
        new Thread(new PingTask(this)).start();
    }

    public static ImageView getResultIconOf(WangluoceshiActivity a) {
        return a.resultIcon;
    }

    public static TextView getResultTextOf(WangluoceshiActivity a) {
        return a.resultText;
    }

    public static TextView getLossTextOf(WangluoceshiActivity a) {
        return a.lossText;
    }

    public static TextView getLatencyTextOf(WangluoceshiActivity a) {
        return a.latencyText;
    }
}
