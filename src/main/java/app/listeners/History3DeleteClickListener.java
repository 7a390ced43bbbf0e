/*
 * Handles a click in the delete popup by removing one history entry. It calls deleteBySid on the
 * history DbHelper with the item's sid, drops the item from the in-memory list, hands that list to
 * the history adapter and closes the popup, in that order.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.calvemex.android.activity.History3Activity;
import com.calvemex.android.newhome.model.ItemEntryBean;

import app.data.local.db.helper.DbHelper;

import java.util.List;

/**
 * 删除操作点击监听器
 */
public class History3DeleteClickListener implements View.OnClickListener {

    public final History3Activity activity;
    public final List itemList;
    public final int position;
    public final PopupWindow popupWindow;

    /**
     * The list and index are captured when the listener is built, so position must still point at
     * the same item when the click arrives.
     */
    public History3DeleteClickListener(History3Activity activity, List itemList, int position, PopupWindow popupWindow) {
        this.activity = activity;
        this.itemList = itemList;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        try {
            // The sid is read before the removal below, because removing first would shift a
            // different item into this index.
            DbHelper.getHistoryDb(History3Activity.getActivityContext(activity)).deleteBySid(String.valueOf(((ItemEntryBean) itemList.get(position)).getSid()));
            // Because position is an int, List.remove(int) is chosen, so the item is removed by
            // index and not by value.
            itemList.remove(position);
            History3Activity.getHistoryAdapter(activity).updateItems(itemList);
            popupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
