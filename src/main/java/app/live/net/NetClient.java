package app.live.net;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.SocketTimeoutException;

import d.p.a.b.c_2;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The search requests: a reply whose JSON code is 200 goes to onMessage, then onComplete always
 * hears "Code:&lt;code&gt;", or "time out" or the failure's text.
 */
public class NetClient {

    public static final String OK = "Code:200";

    public interface Listener {
        void onMessage(String strMsg);

        void onComplete(String resMsg);
    }

    public static void get(String url, Listener listener) {
        d.p.a.a_2.get(url).a(new c_2() {
            @Override
            public void a(String body, Call call, Response response) {
                String res;
                try {
                    res = "Code:" + new JSONObject(body).getInt("code");
                } catch (JSONException e) {
                    res = String.valueOf(e);
                }
                if (OK.equals(res)) listener.onMessage(body);
                listener.onComplete(res);
            }

            @Override
            public void a(Call call, Response response, Exception e) {
                listener.onComplete(e instanceof SocketTimeoutException ? "time out" : String.valueOf(e));
            }
        });
    }
}
