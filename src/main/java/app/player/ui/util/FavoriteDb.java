package app.player.ui.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.live.palyer.model.Model_LiveProgram;

import java.util.ArrayList;
import java.util.List;

import app.data.local.db.helper.DbHelper;

/**
 * The live player's favourite channels, by id, in the app's database (table channel_favorite).
 */
public class FavoriteDb {

    /**
     * Rows are read back in rowid order, so favourites list in the order they were saved.
     */
    private static final String TABLE = "channel_favorite";
    private final SQLiteDatabase db;

    public FavoriteDb(Context context) {
        // Opened once per instance; every call below uses this handle.
        db = DbHelper.get(context).getWritableDatabase();
    }

    public List<Model_LiveProgram> queryAll() {
        List<Model_LiveProgram> list = new ArrayList<>();
        try (Cursor c = db.query(TABLE, new String[]{"json"}, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                // Each row's json must parse to a channel; one that doesn't throws and no list is
                // returned.
                list.add(new Gson().fromJson(c.getString(0), Model_LiveProgram.class));
            }
        }
        return list;
    }

    /** Adds the channel, or replaces it with its current data. */
    public void save(Model_LiveProgram program) {
        ContentValues v = new ContentValues();
        v.put("id", program.getId());
        v.put("json", new Gson().toJson(program));
        // Replaces an older row only where the table's id column forbids duplicates; otherwise
        // each save adds a row.
        db.insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(Model_LiveProgram program) {
        // Removes every row with this id; none is no error.
        db.delete(TABLE, "id = ?", new String[]{program.getId()});
    }
}
