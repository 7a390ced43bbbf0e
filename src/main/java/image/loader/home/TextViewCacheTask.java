package image.loader.home;

import android.os.SystemClock;
import android.view.View;

import com.calvemex.android.newhome.NewHomeV10Activity;

import app.live.net.AppConstants;

/**
 * A title took focus: once the focus rests there, the current page's background is shown if due.
 */
public class TextViewCacheTask implements Runnable {

    /** How long the focus must rest on a view before its background is loaded, ms. */
    public static final long REST = 200;

    private final NewHomeV10Activity activity;
    private final View view;

    public TextViewCacheTask(NewHomeV10Activity activity) {
        this.activity = activity;
        view = NewHomeV10Activity.getCurrentView(activity);
    }

    @Override
    public void run() {
        // Sleeps in run, so this task must run off the main thread.
        SystemClock.sleep(REST);
        // The background switches only if the focus still rests on the same view and a page change
        // or default background left a switch due.
        if (view == NewHomeV10Activity.getCurrentView(activity) && AppConstants.pendingBackgroundSwitch) {
            NewHomeV10Activity.switchBackgroundFor(activity, NewHomeV10Activity.getCurrentPage(activity));
        }
    }
}
