/*
 * Runs UI updates for Search_OnlineActivity on the handler's thread, chosen by msg.what. Cases 1
 * to 3 each show one of the category, keyword and video layouts and hide the other two. Cases 4
 * and 5 show long toasts, 666 pushes the activity's resultList into its result adapter, and 777
 * opens the system input method picker. Any other what value is ignored.
 */
package app.listeners;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.calvemex.android.activity.Search_OnlineActivity;

public class SearchOnlineHandler extends Handler {
    public final Search_OnlineActivity activity;

    public SearchOnlineHandler(Search_OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Case 1 shows the category layout and hides the video and keyword layouts.
                Search_OnlineActivity.getCategoryLayout(activity).setVisibility(View.VISIBLE);
                Search_OnlineActivity.getVideoLayout(activity).setVisibility(View.GONE);
                Search_OnlineActivity.getKeywordLayout(activity).setVisibility(View.GONE);
                break;
            case 2:
                // Case 2 shows the keyword layout.
                Search_OnlineActivity.getKeywordLayout(activity).setVisibility(View.VISIBLE);
                Search_OnlineActivity.getCategoryLayout(activity).setVisibility(View.GONE);
                Search_OnlineActivity.getVideoLayout(activity).setVisibility(View.GONE);
                break;
            case 3:
                // Case 3 shows the video layout.
                Search_OnlineActivity.getVideoLayout(activity).setVisibility(View.VISIBLE);
                Search_OnlineActivity.getCategoryLayout(activity).setVisibility(View.GONE);
                Search_OnlineActivity.getKeywordLayout(activity).setVisibility(View.GONE);
                break;
            case 4:
                // The toasts use activity.mContext as their context.
                Toast.makeText(activity.mContext, "Err: 500", Toast.LENGTH_LONG).show();
                break;
            case 5:
                Toast.makeText(activity.mContext, "Err: 501", Toast.LENGTH_LONG).show();
                break;
            case 666:
                // The list is handed to the adapter first, and notifyDataSetChanged then tells the
                // attached view to redraw from the adapter.
                activity.resultAdapter.setList(activity.resultList);
                activity.resultAdapter.notifyDataSetChanged();
                break;
            case 777: //打开输入法选择器
                try {
                    // Any failure here, including a null service that makes the next call throw,
                    // is caught and printed, so the handler keeps processing messages.
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 得到InputMethodManager的实例
                    imm.showInputMethodPicker();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
