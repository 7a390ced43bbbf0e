/*
 * On click, clears the history store by calling deleteAll for Model_history on the history
 * DbHelper, then has HistoryActivity refresh its history.
 */
package app.listeners;

import android.view.View;

import com.ev.player.model.Model_history;
import com.calvemex.android.activity.HistoryActivity;

import app.data.local.db.helper.DbHelper;

/**
 * 历史记录清空按钮点击监听器
 */
public class HistoryClearClickListener implements View.OnClickListener {

    public final HistoryActivity activity;

    public HistoryClearClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DbHelper.getHistoryDb(activity.getBaseContext()).deleteAll(Model_history.class);
        // The refresh runs only after deleteAll has returned, so it sees the store after the
        // clear.
        HistoryActivity.refreshHistory(activity);
    }
}
