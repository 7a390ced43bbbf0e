package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.yby.v10.shark.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.listeners.ConnectionLookupTask;
import app.live.net.LiveLog;
import cn.dolit.p2ptrans.P2PTrans;
import cn.dolit.utils.common.DLString;
import server.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class OneKeyCruiseActivityTest extends ServerTestBase {

    OneKeyCruiseActivity a;
    final List<String> statuses = new ArrayList<>();

    @Before
    public void loadConfig() throws Exception {
        // Loads the stub config directly. Clearing trackerUrl lets each test decide whether a
        // connection exists.
        IndexActivity.applyConfig(new String(Files.readAllBytes(Paths.get("stubs/server/data/config.json"))));
        P2PTrans.trackerUrl = null;
    }

    void open() {
        ActivityController<OneKeyCruiseActivity> c = Robolectric.buildActivity(OneKeyCruiseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OneKeyCruiseActivity.class)).create();
        a = c.get();
        // Attached after create but before start, so every status text written once the screen
        // starts is recorded in order.
        OneKeyCruiseActivity.getStatusTextOf(a).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                statuses.add(s.toString());
            }
        });
        c.start().resume().visible();
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsConnectionsPingsTheLastHostThenTheSpeedsAndDeletesTheFile() {
        // Enabling the tracker first gives the screen a connection to list and ping.
        P2PTrans.enableTracker(DLString.serverPort, "http://127.0.0.1", "mac=1");
        open();
        File file = new File(a.getCacheDir(), "test.bin");
        // The wait covers all three outcomes: the speed test has finished, its cache file is
        // deleted, and a ping is shown.
        await(() -> statuses.contains("Speed test completed") && !file.exists() && !text(R.id.tv_ping).isEmpty());
        assertFalse(file.exists());
        assertEquals("http://127.0.0.1", text(R.id.tv_connections));
        assertTrue(text(R.id.tv_ping), text(R.id.tv_ping).matches("Ping 127.0.0.1: \\d+ ms"));
        // The first status is a real-time speed with two decimals, and the last is the completion
        // message.
        assertTrue(statuses.toString(), statuses.get(0).matches("Real-time speed: \\d+\\.\\d\\dMbps"));
        assertEquals("Speed test completed", statuses.get(statuses.size() - 1));
        assertTrue(text(R.id.tv_average), text(R.id.tv_average).matches("Average speed: \\d+\\.\\d\\dMbps") && a.averageSpeed > 0);
    }

    @Test
    public void withoutConnectionsPingsTheRecordedHostAndALaterLookupShowsThem() {
        // With no tracker, the host of recHost is pinged and the connections view stays empty.
        LiveLog.recHost = base + "config.json";
        open();
        await(() -> !text(R.id.tv_ping).isEmpty());
        assertTrue(text(R.id.tv_ping), text(R.id.tv_ping).matches("Ping 127.0.0.1: \\d+ ms"));
        assertEquals("", text(R.id.tv_connections));
        // On the laid-out screen, where a view set from the IO thread throws.
        P2PTrans.enableTracker(DLString.serverPort, "http://localhost", "mac=1");
        // Runs after the screen is visible. The ping and connections views then switch to the new
        // host.
        new ConnectionLookupTask(a, a, DLString.serverPort, "").execute();
        await(() -> text(R.id.tv_ping).startsWith("Ping localhost"));
        assertTrue(text(R.id.tv_ping), text(R.id.tv_ping).matches("Ping localhost: \\d+ ms"));
        assertEquals("http://localhost", text(R.id.tv_connections));
    }
}
