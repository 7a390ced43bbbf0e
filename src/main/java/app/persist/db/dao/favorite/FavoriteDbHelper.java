package app.persist.db.dao.favorite;

import android.content.Context;

import app.data.local.db.helper.DbHelper;

/**
 * The favourites store, the same table as {@link DbHelper#getFavoriteDb}.
 */
public class FavoriteDbHelper extends DbHelper.Store {

    private FavoriteDbHelper(Context context) {
        super(context, "favorite");
    }

    public static FavoriteDbHelper getInstance(Context context) {
        // Each call makes a new object, and all of them use the one DbHelper database.
        return new FavoriteDbHelper(context);
    }

    public void deleteById(String id) {
        deleteBySid(id);
    }
}
