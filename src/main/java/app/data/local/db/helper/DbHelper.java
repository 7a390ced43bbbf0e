package app.data.local.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calvemex.android.newhome.model.ItemEntryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one SQLite database: the favourites and the play history (rows by sid, newest first),
 * and the live player's favourite channels.
 */
public class DbHelper extends SQLiteOpenHelper {

    private static DbHelper instance;

    private DbHelper(Context context) {
        super(context, "shark.db", null, 1);
    }

    public static synchronized DbHelper get(Context context) {
        // The application context is stored, so the singleton never holds an activity.
        if (instance == null) instance = new DbHelper(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file is first made; both tables share one layout.
        for (String table : new String[]{"favorite", "history"}) {
            // Column order matters: Store.list() reads columns 0 to 6 by index.
            db.execSQL("CREATE TABLE " + table + " (sid TEXT PRIMARY KEY, language TEXT, logo TEXT, name TEXT,"
                    + " isdspwd TEXT, src TEXT, file TEXT, time INTEGER)");
        }
        db.execSQL("CREATE TABLE channel_favorite (id TEXT PRIMARY KEY, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static Store getFavoriteDb(Context context) {
        return new Store(context, "favorite");
    }

    public static Store getHistoryDb(Context context) {
        return new Store(context, "history");
    }

    /** One table of ItemEntryBean rows. */
    public static class Store {
        public final DbHelper helper;
        public final String table;

        public Store(Context context, String table) {
            this.helper = get(context);
            this.table = table;
        }

        /** Adds the row, or moves it to the top with its new values. */
        public void save(ItemEntryBean item) {
            ContentValues v = new ContentValues();
            v.put("sid", String.valueOf(item.getSid()));
            v.put("language", item.getLanguage());
            v.put("logo", item.getLogo());
            v.put("name", item.getName());
            v.put("isdspwd", item.getIsdspwd());
            v.put("src", item.getFrom());
            v.put("file", item.getFile());
            v.put("time", System.currentTimeMillis());
            // CONFLICT_REPLACE drops the row with the same sid and inserts a new one, so time and
            // rowid are fresh and the row lists first.
            helper.getWritableDatabase().insertWithOnConflict(table, null, v, SQLiteDatabase.CONFLICT_REPLACE);
        }

        public List<ItemEntryBean> list() {
            List<ItemEntryBean> rows = new ArrayList<>();
            // rowid DESC breaks ties between rows saved in the same millisecond.
            try (Cursor c = helper.getReadableDatabase().query(table, null, null, null, null, null, "time DESC, rowid DESC")) {
                while (c.moveToNext()) {
                    // sid is TEXT; getInt converts it, and non-numeric text gives 0. time (column
                    // 7) isn't read.
                    rows.add(new ItemEntryBean(c.getInt(0), c.getString(1), c.getString(2), c.getString(3),
                            c.getString(4), c.getString(5), c.getString(6)));
                }
            }
            return rows;
        }

        public void deleteBySid(String sid) {
            // A sid with no row deletes nothing.
            helper.getWritableDatabase().delete(table, "sid = ?", new String[]{sid});
        }

        /** Empties the table of the entity's rows. */
        public void deleteAll(Class<?> entity) {
            helper.getWritableDatabase().delete(table, null, null);
        }
    }
}
