package d.p.a.b;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for the obfuscated HTTP client's string callback: {@code a(body, call, response)} on
 * success, {@code a(call, response, exception)} on failure, both on the main thread.
 */
public abstract class c_2 {

    public abstract void a(String body, Call call, Response response);

    public void a(Call call, Response response, Exception e) {
    }
}
