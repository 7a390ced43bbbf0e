package app.common.util;

import android.content.Context;
import android.content.Intent;

public class ActivityUtils {

    public static void start(Context ctx, Class<?> cls) {
        // No FLAG_ACTIVITY_NEW_TASK is set, so ctx should be an Activity.
        ctx.startActivity(new Intent(ctx, cls));
    }
}
