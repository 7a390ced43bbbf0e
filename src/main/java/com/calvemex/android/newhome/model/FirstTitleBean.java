package com.calvemex.android.newhome.model;

import java.util.List;

/**
 * The first-level titles of the home: {"code":200,"data":[{"id":..,"name":..,"level":..}]}.
 */
public class FirstTitleBean {

    public int code;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public int id;
        public String name;
        /** 1: the title has second-level lists. */
        public int level;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getLevel() {
            return level;
        }
    }
}
