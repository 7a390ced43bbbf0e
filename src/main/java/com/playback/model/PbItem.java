package com.playback.model;

import java.io.Serializable;

/**
 * A catch-up channel (id, name) or one of its programmes (id, name, start time, url).
 */
public class PbItem implements Serializable {

    public String id;
    public String name;
    public String time;
    public String url;

    public PbItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getChannelId() {
        return id;
    }

    @Override
    public String toString() {
        // Channels have no time and show their name alone. Programmes show time, two spaces, then
        // the name.
        return time == null ? name : time + "  " + name;
    }
}
