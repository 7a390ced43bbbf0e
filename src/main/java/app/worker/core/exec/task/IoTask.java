package app.worker.core.exec.task;

import app.core.task.thread.ThreadPool;

/**
 * Runs doInIOThread(params) on the background pool, then onPostExecute(result) on the main thread.
 */
public abstract class IoTask<P, R> {

    /**
     * Fixed at construction; every execute runs again with the same params.
     */
    private final P params;

    public IoTask(P params) {
        this.params = params;
    }

    public abstract R doInIOThread(P params);

    public void onPostExecute(R result) {
    }

    public void execute() {
        ThreadPool.executor().execute(() -> {
            R result = doInIOThread(params);
            // The result goes to the second pool's executor only once doInIOThread returns; an
            // exception there ends the task with no callback.
            app.async.core.thread.ThreadPool.getExecutor().execute(() -> onPostExecute(result));
        });
    }
}
