/*
 * Converts timestamp strings between formats and classifies error messages as certificate
 * failures; every method is static and keeps no state.
 */
package app.common.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间处理 utils
 */
public class DateUtils {

    /**
     * 将 GMT 时间变为当前时区的时间，失败时原样返回
     * EEE, dd MMM yyyy HH:mm:ss z -> yyyy-MM-dd HH:mm:ss
     */
	public static String toLocalDateTimeString(String gmtDate) {
        try {
            // Locale.US lets English day and month names parse whatever the device language is.
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = sdf.parse(gmtDate);

            SimpleDateFormat outputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // For example, 08:00:00 GMT prints as 16:00:00 on a device whose default zone is
            // UTC+8.
            outputDateFormat.setTimeZone(TimeZone.getDefault());
            return outputDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure hands back the input unchanged, so callers can't tell a converted
            // string from a failed one.
            return gmtDate;
        }
    }

    /**
     * 格式化 yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd HH:mm -> MMddHHmmyyyy.ss
     */
    public static String toCompactTimestamp(String timestamp) {

        String pattern;

        // 确定使用哪个日期格式化模板
        if (timestamp.contains(":") && timestamp.length() > "2023-12-19 00:00".length()) {
            // Input longer than 16 characters, the length of the minute form, is read with
            // seconds.
            pattern = "yyyy-MM-dd HH:mm:ss";
        } else {
            pattern = "yyyy-MM-dd HH:mm";
        }

        // Minute-only input gets .00 seconds; text matching neither pattern throws
        // DateTimeParseException, which is not caught here.
        return LocalDateTime.parse(timestamp, DateTimeFormatter.ofPattern(pattern)).format(DateTimeFormatter.ofPattern("MMddHHmmyyyy.ss"));
    }

    // 是否证书错误
    public static boolean isCertificateError(String message) {
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        if (message.contains("Chain validation failed")) {
            return true;
        }

        return message.contains("Unacceptable certificate");
    }
}
