package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.yby.v10.shark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.listeners.PingTask;
import server.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class WangluoceshiActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test builds its own activity here.
     */
    WangluoceshiActivity a = Robolectric.buildActivity(WangluoceshiActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), WangluoceshiActivity.class)).setup().get();

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    void assertResult(String text, int icon) {
        assertEquals(text, text(R.id.tv_result));
        // The icon is matched by the drawable resource it was created from.
        assertEquals(icon, shadowOf(((ImageView) a.findViewById(R.id.iv_result)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pingsTheSetHostAndShowsLossAndAverage() {
        assertEquals("127.0.0.1", a.host);
        // Setup starts a ping of its own; wait for it to finish before asserting or starting
        // another.
        ServerTestBase.await(() -> !text(R.id.tv_latency).isEmpty());
        assertEquals("Packet loss: 0%", text(R.id.tv_loss));
        // The latency varies from run to run, so only its format is checked.
        assertTrue(text(R.id.tv_latency), text(R.id.tv_latency).matches("Average latency: \\d+ms"));
        assertResult("Network connected", R.drawable.ok_wangluo);
    }

    @Test
    public void pingThatCannotRunShowsFailureAndHostThatDoesNotAnswerShowsTheLoss() {
        ServerTestBase.await(() -> !text(R.id.tv_latency).isEmpty());
        // A command Runtime.exec refuses, as it does a ping that isn't there.
        a.host = "\0";
        // Runs the task on the test thread, so its result is on screen when run returns.
        new PingTask(a).run();
        assertResult("Network connection failed", R.drawable.error_wangluo);
        // A ping that cannot run leaves the loss shown before unchanged.
        assertEquals("Packet loss: 0%", text(R.id.tv_loss));
        // The loopback broadcast, which Linux doesn't answer (replies awaited 1 s).
        a.host = "-W 1 -b 127.255.255.255";
        new PingTask(a).run();
        assertEquals("Packet loss: 100%", text(R.id.tv_loss));
        assertResult("Network connection failed", R.drawable.error_wangluo);
    }
}
