package d.p.a;

import android.os.Handler;
import android.os.Looper;

import d.p.a.b.c_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the obfuscated HTTP client: {@code get(url).a(callback)} runs a GET through okhttp3
 * and hands the body (2xx) or the failure to the callback on the main thread.
 */
public class a_2 {

    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
    static final Handler main = new Handler(Looper.getMainLooper());

    public static Req get(String url) {
        return new Req(url);
    }

    public static class Req {
        public final String url;

        Req(String url) {
            this.url = url;
        }

        public void a(c_2 cb) {
            Call call;
            try {
                call = client.newCall(new Request.Builder().url(url).build());
            } catch (RuntimeException e) {
                main.post(() -> cb.a(null, null, new IOException("bad url: " + url, e)));
                return;
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    main.post(() -> cb.a(c, null, e));
                }

                @Override
                public void onResponse(Call c, Response response) {
                    try {
                        String body = response.body().string();
                        if (response.isSuccessful()) {
                            main.post(() -> cb.a(body, c, response));
                        } else {
                            main.post(() -> cb.a(c, response, new IOException("HTTP " + response.code())));
                        }
                    } catch (IOException e) {
                        onFailure(c, e);
                    }
                }
            });
        }
    }
}
