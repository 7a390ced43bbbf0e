package app.live.net;

/**
 * Step log of the start-up; the same log as {@link AppConfig#logStep}.
 */
public class LiveLog {

    /** Host of the config server that answered. */
    public static String recHost;

    /**
     * Logged under the "step" tag, like every AppConfig.logStep call.
     */
    public static void log(String msg) {
        AppConfig.logStep(msg);
    }
}
