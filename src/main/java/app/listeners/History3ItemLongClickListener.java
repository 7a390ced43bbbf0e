/*
 * Long-pressing a history row opens the activity's delete popup for that row, passing the row's
 * position together with the current history list.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.History3Activity;

/**
 * 历史记录项长按点击监听器
 */
public class History3ItemLongClickListener implements AdapterView.OnItemLongClickListener {

    public final History3Activity activity;

    public History3ItemLongClickListener(History3Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        History3Activity.showDeletePopup(activity, position, History3Activity.getHistoryList(activity));
        // Returning true consumes the long press, so no ordinary item click follows.
        return true;
    }
}
