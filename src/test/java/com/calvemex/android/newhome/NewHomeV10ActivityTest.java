package com.calvemex.android.newhome;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.calvemex.android.activity.IndexActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.Main_model;
import com.jupiter.http.model.AiMode;
import com.yby.v10.shark.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;

import app.live.net.AppConstants;
import app.player.ui.util.SpUtil;
import image.loader.event.broadcast.action.Actions;
import server.ServerTestBase;

/**
 * A 960 by 540 landscape screen at mdpi, where one dp is one pixel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class NewHomeV10ActivityTest extends ServerTestBase {

    final Application app = RuntimeEnvironment.getApplication();
    NewHomeV10Activity home;

    @Before
    public void config() throws Exception {
        IndexActivity.applyConfig(new String(Files.readAllBytes(Paths.get("stubs/server/data/config.json"))));
        // These fields are static and outlive a test, so each test starts with the engine stopped
        // and nothing loaded.
        MyApplication.tvBusStarted = MyApplication.tvBusStarting = MyApplication.channelsLoaded = MyApplication.classifiesLoaded = false;
        MyApplication.speechKeyword = null;
        // Also static: without this, the "cached" click in one test would see lists fetched by
        // another.
        Main_model.Second_Info.clear();
        // Out of touch mode, as on a D-pad device, so requestFocus and key navigation move focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    void open() {
        home = Robolectric.buildActivity(NewHomeV10Activity.class,
                new Intent().setClassName(app, "com.calvemex.android.newhome.NewHomeV10Activity")).setup().get();
        // Ready once all five titles and the "Big Sky" card are loaded.
        await(() -> home.titleBeans.size() == 5 && card("Big Sky") != null);
    }

    void press(int code) {
        View root = home.getWindow().getDecorView();
        ((ShadowViewRootImpl) Shadow.extract(root.getViewRootImpl())).callWindowFocusChanged(true);
        root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        root.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        // Runs the work the key posted, such as a page change, before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    View card(String name) {
        ArrayList<View> found = new ArrayList<>();
        home.contentPager.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText returns the text view; the card is its parent.
        return found.isEmpty() ? null : (View) found.get(0).getParent();
    }

    View title(int position) {
        return home.titleGrid.findViewHolderForAdapterPosition(position).itemView;
    }

    Drawable background() {
        Drawable d = home.iv_home_bg.getDrawable();
        // Mid-crossfade, layer 1 is the image being faded to.
        return d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d;
    }

    boolean backgroundIs(int color) {
        Drawable d = background();
        // The image is identified by the colour of its top-left pixel.
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getPixel(0, 0) == color;
    }

    Intent next() {
        Intent[] next = new Intent[1];
        // The array lets the lambda hand its result out.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    String focused() {
        View f = home.getWindow().getDecorView().findFocus();
        // With nothing focused this returns "null".
        return f instanceof TextView ? ((TextView) f).getText().toString() : String.valueOf(f);
    }

    @Test
    public void titlesFillTheRowTitle2FirstMovingSwitchesPageAndBackground() {
        open();
        assertEquals("Home", focused());
        // The row opens on title 2, "Home", and the page index follows the title position.
        assertEquals(2, home.contentPager.getCurrentItem());
        await(() -> backgroundIs(0xFF3A2150));
        assertTrue(backgroundIs(0xFF3A2150));
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("Movies", focused());
        assertEquals(3, home.contentPager.getCurrentItem());
        await(() -> backgroundIs(0xFF4A3318));
        assertTrue(backgroundIs(0xFF4A3318));
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        card("Big Sky").requestFocus();
        // the card's own image (img/big.png)
        await(() -> backgroundIs(0xFF803030));
        assertTrue(backgroundIs(0xFF803030));
        card("Plain Day").requestFocus();
        await(() -> backgroundIs(0xFF1B2A49));
        assertTrue(backgroundIs(0xFF1B2A49));
    }

    @Test
    public void titleClicksOpenPlaybackLivePlayerAndSecondLevelPage() {
        open();
        title(0).performClick();
        // Clicks do nothing until both channels and classifies are loaded.
        assertNull(shadowOf(app).getNextStartedActivity());
        MyApplication.channelsLoaded = MyApplication.classifiesLoaded = true;
        title(0).performClick();
        assertEquals("com.playback.PlayBackActivity", next().getComponent().getClassName());

        // the engine starts first
        title(1).performClick();
        // The first click only starts the engine; the second opens the player.
        assertNull(shadowOf(app).getNextStartedActivity());
        await(() -> MyApplication.tvBusStarted && MyApplication.channelsLoaded);
        // The saved channel position must reach the player as classify 2 and channelIndex 1.
        SpUtil.put(app, "channel_classifyid", "2");
        SpUtil.put(app, "channel_index", "1");
        title(1).performClick();
        Intent live = next();
        assertEquals("com.live.palyer.MyPlayerActivity", live.getComponent().getClassName());
        assertEquals(2, live.getIntExtra("classify", 0));
        assertEquals(1, live.getIntExtra("channelIndex", 0));
        assertEquals(MyApplication.getInstance().channelIds, live.getStringArrayListExtra("ids"));

        title(3).performClick();
        // The bar shows while the second-level list loads and hides once the page opens.
        assertEquals(View.VISIBLE, home.loadingBar.getVisibility());
        Intent second = next();
        assertEquals(NewSecondStarActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(3, second.getIntExtra("classId", 0));
        assertEquals("Movies", second.getStringExtra("levName"));
        assertEquals(View.GONE, home.loadingBar.getVisibility());
        // only on the backup address
        title(4).performClick();
        assertEquals(4, next().getIntExtra("classId", 0));
        // cached: at once
        title(3).performClick();
        // No await, because a cached list opens the page during the click.
        assertEquals(3, shadowOf(app).getNextStartedActivity().getIntExtra("classId", 0));

        // Opens the page with the same intent to check it shows the lists loaded for class 3.
        NewSecondStarActivity page = Robolectric.buildActivity(NewSecondStarActivity.class, second).setup().get();
        ListView lists = page.findViewById(R.id.lv_second_lists), programs = page.findViewById(R.id.lv_second_programs);
        assertEquals("Action", lists.getAdapter().getItem(0));
        assertEquals("Drama", lists.getAdapter().getItem(1));
        assertEquals("Fast Road", programs.getAdapter().getItem(1));
    }

    @Test
    public void secondLevelListOnNeitherAddressHidesTheLoadingBar() {
        // Both addresses point at missing paths, so title 4's list fails on each.
        AppConstants.second_left_aws = AppConstants.second_left + "none/";
        open();
        title(4).performClick();
        await(() -> home.loadingBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, home.loadingBar.getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Nothing is cached for a class whose list failed.
        assertNull(Main_model.Second_Info.get(4));
    }

    @Test
    public void topButtonsOpenHistoryFavouritesAndSettings() {
        open();
        home.searchLayout.performClick();
        assertEquals("com.calvemex.android.activity.History3Activity", next().getComponent().getClassName());
        home.collectLayout.performClick();
        assertEquals("com.calvemex.android.activity.Collect3Activity", next().getComponent().getClassName());
        home.settingLayout.performClick();
        assertEquals("com.calvemex.android.activity.SettingActivity", next().getComponent().getClassName());
    }

    @Test
    public void backReturnsToTitle2ThenExitDialogCancelsOrExitsMenuOpensBrowser() {
        open();
        // With no browser_url set, Menu opens nothing.
        press(KeyEvent.KEYCODE_MENU);
        assertNull(shadowOf(app).getNextStartedActivity());
        AppConstants.browser_url = base;
        press(KeyEvent.KEYCODE_MENU);
        Intent browser = next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(base, browser.getDataString());
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        // Back on another page first returns to page 2, without the exit popup.
        press(KeyEvent.KEYCODE_BACK);
        await(() -> home.currentPage == 2);
        assertEquals(2, home.contentPager.getCurrentItem());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup == null || !popup.isShowing());
        press(KeyEvent.KEYCODE_BACK);
        popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(popup.isShowing());
        assertFalse(home.isFinishing());
        press(KeyEvent.KEYCODE_BACK);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_exit).performClick();
        assertTrue(home.isFinishing());
        // Exit both finishes the activity and kills the process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void voiceKeywordOpensVoiceSearchAtStartAndByHomeEvent() {
        // A keyword set before opening sends the home straight to voice search.
        MyApplication.speechKeyword = "news";
        open();
        Intent search = next();
        assertEquals("com.calvemex.android.activity.Search_OnlineSpeechActivity", search.getComponent().getClassName());
        assertEquals("news", search.getStringExtra("keyword"));
        // A Home broadcast carrying a keyword opens voice search again.
        app.sendBroadcast(new Intent(Actions.Home.ACTION).putExtra("keyword", "sport"));
        assertEquals("sport", next().getStringExtra("keyword"));
    }

    @Test
    public void titlesThatFailedLoadAgainOnHomeEvent() {
        String titles = AppConstants.first_title;
        AppConstants.first_title = base + "none_";
        home = Robolectric.buildActivity(NewHomeV10Activity.class).setup().get();
        // The thread ends after the failed load, leaving no titles.
        await(() -> !home.loadThread.isAlive());
        assertEquals(0, home.titleBeans.size());
        AppConstants.first_title = titles;
        // A Home broadcast without a keyword loads the titles again.
        app.sendBroadcast(new Intent(Actions.Home.ACTION));
        await(() -> home.titleBeans.size() == 5);
        assertEquals("Catch-up", home.titleBeans.get(0).getName());
    }

    @Test
    public void olderLauncherIsDownloadedAndInstalledAfterInstallRight() {
        PackageInfo launcher = new PackageInfo();
        launcher.packageName = "com.launcher.v10.eplay";
        // Installed version 1 against offered version 2 triggers the download.
        launcher.versionCode = 1;
        shadowOf(app.getPackageManager()).installPackage(launcher);
        AiMode.AiBean.LaunchersUpdateBean update = new AiMode.AiBean.LaunchersUpdateBean();
        update.packageName = launcher.packageName;
        update.url = base + "img/big.png";
        update.version = "2";
        AppConstants.launchers_update = Collections.singletonList(update);
        open();
        // Without the right to install packages, a dialog shows instead of the installer, but the
        // file is already downloaded.
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        File apk = new File(app.getExternalFilesDir("Download"), "Shark TV_launchers.apk");
        // The download is the whole file at update.url, which is 88 bytes.
        assertEquals(88, apk.length());

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        open();
        Intent install = next();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is handed over through the FileProvider, with the space in its name encoded as
        // %20.
        assertEquals("content://com.yby.v10.shark.fileprovider/download/Shark%20TV_launchers.apk", install.getDataString());

        // An equal version downloads nothing and starts no install.
        update.version = "1";
        apk.delete();
        open();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(apk.exists());
    }
}
