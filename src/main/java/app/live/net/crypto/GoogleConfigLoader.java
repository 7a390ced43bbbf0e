package app.live.net.crypto;

import java.io.IOException;
import java.net.URL;

import app.live.net.AppConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the fallback config at the address that DNS-JSON resolved for its host
 * ({@link AppConfig#hostIps}), asking for the host by name.
 */
public class GoogleConfigLoader {

    public interface Listener {
        void onSuccess(String response);

        void onError(Exception e);
    }

    public static void load(String url, Listener listener) {
        try {
            URL u = new URL(url);
            String ip = AppConfig.hostIps.get(u.getHost());
            // Only the host is swapped for the IP; protocol, port, path and query stay as they
            // were.
            String target = ip == null ? url : new URL(u.getProtocol(), ip, u.getPort(), u.getFile()).toString();
            // Host carries the original authority, including any explicit port, so the server can
            // tell which site is asked for.
            Request request = new Request.Builder().url(target).header("Host", u.getAuthority()).build();
            new OkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    listener.onError(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Read before the status check, so every body is consumed and closed.
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        listener.onError(new IOException("HTTP " + response.code()));
                        return;
                    }
                    try {
                        listener.onSuccess(body);
                    } catch (RuntimeException e) {
                        listener.onError(e);
                    }
                }
            });
        } catch (Exception e) {
            // A bad URL is reported on the calling thread; other outcomes arrive on an OkHttp
            // thread.
            listener.onError(e);
        }
    }
}
