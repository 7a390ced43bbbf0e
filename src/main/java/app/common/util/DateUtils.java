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
	public static String toLocalDateTimeString(String a_str) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = sdf.parse(a_str);

            SimpleDateFormat outputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            outputDateFormat.setTimeZone(TimeZone.getDefault());
            return outputDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return a_str;
        }
    }

    /**
     * 格式化 yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd HH:mm -> MMddHHmmyyyy.ss
     */
    public static String toCompactTimestamp(String timestamp) {

        String pattern;

        // 确定使用哪个日期格式化模板
        if (timestamp.contains(":") && timestamp.length() > "2023-12-19 00:00".length()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        } else {
            pattern = "yyyy-MM-dd HH:mm";
        }

        return LocalDateTime.parse(timestamp, DateTimeFormatter.ofPattern(pattern)).format(DateTimeFormatter.ofPattern("MMddHHmmyyyy.ss"));
    }

    // 是否证书错误
    public static boolean isCertificateError(String a_tmp) {
        if (TextUtils.isEmpty(a_tmp)) {
            return false;
        }
        if (a_tmp.contains("Chain validation failed")) {
            return true;
        }

        return a_tmp.contains("Unacceptable certificate");
    }
}
