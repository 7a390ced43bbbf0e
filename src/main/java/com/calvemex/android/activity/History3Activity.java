package com.calvemex.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.calvemex.android.newhome.model.ItemEntryBean;
import com.ev.player.model.VodProgram;
import com.yby.v10.shark.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.data.local.db.helper.DbHelper;
import app.listeners.History3Adapter;
import app.listeners.History3DeleteClickListener;
import app.listeners.History3ItemClickListener;
import app.listeners.History3ItemLongClickListener;
import app.listeners.History3PopupDismissListener;

/**
 * The play history (home's search button), newest first: click plays one, long press offers to
 * delete it.
 */
public class History3Activity extends EntryListActivity {

    /**
     * historyList and vodList share positions; both are rebuilt together in loadHistory.
     */
    public List<ItemEntryBean> historyList;
    /** The rows read as the programmes the player takes. */
    public List<VodProgram> vodList;
    public ItemEntryAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadHistory();
        historyAdapter = new ItemEntryAdapter(historyList);
        setUp(R.string.entries_history, historyAdapter);
        grid.setOnItemClickListener(new History3ItemClickListener(this));
        grid.setOnItemLongClickListener(new History3ItemLongClickListener(this));
        // the entry to the search screens
        findViewById(R.id.entries_search).setVisibility(View.VISIBLE);
        findViewById(R.id.entries_search).setOnClickListener(v -> startActivity(new Intent(this, SearchActivity.class)));
        findViewById(R.id.entries_search_online).setVisibility(View.VISIBLE);
        findViewById(R.id.entries_search_online).setOnClickListener(v -> startActivity(new Intent(this, Search_OnlineActivity.class)));
        // the entry to the screen that clears the history
        findViewById(R.id.entries_clear_history).setVisibility(View.VISIBLE);
        findViewById(R.id.entries_clear_history).setOnClickListener(v -> startActivity(new Intent(this, HistoryActivity.class)));
    }

    /** Back from another screen (HistoryActivity may have cleared it), the rows are read again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Both lists are rebuilt here, before the adapter is given the new rows.
        loadHistory();
        historyAdapter.setItems(historyList);
    }

    void loadHistory() {
        historyList = DbHelper.getHistoryDb(this).list();
        vodList = toVodList(historyList, new History3Adapter(this).getType());
    }

    /** Each row parsed as one programme with the given type. */
    public static List<VodProgram> toVodList(List<ItemEntryBean> rows, Type type) {
        // An empty row list gives an empty list.
        List<VodProgram> list = new ArrayList<>();
        for (ItemEntryBean row : rows) {
            list.add(toVod(row, type));
        }
        return list;
    }

    /**
     * Static accessors through which the history listeners reach this screen.
     */
    public static Context getActivityContext(History3Activity a) {
        return a;
    }

    public static ItemEntryAdapter getHistoryAdapter(History3Activity a) {
        return a.historyAdapter;
    }

    public static List getHistoryList(History3Activity a) {
        return a.historyList;
    }

    public static List getVodList(History3Activity a) {
        return a.vodList;
    }

    public static void showDeletePopup(History3Activity a, int position, List list) {
        PopupWindow popup = a.showPopup();
        popup.getContentView().findViewById(R.id.popup_delete).setOnClickListener(new History3DeleteClickListener(a, list, position, popup));
        popup.getContentView().findViewById(R.id.popup_cancel).setOnClickListener(new History3PopupDismissListener(a, popup));
    }

    /** Plays the programme with this sid. */
    public void playProgram(String language, int sid, String logo, String name, String isdspwd, String from) {
        for (VodProgram program : vodList) {
            // The programme's sid is text and compared as such; a null sid throws.
            if (program.getSid().equals(String.valueOf(sid))) {
                play(program);
                return;
            }
        }
    }
}
