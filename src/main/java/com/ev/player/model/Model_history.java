package com.ev.player.model;

import com.calvemex.android.newhome.model.ItemEntryBean;

/**
 * A row of the play history (the history store's entity).
 */
public class Model_history extends ItemEntryBean {

    public Model_history(int sid, String language, String logo, String name, String isdspwd, String from, String file) {
        super(sid, language, logo, name, isdspwd, from, file);
    }
}
