/*
 * Appends the first character of the tapped key's label to the search input, after stopping speech
 * through Search_OnlineActivity.stopspeech.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.Search_OnlineActivity;

/**
 * 在线搜索字符点击监听器
 */
public class SearchOnlineCharClickListener implements AdapterView.OnItemClickListener {

    public final Search_OnlineActivity activity;

    public SearchOnlineCharClickListener(Search_OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Speech is stopped on every tap, even when nothing is appended afterwards.
        Search_OnlineActivity.stopspeech(activity);
        // A null or empty keyList appends nothing.
        if ((activity.keyList != null) && (activity.keyList.size() > 0))
            try {
                // For a label "abc", only 'a' is appended, and "" + char turns it into a String;
                // an empty label or an out-of-range position throws, and the empty catch leaves
                // the input unchanged.
                activity.enter_txt.append(""+activity.keyList.get(position).charAt(0));
            } catch (Exception e) {

            }
    }
}
