package image.loader.home;

import android.text.TextUtils;

import com.calvemex.android.activity.IndexActivity;
import com.calvemex.android.newhome.NewHomeV10Activity;
import com.calvemex.android.newhome.model.FirstTitleBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import app.live.net.AppConstants;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads the first-level titles in the home's language (or takes the list the launch gave as
 * "list_guide") and hands them to the home (message 100).
 */
public class TitleLoadTask implements Runnable {

    private final NewHomeV10Activity activity;

    public TitleLoadTask(NewHomeV10Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A list given at launch skips the network request.
        String body = NewHomeV10Activity.getListGuide(activity);
        String url = AppConstants.first_title + activity.language + ".txt";
        try {
            if (TextUtils.isEmpty(body)) {
                AppConstants.logStep("step:titles " + url);
                // try-with-resources closes the response, body included.
                try (Response response = IndexActivity.client.newCall(new Request.Builder().url(url).build()).execute()) {
                    // Any non-2xx reply is a failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    body = response.body().string();
                }
            }
            List<FirstTitleBean.DataBean> titles = new Gson().fromJson(body, FirstTitleBean.class).getData();
            // Null data is a failure. dataLoaded stays false, so the next home event without a
            // keyword tries again.
            if (titles == null) {
                throw new IOException("no titles");
            }
            NewHomeV10Activity.setDataLoaded(activity, true);
            NewHomeV10Activity.getHandler(activity).obtainMessage(100, titles).sendToTarget();
        } catch (Exception e) {
            // Failures are only logged. No message reaches the home.
            AppConstants.logStep("step:titles failed " + url + " " + e.getMessage());
        }
    }
}
