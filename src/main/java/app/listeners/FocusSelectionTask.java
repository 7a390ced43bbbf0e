/*
 * Gives focus to the activity's selection view, then moves its selection to the index the activity
 * has stored. Both steps run in one Runnable, in that order.
 */
package app.listeners;

import com.calvemex.android.activity.SearchActivity;

public class FocusSelectionTask implements Runnable {

    public final SearchActivity activity;

    public FocusSelectionTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SearchActivity.getSelectionViewOf(activity).requestFocus();
        SearchActivity.getSelectionViewOf(activity).setSelection(SearchActivity.getSelectionIndexOf(activity));
    }
}
