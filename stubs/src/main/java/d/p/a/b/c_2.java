package d.p.a.b;

/**
 * Stand-in for the obfuscated HTTP client's string callback: {@code a(body, call, response)} on
 * success, {@code a(call, response, exception)} on failure, both on the main thread.
 */
public abstract class c_2 {

    public abstract void a(String body, i.f_2 call, i.N response);

    public void a(i.f_2 call, i.N response, Exception e) {
    }
}
