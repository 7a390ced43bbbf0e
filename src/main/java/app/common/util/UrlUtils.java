package app.common.util;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlUtils {
    /**
     * 生成字幕地址
     * 形如：http://subtitles.example/srtfile/{key}_{lang}_pw.srt
     *
     * @param lang String
     * @param key  String
     * @return String
     */
    public static String buildSubtitleUrl(String lang, String key) {
        StringBuffer b = new StringBuffer();
        // key and lang are appended without encoding. For example key "abc" and lang "en" give
        // ".../abc_en_pw.srt".
        b.append("http://subtitles.example/srtfile/");

        b.append(key);
        b.append("_");
        b.append(lang);
        b.append("_pw.srt");

        return b.toString();
    }

    /**
     * 解析地址，拿出主机部分
     *
     * @param url String 待解析的地址
     * @return String
     */
    public static String getHost(String url) {
        // Stays empty when the URL cannot be parsed.
        String host = "";
        try {
            URL aURL = new URL(url);
            host = aURL.getHost();
        } catch (MalformedURLException e) {
        }
        return host;
    }

    /**
     * 判空
     *
     * @param aStr String
     * @return boolean
     */
    public static boolean isBlank(String aStr) {
        // Whitespace-only strings also count as blank.
        return null == aStr || "".equals(aStr.trim());
    }


}
