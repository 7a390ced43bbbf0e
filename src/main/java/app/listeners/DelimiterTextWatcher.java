/*
 * Keeps at most one full-width delimiter in the search field. Whenever a second one appears, it
 * drops everything up to and including the first one.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.calvemex.android.activity.SearchActivity;

public class DelimiterTextWatcher implements TextWatcher {

    public final SearchActivity activity;

    public DelimiterTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
            String txt = s.toString();
            //以防出现两个以上的分隔符
            if (txt.contains("。") && txt.lastIndexOf("。") != txt.indexOf("。")) {
                // The watcher is detached while the text is replaced, so setText does not call
                // afterTextChanged on this watcher again. It is reattached after the cursor moves.
                activity.enter_txt.removeTextChangedListener(SearchActivity.getTextWatcherOf(activity));
                // Example: 'ab。cd。' has delimiters at index 2 and 5, so the text becomes 'cd。'.
                String t = txt.substring(txt.indexOf("。") + 1);
                activity.enter_txt.setText(t);
                // Puts the cursor at the end of the shortened text.
                activity.enter_txt.setSelection(activity.enter_txt.length());
                activity.enter_txt.addTextChangedListener(SearchActivity.getTextWatcherOf(activity));
            }
        }
    }

}
