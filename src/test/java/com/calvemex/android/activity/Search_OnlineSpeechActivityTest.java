package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ev.player.model.VodProgram;
import com.yby.v10.shark.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class Search_OnlineSpeechActivityTest extends ServerTestBase {

    @Before
    public void configure() throws Exception {
        SearchActivityTest.configure();
    }

    /**
     * The keyword comes only from the "keyword" extra, and the search starts during setup.
     */
    static Search_OnlineSpeechActivity open(String keyword) {
        return Robolectric.buildActivity(Search_OnlineSpeechActivity.class,
                new Intent().putExtra("keyword", keyword)).setup().get();
    }

    @Test
    public void keywordIsSearchedAndAGridClickPlays() {
        Search_OnlineSpeechActivity a = open("ocean");
        ListView categories = a.findViewById(R.id.speech_list);
        GridView grid = a.findViewById(R.id.speech_grid);
        // The first category, "Movies", is selected first and has one programme.
        await(() -> categories.getChildCount() == 3 && grid.getChildCount() == 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_category_layout).getVisibility());
        assertEquals("Movies", ((TextView) categories.getChildAt(0)).getText().toString());
        assertEquals("Ocean Story", Search_OnlineActivityTest.cell(grid, 0));

        // DPAD_DOWN moves to the next category, whose grid has two programmes.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        await(() -> grid.getChildCount() == 2);
        assertEquals("Ocean Patrol 2", Search_OnlineActivityTest.cell(grid, 1));
        categories.performItemClick(categories.getChildAt(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Deep Ocean", Search_OnlineActivityTest.cell(grid, 0));

        // Clicking a cell plays it: the player gets isAuto "0" and the programme with its id and
        // file.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals("com.calvemex.android.player.BaseVideoViewActivity", play.getComponent().getClassName());
        assertEquals("0", play.getStringExtra("isAuto"));
        VodProgram p = (VodProgram) play.getSerializableExtra("intent_param1");
        assertEquals("Deep Ocean", p.getName());
        assertEquals("301", p.getProgramId());
        assertEquals("http://127.0.0.1:18089/media/clip.wav", p.getFile());
    }

    @Test
    public void failureShowsItsCode() {
        Search_OnlineSpeechActivity a = open("zzz");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // A failing keyword shows its code, and the keyword stays in the keyword layout.
        assertEquals("Code:4004", ShadowToast.getTextOfLatestToast());
        assertEquals("zzz", ((TextView) a.findViewById(R.id.search_keyword_layout)).getText().toString());
    }
}
