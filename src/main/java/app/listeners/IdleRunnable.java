/*
 * Posted by PingTask for each output line without an average; run has an empty body.
 */
package app.listeners;

public class IdleRunnable implements Runnable {

    public final PingTask pingTask;

    public IdleRunnable(PingTask pingTask) {
        this.pingTask = pingTask;
    }

    @Override
    public void run() {
    }

}
