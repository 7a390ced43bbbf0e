package com.calvemex.android.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calvemex.android.player.cover.GestureCover;
import com.ev.player.model.VodProgram;
import com.yby.v10.shark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.data.local.db.helper.DbHelper;

@RunWith(RobolectricTestRunner.class)
public class BaseVideoViewActivityTest {

    /**
     * ShadowMediaPlayer plays this from the info registered in the test; nothing is fetched from
     * the address.
     */
    static final String FILE = "http://127.0.0.1:18089/vod/film.mp4";

    BaseVideoViewActivity a;

    /**
     * Down, one midpoint move, then the end move 100 ms later. There is no up, so the gesture box
     * stays visible for the assert.
     */
    void drag(GestureCover cover, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x1, y1, 0));
    }

    void up(GestureCover cover) {
        long t = SystemClock.uptimeMillis();
        // Ends the gesture; for an up, only the action is used here.
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void playsTheProgrammeAndTheCoverShowsVolumeBrightnessAndSeek() {
        // Sets a 120000 ms duration, shown as 02:00, and a 500 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FILE), new ShadowMediaPlayer.MediaInfo(120000, 500));
        Intent intent = new Intent().putExtra("isAuto", "0").putExtra("intent_param1", new VodProgram("42", "Film", "en", "7", FILE));
        a = Robolectric.buildActivity(BaseVideoViewActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, a.loadingText.getVisibility());
        // After 500 ms to prepare and about 3 s of playback, the clock shows 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        assertEquals(View.GONE, a.loadingText.getVisibility());
        assertEquals("02:00", a.totalTime.getText().toString());
        assertEquals("00:03", a.currentTime.getText().toString());
        // The programme id "42" is stored in history as sid 42.
        assertEquals(42, DbHelper.getHistoryDb(a).list().get(0).getSid());

        GestureCover cover = a.cover;
        // Lays the cover out 1000 by 500, so x 800 falls in the right half (volume) and x 200 in
        // the left (brightness).
        cover.layout(0, 0, 1000, 500);
        AudioManager audio = a.getSystemService(AudioManager.class);
        // Starting from 0 makes the rise in volume visible.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // An upward drag of 250 px.
        drag(cover, 800, 400, 800, 150);
        assertEquals(View.VISIBLE, cover.findViewById(R.id.cover_player_gesture_operation_volume_box).getVisibility());
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0);
        up(cover);
        drag(cover, 200, 400, 200, 150);
        assertEquals(View.VISIBLE, cover.findViewById(R.id.cover_player_gesture_operation_brightness_box).getVisibility());
        assertTrue(a.getWindow().getAttributes().screenBrightness > 0.5f);
        up(cover);
        // A rightward drag of 250 px; after release the position should be about 30000 ms past the
        // 3600 ms mark, so 33600 within 1200.
        drag(cover, 200, 250, 450, 250);
        assertEquals(View.VISIBLE, cover.findViewById(R.id.cover_player_gesture_operation_fast_forward_box).getVisibility());
        up(cover);
        // After 1.1 s the seek has been applied and the box hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(33600, a.player.getCurrentPosition(), 1200);
        assertEquals(View.GONE, cover.findViewById(R.id.cover_player_gesture_operation_fast_forward_box).getVisibility());

        int before = a.player.getCurrentPosition();
        // One DPAD_RIGHT steps 15000 ms ahead.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+15s", ((TextView) cover.findViewById(R.id.cover_player_gesture_operation_fast_forward_text_view_step_time)).getText().toString());
        assertEquals(before + 15000, a.player.getCurrentPosition(), 100);
    }
}
