package com.calvemex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.calvemex.android.base.BaseActivity;
import com.calvemex.android.model.BTParameter;
import com.google.gson.Gson;
import com.yby.v10.shark.R;

import app.listeners.SettingAdapter;
import app.listeners.SettingBtCallback;
import app.live.net.AppConstants;
import app.live.net.HttpLoader;
import app.player.ui.util.SpUtil;

/**
 * Settings: the P2P engine's parameters (the last ones kept, then the server's), and the network
 * and speed tests.
 */
public class SettingActivity extends BaseActivity {

    public static final String KEY = "bt_parameter";
    private TextView parameterText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        parameterText = findViewById(R.id.tv_bt_parameter);
        ((ListView) findViewById(R.id.lv_setting)).setOnItemClickListener((list, item, position, id) ->
                startActivity(new Intent(this, position == 0 ? WangluoceshiActivity.class : OneKeyCruiseActivity.class)));
        // The last kept parameters show at once. An empty string means none have been kept yet.
        String saved = (String) SpUtil.get(this, KEY, "");
        if (!saved.isEmpty()) {
            show(new Gson().fromJson(saved, new SettingAdapter(this).getType()));
        }
        // The server's parameters are always fetched, even when kept ones were shown.
        HttpLoader.fetchFile(AppConstants.bt_param, null, false, new SettingBtCallback(this));
    }

    public void show(BTParameter p) {
        // The format string takes the values in this order: peers, upload limit, cache size.
        parameterText.setText(getString(R.string.bt_parameter, p.maxPeers, p.uploadLimit, p.cacheSize));
    }
}
