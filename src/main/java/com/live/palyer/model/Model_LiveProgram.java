package com.live.palyer.model;

import com.jupiter.http.model.EncryptUrlModel;

import java.util.List;

/**
 * One channel: index is its place in its category, url the line playing now.
 */
public class Model_LiveProgram {

    public int classifyId;
    public String dname;
    public String type;
    public String url;
    public List<EncryptUrlModel> playUrls;
    public String icon;
    public String order;
    public String note;
    public String hd;
    public String id;
    public int timeshift;
    public String timeshifturl;
    public int recordid;
    public int isrecord;
    public int index;

    public Model_LiveProgram(int classifyId, String dname, String type, String url, List<EncryptUrlModel> playUrls,
                             String icon, String order, String note, String hd, String id, int timeshift,
                             String timeshifturl, int recordid, int isrecord, int index) {
        this.classifyId = classifyId;
        this.dname = dname;
        this.type = type;
        this.url = url;
        this.playUrls = playUrls;
        this.icon = icon;
        this.order = order;
        this.note = note;
        this.hd = hd;
        this.id = id;
        this.timeshift = timeshift;
        this.timeshifturl = timeshifturl;
        this.recordid = recordid;
        this.isrecord = isrecord;
        this.index = index;
    }

    public int getClassifyId() { return classifyId; }
    public String getDname() { return dname; }
    public String getType() { return type; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public List<EncryptUrlModel> getPlayUrls() { return playUrls; }
    public String getIcon() { return icon; }
    public String getOrder() { return order; }
    public String getNote() { return note; }
    public String getHd() { return hd; }
    public String getId() { return id; }
    public int getTimeshift() { return timeshift; }
    public String getTimeshifturl() { return timeshifturl; }
    public int getRecordid() { return recordid; }
    public int getIsrecord() { return isrecord; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
}
