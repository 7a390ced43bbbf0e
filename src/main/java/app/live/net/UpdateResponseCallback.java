package app.live.net;

/**
 * Hands the reply's body to the LiveCallback, or the failure; no backup.
 */
public class UpdateResponseCallback extends d.p.a.b.c_2 {

    public final LiveListLoader.LiveCallback callback;

    public UpdateResponseCallback(LiveListLoader.LiveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(String body, i.f_2 call, i.N response) {
        callback.onResult(body);
    }

    @Override
    public void a(i.f_2 call, i.N response, Exception e) {
        callback.onFailure(e.getMessage());
    }
}
