package app.live.net;

import d.p.a.b.c_2;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Hands the reply's body to the LiveCallback, or the failure; no backup.
 */
public class UpdateResponseCallback extends c_2 {

    public final LiveListLoader.LiveCallback callback;

    public UpdateResponseCallback(LiveListLoader.LiveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(String body, Call call, Response response) {
        // The body passes through unparsed.
        callback.onResult(body);
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        // Only the message is kept, and it may be null.
        callback.onFailure(e.getMessage());
    }
}
