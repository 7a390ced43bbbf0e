/*
 * Builds the parameter strings sent through HttpLoader. Most are comma-separated key=value pairs
 * drawn from the arguments and from AppConfig device fields; buildSourceParam instead gives an
 * &-joined query. Values are appended as they are, with no escaping. buildFilterParam fills filter
 * slots left empty with zero defaults. getCountryCode maps the default locale onto a fixed set of
 * language codes.
 */
package app.live.net;

import android.text.TextUtils;

import cn.dolit.utils.common.Debuger;

import java.util.Locale;

public class QueryParams {

    public static String buildResourceParam(String data, String rid) {
        StringBuffer buffer = new StringBuffer();
        // For example, data "x" and rid "7" give "data=x,rid=7".
        buffer.append("data=").append(data);
        buffer.append(",rid=").append(rid);
        return buffer.toString();
    }

    public static String buildSourceParam(String typeId) {
        // This is the only builder here that uses & separators.
        return "source=" + typeId + "&param1=0&param2=0&json=1";
    }

    public static String buildAppTypeParam() {
        // The model field is always sent empty.
        return "apptype=2,model=";
    }

    public static String buildDeviceParam() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("mac=").append(AppConfig.AppInfo.mac);
        buffer.append(",cpuid=").append(AppConfig.AppInfo.cpuId);
        // The CPU key comes from KeyInfo, while the other fields come from AppInfo.
        buffer.append(",cpukey=").append(AppConfig.KeyInfo.cpuKey);
        buffer.append(",pkgname=").append(AppConfig.AppInfo.packageName);
        return buffer.toString();
    }

    public static String buildPackageParam() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("packname=").append(AppConfig.AppInfo.packageName);
        buffer.append(",version=").append(AppConfig.AppInfo.version);
        return buffer.toString();
    }

    public static String buildClassParam(int classId) {
        String countryCode = getCountryCode();
        StringBuffer buffer = new StringBuffer();
        buffer.append("mac=").append(AppConfig.AppInfo.mac);
        buffer.append(",cpuid=").append(AppConfig.AppInfo.cpuId);
        buffer.append(",classid=").append(classId);
        buffer.append(",pkgid=").append(AppConfig.pkgId);
        // getCountryCode returns a non-empty code in every branch, so language= is always added.
        if (!TextUtils.isEmpty(countryCode)) {
            buffer.append(",language=").append(countryCode);
        }
        return buffer.toString();
    }

    /**
     * keys must have at least values.length entries. Each non-empty values[i] is a field prefix
     * followed by keys[i]. Each empty slot adds the first missing default, in the order
     * subtitleid, regionid, typeid, dateid, languageid, rather than a default tied to slot i.
     */
    public static String buildFilterParam(int classId, int pageNum, int[] keys, String[] values) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("classid=").append(classId);
        buffer.append(",pagenum=").append(pageNum);
        // Page size is fixed at 80 whatever the caller wants.
        buffer.append(",pagesize=").append(80);
        buffer.append(",pkgid=").append(AppConfig.pkgId);
        for (int i = 0; i < values.length; i++) {
            if (!TextUtils.isEmpty(values[i])) {
                // For example, values[i] "regionid=" with keys[i] 4 appends ",regionid=4".
                buffer.append("," + values[i]).append(keys[i]);
            } else if (!buffer.toString().contains("subtitleid=")) {
                buffer.append(",subtitleid=0");
            } else if (!buffer.toString().contains("regionid=")) {
                buffer.append(",regionid=0");
            } else if (!buffer.toString().contains("typeid=")) {
                buffer.append(",typeid=0");
            } else if (!buffer.toString().contains("dateid=")) {
                buffer.append(",dateid=0");
            } else if (!buffer.toString().contains("languageid=")) {
                buffer.append(",languageid=0");
            }
        }
        Debuger.printfError("getFilterDataResultParam", buffer.toString());
        return buffer.toString();
    }

    public static String getCountryCode() {
        Locale lang = Locale.getDefault();
        // Locale.toString() gives forms such as "en_US" or "zh_CN", and the contains checks match
        // within them. Order matters, since the first match wins. Any locale that matches none,
        // such as "fr_FR", falls back to "zh_HK".
        String tmplang = lang.toString();
        String countryCode = "zh_HK";
        if (tmplang.contains("zh_CN")) {
            countryCode = "zh_CN";
        } else if (tmplang.contains("zh_HK")) {
            countryCode = "zh_HK";
        } else if (tmplang.contains("zh_TW")) {
            countryCode = "zh_TW";
        } else if (tmplang.contains("en")) {
            countryCode = "en";
        } else if (tmplang.contains("ja_JP")) {
            countryCode = "ja_JP";
        } else if (tmplang.contains("ko_KR")) {
            countryCode = "ko_KR";
        } else if (tmplang.contains("in_ID")) {
            countryCode = "in_ID";
        } else if (tmplang.contains("ms_MY")) {
            countryCode = "ms_MY";
        } else if (tmplang.contains("vi_VN")) {
            countryCode = "vi_VN";
        } else if (tmplang.contains("fil_PH")) {
            countryCode = "fil_PH";
        } else if (tmplang.contains("th_TH")) {
            countryCode = "th_TH";
        } else if (tmplang.contains("hi_IN")) {
            countryCode = "hi_IN";
        } else if (tmplang.contains("ta_IN")) {
            countryCode = "ta_IN";
        } else if (tmplang.contains("te_IN")) {
            countryCode = "te_IN";
        }
        return countryCode;
    }

    public static String buildPageParam(int classId, int speId, int pageNum, int pageSize) {
        // Unlike buildFilterParam, the page size here is the caller's.
        StringBuffer buffer = new StringBuffer();
        buffer.append("classid=").append(classId);
        buffer.append(",speid=").append(speId);
        buffer.append(",pagenum=").append(pageNum);
        buffer.append(",pagesize=").append(pageSize);
        buffer.append(",pkgid=").append(AppConfig.pkgId);
        return buffer.toString();
    }
}
