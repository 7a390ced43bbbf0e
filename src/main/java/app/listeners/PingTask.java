/*
 * Pings the activity's host four times in a system process and reads its output line by line on
 * the calling thread. It posts a UI-thread update for the start, for packet loss, for lines
 * starting with 'From ' and for the average round trip. An IOException posts ConnectFailedUpdater
 * instead.
 */
package app.listeners;

import com.calvemex.android.activity.WangluoceshiActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PingTask implements Runnable {
    public final WangluoceshiActivity activity;

    public PingTask(WangluoceshiActivity wangluoceshiActivity) {
        this.activity = wangluoceshiActivity;
    }

    @Override
    public void run() {
        try {
            BufferedReader bufferedReader =  new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec("ping -c 4 " + this.activity.host).getInputStream()));
            // The start update is posted only after the process has launched, so a failing exec
            // skips it and goes straight to the catch.
            this.activity.runOnUiThread(new PingStartUpdater(this));
            while (true) {
                String line = bufferedReader.readLine();
                if (line != null) {
                    if (line.contains("packet loss")) {
                        int receivedIndex = line.indexOf("received");
                        int percentIndex = line.indexOf("%");
                        // The loss text starts ten characters after 'received', skipping
                        // 'received, ', and ends at the percent sign. For '4 packets transmitted,
                        // 4 received, 0% packet loss', loss is '0%'.
                        final String loss = line.substring(receivedIndex + 10, percentIndex + 1);
                        this.activity.runOnUiThread(new PingLossUpdater(this, loss));
                    }
                    else if (line.startsWith("From "))
                    {
                        this.activity.runOnUiThread(new PingFailUpdater(this));
                    }


                    // This check runs for every line, separately from the chain above; any line
                    // without 'avg' posts IdleRunnable.
                    if (line.contains("avg")) {
                        // The search for '/' starts at index 20 to pass the slashes of the
                        // 'min/avg/max/mdev' label. For 'rtt min/avg/max/mdev =
                        // 10.123/12.456/15.789/1.234 ms' that slash is at 29, so avg becomes
                        // '12ms', the whole milliseconds of the average.
                        int slashIndex = line.indexOf("/", 20);
                        int avgStart = slashIndex + 1;
			                  final String avg = line.substring(avgStart, line.indexOf(".", avgStart)) + "ms";
                        this.activity.runOnUiThread(new PingAvgUpdater(this,avg));
                    }else {
                        this.activity.runOnUiThread(new IdleRunnable(this));
                    }
                } else {
                    // readLine returns null when the process output ends, which ends the task.
                    return;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
	          this.activity.runOnUiThread(new ConnectFailedUpdater(this));
        }
    }
}
