/*
 * Switches the program grid to the category tapped in the category list. It looks up that
 * category's cid in the program map, stores the result in activity.programList and loads it into
 * the program adapter. It then updates the item count and draws the selection mask on the first
 * program.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.Search_OnlineActivity;
import com.calvemex.android.model.Second_list_Model;

import java.util.List;

/**
 * 在线搜索分类点击事件监听器
 */
public class SearchOnlineItemClickListener implements AdapterView.OnItemClickListener {

    public final Search_OnlineActivity activity;

    public SearchOnlineItemClickListener(Search_OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            // The map value is cast to a raw List, and position must index getCategoryList in the
            // same order the list view shows it.
            activity.programList = (List) Search_OnlineActivity.getProgramMap(activity).get(((Second_list_Model) Search_OnlineActivity.getCategoryList(activity).get(position)).getCid());
            Search_OnlineActivity.getProgramAdapter(activity).setList(activity.programList);
            Search_OnlineActivity.getProgramAdapter(activity).notifyDataSetChanged();
            // The count is read from the adapter only after the new list has been set and
            // notified.
            Search_OnlineActivity.setItemCount(activity, Search_OnlineActivity.getProgramAdapter(activity).getCount());
            // The selection is reset to 0 before showSelectionMask reads it back, so the mask is
            // drawn at the position just stored.
            Search_OnlineActivity.setSelectedPosition(activity, 0);
            Search_OnlineActivity.showSelectionMask(activity, Search_OnlineActivity.getSelectedPosition(activity), Search_OnlineActivity.getProgramGrid(activity));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
