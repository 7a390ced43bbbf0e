package com.calvemex.android.player;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.calvemex.android.base.BaseActivity;
import com.calvemex.android.player.cover.GestureCover;
import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
import com.ev.player.view.TimerView;
import com.playback.player.RecordHelper;
import com.yby.v10.shark.R;

/**
 * Plays the VodProgram of "intent_param1" with its gesture cover: loading until prepared, then
 * the time; OK pauses/resumes, left/right seek 15 s. The play is saved to the history.
 */
public class BaseVideoViewActivity extends BaseActivity implements SurfaceHolder.Callback {

    final MediaPlayer player = new MediaPlayer();
    final Handler handler = new Handler(Looper.getMainLooper());
    VodProgram program;
    GestureCover cover;
    TextView loadingText;
    TimerView currentTime, totalTime;
    boolean prepared;

    final Runnable tick = new Runnable() {
        @Override
        public void run() {
            currentTime.setTextByMillisecond(player.getCurrentPosition());
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_video_view);
        program = (VodProgram) getIntent().getSerializableExtra("intent_param1");
        ((TextView) findViewById(R.id.vod_title)).setText(program.getName());
        loadingText = findViewById(R.id.vod_loading);
        currentTime = findViewById(R.id.vod_current_time);
        totalTime = findViewById(R.id.vod_total_time);
        cover = findViewById(R.id.vod_cover);
        cover.player = player;
        ((SurfaceView) findViewById(R.id.vod_surface)).getHolder().addCallback(this);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            loadingText.setVisibility(View.GONE);
            totalTime.setTextByMillisecond(mp.getDuration());
            mp.start();
            handler.post(tick);
            new RecordHelper(this).saveRecord(new Model_history(Integer.parseInt(program.getSid()),
                    program.getLanguage(), "", program.getName(), "0", "vod", program.getFile()));
        });
        try {
            player.setDataSource(program.getFile());
            player.prepareAsync();
        } catch (Exception e) {
            loadingText.setText(R.string.vod_failed);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (prepared && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            cover.step(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 15000 : -15000);
            return true;
        }
        if (prepared && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            if (player.isPlaying()) player.pause();
            else player.start();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        player.setDisplay(null);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        player.release();
        super.onDestroy();
    }
}
