package com.playback.player;

import android.content.Context;

import com.calvemex.android.newhome.model.ItemEntryBean;

import app.data.local.db.helper.DbHelper;

/**
 * Saves what is played to the history store (newest first).
 */
public class RecordHelper {

    public final DbHelper.Store store;

    public RecordHelper(Context context) {
        // The store is opened once per helper, at construction, and every save goes to it.
        store = DbHelper.getHistoryDb(context);
    }

    public void saveRecord(ItemEntryBean record) {
        store.save(record);
    }
}
