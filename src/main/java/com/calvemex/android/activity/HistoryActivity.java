package com.calvemex.android.activity;

import android.os.Bundle;
import android.view.View;

import com.ev.player.model.VodProgram;
import com.yby.v10.shark.R;

import app.data.local.db.helper.DbHelper;
import app.listeners.HistoryClearClickListener;

/**
 * The play history with a button that clears it.
 */
public class HistoryActivity extends EntryListActivity {

    public ItemEntryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ItemEntryAdapter(DbHelper.getHistoryDb(this).list());
        setUp(R.string.entries_history, adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> play(toVod(adapter.getItem(position), VodProgram.class)));
        findViewById(R.id.entries_clear).setVisibility(View.VISIBLE);
        findViewById(R.id.entries_clear).setOnClickListener(new HistoryClearClickListener(this));
    }

    public static void refreshHistory(HistoryActivity a) {
        // Read again from the database, as after the history is cleared.
        a.adapter.setItems(DbHelper.getHistoryDb(a).list());
    }
}
