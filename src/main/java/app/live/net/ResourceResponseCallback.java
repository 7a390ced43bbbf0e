package app.live.net;

/**
 * Hands the reply's body to the LiveCallback, or the failure; no backup.
 */
public class ResourceResponseCallback extends UpdateResponseCallback {

    /**
     * All behaviour is UpdateResponseCallback's; nothing is overridden.
     */
    public ResourceResponseCallback(LiveListLoader.LiveCallback callback) {
        super(callback);
    }
}
