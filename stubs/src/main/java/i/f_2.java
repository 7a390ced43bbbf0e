package i;

import okhttp3.Call;

/**
 * Stand-in for the obfuscated okhttp3 call the HTTP client hands its callbacks: wraps an okhttp3 Call.
 */
public class f_2 {

    public final Call call;

    public f_2(Call call) {
        this.call = call;
    }
}
