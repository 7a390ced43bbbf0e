package app.player.ui.util;

/**
 * The player-event contract of the live player's back ends.
 */
public class PlayerEvents {

    /**
     * Every back end reports through these four calls.
     */
    public interface Listener {
        void onPrepared();

        void onBuffering(boolean buffering);

        void onError();

        void onCompletion();
    }
}
