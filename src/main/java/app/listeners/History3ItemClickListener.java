/*
 * Starts playback of a tapped history entry. It reads six fields of the ItemEntryBean at the
 * tapped position in the activity's history list and passes them to History3Activity.playProgram.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.History3Activity;
import com.calvemex.android.newhome.model.ItemEntryBean;

/**
 * 历史记录项点击监听器
 */
public class History3ItemClickListener implements AdapterView.OnItemClickListener {

    public final History3Activity activity;

    public History3ItemClickListener(History3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Logs the sizes of the history list and the vod list, joined by "===", at error level.
        Log.e("AAAA", History3Activity.getHistoryList(activity).size() + "===" + History3Activity.getVodList(activity).size());
        // With an empty history list the tap does nothing; otherwise position indexes that same
        // list, so it must follow the adapter's order.
        if (History3Activity.getHistoryList(activity).size() > 0) {
            // Arguments are passed in the order language, sid, logo, name, isdspwd, from, and each
            // one is read from the element fetched again at the same position.
            activity.playProgram(((ItemEntryBean) History3Activity.getHistoryList(activity).get(position)).getLanguage(),
                    ((ItemEntryBean) History3Activity.getHistoryList(activity).get(position)).getSid(),
                    ((ItemEntryBean) History3Activity.getHistoryList(activity).get(position)).getLogo(),
                    ((ItemEntryBean) History3Activity.getHistoryList(activity).get(position)).getName(),
                    ((ItemEntryBean) History3Activity.getHistoryList(activity).get(position)).getIsdspwd(),
                    ((ItemEntryBean) History3Activity.getHistoryList(activity).get(position)).getFrom());
        }
    }
}
