/*
 * Resolves hostnames through Google's DNS-over-HTTPS JSON endpoint and caches the results in
 * AppConfig.hostIps through the two callback classes. enableTracker registers the P2P tracker with
 * P2PTrans. Its query string carries the MAC, the offset-adjusted time, the key index and the
 * derived key, plus a host group chosen by package name. It targets the cached IP for the tracker
 * domain when one exists and the domain itself otherwise.
 */
package app.live.net;

import android.text.TextUtils;
import android.util.Pair;

import app.device.common.util.CpuUtil;
import app.live.crypto.CryptoUtil;

import cn.dolit.p2ptrans.P2PTrans;
import cn.dolit.utils.common.DLString;
import cn.dolit.utils.common.Debuger;

import com.calvemex.android.iptv.arb.film.MyApplication;

import java.util.Random;

public class DnsResolver {

    /**
     * The hostname is appended without URL encoding after name=.
     */
    public static String googleDnsUrl = "https://dns.google.com/resolve?name=";

    public int retryCount = 0;
    public int maxRetries = 5;

    public interface DnsErrorCallback {
        void onSuccess(String ip);
        void onError(String errorMsg);
    }

    public interface DnsCallback {
        void onSuccess(String ipAddress);
        void onFailure();
    }

    public static void resolveDomain(String hostname, DnsCallback callback) {
        // nextDouble() is in [0,1), so the stbnum value is 10000..99999; 0.5 gives 55000. Each
        // call therefore requests a different URL.
        String url = googleDnsUrl + hostname + "&stbnum=" + (int) (new Random().nextDouble() * 90000.0 + 10000);
        d.p.a.a_2.get(url).a(new DnsJsonCallback(hostname, callback));
    }

    public void enableTracker(String apkId) {
        try {
            // The same time string goes to buildKeyParams and is also sent as utc=. The server
            // needs it to recompute the key.
            String utcTime = String.valueOf(AppConfig.timeOffset + System.currentTimeMillis());
            Debuger.printfError("CPUKey", CpuUtil.getCpuKey());
            maxRetries = 5;
            Pair<Integer, String> keyPair = CryptoUtil.buildKeyParams(utcTime);
            StringBuffer buffer = new StringBuffer();
            String hostMain;
            String packageName = MyApplication.getInstance().getPackageName();

            // Three package names map to "ten" and one to "six"; every other package gets "ev".
            if (packageName.equals("com.yby.v10.mercury.tv") || packageName.equals("com.yby.v10.chaoneng") || packageName.equals("com.yby.v10.shark")) {
                hostMain = "ten";
            } else if (packageName.equals("com.yby.vod.v6.venus")){
                hostMain = "six";
            } else {
                hostMain = "ev";
            }
            buffer.append("mac=").append(AppConfig.AppInfo.mac);
            buffer.append("&").append("utc=").append(utcTime);
            // ss carries the table index (1..7) and ks carries the 16-character key derived from
            // it.
            buffer.append("&").append("ss=").append(keyPair.first);
            buffer.append("&").append("ks=").append(keyPair.second);
            buffer.append("&").append("hostmain=").append(hostMain);
            String domain = AppConfig.dl_track;
            String ipAddress = AppConfig.hostIps.get(domain);
            if (!TextUtils.isEmpty(ipAddress)) {
                String trackerUrl = "http://" + ipAddress;
                P2PTrans.enableTracker(DLString.serverPort, trackerUrl, buffer.toString());
            } else {
                String trackerUrl = "http://" + AppConfig.dl_track;
                if (AppConfig.useHttps) {
                    trackerUrl = "https://" + AppConfig.dl_track;
                }
                AppConfig.logStep("step:trackUrl=" + trackerUrl);
                P2PTrans.enableTracker(DLString.serverPort, trackerUrl, buffer.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void resolveDomainGoogle(String hostname, DnsErrorCallback callback) {
        // Same request as resolveDomain, but the result is handled by DnsGoogleCallback, which
        // logs success and passes error messages on.
        String requestUrl = googleDnsUrl + hostname + "&stbnum=" + (int) (new Random().nextDouble() * 90000.0 + 10000);
        d.p.a.a_2.get(requestUrl).a(new DnsGoogleCallback(hostname, callback));
    }
}
