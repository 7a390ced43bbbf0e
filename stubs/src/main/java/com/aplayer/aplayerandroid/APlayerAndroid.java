package com.aplayer.aplayerandroid;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for APlayer's player (a native library): open(url) reads the stream over HTTP on a
 * thread and takes it as media of BYTES_PER_SECOND. The position follows the SystemClock while
 * playing, never past the bytes that have arrived (it stalls there, as a player buffering).
 * States: 0 closed or ended, 1 opening, 3 paused, 4 playing. Listeners hear on the main thread.
 */
public class APlayerAndroid {

    public static final int BYTES_PER_SECOND = 20;

    public interface OnOpenSuccessListener {
        void onOpenSuccess();
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    final Handler main = new Handler(Looper.getMainLooper());
    OnOpenSuccessListener openListener;
    OnSeekCompleteListener seekListener;
    volatile int state;
    volatile long length, received;
    volatile HttpURLConnection conn;
    long base, since;

    public void setOnOpenSuccessListener(OnOpenSuccessListener l) {
        openListener = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        seekListener = l;
    }

    public void open(String url) {
        state = 1;
        new Thread(() -> {
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                InputStream in = conn.getInputStream();
                length = conn.getContentLengthLong();
                main.post(() -> {
                    if (state != 1) return;
                    state = 3;
                    if (openListener != null) openListener.onOpenSuccess();
                });
                byte[] buf = new byte[256];
                for (int n; state != 0 && (n = in.read(buf)) > 0; ) received += n;
                in.close();
            } catch (Exception e) {
                System.out.println("APlayer: " + e);
            }
        }).start();
    }

    public int getDuration() {
        return (int) (length * 1000 / BYTES_PER_SECOND);
    }

    public int getPosition() {
        long now = SystemClock.uptimeMillis();
        long pos = state == 4 ? base + now - since : base;
        long have = Math.min(received * 1000 / BYTES_PER_SECOND, getDuration());
        if (pos > have) {
            pos = have;
            if (state == 4) {
                base = have;
                since = now;
            }
        }
        return (int) pos;
    }

    public int getState() {
        if (state == 4 && getPosition() >= getDuration()) state = 0;
        return state;
    }

    public void play() {
        if (state != 3) return;
        since = SystemClock.uptimeMillis();
        state = 4;
    }

    public void pause() {
        if (state != 4) return;
        base = getPosition();
        state = 3;
    }

    public void setPosition(int ms) {
        base = Math.max(0, Math.min(ms, getDuration()));
        since = SystemClock.uptimeMillis();
        main.post(() -> {
            if (seekListener != null) seekListener.onSeekComplete();
        });
    }

    public void close() {
        state = 0;
        if (conn != null) conn.disconnect();
    }
}
