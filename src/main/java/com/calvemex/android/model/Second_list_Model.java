/*
 * Holds an id, a name and a VodProgram list. Neither constructor supplies a list, so getSubcontent
 * returns null until the public field is assigned.
 */
package com.calvemex.android.model;

import com.ev.player.model.VodProgram;

import java.util.List;

public class Second_list_Model {
    // 分类项的id
    public int cid;
    // 分类项的名称
    public String name;

    public List<VodProgram> subcontent;

    public Second_list_Model() {

    }

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public List<VodProgram> getSubcontent() {
        return subcontent;
    }

    public Second_list_Model(int cid, String name) {
        this.cid = cid;
        this.name = name;
        this.subcontent = null;
    }


}
