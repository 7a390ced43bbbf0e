package app.listeners;

import com.ev.player.model.VodProgram;
import com.calvemex.android.activity.History2Activity;

import d.i.c.c.a_2;

/**
 * 继承自 a_2
 */
public class History2Adapter extends a_2<VodProgram> {
    /**
     * Holds the activity; all list behaviour comes from a_2.
     */
    public final History2Activity activity;

    public History2Adapter(History2Activity activity) {
        this.activity = activity;
    }
}
