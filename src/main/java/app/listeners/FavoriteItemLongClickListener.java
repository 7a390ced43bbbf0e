/*
 * Long-pressing a favorites row stores that row's sid on the activity and then opens the options
 * popup, so a menu choice made there can read the sid back.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.FavoriteActivity;

/**
 * FavoriteActivity 列表项长按点击监听器
 */
public class FavoriteItemLongClickListener implements AdapterView.OnItemLongClickListener {

    public final FavoriteActivity activity;

    public FavoriteItemLongClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The sid must be stored before the popup opens, because a delete chosen in it uses this
        // value; position indexes activity.favoriteList directly.
        FavoriteActivity.setSelectedSid(activity, activity.favoriteList.get(position).getSid());
        FavoriteActivity.showOptionsPopup(activity);
        // Returning true consumes the long press, so no ordinary item click follows.
        return true;
    }
}
