/*
 * Serializable holder for a port, a current stream id and two string lists, with a toString for
 * logging. The lists have no setters and the no-arg constructor assigns nothing. They therefore
 * stay null, and port stays 0, until set through the setters or the public fields.
 */
package com.calvemex.android.model;

import java.io.Serializable;
import java.util.List;

public class OneKey implements Serializable {
    public int port;
    public String currentStreamId;
    public List<String> shareStreamIds;
    public List<String> downLoadList;

    public OneKey() {

    }


    public void setCurrentStreamId(String currentStreamId) {
        this.currentStreamId = currentStreamId;
    }


    public int getPort() {
        return port;
    }

    public String getCurrentStreamId() {
        return currentStreamId;
    }

    public List<String> getDownLoadList() {
        return downLoadList;
    }

    public List<String> getShareStreamIds() {
        return shareStreamIds;
    }

    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public String toString() {
        return "OneKey{" +
                "currentStreamId='" + currentStreamId + '\'' +
                ", shareStreamIds=" + shareStreamIds +
                ", port=" + port +
                ", downLoadList=" + downLoadList +
                '}';
    }
}
