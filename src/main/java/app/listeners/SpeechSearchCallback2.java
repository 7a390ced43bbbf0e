/*
 * Forwards the outcome of an AiSearchClient search to the activity's handler as messages, so the
 * work runs on that handler's thread. A success sends the result string with what 2000; a failure
 * sends one of three empty messages, chosen from the error text.
 */
package app.listeners;

import android.os.Message;
import android.text.TextUtils;

import com.calvemex.android.activity.Search_OnlineSpeechActivity;

import app.live.net.AiSearchClient;
import app.live.net.LogUtils;

public class SpeechSearchCallback2 implements AiSearchClient.Callback {

    public final Search_OnlineSpeechActivity activity;

    public SpeechSearchCallback2(Search_OnlineSpeechActivity activity) {
        this.activity = activity;
    }

    /**
     * 搜索成功回调
     *
     * @param result 搜索结果反馈
     */
    @Override
    public void onSearchSucceeded(String result) {
        LogUtils.log("step:ai search ok " + result);
        // obtainMessage takes a pooled Message that is already targeted at this handler.
        Message msg = Search_OnlineSpeechActivity.getHandler(activity).obtainMessage();
        // What 2000 matches the search-result case in SpeechSearchHandler.
        msg.what = 2000;
        msg.obj = result;
        Search_OnlineSpeechActivity.getHandler(activity).sendMessage(msg);
    }

    /**
     * 搜索失败回调
     *
     * @param err 失败原因反馈
     */
    @Override
    public void onSearchFailed(String err) {
        LogUtils.log("step:ai search onFailure " + err);
        // The checks run in order, so an error containing both "Code:2004" and "time out" sends 8;
        // "read time out" sends 9, and null or "" falls to the else branch and sends 11.
        if (err != null && !TextUtils.isEmpty(err) && err.contains("Code:2004")) {
            Search_OnlineSpeechActivity.getHandler(activity).sendEmptyMessage(8);
        } else if (err != null && !TextUtils.isEmpty(err) && err.contains("time out")) {
            Search_OnlineSpeechActivity.getHandler(activity).sendEmptyMessage(9);
        } else {
            Search_OnlineSpeechActivity.getHandler(activity).sendEmptyMessage(11);
        }
    }
}
