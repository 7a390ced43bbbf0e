package com.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.calvemex.android.activity.IndexActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.LiveContent;
import com.google.gson.Gson;
import com.playback.model.PbItem;
import com.playback.player.PBMyPlayerActivity;
import com.yby.v10.shark.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import app.live.net.AppConfig;
import app.player.ui.util.SpUtil;
import server.ServerTestBase;

/**
 * Each test loads the config and channel list from the server data folder, so paths are resolved
 * against the working directory and the tests must run from the project root.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayBackActivityTest extends ServerTestBase {

    /** The config and the live list loaded, as the start screen leaves them. */
    public static void loadConfigAndChannels() throws Exception {
        IndexActivity.applyConfig(new String(Files.readAllBytes(Paths.get("stubs/server/data/config.json"))));
        MyApplication.getInstance().setLiveList(new Gson().fromJson(
                new String(Files.readAllBytes(Paths.get("stubs/server/data/live/1.txt"))), LiveContent.class));
    }

    PlayBackActivity a;

    @Before
    public void open() throws Exception {
        // The config and channel list must be loaded before any test builds the activity.
        loadConfigAndChannels();
    }

    /**
     * Before the first load the list has no adapter, which counts as 0 rows.
     */
    static int count(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    @Test
    public void listsChannelsDatesProgrammesAndOpensThePlayerAtTheSavedPosition() {
        a = Robolectric.buildActivity(PlayBackActivity.class).setup().get();
        // Waits until the programme list has 3 rows, which means all three lists have loaded.
        await(() -> count(a.programList) == 3);
        assertEquals("News One", a.channelList.getAdapter().getItem(0).toString());
        assertEquals("Sports One", a.channelList.getAdapter().getItem(1).toString());
        assertTrue(a.channelList.isFocused());
        assertEquals(0, a.channelList.getSelectedItemPosition());
        assertEquals(3, count(a.dateList));
        assertEquals("08:00  Morning News", a.programList.getAdapter().getItem(0).toString());

        click(a.dateList, 1);
        await(() -> count(a.programList) == 1);
        assertEquals("22:00  Late News", a.programList.getAdapter().getItem(0).toString());
        click(a.channelList, 1);
        // This channel has no programmes for the date selected, so the empty text shows and the
        // list has no rows.
        await(() -> "No programmes".contentEquals(a.emptyText.getText()));
        assertEquals(0, count(a.programList));

        click(a.dateList, 0);
        await(() -> count(a.programList) == 1);
        // This is the same key the player writes on close, so the intent is expected to carry
        // 30000 as the start position.
        SpUtil.put(a, "pb_pos_" + a.programs.get(0).url, 30000);
        click(a.programList, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PBMyPlayerActivity.class.getName(), next.getComponent().getClassName());
        // The channel id is 201 because the second channel was clicked above.
        assertEquals("201", ((PbItem) next.getSerializableExtra("channel")).getChannelId());
        assertEquals("Match Day", ((ArrayList<PbItem>) next.getSerializableExtra("items")).get(0).name);
        assertEquals(0, next.getIntExtra("index", -1));
        assertEquals(30000L, next.getLongExtra("position", 0));
    }

    @Test
    public void listsThatFailToLoadSaySo() {
        // With this pkgId the test expects the lists to fail and the failure text to take the
        // list's place.
        AppConfig.pkgId = "9";
        a = Robolectric.buildActivity(PlayBackActivity.class).setup().get();
        await(() -> a.getString(R.string.pb_failed).contentEquals(((TextView) a.findViewById(R.id.pb_empty)).getText()));
        assertEquals(a.getString(R.string.pb_failed), a.emptyText.getText().toString());
        assertTrue(a.channels.isEmpty());
    }

    /**
     * There is no row view, so the position is also passed as the row id.
     */
    static void click(ListView list, int position) {
        list.performItemClick(null, position, position);
    }
}
