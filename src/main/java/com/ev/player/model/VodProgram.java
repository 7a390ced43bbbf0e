package com.ev.player.model;

import java.io.Serializable;

/**
 * One VOD programme handed to the player.
 */
public class VodProgram implements Serializable {

    public String sid;
    public String name;
    public String language;
    public String programId;
    public String file;

    public VodProgram(String sid, String name, String language, String programId, String file) {
        this.sid = sid;
        this.name = name;
        this.language = language;
        this.programId = programId;
        this.file = file;
    }

    public String getSid() { return sid; }
    public String getName() { return name; }
    public String getLanguage() { return language; }
    public String getProgramId() { return programId; }
    public String getFile() { return file; }
}
