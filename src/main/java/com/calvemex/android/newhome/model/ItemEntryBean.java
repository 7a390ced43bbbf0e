package com.calvemex.android.newhome.model;

/**
 * A row of the favourites or history store.
 */
public class ItemEntryBean {

    public int sid;
    public String language;
    public String logo;
    public String name;
    public String isdspwd;
    public String from;
    /** The programme's play address. */
    public String file;

    public ItemEntryBean(int sid, String language, String logo, String name, String isdspwd, String from, String file) {
        this.sid = sid;
        this.language = language;
        this.logo = logo;
        this.name = name;
        this.isdspwd = isdspwd;
        this.from = from;
        this.file = file;
    }

    public int getSid() { return sid; }
    public String getLanguage() { return language; }
    public String getLogo() { return logo; }
    public String getName() { return name; }
    public String getIsdspwd() { return isdspwd; }
    public String getFrom() { return from; }
    public String getFile() { return file; }
}
