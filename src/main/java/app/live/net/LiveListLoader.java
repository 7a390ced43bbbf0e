/*
 * Static entry points that build a URL or parameter string from AppConfig and pass it to
 * HttpLoader. Each call carries a response wrapper holding the caller's LiveCallback, plus the
 * backup flag and type id where needed. The file loaders choose a primary or backup base URL from
 * isBackup. When the result is not an HTTP URL they return without requesting, and the callback is
 * never called.
 */
package app.live.net;

public class LiveListLoader {

    /**
     * checkUpdate and loadAds pass this as HttpLoader's key argument; requestResource passes a
     * timestamp in that position instead.
     */
    public static String appKey = "1234567890234";

    public static void loadList(String typeId, LiveCallback callback) {
        // Always starts from the primary URL.
        loadLiveList(typeId, false, callback);
    }

    public static void checkUpdate(LiveCallback callback) {
        boolean isBackup = false;
        HttpLoader.fetchWithParams(AppConfig.update, QueryParams.buildPackageParam(), appKey, isBackup, new UpdateResponseCallback(callback));
    }

    public static void loadPbLeft(String typeId, boolean isBackup, LiveCallback callback) {
        // The file name is pkgId followed by the type id; for example, pkgId "12" and typeId "3"
        // give "123.txt".
        String url = AppConfig.pb_left + AppConfig.pkgId + typeId + ".txt";
        if (isBackup) {
            url = AppConfig.pb_left_aws + AppConfig.pkgId + typeId + ".txt";
        }
        AppConfig.logStep("step:pb left start " + url);
        if (AppConfig.isHttpUrl(url)) {
            boolean forceReload = false;
            // The full URL is used as the cache key here, so primary and backup copies are cached
            // separately.
            HttpLoader.fetchFile(url, url, forceReload, new PbLeftResponseCallback(callback, isBackup, typeId));
        }
    }

    public static void loadLiveList(String typeId, boolean isBackup, LiveCallback callback) {
        String cacheKey = typeId + ".txt";
        // For this one package, every type id loads the same file.
        if ("com.yby.v10.us".equals(AppConfig.AppInfo.packageName)) {
            cacheKey = "bm.txt";
        }
        String url = AppConfig.live_list + cacheKey;
        if (isBackup) {
            url = AppConfig.live_list_backup + cacheKey;
        }
        if (AppConfig.isHttpUrl(url)) {
            AppConfig.logStep("step: getLive List " + url);
            boolean forceReload = false;
            // Only the file name is used as the cache key, so primary and backup downloads share
            // one entry.
            HttpLoader.fetchFile(url, cacheKey, forceReload, new LiveListResponseCallback(callback, isBackup, typeId));
        }
    }

    public static void loadPbDate(String typeId, boolean isBackup, LiveCallback callback) {
        String url = AppConfig.pb_date + AppConfig.pkgId + typeId + ".txt";
        if (isBackup) {
            url = AppConfig.pb_date_aws + AppConfig.pkgId + typeId + ".txt";
        }
        AppConfig.logStep("step pd date url " + url);
        if (AppConfig.isHttpUrl(url)) {
            boolean forceReload = false;
            // As in loadPbLeft, the URL doubles as the cache key.
            HttpLoader.fetchFile(url, url, forceReload, new PbDateResponseCallback(callback, isBackup, typeId));
        }
    }

    public static void loadAds(LiveCallback callback) {
        String url = AppConfig.ad;
        String params = QueryParams.buildAppTypeParam();
        HttpLoader.fetchWithKey(url, params, appKey, new AdResponseCallback(callback));
    }

    public static void requestResource(LiveCallback callback, String data, String rid) {
        String url = AppConfig.resource;
        String params = QueryParams.buildResourceParam(data, rid);
        // Uses the same server-offset time as DnsResolver.enableTracker.
        String timestamp = String.valueOf(System.currentTimeMillis() + AppConfig.timeOffset);
        boolean isBackup = false;
        HttpLoader.fetchWithParams(url, params, timestamp, isBackup, new ResourceResponseCallback(callback));
    }

    /**
     * Receives results asynchronously from the response wrappers, either the loaded text or an
     * error string.
     */
    public interface LiveCallback {
        void onResult(String liveSource);
        void onFailure(String error);
    }
}
