/*
 * Parses a DNS-over-HTTPS JSON answer in the same way as DnsGoogleCallback: one record, random
 * when there are several, is cached under the host and passed on. Every failure is reported
 * through onFailure with no message, and nothing is logged.
 */
package app.live.net;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import d.p.a.b.c_2;

import okhttp3.Call;
import okhttp3.Response;

public class DnsJsonCallback extends c_2 {

    public final String host;
    public final DnsResolver.DnsCallback listener;

    public DnsJsonCallback(String host, DnsResolver.DnsCallback listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void a(String body, Call call, Response response) {
        try {
            JSONObject json = new JSONObject(body);
            JSONArray array = json.optJSONArray("Answer");
            JSONObject object;
            // A missing "Answer" (null array) or an empty one (nextInt(0)) throws here and ends in
            // onFailure.
            if (array.length() == 1) {
                object = new JSONObject(array.get(0).toString());
            } else {
                int randomIndex = new Random().nextInt(array.length());
                object = new JSONObject(array.get(randomIndex).toString());
            }
            String ip = object.optString("data");
            // DnsResolver.enableTracker reads this cache to find an IP for the tracker domain.
            AppConfig.hostIps.put(host, ip);
            if (listener != null) listener.onSuccess(ip);
        } catch (Exception e) {
            if (listener != null) listener.onFailure();
        }
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        if (listener != null) listener.onFailure();
    }
}
