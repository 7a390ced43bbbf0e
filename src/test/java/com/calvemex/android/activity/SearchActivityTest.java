package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.yby.v10.shark.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import server.ServerTestBase;

/**
 * A fixed landscape size lets the grids lay out the child counts that are asserted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class SearchActivityTest extends ServerTestBase {

    SearchActivity a;

    /** The config the app loads, and remote-control (non-touch) mode. */
    static void configure() throws Exception {
        IndexActivity.applyConfig(new String(Files.readAllBytes(Paths.get("stubs/server/data/config.json")), "UTF-8"));
        // Non-touch mode makes focus behave as it does with a remote, which results.hasFocus()
        // relies on.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    @Before
    public void open() throws Exception {
        configure();
        a = Robolectric.setupActivity(SearchActivity.class);
    }

    String text() {
        return a.enter_txt.getText().toString();
    }

    void key(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keypadEditsTheKeyword() {
        key(R.id.linear_back);
        assertEquals("", text());
        GridView keys = a.findViewById(R.id.search_keys);
        // Keypad positions 14, 26 and 2 give "O", "0" and "C", with a space key between them.
        keys.performItemClick(null, 14, 14);
        keys.performItemClick(null, 26, 26);
        key(R.id.linear_space);
        keys.performItemClick(null, 2, 2);
        assertEquals("O0 C", text());
        key(R.id.linear_back);
        assertEquals("O0 ", text());
        key(R.id.linear_clear);
        assertEquals("", text());
        // Setting "play news。ocean。" leaves "ocean。". Appending after that single "。" leaves the
        // text as it is.
        a.enter_txt.setText("play news。ocean。");
        assertEquals("ocean。", text());
        a.enter_txt.append("x");
        assertEquals("ocean。x", text());
    }

    @Test
    public void searchShowsResultsAndHidesLoading() {
        a.enter_txt.setText("ocean");
        a.findViewById(R.id.linear_search).performClick();
        View loading = a.findViewById(R.id.search_loading);
        // Loading shows immediately on click, before any response arrives.
        assertEquals(View.VISIBLE, loading.getVisibility());
        await(() -> loading.getVisibility() == View.GONE);
        GridView results = a.findViewById(R.id.search_results);
        await(() -> results.getChildCount() == 4);
        assertEquals("Ocean Story", ((TextView) results.getChildAt(0)).getText().toString());
        assertEquals("Deep Ocean", ((TextView) results.getChildAt(3)).getText().toString());
        assertTrue(results.hasFocus());
    }

    @Test
    public void failingSearchShowsItsCodeAndHidesLoading() {
        // An empty keyword fails at once with Code:3005, without a request. An unknown word fails
        // later with Code:3004 and hides loading.
        key(R.id.linear_search);
        assertEquals("Code:3005", ShadowToast.getTextOfLatestToast());
        a.enter_txt.setText("zzz");
        key(R.id.linear_search);
        View loading = a.findViewById(R.id.search_loading);
        await(() -> "Code:3004".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Code:3004", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(0, ((GridView) a.findViewById(R.id.search_results)).getCount());
    }
}
