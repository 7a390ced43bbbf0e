package app.listeners;

import com.ev.player.model.VodProgram;
import com.calvemex.android.activity.History3Activity;

import com.google.gson.reflect.TypeToken;

/**
 * Gson 的 TypeToken：getType() 给出解析所用的类型
 */
public class History3Adapter extends TypeToken<VodProgram> {

    /**
     * Holds the activity; the type to parse comes from TypeToken.
     */
    public final History3Activity activity;

    public History3Adapter(History3Activity activity) {
        this.activity = activity;
    }
}
