package com.calvemex.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.calvemex.android.base.BaseActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.google.gson.Gson;
import com.jupiter.http.model.AiMode;
import com.yby.v10.shark.R;

import java.text.SimpleDateFormat;

import app.common.util.DateUtils;
import app.listeners.ConfigCallback2;
import app.listeners.GoogleConfigCallback;
import app.listeners.LoadErrorListener;
import app.live.net.AppConfig;
import app.live.net.AppConstants;
import app.live.net.DnsResolver;
import app.live.net.LiveLog;
import app.live.net.crypto.GoogleConfigLoader;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The start screen: fetches the config from the config server, or else the fallback config at the
 * host resolved over DNS-JSON, applies it and opens the home screen.
 */
public class IndexActivity extends BaseActivity {

    /**
     * Passed with the body to parseConfigOf to log which source was applied.
     */
    public static final int CONFIG_REQUEST = 1;
    public static final int GOOGLE_REQUEST = 2;
    /** Turns of config server then fallback before giving up. */
    public static final int MAX_ATTEMPTS = 3;

    /**
     * One client shared by the config, fallback and time requests.
     */
    public static OkHttpClient client = new OkHttpClient();
    private boolean firstRun;
    private int attempts;
    /**
     * Set once the home screen is opened so a later config cannot open it again.
     */
    private boolean opened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        setFirstRun(this, true);
        requestConfigServer();
    }

    public static boolean isFirstRun(IndexActivity a) {
        return a.firstRun;
    }

    public static void setFirstRun(IndexActivity a, boolean firstRun) {
        a.firstRun = firstRun;
    }

    public static int getConfigRequestCode(IndexActivity a) {
        return CONFIG_REQUEST;
    }

    public static int getGoogleRequestCode(IndexActivity a) {
        return GOOGLE_REQUEST;
    }

    public static void requestConfigServerOf(IndexActivity a) {
        a.requestConfigServer();
    }

    public void requestConfigServer() {
        // Counts calls, not failures: calls 1 to 3 send a request, the fourth shows the toast and
        // stops.
        if (attempts++ >= MAX_ATTEMPTS) {
            // Posted to the UI thread because this may run from a network callback thread.
            runOnUiThread(() -> Toast.makeText(this, R.string.config_failed, Toast.LENGTH_LONG).show());
            return;
        }
        String url = getString(R.string.server_url) + "config.json";
        // Recorded before the request so a logged failure names this URL.
        LiveLog.recHost = url;
        client.newCall(new Request.Builder().url(url).build()).enqueue(new ConfigCallback2(this));
    }

    /** Resolves the fallback host first, then fetches the fallback config. */
    public static void fetchGoogleConfigOf(IndexActivity a) {
        String url = a.getString(R.string.fallback_config_url);
        String host = Uri.parse(url).getHost();
        // An unresolved host is resolved first; the fetch waits for that.
        if (AppConfig.hostIps.get(host) == null) {
            DnsResolver.resolveDomain(host, new LoadErrorListener(a));
        } else {
            LiveLog.recHost = url;
            GoogleConfigLoader.load(url, new GoogleConfigCallback(a));
        }
    }

    /** Runs a shell command; without the rights for it, nothing happens. */
    public static void setSystemTime(IndexActivity a, String command) {
        try {
            // waitFor blocks, so this must not run on the UI thread.
            Runtime.getRuntime().exec(command).waitFor();
        } catch (Exception e) {
            LiveLog.log("step:" + command + " " + e.getMessage());
        }
    }

    /** Takes the config server's clock as the app's time, then asks for the config again. */
    public void requestNetworkTime() {
        // The blocking HEAD request needs its own thread.
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(getString(R.string.server_url)).head().build()).execute()) {
                String local = DateUtils.toLocalDateTimeString(response.header("Date"));
                // The server time is read as local time in the device's default zone.
                long server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(local).getTime();
                // Offset of the server's clock from the device's: server 12:00:05 against local
                // 12:00:00 gives 5000 ms.
                AppConfig.timeOffset = server - System.currentTimeMillis();
                setSystemTime(this, "date " + DateUtils.toCompactTimestamp(local));
            } catch (Exception e) {
                LiveLog.log("step:network time " + e.getMessage());
            }
            // Runs whether or not the time was read, and counts as a new attempt.
            requestConfigServer();
        }).start();
    }

    /** Applies the config; a body that is no config throws. */
    public static void parseConfigOf(IndexActivity a, String body, int requestCode) {
        applyConfig(body);
        LiveLog.log("step:conf applied " + requestCode);
        // Runs each time a config is applied, even after the home screen is opened.
        MyApplication.getInstance().startTvBus();
        a.runOnUiThread(() -> {
            // Checked on the UI thread, so two configs arriving together cannot both open the home
            // screen.
            if (a.opened) return;
            a.opened = true;
            a.startActivity(new Intent().setClassName(a, "com.calvemex.android.newhome.NewHomeV10Activity"));
            a.finish();
        });
    }

    public static void applyConfig(String body) {
        AiMode mode = new Gson().fromJson(body, AiMode.class);
        // Throws before any field is assigned, so a bad body leaves the previous values in place.
        if (mode == null || mode.ai == null) {
            throw new IllegalStateException("no config");
        }
        AiMode.AiBean ai = mode.ai;
        // Fields absent from the body overwrite the current values with null or zero.
        AppConfig.pkgId = ai.pkgId;
        AppConfig.dl_track = ai.dl_track;
        AppConfig.useHttps = ai.useHttps;
        AppConfig.update = ai.update;
        AppConfig.pb_left = ai.pb_left;
        AppConfig.pb_left_aws = ai.pb_left_aws;
        AppConfig.live_list = ai.live_list;
        AppConfig.live_list_backup = ai.live_list_backup;
        AppConfig.pb_date = ai.pb_date;
        AppConfig.pb_date_aws = ai.pb_date_aws;
        AppConfig.ad = ai.ad;
        AppConfig.resource = ai.resource;
        AppConstants.secondLeftPrefix = ai.secondLeftPrefix;
        AppConstants.second_left = ai.second_left;
        AppConstants.second_left_aws = ai.second_left_aws;
        AppConstants.pb_program = ai.pb_program;
        AppConstants.first_title = ai.first_title;
        AppConstants.home_page = ai.home_page;
        AppConstants.exitQrCodeUrl = ai.exitQrCodeUrl;
        AppConstants.exitQrCodeUrlAlt = ai.exitQrCodeUrlAlt;
        AppConstants.browser_url = ai.browser_url;
        AppConstants.epg = ai.epg;
        AppConstants.start_server = ai.start_server;
        AppConstants.launchers_update = ai.launchers_update;
        AppConstants.bt_param = ai.bt_param;
        AppConstants.speed_test = ai.speed_test;
        AppConstants.search_url = ai.search_url;
        AppConstants.search_online_url = ai.search_online_url;
    }
}
