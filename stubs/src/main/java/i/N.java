package i;

import okhttp3.Response;

/**
 * Stand-in for the obfuscated okhttp3 response the HTTP client hands its callbacks: wraps an okhttp3
 * Response (null when there is none).
 */
public class N {

    public final Response response;

    public N(Response response) {
        this.response = response;
    }
}
