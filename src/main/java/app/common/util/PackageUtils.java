package app.common.util;

import android.content.Context;

public class PackageUtils {

    /** The installed version code of the package, 0 when it isn't installed. */
    public static int getVersionCode(Context context, String packageName) {
        try {
            // Every exception gives 0, not only a package that isn't installed.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
