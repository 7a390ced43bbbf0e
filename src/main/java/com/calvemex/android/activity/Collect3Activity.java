package com.calvemex.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.PopupWindow;

import com.calvemex.android.newhome.model.ItemEntryBean;
import com.ev.player.model.VodProgram;
import com.yby.v10.shark.R;

import java.util.List;

import app.listeners.CollectDeleteListener;
import app.listeners.CollectItemClickListener;
import app.listeners.CollectItemLongClickListener;
import app.listeners.PopupDismissListener;
import app.persist.db.dao.favorite.FavoriteDbHelper;

/**
 * The favourites (home's collect button): click plays one, long press offers to delete it.
 */
public class Collect3Activity extends EntryListActivity {

    /**
     * Read once in onCreate; the listeners change it through getItemsOf.
     */
    public List<ItemEntryBean> items;
    public ItemEntryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = FavoriteDbHelper.getInstance(this).list();
        adapter = new ItemEntryAdapter(items);
        setUp(R.string.entries_favourites, adapter);
        grid.setOnItemClickListener(new CollectItemClickListener(this));
        grid.setOnItemLongClickListener(new CollectItemLongClickListener(this));
    }

    /**
     * Static accessors through which the collect listeners reach this screen.
     */
    public static Context getContextOf(Collect3Activity a) {
        return a;
    }

    public static ItemEntryAdapter getAdapterOf(Collect3Activity a) {
        return a.adapter;
    }

    public static List<ItemEntryBean> getItemsOf(Collect3Activity a) {
        return a.items;
    }

    /**
     * Each popup gets its own delete and cancel listeners bound to this position and list.
     */
    public static void showDeletePopupOf(Collect3Activity a, int position, List items) {
        PopupWindow popup = a.showPopup();
        popup.getContentView().findViewById(R.id.popup_delete).setOnClickListener(new CollectDeleteListener(a, items, position, popup));
        popup.getContentView().findViewById(R.id.popup_cancel).setOnClickListener(new PopupDismissListener(a, popup));
    }

    /** Plays the favourite with this sid (its row holds the play address). */
    public void openItem(String language, int sid, String logo, String name, String isdspwd, String from) {
        // Only sid is used; the first match plays, and no match does nothing.
        for (ItemEntryBean item : items) {
            if (item.getSid() == sid) {
                play(toVod(item, VodProgram.class));
                return;
            }
        }
    }
}
