package com.calvemex.android.iptv.arb.film;

import android.app.Application;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jupiter.http.model.EncryptUrlModel;
import com.jupiter.http.model.HomeDataBean;
import com.live.palyer.model.Model_Classify;
import com.live.palyer.model.Model_LiveProgram;
import com.calvemex.android.model.LiveContent;
import com.tvbus.engine.TVCore;
import com.yby.v10.shark.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.device.common.util.CpuUtil;
import app.device.common.util.MacUtil;
import app.live.net.AppConfig;
import app.live.net.DnsResolver;
import app.live.net.LiveListLoader;
import app.player.ui.util.SpUtil;
import tv.bus.model.TVBusEvent;

public class MyApplication extends Application {

    /**
     * tvBusStarting is true from startTvBus until "onInited" arrives, and only then does
     * tvBusStarted become true.
     */
    public static boolean tvBusStarted;
    public static boolean tvBusStarting;
    public static boolean channelsLoaded;
    public static boolean classifiesLoaded;
    public static boolean homeStarted;
    public static boolean featureEnabled;
    /** A voice keyword waiting for the home screen. */
    public static String speechKeyword;
    /** The channels watched last, restored from "history_data". */
    public static List<HomeDataBean.ListBean> historyList = new ArrayList<>();

    private static MyApplication instance;
    private CryptoLib cryptoLib;
    private TVCore tvCore;
    /** Categories by position: position i has id i, 0 is the favourites. */
    public List<Model_Classify> classifies = new ArrayList<>();
    public List<Model_LiveProgram> programs = new ArrayList<>();
    public ArrayList<String> channelIds = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    public CryptoLib getCryptoLib() {
        return cryptoLib;
    }

    public TVCore getTVCore() {
        return tvCore;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        cryptoLib = new CryptoLib();
        // The DNS-JSON lookups go to server_url followed by "resolve?name=".
        DnsResolver.googleDnsUrl = getString(R.string.server_url) + "resolve?name=";
        AppConfig.AppInfo.mac = MacUtil.getMac();
        AppConfig.AppInfo.MODEL = Build.MODEL;
        AppConfig.AppInfo.cpuId = Build.HARDWARE;
        AppConfig.AppInfo.packageName = getPackageName();
        try {
            // If the package info cannot be read, version stays unset and startup goes on.
            AppConfig.AppInfo.version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppConfig.KeyInfo.cpuKey = CpuUtil.getCpuKey();
        // An empty value leaves historyList as the empty list.
        String history = (String) SpUtil.get(this, "history_data", "");
        if (!TextUtils.isEmpty(history)) {
            historyList = new Gson().fromJson(history, new TypeToken<List<HomeDataBean.ListBean>>() {
            }.getType());
        }
        tvCore = new TVCore();
        // The play port comes from server_url. Uri.getPort gives -1 when the URL has no explicit
        // port.
        tvCore.setPlayPort(Uri.parse(getString(R.string.server_url)).getPort());
        tvCore.setTVListener((event, result) -> {
            // Only "onInited" changes the flags. Every event, that one included, is still posted
            // to EventBus.
            if ("onInited".equals(event)) {
                tvBusStarted = true;
                tvBusStarting = false;
            }
            EventBus.getDefault().post(new TVBusEvent(event, result));
        });
    }

    /** Starts the TV engine, hands the P2P engine its tracker (resolved over DNS-JSON) and loads the live list. */
    public void startTvBus() {
        tvBusStarting = true;
        tvCore.init();
        DnsResolver.resolveDomainGoogle(AppConfig.dl_track, new DnsResolver.DnsErrorCallback() {
            @Override
            public void onSuccess(String ip) {
                // The tracker is enabled whether or not the lookup succeeds.
                new DnsResolver().enableTracker(getPackageName());
            }

            @Override
            public void onError(String errorMsg) {
                // A failed DNS lookup still enables the tracker.
                new DnsResolver().enableTracker(getPackageName());
            }
        });
        LiveListLoader.loadList(AppConfig.pkgId, new LiveListLoader.LiveCallback() {
            @Override
            public void onResult(String liveSource) {
                setLiveList(new Gson().fromJson(liveSource, LiveContent.class));
            }

            @Override
            public void onFailure(String error) {
                AppConfig.logStep("step:live list failed " + error);
            }
        });
    }

    /** Categories (favourites first) and channels from the live list; channels' lines split on '#'. */
    public void setLiveList(LiveContent content) {
        List<Model_Classify> newClassifies = new ArrayList<>();
        List<Model_LiveProgram> newPrograms = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        // Favourites go in first, so a category's id always equals its index.
        newClassifies.add(new Model_Classify(0, getString(R.string.favorites)));
        for (LiveContent.DataBean section : content.getData()) {
            // The id is the size before the add. Favourites is 0, so sections get 1, 2, 3 and so
            // on.
            newClassifies.add(new Model_Classify(newClassifies.size(), section.getTitle()));
            for (LiveContent.DataBean.WidgetsBean w : section.getWidgets()) {
                List<EncryptUrlModel> lines = new ArrayList<>();
                // playUrls is preferred, and url is used when it is empty. "a#b" gives two lines.
                for (String path : (TextUtils.isEmpty(w.playUrls) ? w.url : w.playUrls).split("#")) {
                    lines.add(new EncryptUrlModel(path));
                }
                // size - 1 is the id of the section just added.
                newPrograms.add(new Model_LiveProgram(newClassifies.size() - 1, w.dname, w.type, w.url, lines, w.icon,
                        w.order, w.note, w.hd, w.id, w.timeshift, w.timeshifturl, w.recordid, w.isrecord, 0));
                ids.add(w.id);
            }
        }
        // The fields are replaced only once fully built, and the loaded flags are set last.
        classifies = newClassifies;
        programs = newPrograms;
        channelIds = ids;
        classifiesLoaded = true;
        channelsLoaded = true;
    }
}
