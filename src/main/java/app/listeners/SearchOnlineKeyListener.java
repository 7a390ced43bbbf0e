/*
 * Handles the on-screen backspace, clear and space keys of the online search, told apart by view
 * id, and edits activity.enter_txt in place. Each of these keys first stops speech; clicks on
 * other views do nothing.
 */
package app.listeners;

import android.view.View;

import com.calvemex.android.activity.Search_OnlineActivity;
import com.yby.v10.shark.R;

/**
 * 在线搜索键盘点击监听器
 */
public class SearchOnlineKeyListener implements View.OnClickListener {

    public final Search_OnlineActivity activity;

    public SearchOnlineKeyListener(Search_OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back_online:
                Search_OnlineActivity.stopspeech(activity);
                // For backspace, a length of 0 returns early; otherwise the last character is
                // removed, so "abc" (length 3) gives delete(2, 3) and leaves "ab".
                int etlen = activity.enter_txt.length();
                if (etlen < 1) {
                    return;
                } else {
                    activity.enter_txt.getText().delete(etlen - 1, etlen);
                }
                break;
            case R.id.linear_clear_online:
                Search_OnlineActivity.stopspeech(activity);
                // Clear empties the input entirely.
                activity.enter_txt.setText("");
                break;
            case R.id.linear_space_online:
                Search_OnlineActivity.stopspeech(activity);
                // Space appends one space at the end of the text, whatever the cursor position.
                activity.enter_txt.append(" ");
                break;
        }
    }
}
