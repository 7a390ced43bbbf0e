package player.ui;

/**
 * Tracker of the control bar's key events (one per process).
 */
public class EventTracker {
    private static EventTracker instance;

    public static synchronized EventTracker getInstance() {
        if (instance == null) instance = new EventTracker();
        return instance;
    }
}
