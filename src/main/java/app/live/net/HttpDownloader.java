package app.live.net;

import d.p.a.b.c_2;

/**
 * Downloads a text file; the same as {@link HttpLoader#fetchFile}.
 */
public class HttpDownloader {

    public static void download(String url, String key, boolean forceReload, c_2 cb) {
        // The arguments are passed through unchanged.
        HttpLoader.fetchFile(url, key, forceReload, cb);
    }
}
