/*
 * Deletes one favorite entry when its popup button is clicked. The row is removed from the
 * favorites database by its sid, then from the shared list; the activity's adapter then receives
 * the shortened list and the popup closes. The list and position are captured when the popup is
 * built, so they must still match at click time.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.calvemex.android.activity.Collect3Activity;
import com.calvemex.android.newhome.model.ItemEntryBean;

import app.persist.db.dao.favorite.FavoriteDbHelper;

import java.util.List;

public class CollectDeleteListener implements View.OnClickListener {

    public final Collect3Activity activity;
    public final List items;
    public final int position;
    public final PopupWindow popupWindow;

    public CollectDeleteListener(Collect3Activity activity, List items, int position, PopupWindow popupWindow) {
        this.activity = activity;
        this.items = items;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        try {
            // The database delete runs first. If it throws, the catch below skips the list removal
            // and the popup stays open. The sid is turned into a string by concatenation.
            FavoriteDbHelper.getInstance(Collect3Activity.getContextOf(activity)).deleteById(((ItemEntryBean) items.get(position)).getSid() + "");
            items.remove(position);
            Collect3Activity.getAdapterOf(activity).setItems(items);
            popupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
