package app.live.net;

/**
 * Step log; the same log as {@link AppConfig#logStep}.
 */
public class LogUtils {

    public static void log(String msg) {
        // Logged under the "step" tag; a null message logs "null".
        AppConfig.logStep(msg);
    }
}
