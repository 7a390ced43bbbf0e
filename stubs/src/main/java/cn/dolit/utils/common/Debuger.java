package cn.dolit.utils.common;

import android.util.Log;

/**
 * Stand-in for the P2P SDK's debug logger: error-level lines, off unless {@link #enabled} is set.
 */
public class Debuger {

    public static boolean enabled = Boolean.getBoolean("debuger");

    public static void printfError(String msg) {
        printfError("Debuger", msg);
    }

    public static void printfError(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
