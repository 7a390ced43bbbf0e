package image.loader.home;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.calvemex.android.newhome.NewHomeV10Activity;

import app.live.net.AppConstants;

/**
 * A card took focus: once the focus rests there, its big image (AppConstants.backgroundUrl)
 * becomes the background, or the default one when it has none.
 */
public class ImageLayoutCacheTask implements Runnable {

    private final NewHomeV10Activity activity;
    private final View view;

    public ImageLayoutCacheTask(NewHomeV10Activity activity) {
        this.activity = activity;
        // The view is captured at construction, so run can tell whether the focus moved while it
        // waited.
        view = NewHomeV10Activity.getCurrentView(activity);
    }

    @Override
    public void run() {
        // Blocks the thread, so this task must run off the main thread.
        SystemClock.sleep(TextViewCacheTask.REST);
        // The focus moved on during the wait, so the task for the new view handles it.
        if (view != NewHomeV10Activity.getCurrentView(activity)) {
            return;
        }
        String url = AppConstants.backgroundUrl;
        Handler handler = NewHomeV10Activity.getHandler(activity);
        if (TextUtils.isEmpty(url)) {
            handler.sendEmptyMessage(activity.msgCheckGuide);
            // after the default background, the page's own is due again
            handler.post(() -> AppConstants.pendingBackgroundSwitch = true);
            return;
        }
        try {
            // submit().get() blocks until Glide has loaded the image or failed.
            Drawable drawable = Glide.with(activity.getApplicationContext()).load(url).submit().get();
            NewHomeV10Activity.setBackground(activity, drawable);
            handler.obtainMessage(8196, drawable).sendToTarget();
            // The flag is set only after the new background is in place.
            AppConstants.pendingBackgroundSwitch = true;
        } catch (Exception e) {
            // On failure only a log line is written. The background and the flag stay as they
            // were.
            AppConstants.logStep("step:background failed " + url + " " + e.getMessage());
        }
    }
}
