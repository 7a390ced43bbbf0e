package com.calvemex.android.iptv.arb.film;

import android.app.Application;
import android.os.Build;

import com.yby.v10.shark.R;

import app.device.common.util.CpuUtil;
import app.device.common.util.MacUtil;
import app.live.net.AppConfig;
import app.live.net.DnsResolver;

public class MyApplication extends Application {

    private static MyApplication instance;
    private CryptoLib cryptoLib;

    public static MyApplication getInstance() {
        return instance;
    }

    public CryptoLib getCryptoLib() {
        return cryptoLib;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        cryptoLib = new CryptoLib();
        DnsResolver.googleDnsUrl = getString(R.string.server_url) + "resolve?name=";
        AppConfig.AppInfo.mac = MacUtil.getMac();
        AppConfig.AppInfo.MODEL = Build.MODEL;
        AppConfig.AppInfo.cpuId = Build.HARDWARE;
        AppConfig.AppInfo.packageName = getPackageName();
        try {
            AppConfig.AppInfo.version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppConfig.KeyInfo.cpuKey = CpuUtil.getCpuKey();
    }
}
