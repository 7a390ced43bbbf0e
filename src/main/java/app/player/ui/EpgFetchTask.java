package app.player.ui;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.Model_EPG_list;

import java.util.List;

import app.live.net.AppConstants;
import app.player.ui.adapter.EpgAdapter;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a channel's programme guide into the cache; for the playing channel the programme
 * running now becomes the "now playing" text.
 */
public class EpgFetchTask implements Runnable {

    private final MyPlayerActivity activity;
    private final String channelId;

    public EpgFetchTask(MyPlayerActivity activity, String channelId) {
        this.activity = activity;
        this.channelId = channelId;
    }

    /** The channel's guide JSON from the cache, else from the EPG server (then cached); null if it can't be had. */
    static String fetch(MyPlayerActivity activity, String channelId) {
        String json = activity.epgCache.get(channelId);
        if (json != null) {
            return json;
        }
        Request request = new Request.Builder().url(AppConstants.epg + channelId + ".txt").build();
        try (Response response = d.p.a.a_2.client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return null;
            }
            json = response.body().string();
            activity.epgCache.put(channelId, json);
            return json;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void run() {
        String json = fetch(activity, channelId);
        if (json == null || activity.currentProgram == null || !channelId.equals(activity.currentProgram.getId())) {
            return;
        }
        List<Model_EPG_list.EpglistBean> list = activity.parseEpg(json);
        int now = list == null ? -1 : EpgAdapter.running(list);
        if (now >= 0) {
            activity.runOnUiThread(() -> activity.nowPlayingText.setText(list.get(now).getName()));
        }
    }
}
