/*
 * Does the same steps as KeyboardClickListener, triggered by focus instead of a click. When a view
 * gains focus, it is focused, user input is recorded and the soft keyboard is shown for it.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calvemex.android.activity.SearchActivity;

public class KeyboardFocusListener implements View.OnFocusChangeListener {

    public final SearchActivity activity;

    public KeyboardFocusListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus does nothing; the keyboard is not hidden here.
        if (hasFocus) {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            v.requestFocus();
            SearchActivity.onUserInputOf(activity);
            // The manager is looked up again on every focus gain and stored on the activity before
            // use.
            SearchActivity.setInputMethodManagerOf(activity, (InputMethodManager) activity.mContext.getSystemService(Context.INPUT_METHOD_SERVICE));
            SearchActivity.getInputMethodManagerOf(activity).showSoftInput(v, 0);
        }
    }
}
