/*
 * Shows the final speed test result on the cruise screen: a completed status, the average speed
 * and the needle position. All three come from the activity's averageSpeed, formatted with its
 * speedFormat and suffixed with 'Mbps'.
 */
package app.listeners;

import com.calvemex.android.activity.OneKeyCruiseActivity;
import com.yby.v10.shark.R;

/**
 * 测速完成回调
 */
public class SpeedResultUpdater implements Runnable {

    /**
     * Shows the final average in the status text, the average text and the speed needle.
     */
    public final SpeedTestDownloader speedTestDownloader;

    public SpeedResultUpdater(SpeedTestDownloader speedTestDownloader) {
        this.speedTestDownloader = speedTestDownloader;
    }


    @Override
    public void run() {
        // SpeedTestDownloader.onFinish posts this after averageSpeed has been recomputed from all
        // samples.
        OneKeyCruiseActivity.getStatusTextOf(speedTestDownloader.activity).setText(speedTestDownloader.activity.getString(R.string.speed_test_completed));  //测速完成
        //平均网速
        OneKeyCruiseActivity.getAverageTextOf(speedTestDownloader.activity).setText(speedTestDownloader.activity.getString(R.string.average_speed, speedTestDownloader.activity.speedFormat.format(speedTestDownloader.activity.averageSpeed) + "Mbps"));
        // The needle receives the same formatted average text as the label, not a number.
        OneKeyCruiseActivity.updateNeedle(speedTestDownloader.activity, speedTestDownloader.activity.speedFormat.format(speedTestDownloader.activity.averageSpeed) + "Mbps");
    }
}
