package app.listeners;

import com.calvemex.android.activity.WangluoceshiActivity;
import com.yby.v10.shark.R;

/**
 * Shows the packet loss, and the result: connected unless every packet was lost.
 */
public class PingLossUpdater implements Runnable {

    public final PingTask pingTask;
    public final String loss;

    public PingLossUpdater(PingTask pingTask, String loss) {
        this.pingTask = pingTask;
        this.loss = loss;
    }

    @Override
    public void run() {
        WangluoceshiActivity activity = pingTask.activity;
        // Only total loss fails: "100%" fails, while "0%" or "50%" counts as connected.
        boolean failed = loss.endsWith("100%");
        WangluoceshiActivity.getLossTextOf(activity).setText(activity.getString(R.string.packet_loss, loss));
        // The icon and the text follow the same flag, so they always agree.
        WangluoceshiActivity.getResultIconOf(activity).setImageResource(failed ? R.drawable.error_wangluo : R.drawable.ok_wangluo);
        WangluoceshiActivity.getResultTextOf(activity).setText(failed ? R.string.lianwangshibai : R.string.lianwangchenggong);
    }
}
