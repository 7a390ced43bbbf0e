package com.calvemex.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.calvemex.android.activity.IndexActivity;
import com.yby.v10.shark.R;

import okhttp3.Request;
import okhttp3.Response;

import app.live.net.LiveLog;

/**
 * Fetches the config again in the background, applies it, and stops.
 */
public class ConfigService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = getString(R.string.server_url) + "config.json";
        new Thread(() -> {
            try (Response response = IndexActivity.client.newCall(new Request.Builder().url(url).build()).execute()) {
                IndexActivity.applyConfig(response.body().string());
                LiveLog.log("step:conf refreshed");
            } catch (Exception e) {
                LiveLog.log("step:conf refresh failed " + e.getMessage());
            }
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
