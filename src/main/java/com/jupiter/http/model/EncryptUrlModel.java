package com.jupiter.http.model;

/**
 * One play line of a channel.
 */
public class EncryptUrlModel {

    public String path;

    public EncryptUrlModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
