package app.listeners;

import com.calvemex.android.activity.WangluoceshiActivity;
import com.yby.v10.shark.R;

/**
 * Shows that the ping of the set host is under way.
 */
public class PingStartUpdater implements Runnable {

    public final PingTask pingTask;

    public PingStartUpdater(PingTask pingTask) {
        this.pingTask = pingTask;
    }

    @Override
    public void run() {
        WangluoceshiActivity activity = pingTask.activity;
        WangluoceshiActivity.getResultIconOf(activity).setImageResource(R.drawable.testing_wangluo);
        WangluoceshiActivity.getResultTextOf(activity).setText(activity.getString(R.string.pinging, activity.host));
    }
}
