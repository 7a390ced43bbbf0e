/*
 * Handles the on-screen back, clear and space keys of the search screen by editing the entry text
 * directly. Each handled key first reports user input to the activity; any other view id is
 * ignored.
 */
package app.listeners;

import android.text.Editable;
import android.view.View;

import com.calvemex.android.activity.SearchActivity;
import com.yby.v10.shark.R;

public class SearchKeyPadListener implements View.OnClickListener {

    public final SearchActivity activity;

    public SearchKeyPadListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                SearchActivity.onUserInputOf(activity);
                int textLength = activity.enter_txt.length();
                // An empty field has nothing to delete.
                if (textLength < 1) {
                    return;
                }
                Editable text = activity.enter_txt.getText();
                // Removes only the last character: for 'abc', length 3 gives delete(2, 3) and
                // leaves 'ab'.
                text.delete(textLength - 1, textLength);
                return;
            case R.id.linear_clear:
                SearchActivity.onUserInputOf(activity);
                activity.enter_txt.setText("");
                return;
            case R.id.linear_space:
                SearchActivity.onUserInputOf(activity);
                activity.enter_txt.append(" ");
                return;
            default:
        }
    }
}
