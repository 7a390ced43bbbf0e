/*
 * Focus counterpart of OnlineSearchClickListener: a view that gains focus goes to handleKeyViewOf
 * just as a click would. Losing focus is ignored.
 */
package app.listeners;

import android.view.View;

import com.calvemex.android.activity.Search_OnlineActivity;

public class OnlineSearchFocusListener implements View.OnFocusChangeListener {

    public final Search_OnlineActivity activity;

    public OnlineSearchFocusListener(Search_OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            Search_OnlineActivity.handleKeyViewOf(activity, view);
        }
    }
}
