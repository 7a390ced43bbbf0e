package app.listeners;

import com.calvemex.android.activity.WangluoceshiActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs "ping -c 4" and posts each parsed result to the UI thread. It ends when the output stream
 * closes.
 */
public class PingTask implements Runnable {
    public final WangluoceshiActivity activity;

    public PingTask(WangluoceshiActivity wangluoceshiActivity) {
        this.activity = wangluoceshiActivity;
    }

    @Override
    public void run() {
        try {
            BufferedReader bufferedReader =  new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec("ping -c 4 " + this.activity.host).getInputStream()));
            this.activity.runOnUiThread(new PingStartUpdater(this));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    if (readLine.contains("packet loss")) {
                        int indexOf = readLine.indexOf("received");
                        int indexOf2 = readLine.indexOf("%");
                        // Skips "received, " (8 + 2 chars), e.g. "4 received, 0% packet loss"
                        // gives "0%".
                        final String buDuiBao = readLine.substring(indexOf + 10, indexOf2 + 1);
                        this.activity.runOnUiThread(new PingLossUpdater(this, buDuiBao));
                    }
                    else if (readLine.startsWith("From "))
                    {
                        this.activity.runOnUiThread(new PingFailUpdater(this));
                    }


                    if (readLine.contains("avg")) {
                        // Searching from index 20 skips the slashes in "min/avg/max/mdev". For "=
                        // 10.1/12.4/..." this takes the text up to the "." and gives "12ms".
                        int indexOf3 = readLine.indexOf("/", 20);
                        int i = indexOf3 + 1;
			                  final String shiYan = readLine.substring(i, readLine.indexOf(".", i)) + "ms";
                        this.activity.runOnUiThread(new PingAvgUpdater(this,shiYan));
                    }else {
                        this.activity.runOnUiThread(new IdleRunnable(this));
                    }
                } else {
                    return;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
	          this.activity.runOnUiThread(new ConnectFailedUpdater(this));
        }
    }
}
