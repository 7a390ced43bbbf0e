/*
 * Handles the OkHttp result of the main config request for IndexActivity. A successful body is
 * parsed with the main request code. A failure or a parse exception falls back to the Google
 * config fetch and is reported to Bugly. The exception is a certificate error on first run, which
 * instead triggers a system time resync.
 */
package app.listeners;

import android.widget.Toast;

import com.calvemex.android.activity.IndexActivity;
import com.tencent.bugly.crashreport.CrashReport;

import app.common.util.DateUtils;
import app.live.net.LiveLog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.util.Date;
import java.util.TimeZone;

public class ConfigCallback2 implements Callback {

    public final IndexActivity activity;

    public ConfigCallback2(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        String msg = e.getMessage();
        // The first-run flag is cleared right away, so a later certificate failure takes the
        // fallback branch instead of repeating the clock steps.
        if (DateUtils.isCertificateError(msg) && IndexActivity.isFirstRun(activity)) {
            CrashReport.postCatchedException(new Throwable("systime err:" + new Date() + TimeZone.getDefault()));
            IndexActivity.setFirstRun(activity, false);
            // OkHttp delivers callbacks on a background thread, so the toast is posted to the UI
            // thread.
            activity.runOnUiThread(() -> {
                Toast.makeText(activity, "update time:" + msg, Toast.LENGTH_LONG).show();
            });
            // The three commands run in this order: set the NTP server, switch automatic time off,
            // then switch it on again. requestNetworkTime follows them.
            IndexActivity.setSystemTime(activity, "settings put global ntp_server pool.ntp.org");
            IndexActivity.setSystemTime(activity, "settings put global auto_time 0");
            IndexActivity.setSystemTime(activity, "settings put global auto_time 1");
            activity.requestNetworkTime();
        } else {
            LiveLog.log("step:Get Conf onError，Start Google " + (e == null ? "e=null" : e.getMessage()));
            IndexActivity.fetchGoogleConfigOf(activity);
            CrashReport.postCatchedException(new Throwable("ConfigErr:" + (e != null ? e.getMessage() : "e=null")));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            LiveLog.log("step:Get Conf OK");
            String result = response.body().string();
            // The request code tells parseConfigOf that this text came from the main server;
            // GoogleConfigCallback passes its own code to the same parser.
            IndexActivity.parseConfigOf(activity, result, IndexActivity.getConfigRequestCode(activity));
        } catch (Exception e) {
            // Any exception while reading or parsing the body takes the same fallback as a network
            // failure.
            LiveLog.log("step:Get Conf Fail " + e.getMessage());
            IndexActivity.fetchGoogleConfigOf(activity);
            CrashReport.postCatchedException(new Throwable("ConfigExcep:" + e.getMessage()));
        }
    }

}
