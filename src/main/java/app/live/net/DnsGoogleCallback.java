/*
 * Handles the response of a DNS-over-HTTPS JSON lookup. It parses the "Answer" array, picks one
 * record (a random one when there are several), caches that record's "data" value under the host
 * in AppConfig.hostIps, logs the step, and reports the value. Parse failures and request failures
 * both go to onError with the exception message.
 */
package app.live.net;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import d.p.a.b.c_2;

import okhttp3.Call;
import okhttp3.Response;

public class DnsGoogleCallback extends c_2 {

    public final String host;
    public final DnsResolver.DnsErrorCallback listener;

    public DnsGoogleCallback(String host, DnsResolver.DnsErrorCallback listener) {
        this.host = host;
        this.listener = listener;
    }

    /**
     * Success path of the base callback, given the response body as text.
     */
    @Override
    public void a(String body, Call call, Response response) {
        try {
            JSONObject json = new JSONObject(body);
            JSONArray array = json.optJSONArray("Answer");
            JSONObject object;
            // If "Answer" is absent, optJSONArray returns null and this line throws into the
            // catch. For three answers, nextInt(3) picks 0..2. An empty array makes nextInt(0)
            // throw IllegalArgumentException, which is also caught.
            if (array.length() == 1) {
                object = new JSONObject(array.get(0).toString());
            } else {
                int randomIndex = new Random().nextInt(array.length());
                object = new JSONObject(array.get(randomIndex).toString());
            }
            String ip = object.optString("data");
            // The cache is written before the listener runs, so the listener already sees the new
            // entry.
            AppConfig.hostIps.put(host, ip);
            if (listener != null) listener.onSuccess(ip);
            AppConfig.logStep("step Google Parse OK:Host=" + host + ",IP=" + ip);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) listener.onError(e.getMessage());
        }
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        if (listener != null) listener.onError(e.getMessage());
    }
}
