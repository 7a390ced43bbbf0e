package h.a.a;

import h.a.a.d.a_2;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for the obfuscated older HTTP helper (FinalHttp style): {@code get(url, callback)} runs
 * a GET through the okhttp3 client and hands the body to {@code qc}, a failure to {@code a}, on
 * the main thread.
 */
public class b_2 {

    public static void get(String url, a_2<? super String> cb) {
        d.p.a.a_2.get(url).a(new d.p.a.b.c_2() {
            @Override
            public void a(String body, Call call, Response response) {
                cb.qc(body);
            }

            @Override
            public void a(Call call, Response response, Exception e) {
                cb.a(e, response == null ? 0 : response.code(), e.getMessage());
            }
        });
    }
}
