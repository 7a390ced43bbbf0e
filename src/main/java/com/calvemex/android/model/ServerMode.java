/*
 * Serializable tree of a code and an AiBean, where AiBean holds strings, a flag, a count and two
 * lists of key/value pairs. Java serialization needs every object it reaches through the fields to
 * be Serializable, and every nested type here is, so a ServerMode with filled lists can be written
 * as one object graph.
 */
package com.calvemex.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, with AiBean and its nested beans.
 */
public class ServerMode implements Serializable {

    public AiBean ai;
    public int code;

    public AiBean getAi() {
        return ai;
    }

    public static class AiBean implements Serializable {

        public String bodyStr;
        public String mediaType;
        public boolean t_isget;
        public int t_percount;
        public String t_updatetime;
        public String t_url;
        /**
         * TBodyBean and THeadBean have the same two-string shape but are separate types, so a list
         * of one cannot hold the other.
         */
        public List<TBodyBean> t_body;
        public List<THeadBean> t_head;

        public int getTPercount() {
            return t_percount;
        }

        public String getTUpdatetime() {
            return t_updatetime;
        }

        public String getTUrl() {
            return t_url;
        }

        public boolean isTGet() {
            return t_isget;
        }

        public String getBodyStr() {
            return bodyStr;
        }

        public String getMediaType() {
            return mediaType;
        }

        public List<TBodyBean> getTBody() {
            return t_body;
        }

        public List<THeadBean> getTHead() {
            return t_head;
        }

        public static class TBodyBean implements Serializable {

            public String key;
            public String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class THeadBean implements Serializable {

            public String key;
            public String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
