package com.playback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calvemex.android.base.BaseActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.live.palyer.model.Model_LiveProgram;
import com.playback.model.PbItem;
import com.playback.player.PBMyPlayerActivity;
import com.yby.v10.shark.R;

import java.util.ArrayList;
import java.util.List;

import app.live.net.AppConfig;
import app.live.net.AppConstants;
import app.live.net.HttpLoader;
import app.live.net.LiveListLoader;
import app.player.ui.util.SpUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Catch-up: the loaded channels that have catch-up (pb_left: their ids), the days (pb_date), and
 * the programmes of the chosen channel and day (pb_program + id/day.txt). OK on a programme plays
 * it from where it was left.
 */
public class PlayBackActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    ListView channelList, dateList, programList;
    TextView emptyText;
    final List<PbItem> channels = new ArrayList<>();
    List<String> dates = new ArrayList<>();
    ArrayList<PbItem> programs = new ArrayList<>();
    /**
     * Indexes into channels and dates. Both start at 0 and change only on a click in their list.
     */
    int channelPos, datePos;
    String programsUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_back);
        channelList = findViewById(R.id.pb_channels);
        dateList = findViewById(R.id.pb_dates);
        programList = findViewById(R.id.pb_programs);
        emptyText = findViewById(R.id.pb_empty);
        programList.setEmptyView(emptyText);
        for (ListView list : new ListView[]{channelList, dateList, programList}) list.setOnItemClickListener(this);
        LiveListLoader.loadPbLeft(AppConfig.pkgId, false, new Loaded() {
            @Override
            public void onResult(String body) {
                List<String> ids = new Gson().fromJson(body, new TypeToken<List<String>>() {
                }.getType());
                for (Model_LiveProgram p : MyApplication.getInstance().programs) {
                    // Channels keep the order of the application's programme list, not the order
                    // of the ids in the reply.
                    if (ids.contains(p.getId())) channels.add(new PbItem(p.getId(), p.getDname()));
                }
                show(channelList, channels);
                // once the window is up, the list takes the focus with its first channel selected
                channelList.post(() -> {
                    channelList.requestFocus();
                    channelList.setSelection(0);
                });
            }
        });
        LiveListLoader.loadPbDate(AppConfig.pkgId, false, new Loaded() {
            @Override
            public void onResult(String body) {
                dates = new Gson().fromJson(body, new TypeToken<List<String>>() {
                }.getType());
                show(dateList, dates);
            }
        });
    }

    /** A list's reply: on failure the programme pane says so. */
    abstract class Loaded implements LiveListLoader.LiveCallback {
        @Override
        public void onFailure(String error) {
            // Either list can fail. If the other list arrives later, its loadPrograms rewrites
            // this text.
            emptyText.setText(R.string.pb_failed);
        }
    }

    void show(ListView list, List<?> items) {
        list.setAdapter(new ArrayAdapter<>(this, R.layout.item_pb, items));
        list.setSelection(0);
        // Both list replies call this, so the programmes load once both lists are in. Whichever
        // reply comes first finds the other list empty and shows pb_none.
        loadPrograms();
    }

    void loadPrograms() {
        // The pane is emptied before the request, so the old programmes can't be clicked while the
        // new ones load.
        programs = new ArrayList<>();
        programList.setAdapter(null);
        if (channels.isEmpty() || dates.isEmpty()) {
            emptyText.setText(R.string.pb_none);
            return;
        }
        emptyText.setText(R.string.pb_loading);
        // programsUrl always holds the latest request, so a reply can tell whether it is still
        // wanted.
        String url = programsUrl = AppConstants.pb_program + channels.get(channelPos).id + "/" + dates.get(datePos) + ".txt";
        HttpLoader.fetchFile(url, url, false, new d.p.a.b.c_2() {
            @Override
            public void a(String body, Call call, Response response) {
                // The reply is for an earlier channel or day that the user has since left, so it
                // is dropped.
                if (!url.equals(programsUrl)) return;
                programs = new Gson().fromJson(body, new TypeToken<ArrayList<PbItem>>() {
                }.getType());
                programList.setAdapter(new ArrayAdapter<>(PlayBackActivity.this, R.layout.item_pb, programs));
                // pb_none only shows through the empty view, so an empty list reads as none rather
                // than loading.
                emptyText.setText(R.string.pb_none);
            }

            @Override
            public void a(Call call, Response response, Exception e) {
                // Only the current request clears the loading text. A late failure of an older one
                // is ignored.
                if (url.equals(programsUrl)) emptyText.setText(R.string.pb_none);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == channelList) {
            channelPos = position;
            loadPrograms();
        } else if (parent == dateList) {
            datePos = position;
            loadPrograms();
        } else {
            // The resume position is stored under "pb_pos_" + programme url, the key
            // PBMyPlayerActivity.release writes. It is stored as an int, hence the cast. 0 means
            // from the start.
            startActivity(new Intent(this, PBMyPlayerActivity.class)
                    .putExtra("channel", channels.get(channelPos))
                    .putExtra("items", programs)
                    .putExtra("index", position)
                    .putExtra("position", (long) (Integer) SpUtil.get(this, "pb_pos_" + programs.get(position).url, 0)));
        }
    }
}
