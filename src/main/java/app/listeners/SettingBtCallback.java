package app.listeners;

import android.widget.Toast;

import com.calvemex.android.activity.SettingActivity;
import com.calvemex.android.model.BTParameter;
import com.google.gson.Gson;
import com.yby.v10.shark.R;

import app.player.ui.util.SpUtil;
import d.p.a.b.c_2;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The reply of the settings screen's P2P parameter request: kept for the next start and shown.
 */
public class SettingBtCallback extends c_2 {

    public final SettingActivity activity;

    public SettingBtCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String body, Call call, Response response) {
        // Parsed first: a body that fails to parse throws here, so it is neither stored nor shown.
        BTParameter parameter = new Gson().fromJson(body, new NestedSettingAdapter(this).getType());
        // The raw body is stored, not the parsed object.
        SpUtil.put(activity, SettingActivity.KEY, body);
        activity.show(parameter);
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        // Only a toast; a value stored earlier stays.
        Toast.makeText(activity, R.string.bt_failed, Toast.LENGTH_SHORT).show();
    }
}
