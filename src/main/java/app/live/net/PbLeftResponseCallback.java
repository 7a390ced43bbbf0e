package app.live.net;

import d.p.a.b.c_2;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Hands the catch-up channel list to the LiveCallback. A failure of the primary address retries
 * once on the backup (aws) address; a failure there, or no backup address, reaches onFailure.
 */
public class PbLeftResponseCallback extends c_2 {

    public final LiveListLoader.LiveCallback callback;
    public final boolean isBackup;
    public final String typeId;

    public PbLeftResponseCallback(LiveListLoader.LiveCallback callback, boolean isBackup, String typeId) {
        this.callback = callback;
        this.isBackup = isBackup;
        this.typeId = typeId;
    }

    /** The backup address of this list. */
    protected String backupUrl() {
        // Subclasses override this together with retry(), keeping the check and the retry on one
        // list.
        return AppConfig.pb_left_aws;
    }

    protected void retry() {
        LiveListLoader.loadPbLeft(typeId, true, callback);
    }

    @Override
    public void a(String body, Call call, Response response) {
        // The body passes on unchanged, even when empty.
        callback.onResult(body);
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        // Retries only from the first attempt and only when the backup is an http(s) URL;
        // otherwise it fails at once.
        if (!isBackup && AppConfig.isHttpUrl(backupUrl())) {
            retry();
        } else {
            // getMessage() may be null.
            callback.onFailure(e.getMessage());
        }
    }
}
