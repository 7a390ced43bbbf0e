package app.listeners;

import com.calvemex.android.model.BTParameter;

import d.i.c.c.a_2;

/**
 * 内部类 - 继承自 a_2
 */
public class NestedSettingAdapter extends a_2<BTParameter> {
    /**
     * Holds the callback; all list behaviour comes from a_2.
     */
    public final SettingBtCallback callback;

    public NestedSettingAdapter(SettingBtCallback callback){
        this.callback=callback;
    }

}
