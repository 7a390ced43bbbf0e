/*
 * Relays search client events to the activity's handler. Each message becomes what 2000 with the
 * text in obj. Completion clears the search flag, may queue an error code and then queues 2001.
 */
package app.listeners;

import android.os.Message;
import android.text.TextUtils;

import cn.dolit.utils.common.Debuger;

import com.calvemex.android.activity.SearchActivity;

import app.live.net.NetClient;

public class SearchStatusListener implements NetClient.Listener {

    public final SearchActivity activity;

    public SearchStatusListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String strMsg) {
        Debuger.printfError("strMsg", strMsg);
        Message msg = SearchActivity.getHandlerOf(activity).obtainMessage();
        msg.what = 2000;
        msg.obj = strMsg;
        SearchActivity.getHandlerOf(activity).sendMessage(msg);
    }


    @Override
    public void onComplete(String resMsg) {
        //查询完成
        SearchActivity.setSearchFlag(activity, false);
        // Only the first matching marker is sent: a timeout maps to 8, 'Code:2004' to 9 and
        // 'Code:2003' to 6. A null or empty message skips all three.
        if (resMsg != null && !TextUtils.isEmpty(resMsg) && resMsg.contains("time out")) {
            SearchActivity.getHandlerOf(activity).sendEmptyMessage(8);
        } else if (resMsg != null && !TextUtils.isEmpty(resMsg) && resMsg.contains("Code:2004")) {
            SearchActivity.getHandlerOf(activity).sendEmptyMessage(9);
        } else if (resMsg != null && !TextUtils.isEmpty(resMsg) && resMsg.contains("Code:2003")) {
            SearchActivity.getHandlerOf(activity).sendEmptyMessage(6);
        }
        // This is queued after any error code, so the handler shows the toast before it hides the
        // loading view.
        SearchActivity.getHandlerOf(activity).sendEmptyMessage(2001);    //搜索结束
    }
}
