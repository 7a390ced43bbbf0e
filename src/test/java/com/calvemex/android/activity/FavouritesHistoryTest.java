package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvemex.android.newhome.model.ItemEntryBean;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
import com.yby.v10.shark.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.local.db.helper.DbHelper;

@RunWith(RobolectricTestRunner.class)
public class FavouritesHistoryTest {

    /**
     * Both stores sit in one database with separate tables, so clearing history leaves the
     * favourites untouched.
     */
    final DbHelper.Store favorites = DbHelper.getFavoriteDb(RuntimeEnvironment.getApplication());
    final DbHelper.Store history = DbHelper.getHistoryDb(RuntimeEnvironment.getApplication());

    /**
     * Each test starts with sids 1 to 3 saved in that order in both stores. The screens list the
     * newest first, so "Show 3" leads.
     */
    @Before
    public void seed() {
        favorites.deleteAll(ItemEntryBean.class);
        history.deleteAll(Model_history.class);
        for (int sid = 1; sid <= 3; sid++) {
            favorites.save(row(sid));
            history.save(row(sid));
        }
    }

    static Model_history row(int sid) {
        // The file URL carries the sid, so a playback intent shows which row was chosen.
        return new Model_history(sid, "en", "logo" + sid, "Show " + sid, "0", "vod", "http://127.0.0.1:18089/vod/" + sid + ".mp4");
    }

    static <T extends EntryListActivity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /**
     * A long press is an extra DOWN event with repeat 1 and FLAG_LONG_PRESS, sent between the
     * plain DOWN and UP. Idling the main looper runs posted work, so popups and started intents
     * exist before anything is asserted.
     */
    static void press(Activity a, int code, boolean longPress) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        if (longPress) a.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 1, 0, -1, 0, KeyEvent.FLAG_LONG_PRESS));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> shown(EntryListActivity a) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < a.grid.getChildCount(); i++) names.add(((TextView) a.grid.getChildAt(i)).getText().toString());
        return names;
    }

    List<String> stored(DbHelper.Store store) {
        List<String> names = new ArrayList<>();
        for (ItemEntryBean row : store.list()) names.add(row.getName());
        return names;
    }

    /**
     * getNextStartedActivity consumes the intent, so each call checks a newly started one: the
     * player, with isAuto "0" and the programme in intent_param1.
     */
    static VodProgram played(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(BaseVideoViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("0", intent.getStringExtra("isAuto"));
        return (VodProgram) intent.getSerializableExtra("intent_param1");
    }

    /**
     * Acts on whichever cell has focus, and fails unless a popup has actually opened.
     */
    static PopupWindow longPressSelected(EntryListActivity a) {
        press(a, KeyEvent.KEYCODE_DPAD_CENTER, true);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void eachScreenListsItsRowsNewestFirstAndOkPlaysTheSelectedOne() {
        for (Class<? extends EntryListActivity> cls : Arrays.asList(Collect3Activity.class, FavoriteActivity.class,
                History3Activity.class, HistoryActivity.class, History2Activity.class)) {
            EntryListActivity a = open(cls);
            assertEquals(cls.getName(), Arrays.asList("Show 3", "Show 2", "Show 1"), shown(a));
            // One step right moves from the first cell to the second, so sid 2 ("Show 2") is the
            // one played.
            press(a, KeyEvent.KEYCODE_DPAD_RIGHT, false);
            press(a, KeyEvent.KEYCODE_DPAD_CENTER, false);
            VodProgram p = played(a);
            assertEquals(cls.getName(), "2", p.getSid());
            assertEquals("Show 2", p.getName());
            assertEquals("http://127.0.0.1:18089/vod/2.mp4", p.getFile());
        }
    }

    @Test
    public void deletePopupCancelKeepsTheRowAndDeleteRemovesItFromStoreAndGrid() {
        for (Class<? extends EntryListActivity> cls : Arrays.asList(Collect3Activity.class, History3Activity.class)) {
            DbHelper.Store store = cls == Collect3Activity.class ? favorites : history;
            EntryListActivity a = open(cls);
            longPressSelected(a).getContentView().findViewById(R.id.popup_cancel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(a).getNextStartedActivity());
            assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
            assertEquals(Arrays.asList("Show 3", "Show 2", "Show 1"), stored(store));
            assertEquals(Arrays.asList("Show 3", "Show 2", "Show 1"), shown(a));

            PopupWindow popup = longPressSelected(a);
            // No key was pressed, so the long press hit the first row, "Show 3", and that row is
            // the one removed.
            popup.getContentView().findViewById(R.id.popup_delete).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(popup.isShowing());
            assertEquals(cls.getName(), Arrays.asList("Show 2", "Show 1"), stored(store));
            assertEquals(Arrays.asList("Show 2", "Show 1"), shown(a));
            // The row now first is the one played.
            press(a, KeyEvent.KEYCODE_DPAD_CENTER, false);
            assertEquals(cls.getName(), "2", played(a).getSid());
        }
    }

    @Test
    public void favoriteOptionsPopupDeletesTheChosenFavouriteAndReloads() {
        FavoriteActivity a = open(FavoriteActivity.class);
        // Focus is on "Show 2" here, and it stays there after Cancel, so the later delete removes
        // the middle row.
        press(a, KeyEvent.KEYCODE_DPAD_RIGHT, false);
        longPressSelected(a).getContentView().findViewById(R.id.popup_cancel).performClick();
        // Cancel clears the activity's popup field, not just the popup's visibility.
        assertNull(a.popupWindow);
        assertEquals(Arrays.asList("Show 3", "Show 2", "Show 1"), stored(favorites));

        PopupWindow popup = longPressSelected(a);
        popup.getContentView().findViewById(R.id.popup_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        assertEquals(Arrays.asList("Show 3", "Show 1"), stored(favorites));
        assertEquals(Arrays.asList("Show 3", "Show 1"), shown(a));
    }

    @Test
    public void historyClearEmptiesTheStoreAndShowsTheEmptyText() {
        // reached from the history screen's button, as the user does
        ActivityController<History3Activity> history3 = Robolectric.buildActivity(History3Activity.class).setup();
        history3.get().findViewById(R.id.entries_clear_history).performClick();
        // Built from the intent History3Activity started, so the clear button's navigation is
        // covered too.
        HistoryActivity a = Robolectric.buildActivity(HistoryActivity.class, shadowOf(history3.get()).getNextStartedActivity()).setup().get();
        a.findViewById(R.id.entries_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(history.list().isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.entries_empty).getVisibility());
        assertEquals(View.GONE, a.grid.getVisibility());
        // The favourites share the database, not the table.
        assertEquals(3, favorites.list().size());

        // back on the history screen the rows are gone too
        History3Activity empty = history3.pause().stop().restart().start().resume().get();
        assertTrue(shown(empty).isEmpty());
        press(empty, KeyEvent.KEYCODE_DPAD_CENTER, false);
        // with no rows nothing plays: OK lands on the entry to the search screens
        assertEquals(SearchActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aProgrammeThePlayerRecordsAppearsFirstInHistory3() {
        // Saving sid 1 again moves it ahead of 3 and 2 without listing it twice: four rows, with
        // the newest save, "Played", first. A null logo still lists.
        history.save(row(1));
        history.save(new Model_history(42, "en", null, "Played", "0", "vod", "http://127.0.0.1:18089/vod/42.mp4"));
        History3Activity a = open(History3Activity.class);
        assertEquals(Arrays.asList("Played", "Show 1", "Show 3", "Show 2"), shown(a));
        press(a, KeyEvent.KEYCODE_DPAD_CENTER, false);
        assertEquals("http://127.0.0.1:18089/vod/42.mp4", played(a).getFile());
    }
}
