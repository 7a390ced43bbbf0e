package com.calvemex.android.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvemex.android.base.BaseActivity;
import com.yby.v10.shark.R;

import java.net.InetAddress;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;

import app.common.util.UrlUtils;
import app.listeners.ConnectionLookupTask;
import app.listeners.CruiseAnimListener;
import app.listeners.SpeedTestDownloader;
import app.live.net.AppConstants;
import app.live.net.LiveLog;
import cn.dolit.utils.common.DLString;

/**
 * One-key test: shows the P2P engine's connections and pings the last host, then downloads the
 * speed-test file showing the real-time and average speed, with the gauge's needle following it.
 */
public class OneKeyCruiseActivity extends BaseActivity {

    private static final String TAG = "OneKeyCruiseActivity";
    /** The gauge's full scale, Mbps. */
    private static final float GAUGE_MAX = 100;
    public final NumberFormat speedFormat = new DecimalFormat("0.00");
    public volatile float averageSpeed;
    private final List<Float> speedSamples = new ArrayList<>();
    /**
     * Starts true because no animator exists yet, so the first updateNeedle must not cancel one.
     */
    private boolean animationDone = true;
    private ObjectAnimator animator;
    private View needle;
    private TextView statusText;
    private TextView averageText;
    private TextView connectionsText;
    private TextView pingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_key_cruise);
        needle = findViewById(R.id.v_needle);
        statusText = findViewById(R.id.tv_status);
        averageText = findViewById(R.id.tv_average);
        connectionsText = findViewById(R.id.tv_connections);
        pingText = findViewById(R.id.tv_ping);
        // The connection lookup and the speed download start together and run side by side.
        new ConnectionLookupTask(this, this, DLString.serverPort, LiveLog.recHost).execute();
        new SpeedTestDownloader(this, this).download(AppConstants.speed_test);
    }

    public static OneKeyCruiseActivity getPingerOf(OneKeyCruiseActivity a) {
        return a;
    }

    /** Pings the host off the UI thread and shows the time it took; a blank host is skipped. */
    public void pingHost(String host) {
        if (UrlUtils.isBlank(host)) {
            return;
        }
        new Thread(() -> {
            // The start time is taken before the name lookup, so the time shown includes DNS as
            // well as the reply.
            long start = System.nanoTime();
            boolean answered;
            try {
                // Waits up to 3000 ms. Any exception, such as an unknown host, counts as no
                // answer.
                answered = InetAddress.getByName(host).isReachable(3000);
            } catch (Exception e) {
                answered = false;
            }
            // Nanoseconds over 1,000,000 give milliseconds, e.g. 42,000,000 ns shows as 42.
            String text = answered ? getString(R.string.ping_result, host, (System.nanoTime() - start) / 1000000)
                    : getString(R.string.ping_no_answer, host);
            // The view is changed only on the UI thread, never from this worker.
            runOnUiThread(() -> pingText.setText(text));
        }).start();
    }

    public static TextView getConnectionsTextOf(OneKeyCruiseActivity a) {
        return a.connectionsText;
    }

    public static TextView getStatusTextOf(OneKeyCruiseActivity a) {
        return a.statusText;
    }

    public static TextView getAverageTextOf(OneKeyCruiseActivity a) {
        return a.averageText;
    }

    public static List<Float> getSpeedSamplesOf(OneKeyCruiseActivity a) {
        return a.speedSamples;
    }

    public static String getTagOf(OneKeyCruiseActivity a) {
        return TAG;
    }

    public static void setAnimationDone(OneKeyCruiseActivity a, boolean done) {
        a.animationDone = done;
    }

    /** Turns the needle to the speed (e.g. "5.00Mbps"), cutting short the turn still running. */
    public static void updateNeedle(OneKeyCruiseActivity a, String speedText) {
        // Parsing stops at the first non-number, so "5.00Mbps" gives 5.0. The text must start with
        // a number.
        Number speed = a.speedFormat.parse(speedText, new ParsePosition(0));
        if (!a.animationDone) {
            // With a single value, ObjectAnimator starts from the current rotation, so the new
            // turn goes on from wherever the cancelled one stopped.
            a.animator.cancel();
        }
        // The speed is capped at GAUGE_MAX and mapped onto -120..+120 degrees: 0 gives -120, 50
        // gives 0, and 100 or more gives 120.
        a.animator = ObjectAnimator.ofFloat(a.needle, "rotation", Math.min(speed.floatValue(), GAUGE_MAX) * 240 / GAUGE_MAX - 120);
        a.animator.addListener(new CruiseAnimListener(a));
        a.animator.start();
    }
}
