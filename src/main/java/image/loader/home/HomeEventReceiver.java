package image.loader.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.calvemex.android.activity.Search_OnlineSpeechActivity;
import com.calvemex.android.newhome.NewHomeV10Activity;

/**
 * Home events (Actions.Home.ACTION): a voice keyword opens the voice search; an event without one
 * says the data is ready, and titles that failed to load are loaded again.
 */
public class HomeEventReceiver extends BroadcastReceiver {

    private final NewHomeV10Activity activity;

    public HomeEventReceiver(NewHomeV10Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String keyword = intent.getStringExtra("keyword");
        // A missing or empty keyword counts as no keyword.
        if (!TextUtils.isEmpty(keyword)) {
            activity.startActivity(new Intent(activity, Search_OnlineSpeechActivity.class).putExtra("keyword", keyword));
        } else if (!NewHomeV10Activity.getDataLoaded(activity)) {
            new Thread(new TitleLoadTask(activity)).start();
        }
    }
}
