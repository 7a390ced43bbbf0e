package app.listeners;

import com.calvemex.android.activity.SettingActivity;
import com.calvemex.android.model.BTParameter;

import d.i.c.c.a_2;

/**
 * 继承自 a_2
 */
public class SettingAdapter extends a_2<BTParameter> {
    /**
     * Holds the activity; all list behaviour comes from a_2.
     */
    public final SettingActivity activity;
    public SettingAdapter(SettingActivity activity) {
        this.activity = activity;
    }

}
