package app.live.net;

/**
 * Hands the catch-up dates to the LiveCallback; the primary address failing, retries on pb_date_aws.
 */
public class PbDateResponseCallback extends PbLeftResponseCallback {

    public PbDateResponseCallback(LiveListLoader.LiveCallback callback, boolean isBackup, String typeId) {
        super(callback, isBackup, typeId);
    }

    @Override
    protected String backupUrl() {
        // Overridden together with retry(), so the check and the retry both name the dates list.
        return AppConfig.pb_date_aws;
    }

    @Override
    protected void retry() {
        LiveListLoader.loadPbDate(typeId, true, callback);
    }
}
