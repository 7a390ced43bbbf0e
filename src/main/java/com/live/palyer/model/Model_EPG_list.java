package com.live.palyer.model;

import java.util.List;

/**
 * A channel's programme guide: {"epglist":[{"name","startime","endtime"}...]}, times "yyyy-MM-dd HH:mm:ss".
 */
public class Model_EPG_list {

    public List<EpglistBean> epglist;

    public List<EpglistBean> getEpglist() {
        return epglist;
    }

    public static class EpglistBean {
        public String name;
        public String startime;
        public String endtime;

        public String getName() { return name; }
        public String getStartime() { return startime; }
        public String getEndtime() { return endtime; }
    }
}
