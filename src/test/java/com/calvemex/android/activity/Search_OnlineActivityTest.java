package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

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
public class Search_OnlineActivityTest extends ServerTestBase {

    Search_OnlineActivity a;

    @Before
    public void open() throws Exception {
        SearchActivityTest.configure();
        a = Robolectric.setupActivity(Search_OnlineActivity.class);
    }

    void type(String keys) {
        GridView grid = a.findViewById(R.id.search_keys);
        // Every character must be in keyList; its index there is the clicked position.
        for (char c : keys.toCharArray()) grid.performItemClick(null, a.keyList.indexOf("" + c), 0);
    }

    static String cell(GridView grid, int i) {
        return ((TextView) grid.getChildAt(i)).getText().toString();
    }

    @Test
    public void pickingACategoryShowsItsProgrammesUnderTheMask() {
        // Back removes the final "M", so adding "N" gives "OCEAN".
        type("OCEAM");
        a.findViewById(R.id.linear_back_online).performClick();
        type("N");
        assertEquals("OCEAN", a.enter_txt.getText().toString());
        a.findViewById(R.id.linear_search).performClick();
        ListView categories = a.findViewById(R.id.speech_list);
        await(() -> categories.getChildCount() == 3);
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_category_layout).getVisibility());
        assertEquals("Series", ((TextView) categories.getChildAt(1)).getText().toString());
        GridView grid = a.findViewById(R.id.speech_grid);
        // Picking the second category, "Series", fills the grid with its two programmes.
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getChildCount());
        assertEquals("Ocean Patrol 2", cell(grid, 1));
        // The mask sits over the first grid cell, to within half a pixel.
        View mask = a.findViewById(R.id.search_mask);
        assertEquals(View.VISIBLE, mask.getVisibility());
        assertEquals(grid.getChildAt(0).getX(), mask.getX(), 0.5f);
        assertEquals(grid.getChildAt(0).getY(), mask.getY(), 0.5f);
    }

    @Test
    public void searchWithoutMatchesShowsItsErrorAndTheKeywordLayout() {
        type("ZZ");
        a.findViewById(R.id.linear_search).performClick();
        // Err: 501 means no matches. The keyword layout stays visible and the video layout stays
        // hidden.
        await(() -> "Err: 501".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Err: 501", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_keyword_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.search_video_layout).getVisibility());
    }
}
