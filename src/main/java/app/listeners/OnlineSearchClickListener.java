/*
 * Routes every click on a key view of the online search screen to the activity's handleKeyViewOf,
 * with the clicked view.
 */
package app.listeners;

import android.view.View;

import com.calvemex.android.activity.Search_OnlineActivity;

public class OnlineSearchClickListener implements View.OnClickListener {

    public final Search_OnlineActivity activity;

    public OnlineSearchClickListener(Search_OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Search_OnlineActivity.handleKeyViewOf(activity, view);
    }
}
