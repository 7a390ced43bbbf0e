package app.listeners;

/**
 * A ping line that reports an error ("From ... Destination Host Unreachable"): shows the failure.
 */
public class PingFailUpdater extends ConnectFailedUpdater {

    public PingFailUpdater(PingTask pingTask) {
        // All behaviour comes from ConnectFailedUpdater; this type only names the case.
        super(pingTask);
    }
}
