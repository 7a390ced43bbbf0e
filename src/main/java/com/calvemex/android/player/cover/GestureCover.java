package com.calvemex.android.player.cover;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ev.player.view.TimerView;
import com.yby.v10.shark.R;

import butterknife.Unbinder;

/**
 * The player's gesture overlay: a vertical drag on the right half sets the volume, on the left
 * half the brightness, a horizontal drag (full width = whole programme) or {@link #step} seeks;
 * each shows its box while it lasts.
 */
public class GestureCover extends FrameLayout {

    View mVolumeBox;
    View mBrightnessBox;
    View mFastForwardBox;
    ImageView mVolumeIcon;
    TextView mVolumeText;
    TextView mBrightnessText;
    TextView mFastForwardStepTime;
    TextView mFastForwardProgressTime;

    public MediaPlayer player;
    final Unbinder unbinder;
    final AudioManager audio;
    final GestureDetector detector;
    final Runnable hide = this::hideBoxes;
    /** 0 none, 1 volume, 2 brightness, 3 seek. */
    int mode;
    int startVolume, startPosition, seekTarget;
    float startBrightness;

    public GestureCover(Context context, AttributeSet attrs) {
        super(context, attrs);
        unbinder = new GestureCover_ViewBinding(this, inflate(context, R.layout.cover_gesture, this));
        audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mode = 0;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                float x = e2.getX() - e1.getX(), y = e1.getY() - e2.getY();
                if (mode == 0) start(Math.abs(x) > Math.abs(y) ? 3 : e1.getX() > getWidth() / 2f ? 1 : 2);
                if (mode == 1) {
                    int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int v = Math.max(0, Math.min(max, startVolume + Math.round(y / getHeight() * max)));
                    audio.setStreamVolume(AudioManager.STREAM_MUSIC, v, 0);
                    mVolumeIcon.setImageResource(v == 0 ? R.drawable.ic_volume_off : R.drawable.ic_volume);
                    mVolumeText.setText(v * 100 / max + "%");
                } else if (mode == 2) {
                    WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
                    lp.screenBrightness = Math.max(0.01f, Math.min(1f, startBrightness + y / getHeight()));
                    ((Activity) getContext()).getWindow().setAttributes(lp);
                    mBrightnessText.setText(Math.round(lp.screenBrightness * 100) + "%");
                } else {
                    showSeek((int) (x / getWidth() * player.getDuration()));
                }
                return true;
            }
        });
    }

    void start(int mode) {
        this.mode = mode;
        removeCallbacks(hide);
        startVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        float b = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
        startBrightness = b < 0 ? 0.5f : b;
        if (mode == 3) startPosition = player.getCurrentPosition();
        mVolumeBox.setVisibility(mode == 1 ? VISIBLE : GONE);
        mBrightnessBox.setVisibility(mode == 2 ? VISIBLE : GONE);
        mFastForwardBox.setVisibility(mode == 3 ? VISIBLE : GONE);
    }

    void showSeek(int offset) {
        seekTarget = Math.max(0, Math.min(player.getDuration(), startPosition + offset));
        mFastForwardStepTime.setText((offset < 0 ? "-" : "+") + Math.abs(offset / 1000) + "s");
        mFastForwardProgressTime.setText(TimerView.format(seekTarget) + " / " + TimerView.format(player.getDuration()));
    }

    /** Seeks by offset ms at once (remote keys), showing the fast-forward box for a second. */
    public void step(int offset) {
        start(3);
        showSeek(offset);
        player.seekTo(seekTarget);
        postDelayed(hide, 1000);
    }

    void hideBoxes() {
        mVolumeBox.setVisibility(GONE);
        mBrightnessBox.setVisibility(GONE);
        mFastForwardBox.setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (mode == 3) player.seekTo(seekTarget);
            mode = 0;
            postDelayed(hide, 1000);
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbinder.unbind();
    }
}
