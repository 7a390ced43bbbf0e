package app.common.util;

import android.content.Context;

public class DeviceChecks {

    // The check is disabled: always reports a real device.
    public static boolean isEmulator(Context context) {
        // The context argument is not read.
        return false;
    }
}
