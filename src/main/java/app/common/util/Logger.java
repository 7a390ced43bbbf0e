package app.common.util;

import android.util.Log;

/**
 * 日志系统
 */

public class Logger{

    /**
     * One shared instance, so changing tag affects every caller of getInstance.
     */
    public static Logger sInstance = new Logger();

    /**
     * Defaults to false, so error and info print nothing until this is set to true.
     */
    public static boolean debug;
    /**
     * Choose the tag for your log. You can also choose none and rely on default tag.
     */
    public String tag = "MoonVod";

    /**
     * Get an instance of logger.
     * @return Logger instance.
     */
    public static Logger getInstance(){
        return sInstance;
    }

    /**
     * Prepend the caller's thread and source location to the passed string.
     * @param msg Message to be logged.
     * @return Formatted string with thread and source location.
     */
    public final String withCaller(String msg){
        String location = callerLocation();
        String logMsg = msg;

        if (location != null) {
            logMsg = location + " - " + msg;
        }

        return logMsg;
    }

    /**
     * Log message with an error status.
     * @param msg Message to be logged.
     */
    public void error(String msg){
        if (debug) {
            String logMsg = withCaller(msg);
            Log.e(tag, logMsg);
        }
    }

    /**
     * Log message with an info status.
     * @param msg Message to be logged.
     */
    public void info(String msg){
        if (debug) {
            String logMsg = withCaller(msg);
            Log.i(tag, logMsg);
        }
    }

    public final String callerLocation() {
        // Skipping native, Thread and Logger frames leaves the first frame outside Logger, which
        // is the code that called error or info.
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();

        if(stack == null) {
            return null;
        }

        for (StackTraceElement e : stack) {
            if (e.isNativeMethod()) {
                continue;
            }

            if (e.getClassName().equals(Thread.class.getName())) {
                continue;
            }

            if (e.getClassName().equals(Logger.class.getName())) {
                continue;
            }

            // For example "[main(1): Foo.java:42]".
            return "["+ Thread.currentThread().getName()
                    + "(" + Thread.currentThread().getId() + "): "
                    + e.getFileName()
                    + ":" + e.getLineNumber() + "]";
        }

        // Reached only when every frame was skipped. withCaller then logs the bare message.
        return null;
    }
}
