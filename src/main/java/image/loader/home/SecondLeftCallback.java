package image.loader.home;

import android.view.View;

import com.calvemex.android.model.Main_model;
import com.calvemex.android.model.Second_list_Model;
import com.calvemex.android.newhome.NewHomeV10Activity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import app.live.net.AppConstants;
import d.p.a.b.c_2;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The second-level lists of a title: kept in Main_model.Second_Info, then the second-level page
 * opens (message 15). On failure the backup address is tried, then the loading bar goes.
 */
public class SecondLeftCallback extends c_2 {

    private final NewHomeV10Activity activity;
    private final int titleId;
    private final boolean useBackupUrl;

    public SecondLeftCallback(NewHomeV10Activity activity, int titleId, boolean useBackupUrl) {
        this.activity = activity;
        this.titleId = titleId;
        this.useBackupUrl = useBackupUrl;
    }

    @Override
    public void a(String body, Call call, Response response) {
        List<Second_list_Model> lists;
        try {
            lists = new Gson().fromJson(body, new TypeToken<List<Second_list_Model>>() {
            }.getType());
        } catch (Exception e) {
            lists = null;
        }
        // A reply that can't be parsed, or parses to null or to no lists, goes down the failure
        // path.
        if (lists == null || lists.isEmpty()) {
            a(call, response, new IOException("no lists"));
            return;
        }
        Main_model.Second_Info.put(titleId, lists);
        AppConstants.logStep("step:second left loaded " + titleId);
        // arg1 is the title id. obj is the title current when the reply arrives.
        NewHomeV10Activity.getHandler(activity).obtainMessage(activity.msgStartDynamic, titleId, 0, NewHomeV10Activity.getCurrentTitle(activity)).sendToTarget();
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        AppConstants.logStep("step:second left failed " + titleId + " " + e.getMessage());
        // One retry, on the backup address. A failure there only hides the loading bar.
        if (!useBackupUrl) {
            NewHomeV10Activity.loadSecondLeftFor(activity, titleId, true);
        } else {
            NewHomeV10Activity.getLoadingBar(activity).setVisibility(View.GONE);
        }
    }
}
