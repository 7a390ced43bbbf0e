package h.a.a.d;

/**
 * Stand-in for the obfuscated callback base of the older HTTP helper: {@code qc(result)} on success,
 * {@code a(error, code, message)} on failure.
 */
public class a_2<T> {

    public void a(Throwable t, int errorNo, String strMsg) {
    }

    public void qc(T t) {
    }
}
