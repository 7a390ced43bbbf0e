package lib.startup.task.core;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Runs start-up tasks off the main thread; {@link #await()} waits for them, the timeout at most.
 */
public class TaskDispatcher {

    private static final TaskDispatcher instance = new TaskDispatcher();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Task> tasks = new ArrayList<>();
    private CountDownLatch latch = new CountDownLatch(0);
    private String tag = "TaskDispatcher";
    private boolean debug;
    private long timeout;

    public static TaskDispatcher getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        tag = context.getPackageName();
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void addTask(Task task) {
        tasks.add(task);
    }

    public void start() {
        latch = new CountDownLatch(tasks.size());
        for (Task task : tasks) {
            executor.execute(() -> {
                long begin = SystemClock.elapsedRealtime();
                try {
                    task.run();
                } finally {
                    if (debug) {
                        Log.d(tag, task.getClass().getSimpleName() + " " + (SystemClock.elapsedRealtime() - begin) + " ms");
                    }
                    latch.countDown();
                }
            });
        }
        tasks.clear();
    }

    /** True when every task ended within the timeout. */
    public boolean await() throws InterruptedException {
        return latch.await(timeout, TimeUnit.MILLISECONDS);
    }
}
