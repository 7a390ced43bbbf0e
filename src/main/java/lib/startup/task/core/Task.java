package lib.startup.task.core;

/** A start-up task run by {@link TaskDispatcher}. */
public abstract class Task implements Runnable {
}
