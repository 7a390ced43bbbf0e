package h.a.a;

import h.a.a.d.a_2;

/**
 * Stand-in for the obfuscated older HTTP helper (FinalHttp style): {@code get(url, callback)} runs
 * a GET through the okhttp3 client and hands the body to {@code qc}, a failure to {@code a}, on
 * the main thread.
 */
public class b_2 {

    public static void get(String url, a_2<? super String> cb) {
        d.p.a.a_2.get(url).a(new d.p.a.b.c_2() {
            @Override
            public void a(String body, i.f_2 call, i.N response) {
                cb.qc(body);
            }

            @Override
            public void a(i.f_2 call, i.N response, Exception e) {
                cb.a(e, response == null ? 0 : response.response.code(), e.getMessage());
            }
        });
    }
}
