package app.live.net;

/**
 * Hands the live list to the LiveCallback; the primary address failing, retries on live_list_backup.
 */
public class LiveListResponseCallback extends PbLeftResponseCallback {

    public LiveListResponseCallback(LiveListLoader.LiveCallback callback, boolean isBackup, String typeId) {
        super(callback, isBackup, typeId);
    }

    @Override
    protected String backupUrl() {
        return AppConfig.live_list_backup;
    }

    @Override
    protected void retry() {
        // Passes true as the backup flag; this is reached only from a first attempt.
        LiveListLoader.loadLiveList(typeId, true, callback);
    }
}
