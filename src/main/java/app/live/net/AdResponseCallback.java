package app.live.net;

/**
 * Hands the reply's body to the LiveCallback, or the failure; no backup.
 */
public class AdResponseCallback extends UpdateResponseCallback {

    public AdResponseCallback(LiveListLoader.LiveCallback callback) {
        // All behaviour is UpdateResponseCallback's; nothing is overridden.
        super(callback);
    }
}
