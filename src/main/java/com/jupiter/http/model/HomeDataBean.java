package com.jupiter.http.model;

/**
 * Home data; its ListBean is one watched channel, kept in the "history_data" list.
 */
public class HomeDataBean {

    public static class ListBean {
        public int classifyId;
        public String dname;
        public String hd;
        public String icon;
        public String id;
        public int isrecord;
        public String note;
        public String order;
        public int recordid;
        public int timeshift;
        public String type;
        public String url;

        public void setClassifyId(int classifyId) { this.classifyId = classifyId; }
        public void setDname(String dname) { this.dname = dname; }
        public void setHd(String hd) { this.hd = hd; }
        public void setIcon(String icon) { this.icon = icon; }
        public void setId(String id) { this.id = id; }
        public String getId() { return id; }
        public void setIsrecord(int isrecord) { this.isrecord = isrecord; }
        public void setNote(String note) { this.note = note; }
        public void setOrder(String order) { this.order = order; }
        public void setRecordid(int recordid) { this.recordid = recordid; }
        public void setTimeshift(int timeshift) { this.timeshift = timeshift; }
        public void setType(String type) { this.type = type; }
        public void setUrl(String url) { this.url = url; }
    }
}
