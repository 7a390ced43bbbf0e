/*
 * Chooses the next config source from a DNS lookup result. A resolved IP leads to the Google
 * config fetch and a failure leads to the config server request; the IP itself is not used.
 */
package app.listeners;

import com.calvemex.android.activity.IndexActivity;

import app.live.net.DnsResolver;

public class LoadErrorListener implements DnsResolver.DnsCallback {

    public final IndexActivity activity;

    public LoadErrorListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String ip) {
        IndexActivity.fetchGoogleConfigOf(activity);
    }

    @Override
    public void onFailure() {
        IndexActivity.requestConfigServerOf(activity);
    }
}
