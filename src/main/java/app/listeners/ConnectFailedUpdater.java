/*
 * Runs on the UI thread after PingTask hits an IOException, showing the error icon and the
 * connection-failed text on the network test screen.
 */
package app.listeners;

import com.calvemex.android.activity.WangluoceshiActivity;
import com.yby.v10.shark.R;

public class ConnectFailedUpdater implements Runnable {

    public final PingTask pingTask;

    public ConnectFailedUpdater(PingTask pingTask) {
        this.pingTask = pingTask;
    }

    @Override
    public void run() {
        WangluoceshiActivity.getResultIconOf(pingTask.activity).setImageResource(R.drawable.error_wangluo);
        WangluoceshiActivity.getResultTextOf(pingTask.activity).setText(R.string.lianwangshibai);
    }
}
