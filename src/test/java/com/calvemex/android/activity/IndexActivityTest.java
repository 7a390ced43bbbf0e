package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.calvemex.android.iptv.arb.film.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.listeners.ConfigCallback2;
import app.live.net.AppConfig;
import app.live.net.LiveLog;
import server.ContentServer;
import server.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest extends ServerTestBase {

    /**
     * The loaded flags, live_list and hostIps are static, so they are reset before each test to
     * see loading happen from scratch.
     */
    @Before
    public void reset() {
        MyApplication.channelsLoaded = MyApplication.classifiesLoaded = false;
        AppConfig.live_list = null;
        AppConfig.hostIps.clear();
    }

    /**
     * Polls until some activity has been started. It must be the new home screen, and the index
     * activity must be finishing by then.
     */
    static Intent awaitHome(IndexActivity a) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        assertEquals("com.calvemex.android.newhome.NewHomeV10Activity", next[0].getComponent().getClassName());
        assertTrue(a.isFinishing());
        return next[0];
    }

    @Test
    public void configLoadsThenHomeOpensAndLiveListLoads() {
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        awaitHome(a);
        assertEquals(base + "live/", AppConfig.live_list);
        assertTrue(LiveLog.recHost.endsWith("/config.json"));
        await(() -> MyApplication.channelsLoaded);
        assertTrue(MyApplication.classifiesLoaded && MyApplication.tvBusStarted);
        MyApplication app = MyApplication.getInstance();
        // Position 0 is "Favourites"; the server's class with id 2 ("Sports") sits at position 2.
        assertEquals("Favourites", app.classifies.get(0).getClassify());
        assertEquals(2, app.classifies.get(2).getClassifyId());
        assertEquals("Sports", app.classifies.get(2).getClassify());
        assertEquals(4, app.programs.size());
        assertEquals(2, app.programs.get(2).getClassifyId());
        assertEquals("tvbus://sports-one", app.programs.get(2).getPlayUrls().get(0).getPath());
        assertEquals(2, app.programs.get(2).getPlayUrls().size());
        assertEquals("[101, 102, 201, 202]", app.channelIds.toString());
        // The tracker is set asynchronously after the config arrives, so it is awaited rather than
        // read at once.
        await(() -> "http://127.0.0.1".equals(cn.dolit.p2ptrans.P2PTrans.trackerUrl));
        assertEquals("http://127.0.0.1", cn.dolit.p2ptrans.P2PTrans.trackerUrl);
    }

    @Test
    public void configServerDownUsesFallbackAtResolvedHost() throws Exception {
        // Only config_backup.json is served, on the same port so that base stays valid, which
        // makes the main config fail.
        File dir = Files.createTempDirectory("data").toFile();
        Files.copy(new File("stubs/server/data/config_backup.json").toPath(), new File(dir, "config_backup.json").toPath());
        server.stop();
        server = new ContentServer(Uri.parse(base).getPort(), dir);
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        awaitHome(a);
        // The fallback path resolves localhost and records it in hostIps.
        assertEquals("127.0.0.1", AppConfig.hostIps.get("localhost"));
        assertTrue(LiveLog.recHost.endsWith("/config_backup.json"));
        assertEquals(base + "live/", AppConfig.live_list);
    }

    @Test
    public void certificateErrorOnFirstRunResetsClockOnceThenRetries() {
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        awaitHome(a);
        // A large offset makes the reset observable. After a certificate error the first-run flag
        // is cleared and the offset comes back within 5 s.
        AppConfig.timeOffset = 12345678;
        new ConfigCallback2(a).onFailure(null, new IOException("Chain validation failed"));
        assertFalse(IndexActivity.isFirstRun(a));
        await(() -> Math.abs(AppConfig.timeOffset) < 5000);
        assertTrue(Math.abs(AppConfig.timeOffset) < 5000);
    }

    @Test
    public void bothConfigsDownGivesUpWithToast() throws Exception {
        server.stop();
        // An empty directory makes both configs fail. The activity stays open and shows the toast
        // instead of going home.
        server = new ContentServer(Uri.parse(base).getPort(), Files.createTempDirectory("empty").toFile());
        IndexActivity a = Robolectric.buildActivity(IndexActivity.class).setup().get();
        await(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not load the configuration", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
