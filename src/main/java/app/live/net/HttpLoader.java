package app.live.net;

import android.net.Uri;
import android.util.Pair;

import app.live.crypto.CryptoUtil;

import d.p.a.b.c_2;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The app's requests to its servers. Callbacks hear on the main thread; a null or non-http URL
 * goes to their failure method.
 */
public class HttpLoader {

    /** GET a text file. */
    public static void fetchFile(String url, String key, boolean forceReload, c_2 cb) {
        d.p.a.a_2.get(url).a(cb);
    }

    /** Sends params encrypted with the time; the encrypted reply reaches cb decrypted. */
    public static void fetchWithParams(String url, String params, String time, boolean isBackup, c_2 cb) {
        Pair<String, Integer> enc = CryptoUtil.encryptParams(params, time);
        // time goes out as utctime and into the encryption, so both use the same string.
        String full = url + "?params=" + Uri.encode(enc.first) + "&model=" + Uri.encode(AppConfig.AppInfo.MODEL)
                + "&utctime=" + time + "&ss=" + enc.second;
        d.p.a.a_2.get(full).a(new c_2() {
            @Override
            public void a(String body, Call call, Response response) {
                // The same enc.second that was sent as ss decrypts the reply.
                cb.a(CryptoUtil.decryptParams(body, enc.second), call, response);
            }

            @Override
            public void a(Call call, Response response, Exception e) {
                cb.a(call, response, e);
            }
        });
    }

    /** Sends params with the device's key pair (ss, ks) for the time token. */
    public static void fetchWithKey(String url, String params, String token, c_2 cb) {
        Pair<Integer, String> key = CryptoUtil.buildKeyParams(token);
        // Commas in params become separators: "a=1,b=2" gives "?a=1&b=2&mac=..."; the values are
        // not URL-encoded.
        d.p.a.a_2.get(url + "?" + params.replace(',', '&') + "&mac=" + AppConfig.AppInfo.mac + "&utc=" + token
                + "&ss=" + key.first + "&ks=" + key.second).a(cb);
    }
}
