/*
 * Runs UI work for Search_OnlineSpeechActivity on the handler's thread, chosen by msg.what. Cases
 * 1 to 3 each show one of the category, video and keyword layouts and hide the other two, and
 * cases 4 and 6 to 11 show fixed toasts. Case 1000 starts a program search with the activity's
 * keyword, and 2000 passes a result string to handleSearchResult. Any other what value, such as 5,
 * is ignored.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.calvemex.android.activity.Search_OnlineSpeechActivity;

public class SpeechSearchHandler extends Handler {
    public final Search_OnlineSpeechActivity activity;

    public SpeechSearchHandler(Search_OnlineSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String jsonstr = null;
        switch (msg.what) {
            case 1:
                Search_OnlineSpeechActivity.getCategoryLayout(activity).setVisibility(View.VISIBLE);
                Search_OnlineSpeechActivity.getKeywordLayout(activity).setVisibility(View.GONE);
                Search_OnlineSpeechActivity.getVideoLayout(activity).setVisibility(View.GONE);
                break;
            case 2:
                // Unlike SearchOnlineHandler, case 2 here shows the video layout and case 3 shows
                // the keyword layout.
                Search_OnlineSpeechActivity.getVideoLayout(activity).setVisibility(View.VISIBLE);
                Search_OnlineSpeechActivity.getCategoryLayout(activity).setVisibility(View.GONE);
                Search_OnlineSpeechActivity.getKeywordLayout(activity).setVisibility(View.GONE);
                break;
            case 3:
                Search_OnlineSpeechActivity.getKeywordLayout(activity).setVisibility(View.VISIBLE);
                Search_OnlineSpeechActivity.getCategoryLayout(activity).setVisibility(View.GONE);
                Search_OnlineSpeechActivity.getVideoLayout(activity).setVisibility(View.GONE);
                break;
            case 4:
                // Case 4 uses a long toast, while the coded toasts below are short.
                Toast.makeText(activity.mContext, "Err: 500", Toast.LENGTH_LONG).show();
                break;
            case 6:
                Toast.makeText(activity.mContext, "Code:4003", Toast.LENGTH_SHORT).show();
                break;
            case 7:
                Toast.makeText(activity.mContext, "Code:4005", Toast.LENGTH_SHORT).show();
                break;
            // Cases 8, 9 and 11 are the values SpeechSearchCallback2 sends when a search fails.
            case 8:
                Toast.makeText(activity.mContext, "Code:4004", Toast.LENGTH_SHORT).show();
                break;
            case 9:
                Toast.makeText(activity.mContext, "Code:4002", Toast.LENGTH_SHORT).show();
                break;
            case 10:
                Toast.makeText(activity.mContext, "Code:4000", Toast.LENGTH_SHORT).show();
                break;
            case 11:
                Toast.makeText(activity.mContext, "Code:4001", Toast.LENGTH_SHORT).show();
                break;
            case 1000:
                // The keyword is fetched through getSearchKeyword when the message is handled, and
                // the 1 and 100 are passed through as given.
                Search_OnlineSpeechActivity.searchPrograms(activity, Search_OnlineSpeechActivity.getSearchKeyword(activity), 1, 100);
                break;
            case 2000://处理搜索结果
                try {
                    // msg.obj must be a String; any other type throws ClassCastException, which is
                    // caught here along with any error from handleSearchResult and only printed.
                    jsonstr = (String) msg.obj;
                    Search_OnlineSpeechActivity.handleSearchResult(activity, jsonstr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
