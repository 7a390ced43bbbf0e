package app.async.core.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs view updates where views may be touched: on the main thread.
 */
public class ThreadPool {

    private static final Handler main = new Handler(Looper.getMainLooper());

    public static Executor getExecutor() {
        // Each task is posted to the main looper and runs later, in posting order.
        return main::post;
    }
}
