package app.device.common.util;

import app.common.util.Md5Utils;

public class HashUtil {

    /** MD5 as 32 lower-case hex digits. */
    public static String digest(String text) {
        // CpuUtil keeps the first 16 digits, so the length matters.
        return Md5Utils.md5Lower(text);
    }
}
