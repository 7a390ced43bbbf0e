package app.listeners;

import com.calvemex.android.model.BTParameter;

import com.google.gson.reflect.TypeToken;

/**
 * Gson 的 TypeToken：getType() 给出解析所用的类型
 */
public class NestedSettingAdapter extends TypeToken<BTParameter> {
    /**
     * Holds the callback; the type to parse comes from TypeToken.
     */
    public final SettingBtCallback callback;

    public NestedSettingAdapter(SettingBtCallback callback){
        this.callback=callback;
    }

}
