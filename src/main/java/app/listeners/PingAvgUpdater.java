package app.listeners;

import com.calvemex.android.activity.WangluoceshiActivity;
import com.yby.v10.shark.R;

/**
 * Shows the average latency.
 */
public class PingAvgUpdater implements Runnable {

    public final PingTask pingTask;
    public final String avg;

    public PingAvgUpdater(PingTask pingTask, String avg) {
        this.pingTask = pingTask;
        this.avg = avg;
    }

    @Override
    public void run() {
        // Touches views, so it must run on the main thread; avg goes into R.string.latency
        // unchanged.
        WangluoceshiActivity.getLatencyTextOf(pingTask.activity).setText(pingTask.activity.getString(R.string.latency, avg));
    }
}
