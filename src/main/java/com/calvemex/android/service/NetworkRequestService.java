package com.calvemex.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.calvemex.android.activity.IndexActivity;
import com.calvemex.android.model.ServerMode;
import com.google.gson.Gson;
import com.yby.v10.shark.R;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.live.net.LiveLog;

/**
 * Makes the request that the config's ServerMode part describes (t_url, GET or POST with t_head,
 * t_body or bodyStr of mediaType) t_percount times, then stops.
 */
public class NetworkRequestService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = getString(R.string.server_url) + "config.json";
        new Thread(() -> {
            try (Response response = IndexActivity.client.newCall(new Request.Builder().url(url).build()).execute()) {
                ServerMode.AiBean ai = new Gson().fromJson(response.body().string(), ServerMode.class).getAi();
                for (int i = 0; i < Math.max(1, ai.getTPercount()); i++) {
                    try (Response r = IndexActivity.client.newCall(build(ai)).execute()) {
                        LiveLog.log("step:server request " + r.code());
                    }
                }
            } catch (Exception e) {
                LiveLog.log("step:server request failed " + e.getMessage());
            }
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    public static Request build(ServerMode.AiBean ai) {
        Request.Builder builder = new Request.Builder().url(ai.getTUrl());
        if (ai.getTHead() != null) {
            for (ServerMode.AiBean.THeadBean h : ai.getTHead()) builder.header(h.getKey(), h.getValue());
        }
        if (ai.isTGet()) return builder.get().build();
        if (ai.getBodyStr() != null) {
            return builder.post(RequestBody.create(MediaType.parse(ai.getMediaType()), ai.getBodyStr())).build();
        }
        FormBody.Builder form = new FormBody.Builder();
        if (ai.getTBody() != null) {
            for (ServerMode.AiBean.TBodyBean b : ai.getTBody()) form.add(b.getKey(), b.getValue());
        }
        return builder.post(form.build()).build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
