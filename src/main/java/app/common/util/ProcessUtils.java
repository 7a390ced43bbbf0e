/*
 * Decides whether the running process is the app's main process. It looks for the running-process
 * entry whose pid matches this process and whose name equals the package name.
 */
package app.common.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Android 进程
 *
 */
public class ProcessUtils {

    /**
     * 获取当前进程名字（仅当与包名相同时返回，否则为 null）
     */
    public static String getCurrentProcessName(Context context){
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> proceses = activityManager.getRunningAppProcesses();
        int pid = android.os.Process.myPid();
        if (proceses != null && proceses.size() != 0) {
            for (ActivityManager.RunningAppProcessInfo proInfo : proceses) {
                // Both checks must hold, so a process whose name adds a suffix to the package name
                // never matches, and the method returns null.
                if (proInfo.processName.equals(context.getPackageName()) && proInfo.pid == pid) {
                    return proInfo.processName;
                }
            }
        }


        return null;
    }

    // 主进程
    public static boolean isMainProcess(Context context){
        String packageName = context.getPackageName();
        String processName = ProcessUtils.getCurrentProcessName(context);
        // A null name from the lookup makes this false rather than throwing.
        return packageName.equals(processName);
    }

}
