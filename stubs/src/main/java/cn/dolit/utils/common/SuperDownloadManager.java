package cn.dolit.utils.common;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Stand-in for the P2P SDK's download manager: download(url) fetches the URL into the app's cache on
 * its own thread, calling onProgress(size, done, percent, speed in kbit/s since the start) for each
 * block it reads, then onFinish(path).
 */
public class SuperDownloadManager {

    private final Context context;

    public SuperDownloadManager(Context context) {
        this.context = context;
    }

    public void download(String url) {
        new Thread(() -> {
            File file = new File(context.getCacheDir(), String.valueOf(Uri.parse(String.valueOf(url)).getLastPathSegment()));
            try {
                java.net.URLConnection c = new URL(url).openConnection();
                long size = c.getContentLengthLong(), done = 0, start = System.nanoTime();
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        float seconds = Math.max(System.nanoTime() - start, 1) / 1e9f;
                        onProgress(size, done, size > 0 ? done * 100f / size : 0, done * 8 / 1024f / seconds);
                    }
                }
                onFinish(file.getPath());
            } catch (Exception e) {
                file.delete();
                Debuger.printfError("SuperDownloadManager", url + ": " + e);
            }
        }).start();
    }

    public void onProgress(long fileSize, long downLoadSize, float percent, float speed) {
    }

    public void onFinish(String filePath) {
    }
}
