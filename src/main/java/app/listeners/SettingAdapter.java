package app.listeners;

import com.calvemex.android.activity.SettingActivity;
import com.calvemex.android.model.BTParameter;

import com.google.gson.reflect.TypeToken;

/**
 * Gson 的 TypeToken：getType() 给出解析所用的类型
 */
public class SettingAdapter extends TypeToken<BTParameter> {
    /**
     * Holds the activity; the type to parse comes from TypeToken.
     */
    public final SettingActivity activity;
    public SettingAdapter(SettingActivity activity) {
        this.activity = activity;
    }

}
