/*
 * Holds a named group of Tvlist entries, each with eight string fields and getters only. The
 * group's toString prints the name followed by the list. For standard List types that calls each
 * Tvlist's own toString, so one call logs every entry.
 */
package com.calvemex.android.model;

import java.util.List;

public class TvListBean {


    /**
     * Null when no list is assigned; toString then prints tvlist=null.
     */
    public List<Tvlist> tvlist;
    public String name;

    public List<Tvlist> getTvlist() {
        return tvlist;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "TvListBean{" +
                "name='" + name + '\'' +
                ", tvlist=" + tvlist +
                '}';
    }

    public static class Tvlist {

        public String alias;
        public String hd;
        public String ico;
        public String id;
        /**
         * kbps is a String like every other field here, so numeric use needs parsing by the
         * caller.
         */
        public String kbps;
        public String name;
        public String rid;
        public String type;

        public String getAlias() {
            return alias;
        }

        public String getKbps() {
            return kbps;
        }

        public String getRid() {
            return rid;
        }

        public String getHd() {
            return hd;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getIco() {
            return ico;
        }

        @Override
        public String toString() {
            return "Tvlist{" +
                    "alias='" + alias + '\'' +
                    ", hd='" + hd + '\'' +
                    ", ico='" + ico + '\'' +
                    ", id='" + id + '\'' +
                    ", kbps='" + kbps + '\'' +
                    ", name='" + name + '\'' +
                    ", rid='" + rid + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}
