package com.calvemex.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.calvemex.android.newhome.model.ItemEntryBean;
import com.ev.player.model.VodProgram;
import com.yby.v10.shark.R;

import java.util.List;

import app.data.local.db.helper.DbHelper;
import app.listeners.FavoriteItemLongClickListener;
import app.listeners.FavoriteMenuClickListener;

/**
 * The favourites with an options popup on long press (delete or cancel).
 */
public class FavoriteActivity extends EntryListActivity {

    public List<ItemEntryBean> favoriteList;
    public ItemEntryAdapter adapter;
    /**
     * Held as text even though it is set from an int sid.
     */
    public String selectedSid;
    public PopupWindow popupWindow;
    public View deleteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        favoriteList = DbHelper.getFavoriteDb(this).list();
        adapter = new ItemEntryAdapter(favoriteList);
        setUp(R.string.entries_favourites, adapter);
        // The position indexes favoriteList, which must stay the list the adapter shows.
        grid.setOnItemClickListener((parent, view, position, id) -> play(toVod(favoriteList.get(position), VodProgram.class)));
        grid.setOnItemLongClickListener(new FavoriteItemLongClickListener(this));
    }

    public static void setSelectedSid(FavoriteActivity a, int sid) {
        a.selectedSid = String.valueOf(sid);
    }

    public static String getSelectedSid(FavoriteActivity a) {
        return a.selectedSid;
    }

    public static void showOptionsPopup(FavoriteActivity a) {
        // Kept in popupWindow so the menu listener can dismiss it.
        a.popupWindow = a.showPopup();
        a.deleteView = a.popupWindow.getContentView().findViewById(R.id.popup_delete);
        a.deleteView.setOnClickListener(new FavoriteMenuClickListener(a));
        a.popupWindow.getContentView().findViewById(R.id.popup_cancel).setOnClickListener(new FavoriteMenuClickListener(a));
    }

    public static PopupWindow getPopupWindow(FavoriteActivity a) {
        return a.popupWindow;
    }

    public static void setPopupWindow(FavoriteActivity a, PopupWindow popupWindow) {
        a.popupWindow = popupWindow;
    }

    public static View getDeleteView(FavoriteActivity a) {
        return a.deleteView;
    }

    public static void refreshFavorites(FavoriteActivity a) {
        // Read again from the database after a change, then handed to the adapter.
        a.favoriteList = DbHelper.getFavoriteDb(a).list();
        a.adapter.setItems(a.favoriteList);
    }
}
