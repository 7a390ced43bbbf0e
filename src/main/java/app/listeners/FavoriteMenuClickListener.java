/*
 * Handles clicks on the favorites options popup: every click closes the popup and clears it on the
 * activity. Only a click on the activity's delete view also deletes the entry for the selected sid
 * and refreshes the favorites.
 */
package app.listeners;

import android.view.View;

import com.calvemex.android.activity.FavoriteActivity;

import app.data.local.db.helper.DbHelper;

public class FavoriteMenuClickListener implements View.OnClickListener {
    public final FavoriteActivity activity;

    public FavoriteMenuClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup stored on the activity must be non-null at this point, since dismiss is called
        // on it without a check.
        FavoriteActivity.getPopupWindow(activity).dismiss();
        FavoriteActivity.setPopupWindow(activity, null);
        // Views are compared by identity, and any other menu view only closes the popup.
        if (v == FavoriteActivity.getDeleteView(activity)) {
            DbHelper.getFavoriteDb(activity.getBaseContext()).deleteBySid(FavoriteActivity.getSelectedSid(activity));
            FavoriteActivity.refreshFavorites(activity);
        }
    }
}
