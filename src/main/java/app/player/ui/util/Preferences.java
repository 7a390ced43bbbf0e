package app.player.ui.util;

import android.content.Context;

/**
 * String preferences in the app's one preferences file ({@link SpUtil#FILE}); "" when absent.
 */
public class Preferences {

    private final Context context;

    public Preferences(Context context) {
        this.context = context;
    }

    public String getString(String key) {
        // Throws if the key holds a value of another type.
        return (String) SpUtil.get(context, key, "");
    }

    public void putString(String key, String value) {
        // A null value is stored as the text "null".
        SpUtil.put(context, key, value);
    }
}
