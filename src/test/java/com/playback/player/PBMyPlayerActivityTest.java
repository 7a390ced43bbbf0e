package com.playback.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.calvemex.android.newhome.model.ItemEntryBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.playback.model.PbItem;
import com.sun.net.httpserver.HttpServer;
import com.yby.v10.shark.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import app.data.local.db.helper.DbHelper;
import app.player.ui.util.SpUtil;
import cn.dolit.p2ptrans.P2PTrans;
import cn.dolit.utils.common.DLString;
import player.ui.HideTask;
import server.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class PBMyPlayerActivityTest extends ServerTestBase {

    ActivityController<PBMyPlayerActivity> controller;
    PBMyPlayerActivity a;
    /**
     * This latch holds the stalling source's response open, and close() releases it so the handler
     * thread ends even when a test fails early.
     */
    final CountDownLatch end = new CountDownLatch(1);

    @Before
    public void engine() {
        // start does nothing if the engine service is already running on this port.
        P2PTrans.enableTracker(DLString.serverPort, "http://127.0.0.1", "");
    }

    @After
    public void close() {
        end.countDown();
        if (controller != null) controller.destroy();
    }

    ArrayList<PbItem> programmes() throws Exception {
        return new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/data/pb/program/101/2026-12-12.txt"))),
                new TypeToken<ArrayList<PbItem>>() {
                }.getType());
    }

    /**
     * Playback starts at items[0], and position is the start offset in ms.
     */
    void open(ArrayList<PbItem> items, long position) {
        Intent intent = new Intent().putExtra("channel", new PbItem("101", "News One")).putExtra("items", items)
                .putExtra("index", 0).putExtra("position", position);
        controller = Robolectric.buildActivity(PBMyPlayerActivity.class, intent).setup();
        a = controller.get();
        // The loading view must still show before playback begins, and the await below must clear
        // it.
        assertEquals(View.VISIBLE, a.loadingView.getVisibility());
        // State 4 is playing in the player class. Waiting for no pending seek lets position checks
        // start from the offset that was asked for.
        await(() -> a.aPlayer != null && a.aPlayer.getState() == 4 && !a.pendingSeek);
    }

    /**
     * This advances the main looper clock, which SystemClock.uptimeMillis follows, so the player's
     * position moves by ms.
     */
    static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Each key is sent as a press and a release, as a remote would send it.
     */
    void key(int code) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    @Test
    public void opensThenShowsTotalAndPositionAndSavesThePlayRecord() throws Exception {
        open(programmes(), 0);
        assertEquals(View.GONE, a.loadingView.getVisibility());
        // 02:00 is 120000 ms, the clamp that the seek test below runs into.
        assertEquals("02:00", a.controls.totalTimeView.getText().toString());
        assertEquals(View.VISIBLE, a.controls.controlBar.getVisibility());
        run(5000);
        assertEquals("00:05", a.controls.currentTimeView.getText().toString());
        assertEquals(5000, a.controls.progressBar.getProgress(), 1000);
        ItemEntryBean row = DbHelper.getHistoryDb(a).list().get(0);
        assertEquals(1011201, row.getSid());
        assertEquals("http://127.0.0.1:18089/pb/media/news-0800.bin", row.getFile());
    }

    @Test
    public void controlBarTogglesSeeksClampsMovesAndHides() throws Exception {
        open(programmes(), 0);
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        // State 3 is paused.
        assertEquals(3, a.aPlayer.getState());
        assertEquals(R.drawable.bg_p_play, shadowOf(a.controls.playButton.getBackground()).getCreatedFromResId());
        // Runs the looper briefly so the hint can appear.
        run(10);
        assertEquals(View.VISIBLE, a.hintView.getVisibility());
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(4, a.aPlayer.getState());
        assertEquals(R.drawable.bg_p_pause, shadowOf(a.controls.playButton.getBackground()).getCreatedFromResId());

        // Each step is expected to seek 15 s, so 3 × 15000 gives 45000.
        for (int i = 0; i < 3; i++) key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(45000, a.controls.progressBar.getProgress(), 100);
        await(() -> a.aPlayer.getPosition() >= 45000);
        assertEquals(4, a.aPlayer.getState());
        // Four steps back from 45000 would give -15000, which clamps to 0.
        for (int i = 0; i < 4; i++) key(KeyEvent.KEYCODE_DPAD_LEFT);
        // Seeks may be batched through seekTask, so this waits until that task ends or the
        // position has come back.
        await(() -> a.controls.seekTask == null || a.aPlayer.getPosition() < 1000);
        assertEquals(0, a.controls.seekProgress);
        assertTrue(a.aPlayer.getPosition() < 1000);
        // Nine steps from 0 would give 135000, which clamps to the 120000 duration. The player
        // then reports state 0 once it reaches the end.
        for (int i = 0; i < 9; i++) key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(120000, a.controls.seekProgress);
        await(() -> a.aPlayer.getState() == 0);
        assertEquals(120000, a.aPlayer.getPosition());

        // Index 0 has no earlier programme, so previous leaves the index unchanged.
        a.controls.previousButton.performClick();
        assertEquals(0, a.index);
        a.controls.nextButton.performClick();
        await(() -> a.aPlayer != null && a.aPlayer.getState() == 4);
        assertEquals(1, a.index);
        assertEquals("01:00", a.controls.totalTimeView.getText().toString());
        assertTrue(a.titleText.getText().toString().endsWith("12:00  Noon News"));

        assertTrue(a.controls.hideTimer != null);
        // This runs the hide task directly instead of waiting out hideTimer.
        new HideTask(a.controls).run();
        run(10);
        assertEquals(View.GONE, a.controls.controlBar.getVisibility());
    }

    @Test
    public void resumesOnceAndKeepsThePositionForNextTime() throws Exception {
        open(programmes(), 30000);
        assertTrue(a.aPlayer.getPosition() >= 30000);
        run(2000);
        // Pause, stop and destroy must save the position under pb_pos_ plus the url. That should
        // be 30000 plus the 2000 played, within 1000.
        controller.pause().stop().destroy();
        controller = null;
        assertEquals(32000, (int) (Integer) SpUtil.get(a, "pb_pos_" + a.items.get(0).url, 0), 1000);
    }

    @Test
    public void stalledPositionShowsBufferingAndTheEngineSpeed() throws Exception {
        // Port 0 lets the system pick a free port.
        HttpServer source = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        source.createContext("/", ex -> {
            // The response announces 2400 bytes but sends only 200, then blocks until end is
            // released, so the connection stays open with no further data.
            ex.sendResponseHeaders(200, 2400);
            OutputStream out = ex.getResponseBody();
            out.write(new byte[200]);
            out.flush();
            try {
                end.await();
            } catch (InterruptedException ignored) {
            }
            ex.close();
        });
        source.start();
        ArrayList<PbItem> items = programmes();
        items.get(0).url = "http://127.0.0.1:" + source.getAddress().getPort() + "/stall";
        open(items, 0);
        assertEquals(View.GONE, a.infoPanel.getVisibility());
        // At 20 bytes a second, 200 bytes last 10000 ms of the 120000 announced. The position
        // stalls there, and the extra seconds leave time for buffering to be noticed.
        for (int i = 0; i < 13; i++) run(1000);
        assertEquals(10000, a.aPlayer.getPosition());
        assertTrue(a.buffering);
        assertEquals(View.VISIBLE, a.infoPanel.getVisibility());
        await(() -> a.centerSpeedText.getText().toString().endsWith("KB/s"));
        assertTrue(a.speedText.getText().toString().matches("\\d+KB/s"));
        // The engine's channel info counts the 200 bytes it relayed.
        assertTrue(a.channelInfoText.getText().toString().contains("\"bytes\":200"));
        end.countDown();
        source.stop(0);
    }
}
