package app.live.net;

import android.text.TextUtils;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Run-time configuration: the addresses from the config reply, the device's identity and the
 * hosts resolved over DNS-JSON.
 */
public class AppConfig {

    /**
     * Written from network threads and read elsewhere, hence concurrent; a null key or value
     * throws on put.
     */
    public static Map<String, String> hostIps = new ConcurrentHashMap<>();
    /** Server time less device time, in ms. */
    public static long timeOffset;
    /** Tracker host, no scheme. */
    public static String dl_track;
    public static boolean useHttps;
    public static String pkgId;

    public static String update;
    public static String pb_left;
    public static String pb_left_aws;
    public static String live_list;
    public static String live_list_backup;
    public static String pb_date;
    public static String pb_date_aws;
    public static String ad;
    public static String resource;

    public static class AppInfo {
        public static String mac;
        public static String MODEL;
        public static String cpuId;
        public static String packageName;
        public static String version;
    }

    public static class KeyInfo {
        public static String cpuKey;
    }

    public static boolean isHttpUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static void logStep(String step) {
        // String.valueOf turns a null step into "null", which Log accepts.
        Log.i("step", String.valueOf(step));
    }
}
