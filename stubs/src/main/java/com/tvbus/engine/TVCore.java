package com.tvbus.engine;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the P2P TV engine. init() reports onInited; start("tvbus://NAME") reports onStart,
 * then onPrepared with a playable http URL on 127.0.0.1 (the play port's /tvbus/NAME) when that
 * stream answers, else onStop with errno -113 (no such channel) or -104 (no answer, try again);
 * any other URL gets onStop -100. Events come as the engine's JSON, off the caller's thread.
 */
public class TVCore {

    public interface TVListener {
        void onEvent(String event, String result);
    }

    private TVListener listener;
    private int playPort;
    private volatile String current;

    public void setTVListener(TVListener listener) {
        this.listener = listener;
    }

    public void setPlayPort(int port) {
        playPort = port;
    }

    public void init() {
        post("onInited", "{\"tvcore\":0,\"auth\":0}");
    }

    public void start(String url) {
        current = url;
        new Thread(() -> {
            post("onStart", "{}");
            if (url == null || !url.startsWith("tvbus://")) {
                post("onStop", "{\"errno\":-100}");
                return;
            }
            String http = "http://127.0.0.1:" + playPort + "/tvbus/" + url.substring(8);
            int errno;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(http).openConnection();
                c.setRequestMethod("HEAD");
                errno = c.getResponseCode() == 200 ? 0 : -113;
                c.disconnect();
            } catch (Exception e) {
                errno = -104;
            }
            if (!url.equals(current)) return;
            post(errno == 0 ? "onPrepared" : "onStop", errno == 0
                    ? "{\"http\":\"" + http + "\",\"hls\":\"" + http + "\"}" : "{\"errno\":" + errno + "}");
        }).start();
    }

    public void stop() {
        current = null;
        post("onStop", "{\"errno\":-120}");
    }

    private void post(String event, String result) {
        if (listener != null) listener.onEvent(event, result);
    }
}
