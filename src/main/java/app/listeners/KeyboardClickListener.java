/*
 * On click, focuses the tapped view and records user input on the search activity. It then stores
 * the input method manager on the activity and asks it to show the soft keyboard for that view.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calvemex.android.activity.SearchActivity;

public class KeyboardClickListener implements View.OnClickListener {

    public final SearchActivity activity;

    public KeyboardClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The view is made focusable and focused first, because showSoftInput acts on the view
        // that has focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        SearchActivity.onUserInputOf(activity);
        SearchActivity.setInputMethodManagerOf(activity, (InputMethodManager) activity.mContext.getSystemService(Context.INPUT_METHOD_SERVICE));
        SearchActivity.getInputMethodManagerOf(activity).showSoftInput(view, 0);
    }
}
