package app.lib.util;

import android.os.Build;

import app.live.net.AppConfig;

/**
 * Step log of the player; the same log as {@link AppConfig#logStep}.
 */
public class LogUtil {

    public static void log(String msg) {
        AppConfig.logStep(msg);
    }

    public static class Device {
        /**
         * Read once, when Device is first loaded.
         */
        public static final String MODEL = Build.MODEL;
    }
}
