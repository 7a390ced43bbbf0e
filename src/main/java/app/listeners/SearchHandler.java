/*
 * Applies search screen updates on the handler's thread according to the message code. Codes 6 to
 * 9 show error toasts, 666 refreshes the result adapter and 777 opens the input method picker.
 * 2000 hides the loading view and shows a result string, and 2001 only hides the loading view.
 * SearchStatusListener sends 2000, 2001, 6, 8 and 9.
 */
package app.listeners;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.calvemex.android.activity.SearchActivity;

public class SearchHandler extends Handler {

    public final SearchActivity activity;

    /**
     * Handler's no-argument constructor binds to the Looper of the constructing thread, so that
     * thread must have a Looper and handles the messages.
     */
    public SearchHandler(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 6:
                // Each of these four cases maps one what value to a fixed code text; for example,
                // what 8, sent on a timeout, shows 'Code:3002'.
                Toast.makeText(activity, "Code:3003", Toast.LENGTH_SHORT).show();
                break;
            case 7:
                Toast.makeText(activity, "Code:3005", Toast.LENGTH_SHORT).show();
                break;
            case 8:
                Toast.makeText(activity, "Code:3002", Toast.LENGTH_SHORT).show();
                break;
            case 9:
                Toast.makeText(activity, "Code:3004", Toast.LENGTH_SHORT).show();
                break;
            case 666:
                // The adapter is given the activity's current result list before being told the
                // data changed.
                activity.resultAdapter.updateResults(activity.resultList);
                activity.resultAdapter.notifyDataSetChanged();
                break;
            case 777:
                // A failure to show the picker is printed and otherwise ignored.
                try {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2000:
                try {
                    SearchActivity.getLoadingViewOf(activity).setVisibility(View.GONE);
                    // msg.obj must hold a String. Any other type throws ClassCastException, which
                    // the catch prints after the loading view is already hidden.
                    String res = (String) msg.obj;
                    SearchActivity.showSearchResultOf(activity, res);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2001:
                // Sent at the end of every search, after any error code, so the loading view is
                // hidden even when no result arrived.
                SearchActivity.getLoadingViewOf(activity).setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
