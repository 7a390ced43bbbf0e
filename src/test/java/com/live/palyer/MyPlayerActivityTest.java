package com.live.palyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvemex.android.activity.IndexActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.LiveContent;
import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.jupiter.http.model.HomeDataBean;
import com.live.palyer.model.Model_LiveProgram;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.data.local.db.helper.DbHelper;
import app.live.net.AppConstants;
import app.player.ui.util.Preferences;
import app.player.ui.util.SpUtil;
import server.ContentServer;
import server.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class MyPlayerActivityTest extends ServerTestBase {

    MyApplication app;
    ActivityController<MyPlayerActivity> controller;
    MyPlayerActivity a;

    @Before
    public void load() throws Exception {
        app = MyApplication.getInstance();
        IndexActivity.applyConfig(read("config.json"));
        setList(read("live/1.txt"));
        SpUtil.put(app, "firstRun", true);
        // Static state and the favourites table outlive a test, so each test clears them first.
        MyApplication.historyList.clear();
        MyPlayerActivity.isTimeShift = false;
        DbHelper.get(app).getWritableDatabase().delete("channel_favorite", null, null);
    }

    @After
    public void closePlayer() {
        // Skipped when the test has already destroyed the player itself.
        if (a != null && !a.isDestroyed()) controller.pause().stop().destroy();
    }

    static String read(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/server/data", path)));
    }

    void setList(String json) {
        app.setLiveList(new Gson().fromJson(json, LiveContent.class));
    }

    /** Opens the player as the home does. */
    void open(int classify, int index) {
        // open is called several times per test; the previous player is closed before the next is
        // built.
        closePlayer();
        Intent intent = new Intent().putStringArrayListExtra("ids", app.channelIds)
                .putExtra("classify", classify).putExtra("channelIndex", index);
        controller = Robolectric.buildActivity(MyPlayerActivity.class, intent).setup();
        a = controller.get();
        // currentId is static, so wait for this player to set it.
        await(() -> a.currentProgram != null && MyPlayerActivity.currentId != null);
    }

    void awaitPlaying(String id, String path) {
        // Ready means this channel, this URL, and ExoPlayer in STATE_READY.
        await(() -> id.equals(MyPlayerActivity.currentId) && (base + path).equals(a.httpUrl)
                && a.exoPlayer != null && a.exoPlayer.getPlaybackState() == Player.STATE_READY);
        assertEquals(id, MyPlayerActivity.currentId);
        assertEquals(base + path, a.httpUrl);
        assertTrue(a.exoPlayer.isPlaying());
        assertEquals(View.GONE, a.loadingAnim.getVisibility());
    }

    void key(int code) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(ListView list, int position) {
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void longClick(int position) {
        // Calls the long-click listener directly, with no item view.
        a.programList.getOnItemLongClickListener().onItemLongClick(a.programList, null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void later(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void voice(String type, String channelId) {
        // The voice command broadcast carries the command in "type" and the target in "channelid".
        a.sendBroadcast(new Intent("etv.ai.msg").putExtra("type", type).putExtra("channelid", channelId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> ids(List<Model_LiveProgram> list) {
        List<String> ids = new ArrayList<>();
        for (Model_LiveProgram p : list) ids.add(p.getId());
        return ids;
    }

    String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void opensOnThePassedChannelAndPlaysItsEngineLine() {
        open(2, 0);
        // Classify 2, index 0 is channel number 3, "Sports One" (id 201), and it plays its engine
        // line first.
        assertEquals("3", text(a.channelOrderText));
        assertEquals("Sports One", text(a.channelNameText));
        assertEquals(View.VISIBLE, a.channelStateView.getVisibility());
        awaitPlaying("201", "tvbus/sports-one");
        later(2000);
        // The channel banner hides within 2 s.
        assertEquals(View.GONE, a.channelStateView.getVisibility());
    }

    @Test
    public void opensOnTheSavedChannelAndPlaysItsHttpLine() {
        new Preferences(app).putString("channel_classifyid", "2");
        new Preferences(app).putString("channel_index", "1");
        open(2, 1);
        assertEquals("Sports Two", text(a.channelNameText));
        awaitPlaying("202", "media/clip.wav");
    }

    @Test
    public void engineWithoutTheStreamMovesToTheNextLine() throws Exception {
        // The engine has no such stream, so the player moves on to line index 1.
        setList(read("live/1.txt").replace("tvbus://sports-one", "tvbus://missing"));
        open(2, 0);
        assertEquals(1, a.urlIndex);
    }

    @Test
    public void engineUnreachableIsRetriedUntilItAnswers() throws Exception {
        // With the server down, the player shows a -104 retry error.
        server.stop();
        // Without channelIndex, the first channel of classify 2 plays.
        Intent intent = new Intent().putStringArrayListExtra("ids", app.channelIds).putExtra("classify", 2);
        controller = Robolectric.buildActivity(MyPlayerActivity.class, intent).setup();
        a = controller.get();
        await(() -> a.errorImage.getVisibility() == View.VISIBLE);
        assertTrue(text(a.bufferPrompt).startsWith("-104 Retry"));
        // A new server on the same port and data lets the pending retry succeed.
        server = new ContentServer(18089, new File("stubs/server/data"));
        awaitPlaying("201", "tvbus/sports-one");
    }

    @Test
    public void upDownSwitchInTheCategoryWrappingAndDigitsJump() {
        open(1, 0);
        // Up from the first channel wraps to the last in the category, 102.
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("News Two", text(a.channelNameText));
        awaitPlaying("102", "media/clip.wav");
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        awaitPlaying("101", "media/clip.wav");
        // The digit stays on screen until about 3 s have passed, then jumps to channel number 4,
        // which is 202.
        key(KeyEvent.KEYCODE_4);
        later(2900);
        assertEquals("4", text(a.numberText));
        later(200);
        assertEquals("", text(a.numberText));
        awaitPlaying("202", "media/clip.wav");
        // There is no channel number 9, so a notice shows and 202 keeps playing.
        key(KeyEvent.KEYCODE_9);
        later(3100);
        assertEquals(View.VISIBLE, a.noChannelText.getVisibility());
        assertEquals("202", MyPlayerActivity.currentId);
    }

    /** The programme of channel 101's guide running now (six of four hours each). */
    String running() {
        // Guide entry = hour / 4; at 14:00 that is 14 / 4 = 3, the fourth entry.
        return a.epgItems.get(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) / 4).getName();
    }

    @Test
    public void okOpensTheListsOnTheCurrentChannelWithItsGuideAndPickingPlays() {
        open(1, 0);
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, a.listLayout.getVisibility());
        // The lists open on the current channel: category 1, first programme.
        assertEquals(1, a.classifyList.getSelectedItemPosition());
        assertTrue(a.programList.isFocused());
        assertEquals(0, a.programList.getSelectedItemPosition());
        await(() -> a.epgItems.size() == 6 && a.epgLayout.getVisibility() == View.VISIBLE);
        assertEquals(running(), text(a.epgText1));
        assertEquals(running(), text(a.nowPlayingText));
        click(a.classifyList, 2);
        assertEquals("Sports(0/2)", text(a.titleText));
        click(a.programList, 1);
        assertEquals(View.GONE, a.listLayout.getVisibility());
        awaitPlaying("202", "media/clip.wav");
    }

    @Test
    public void guideMissingOrWithoutCatchUp() {
        AppConstants.epg = base + "none/";
        open(1, 0);
        key(KeyEvent.KEYCODE_DPAD_UP);
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        await(() -> a.epgLayout.getVisibility() == View.VISIBLE);
        assertEquals("No programme guide", text(a.epgText1));
        // An entry added by hand; clicking it must toast and leave time shift off.
        a.epgItems.add(new Gson().fromJson("{\"name\":\"N\",\"startime\":\"2026-01-01 00:00:00\",\"endtime\":\"2026-01-01 00:10:00\"}",
                com.live.palyer.model.Model_EPG_list.EpglistBean.class));
        click(a.epgList, 0);
        assertEquals("No catch-up for this programme", ShadowToast.getTextOfLatestToast());
        assertFalse(MyPlayerActivity.isTimeShift);
    }

    @Test
    public void longPressTogglesAFavouriteKeptAcrossRestarts() {
        open(1, 0);
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        longClick(1);
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        // Favourites form category 0; long-pressing position 1 adds 102.
        assertEquals(List.of("102"), ids(a.classifyPrograms.get(0)));
        open(1, 0);
        assertEquals(List.of("102"), ids(a.classifyPrograms.get(0)));
        // Restored from the database, the favourite has classify id 0.
        assertEquals(0, a.classifyPrograms.get(0).get(0).getClassifyId());
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        click(a.classifyList, 0);
        longClick(0);
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertTrue(a.menuPrograms.isEmpty());
        open(1, 0);
        assertTrue(a.classifyPrograms.get(0).isEmpty());
    }

    @Test
    public void leftRightSwitchTheLineOrSayThereIsNoOther() {
        open(1, 0);
        awaitPlaying("101", "media/clip.wav");
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("Switching to line 2-2", ShadowToast.getTextOfLatestToast());
        awaitPlaying("101", "tvbus/news-one-b");
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("Switching to line 1-2", ShadowToast.getTextOfLatestToast());
        awaitPlaying("101", "media/clip.wav");
        key(KeyEvent.KEYCODE_DPAD_UP);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("This channel has no other line", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheListThenTheBarThenTimeShiftThenThePlayerKeepingChannelAndHistory() {
        // Twelve old entries "90" to "911"; watching 101 and 102 makes 14, and only the last 12
        // are kept, so "90" and "91" drop out.
        for (int i = 0; i < 12; i++) {
            HomeDataBean.ListBean old = new HomeDataBean.ListBean();
            old.setId("9" + i);
            MyApplication.historyList.add(old);
        }
        open(1, 0);
        awaitPlaying("101", "media/clip.wav");
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        await(() -> a.epgItems.size() == 6);
        // Picking a guide entry starts time shift, with the programme's start and end in the URL.
        click(a.epgList, 0);
        assertEquals(View.GONE, a.listLayout.getVisibility());
        assertEquals(View.VISIBLE, a.controlBar.getVisibility());
        awaitPlaying("101", "media/clip.wav?start=2026-01-01%2000%3A00%3A00&end=2026-01-01%2003%3A59%3A59");
        // Back undoes one layer at a time: the control bar, then time shift, then the list, then
        // the player.
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, a.controlBar.getVisibility());
        assertTrue(MyPlayerActivity.isTimeShift);
        key(KeyEvent.KEYCODE_BACK);
        assertFalse(MyPlayerActivity.isTimeShift);
        awaitPlaying("101", "media/clip.wav");
        key(KeyEvent.KEYCODE_DPAD_UP);
        awaitPlaying("102", "media/clip.wav");
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, a.listLayout.getVisibility());
        assertFalse(a.isFinishing());
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(a.isFinishing());
        // The last channel watched, 102, is saved as classify 1, index 1.
        assertEquals("1", new Preferences(app).getString("channel_classifyid"));
        assertEquals("1", new Preferences(app).getString("channel_index"));
        List<String> kept = new ArrayList<>();
        for (HomeDataBean.ListBean b : new Gson().fromJson((String) SpUtil.get(app, "history_data", ""), HomeDataBean.ListBean[].class)) {
            kept.add(b.getId());
        }
        assertEquals(List.of("92", "93", "94", "95", "96", "97", "98", "99", "910", "911", "101", "102"), kept);
        controller.pause().stop().destroy();
        // Timer.schedule throws IllegalStateException once the timer is cancelled, so this checks
        // that destroy cancels both timers.
        for (Timer timer : new Timer[]{a.clockTimer, a.pollTimer}) {
            assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
                public void run() {
                }
            }, 1000));
        }
    }

    @Test
    public void voiceCommandsOfTheBroadcast() {
        open(1, 0);
        // A1 with "4" goes to channel number 4 (202); with no type, "102" goes to that id.
        voice("A1", "4");
        awaitPlaying("202", "media/clip.wav");
        voice(null, "102");
        awaitPlaying("102", "media/clip.wav");
        // From 102, A3 moves to 101 and A2 moves back to 102.
        voice("A3", null);
        awaitPlaying("101", "media/clip.wav");
        voice("A2", null);
        awaitPlaying("102", "media/clip.wav");
        voice("A5", null);
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("102"), ids(a.classifyPrograms.get(0)));
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        // "back" closes the list without finishing; "exit" finishes the player.
        voice("back", null);
        await(() -> a.listLayout.getVisibility() == View.GONE);
        assertFalse(a.isFinishing());
        voice("exit", null);
        assertTrue(a.isFinishing());
    }
}
