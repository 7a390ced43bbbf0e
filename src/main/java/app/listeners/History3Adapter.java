package app.listeners;

import com.ev.player.model.VodProgram;
import com.calvemex.android.activity.History3Activity;

import d.i.c.c.a_2;

/**
 * 继承自 a_2
 */
public class History3Adapter extends a_2<VodProgram> {

    /**
     * Holds the activity; all list behaviour comes from a_2.
     */
    public final History3Activity activity;

    public History3Adapter(History3Activity activity) {
        this.activity = activity;
    }
}
