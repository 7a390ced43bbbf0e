/*
 * Long-pressing a favorite row opens the delete popup for that position. It passes the activity's
 * own item list, so CollectDeleteListener removes entries from that same list.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.Collect3Activity;

public class CollectItemLongClickListener implements AdapterView.OnItemLongClickListener {

    public final Collect3Activity activity;

    public CollectItemLongClickListener(Collect3Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        Collect3Activity.showDeletePopupOf(activity, position, Collect3Activity.getItemsOf(activity));
        // Returning true consumes the long press, so the adapter view treats it as handled.
        return true;
    }
}
