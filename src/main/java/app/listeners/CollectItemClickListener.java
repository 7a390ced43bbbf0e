/*
 * Opens a favorite when its row is clicked. It reads the entry at the clicked position from the
 * activity's item list and hands six of its fields to openItem.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.Collect3Activity;

public class CollectItemClickListener implements AdapterView.OnItemClickListener {

    public final Collect3Activity activity;

    public CollectItemClickListener(Collect3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Log.e("AAAA", Collect3Activity.getItemsOf(activity).size() + "===" + Collect3Activity.getItemsOf(activity).size());
        // Nothing opens while the activity's list is empty; the position itself comes from the
        // adapter view.
        if (Collect3Activity.getItemsOf(activity).size() > 0) {
            // Each field is fetched through a fresh getItemsOf call. The arguments go in the order
            // language, sid, logo, name, isdspwd, from.
            activity.openItem(Collect3Activity.getItemsOf(activity).get(position).getLanguage(), Collect3Activity.getItemsOf(activity).get(position).getSid(), Collect3Activity.getItemsOf(activity).get(position).getLogo(), Collect3Activity.getItemsOf(activity).get(position).getName(), Collect3Activity.getItemsOf(activity).get(position).getIsdspwd(), Collect3Activity.getItemsOf(activity).get(position).getFrom());
        }
    }
}
