package app.lib.util;

import android.os.Handler;
import android.os.Looper;

import app.core.task.thread.ThreadPool;

/**
 * Runs a callback's background part on the pool and hands its result to the main thread.
 */
public class AsyncLoader {

    private static final Handler main = new Handler(Looper.getMainLooper());

    public interface Callback<T> {
        T doInBackground();

        void onResult(T result);
    }

    public static <T> void load(Callback<T> callback) {
        ThreadPool.executor().execute(() -> {
            // Runs on a pool thread; if it throws, onResult is never called.
            T result = callback.doInBackground();
            // onResult always runs on the main thread, after the background part.
            main.post(() -> callback.onResult(result));
        });
    }
}
