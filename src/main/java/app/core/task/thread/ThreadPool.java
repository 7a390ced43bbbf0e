package app.core.task.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background work (data loading, EPG, key dispatch) off the main thread.
 */
public class ThreadPool {

    private static final ThreadPool instance = new ThreadPool();
    /**
     * A cached pool: idle threads are reused, and new ones are made with no upper bound.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static ThreadPool getInstance() {
        return instance;
    }

    public static ExecutorService executor() {
        return instance.pool;
    }

    /**
     * Returns at once; the task runs on a pool thread.
     */
    public void execute(Runnable task) {
        pool.execute(task);
    }
}
