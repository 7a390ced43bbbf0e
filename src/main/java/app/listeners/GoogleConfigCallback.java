/*
 * Receives the config fetched through GoogleConfigLoader for IndexActivity. A success is parsed
 * with the Google request code; an error falls through to the config server request and a Bugly
 * report.
 */
package app.listeners;

import com.calvemex.android.activity.IndexActivity;
import com.tencent.bugly.crashreport.CrashReport;

import app.live.net.LiveLog;
import app.live.net.crypto.GoogleConfigLoader;

public class GoogleConfigCallback implements GoogleConfigLoader.Listener {

    public final IndexActivity activity;

    public GoogleConfigCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        LiveLog.log("step:Get Conf Google OK.");
        // The Google request code lets parseConfigOf tell this source apart from the main config
        // request.
        IndexActivity.parseConfigOf(activity, response, IndexActivity.getGoogleRequestCode(activity));
    }

    @Override
    public void onError(Exception e) {
        LiveLog.log("step:Get Conf Google onError,Load Local " + e.getMessage());
        IndexActivity.requestConfigServerOf(activity);
        CrashReport.postCatchedException(new Throwable("ConfigGoogleErr:" + (e == null ? "e=null" : e.getMessage())));
    }
}
