/*
 * Clicking a suggestion records user input, then appends the first character of the suggestion at
 * that position to the search text.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.SearchActivity;

public class SuggestionClickListener implements AdapterView.OnItemClickListener {

    public final SearchActivity activity;

    public SuggestionClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SearchActivity.onUserInputOf(activity);
        // Null or empty suggestion lists are ignored. An empty suggestion or an out-of-range
        // position throws inside the try, and the click changes nothing. Example: 'Movie' appends
        // 'M'.
        if (activity.keyList != null && activity.keyList.size() > 0) {
            try {
                activity.enter_txt.append(activity.keyList.get(position).charAt(0) + "");
            } catch (Exception e) {
            }
        }
    }
}
