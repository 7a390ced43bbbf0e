package app.data.store.prefs;

import android.content.Context;

import app.player.ui.util.SpUtil;

/**
 * Strings of the app's one preferences file ({@link SpUtil#FILE}).
 */
public class PreferenceHelper {

    private final Context context;

    public PreferenceHelper(Context context) {
        this.context = context;
    }

    /** The value, "" when absent. */
    public String getString(String key) {
        // An absent key and a stored empty value read the same.
        return SpUtil.prefs(context).getString(key, "");
    }
}
