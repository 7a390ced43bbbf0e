package app.player.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file: put and get by the default value's type.
 */
public class SpUtil {

    public static final String FILE = "shark_prefs";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Only Boolean and Integer keep their type; anything else, Long included, is stored as its
        // text.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else editor.putString(key, String.valueOf(value));
        // Written in the background; a following get in this process already sees the value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        // Any default that is not Boolean, Integer or String throws here.
        return sp.getString(key, (String) defaultValue);
    }
}
