/*
 * Drives the on-screen playback bar for whichever of three engines is set: MediaPlayer,
 * IjkMediaPlayer or APlayer, tested in that order wherever a position is read or a seek is made.
 * It finds its views in the supplied layout and wires key, touch and seek-bar listeners, plus
 * click listeners in mode "0". A 15-second hide timer is restarted on visibility changes, key
 * presses and previous/next actions. Remote left/right on the progress bar moves the bar by 15
 * seconds and schedules a SeekDelayTask one second later, cancelling any earlier one.
 */
package player.ui;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.aplayer.aplayerandroid.APlayerAndroid;
import com.ev.player.view.TimerView;
import com.playback.player.PBMyPlayerActivity;
import com.yby.v10.shark.R;

import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PlaybackControls extends PlayerPanel implements View.OnKeyListener {
    public PBMyPlayerActivity activity;
    public View mView;
    /**
     * One engine reference is expected to be non-null; the engine branches test mMediaPlayer
     * first, then ijkPlayer, and fall back to aPlayer without a null check.
     */
    public APlayerAndroid aPlayer;
    public MediaPlayer mMediaPlayer;
    public IjkMediaPlayer ijkPlayer;
    public SurfaceView surfaceView;
    public LinearLayout overlayLayout;
    /**
     * Replaced by each scheduleAutoHide call; cancelling the previous Timer drops its pending
     * HideTask.
     */
    public Timer hideTimer;

    public LinearLayout controlBar;
    public TimerView currentTimeView;
    public TimerView totalTimeView;
    public SeekBar progressBar;
    public ImageButton playButton;
    public ImageButton previousButton;
    public ImageButton nextButton;
    public RelativeLayout gestureProgressLayout;
    public SeekBar centerProgressBar;
    public ImageButton pauseBigButton;
    /**
     * Duration in milliseconds. It is also the progress bar's maximum and the upper bound in
     * seekBy15Seconds.
     */
    public int mTotalTime;

    /**
     * seekTimer and seekTask are created and cancelled together in seekBy15Seconds; seekProgress
     * holds the clamped target computed there.
     */
    public Timer seekTimer = null;
    public TimerTask seekTask = null;
    public int seekProgress = 0;

    /**
     * Set through the static setCurrentPosition accessor and read back through getCurrentPosition
     * by the listener classes.
     */
    public int currentPosition = 0;
    /**
     * Only the value "0" makes initViews attach the click listeners to the play, previous and next
     * buttons.
     */
    public String mode = "0";

    /**
     * Each constructor stores one engine and calls initViews, so the supplied view must contain
     * every id that initViews looks up.
     */
    public PlaybackControls(PBMyPlayerActivity activity,
                            View view, APlayerAndroid aPlayer,
                            SurfaceView surfaceView,LinearLayout overlayLayout,String mode) {
        this.activity = activity;
        this.mView = view;
        this.aPlayer = aPlayer;
        this.surfaceView = surfaceView;
        this.overlayLayout = overlayLayout;
        this.mode=mode;
        initViews();
    }
    /**
     * MediaPlayer variant; aPlayer and ijkPlayer stay null, so the engine checks pick
     * mMediaPlayer.
     */
    public PlaybackControls(PBMyPlayerActivity activity,
                            View view, MediaPlayer mediaPlayer,
                            SurfaceView surfaceView,LinearLayout overlayLayout,String mode) {
        this.activity = activity;
        this.mView = view;
        this.mMediaPlayer = mediaPlayer;
        this.surfaceView = surfaceView;
        this.overlayLayout = overlayLayout;
        this.mode=mode;
        initViews();
    }
    /**
     * Ijk variant; mMediaPlayer stays null, so the engine checks fall through to ijkPlayer.
     */
    public PlaybackControls(PBMyPlayerActivity activity,
                            View view, IjkMediaPlayer ijkPlayer,
                            SurfaceView surfaceView,LinearLayout overlayLayout,String mode) {
        this.activity = activity;
        this.mView = view;
        this.ijkPlayer = ijkPlayer;
        this.surfaceView = surfaceView;
        this.overlayLayout = overlayLayout;
        this.mode=mode;
        initViews();
    }

    // Accessors used by the separate listener and task classes.
    public static void restartAutoHide(PlaybackControls controls) {
        controls.scheduleAutoHide();
    }

    public static PBMyPlayerActivity getActivity(PlaybackControls controls) {
        return controls.activity;
    }

    public static ImageButton getPreviousButton(PlaybackControls controls) {
        return controls.previousButton;
    }

    public static MediaPlayer getMediaPlayer(PlaybackControls controls) {
        return controls.mMediaPlayer;
    }

    public static int getCurrentPosition(PlaybackControls controls) {
        return controls.currentPosition;
    }

    public static IjkMediaPlayer getIjkPlayer(PlaybackControls controls) {
        return controls.ijkPlayer;
    }

    public static APlayerAndroid getAPlayer(PlaybackControls controls) {
        return controls.aPlayer;
    }

    /**
     * Returns the stored value so a caller can assign it and use it in one expression.
     */
    public static int setCurrentPosition(PlaybackControls controls, int position) {
        controls.currentPosition = position;
        return position;
    }

    /**
     * Seeks only when the given position is more than one second away from the engine's current
     * position.
     */
    public static void seekWhenDrifted(PlaybackControls controls, int position) {
        controls.seekIfDrifted(position);
    }

    /**
     * Safe to call from the constructors because the listener fields it attaches are built by
     * field initialisers, which run before any constructor body; mode must already be set, since
     * it decides whether the click listeners are added.
     */
    public final void initViews() {
        controlBar = mView.findViewById(R.id.control_bar);
        currentTimeView = mView.findViewById(R.id.text_current_time);
        totalTimeView = mView.findViewById(R.id.text_total_time);
        progressBar = mView.findViewById(R.id.video_progress);
        gestureProgressLayout = mView.findViewById(R.id.gesture_progress_layout);
        centerProgressBar = mView.findViewById(R.id.video_progress_center);
        pauseBigButton = mView.findViewById(R.id.pause_big);

        playButton = mView.findViewById(R.id.foward_play);
        previousButton = mView.findViewById(R.id.foward_previous);
        nextButton = mView.findViewById(R.id.foward_next);

        // All five controls send key events to onKey, which acts only on DPAD keys pressed while
        // the progress bar has focus.
        progressBar.setOnKeyListener(this);
        pauseBigButton.setOnKeyListener(this);
        playButton.setOnKeyListener(this);
        previousButton.setOnKeyListener(this);
        nextButton.setOnKeyListener(this);

        progressBar.setOnSeekBarChangeListener(seekBarListener);

        // The previous and next buttons share one touch listener; the play button has its own.
        playButton.setOnTouchListener(playTouchListener);
        previousButton.setOnTouchListener(seekTouchListener);
        nextButton.setOnTouchListener(seekTouchListener);
        if(mode.equals("0")) {
            playButton.setOnClickListener(playClickListener);
            previousButton.setOnClickListener(previousClickListener);
            nextButton.setOnClickListener(nextClickListener);
        }
    }

    /**
     * Showing the bar focuses the progress bar so remote keys reach onKey, paints the surface
     * background and syncs the bar to the engine's position; GONE clears that background. Any
     * other value, such as INVISIBLE, only changes the two layouts, and every call restarts the
     * hide timer.
     */
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            progressBar.requestFocus();
            progressBar.requestFocusFromTouch();
            surfaceView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.surfaceview_bg));
            if (mMediaPlayer != null) {
                setProgressPosition(mMediaPlayer.getCurrentPosition());
            } else if (ijkPlayer != null) {
                setProgressPosition((int) ijkPlayer.getCurrentPosition());
            } else {
                setProgressPosition(aPlayer.getPosition());
            }
        } else if (visibility == View.GONE) {
            surfaceView.setBackgroundResource(0);
        }
        overlayLayout.setVisibility(visibility);
        controlBar.setVisibility(visibility);
        scheduleAutoHide();
    }

    /**
     * Reports the control bar's visibility, which setVisibility keeps equal to the overlay's.
     */
    public int getVisibility() {
        return controlBar.getVisibility();
    }

    public void setCurrentTimeText(int time) {
        currentTimeView.setTextByMillisecond(time);
    }

    public void setProgressPosition(int position) {
        progressBar.setProgress(position);
    }

    public void setPlayIcon(boolean isPlaying) {
        if (isPlaying) {
            playButton.setBackgroundResource(R.drawable.bg_p_pause);
        } else {
            playButton.setBackgroundResource(R.drawable.bg_p_play);
        }
    }

    /**
     * Each engine is paused before it seeks; APlayer is touched only in state 4, and in any other
     * state the call does nothing.
     */
    public void seekTo(int position) {
        if (mMediaPlayer != null) {
            System.out.println("===================begin seek " + position);
            mMediaPlayer.pause();
            mMediaPlayer.seekTo(position);
        } else if (ijkPlayer != null) {
            System.out.println("===================begin seek");
            ijkPlayer.pause();
            ijkPlayer.seekTo(position);
        } else {
            if (aPlayer.getState() == 4) {
                System.out.println("===================begin seek");
                aPlayer.pause();
                aPlayer.setPosition(position);
            }
        }
    }

    /**
     * The current position is read from the same engine that seekTo will use.
     */
    public final void seekIfDrifted(int position) {
        int curPos = 0;
        if (mMediaPlayer != null) {
            curPos = mMediaPlayer.getCurrentPosition();
        } else if (ijkPlayer != null) {
            curPos = (int) ijkPlayer.getCurrentPosition();
        } else {
            curPos = aPlayer.getPosition();
        }
        // For example, a target of 10000 against a current position of 10800 differs by 800 and is
        // skipped, while 11500 differs by 1500 and seeks.
        if (!isOffsetLarge(position, curPos)) return;
        seekTo(position);
    }

    /**
     * With totalTimeChanged, offset is used as an absolute position. Otherwise it is added to the
     * current position and clamped to [0, duration - 1000]. For example, at 50000 of 60000 with
     * +15000, 65000 becomes 59000.
     */
    public void seekOffset(int offset, boolean totalTimeChanged) {
        if (totalTimeChanged) {
            seekTo(offset);
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.pause();
                int position = mMediaPlayer.getCurrentPosition() + offset;
                // The pull-back happens only when the sum passes the full duration, so a result of
                // 59500 with a duration of 60000 stays 59500.
                if (position > mMediaPlayer.getDuration()) {
                    position = mMediaPlayer.getDuration() - 1000;
                }
                if (position < 0) position = 0;
                System.out.println("---==position=" + position + ",curposition=" + mMediaPlayer.getCurrentPosition());
                mMediaPlayer.seekTo(position);
            } else if (ijkPlayer != null) {
                ijkPlayer.pause();
                // The Ijk branch works with long millisecond values, matching the Ijk position and
                // duration types.
                long position = ijkPlayer.getCurrentPosition() + offset;
                if (position > ijkPlayer.getDuration()) {
                    position = ijkPlayer.getDuration() - 1000;
                }
                if (position < 0) position = 0;
                ijkPlayer.seekTo(position);
            } else {
                // Outside state 4 the APlayer is neither paused nor moved, so the offset is
                // ignored.
                if (aPlayer.getState() == 4) {
                    aPlayer.pause();
                    int position = aPlayer.getPosition() + offset;

                    if (position > aPlayer.getDuration()) {
                        position = aPlayer.getDuration() - 1000;
                    }
                    if (position < 0) position = 0;
                    System.out.println("---==position=" + position + ",curposition=" + aPlayer.getPosition());
                    aPlayer.setPosition(position);
                }
            }
        }
    }

    /**
     * These setters swap the engine after construction. Setting one does not clear the others,
     * which keep their order of precedence: mMediaPlayer, then ijkPlayer, then aPlayer.
     */
    public void setAPlayer(APlayerAndroid aPlayer) {
        this.aPlayer = aPlayer;
    }
    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mMediaPlayer = mediaPlayer;
    }
    public void setIjkPlayer(IjkMediaPlayer ijkPlayer) {
        this.ijkPlayer = ijkPlayer;
    }

    /**
     * 15 seconds hide
     */
    public final void scheduleAutoHide() {
        // Cancelling the old Timer discards its pending HideTask, so the bar hides relative to the
        // latest call only.
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        TimerTask task = new HideTask(this);
        hideTimer = new Timer();
        hideTimer.schedule(task, 15000);
    }

    /**
     * The positions must be strictly more than 1000 ms apart; a gap of exactly 1000 counts as
     * small.
     */
    public final boolean isOffsetLarge(int newPosition, int currentPosition) {
        return Math.abs(currentPosition - newPosition) > 1000;
    }

    public View.OnClickListener previousClickListener = new PreviousClickListener(this);
    public View.OnClickListener nextClickListener = new NextClickListener(this);
    /**
     * Resets the bar to zero and restarts the hide timer before asking the activity for the
     * adjacent item; false here and true in onNextVideo select the direction.
     */
    public void onPreviousVideo() {
        progressBar.setProgress(0);
        scheduleAutoHide();
        activity.playAdjacent(false);
    }

    public void onNextVideo() {
        progressBar.setProgress(0);
        scheduleAutoHide();
        activity.playAdjacent(true);
    }

    public View.OnTouchListener playTouchListener = new PlayTouchListener(this);

    public View.OnTouchListener seekTouchListener = new SeekTouchListener(this);

    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarChangeListener(this);
    public View.OnClickListener pauseClickListener = new PauseClickListener(this);
    public View.OnClickListener playClickListener = new PlayClickListener(this);
    /**
     * Sets the bar's maximum to the duration, so progress values and player positions share one
     * millisecond scale.
     */
    public void setTotalTime(int totalTime) {
        this.mTotalTime = totalTime;
        progressBar.setMax(totalTime);
        totalTimeView.setTextByMillisecond(totalTime);
    }

    public final Handler handler = new ProgressHandler(this);

    /**
     * Example: progress 50000 with a total of 60000, moving forward, gives 65000. The bar is set
     * before clamping, and the SeekBar keeps the value within its own maximum. seekProgress then
     * becomes 60000.
     */
    public void seekBy15Seconds(boolean isForward) {
        activity.showControlBar();
        int offset = 15 * 1000 * (isForward ? 1 : -1);
        seekProgress = progressBar.getProgress() + offset;
        progressBar.setProgress(seekProgress);
        if (seekProgress >= mTotalTime) {
            seekProgress = mTotalTime;
        }
        if (seekProgress <= 0) {
            seekProgress = 0;
        }
        // Cancelling the timer and the task together drops the earlier pending seek, so after
        // rapid presses only the last press's task stays scheduled.
        if (seekTimer != null) {
            seekTimer.cancel();
            seekTimer = null;
            seekTask.cancel();
            seekTask = null;
        }
        seekTimer = new Timer();
        seekTask = new SeekDelayTask(this);
        seekTimer.schedule(seekTask, 1000);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        scheduleAutoHide();
        EventTracker.getInstance();
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    if (v == progressBar) {
                        activity.togglePlay();
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (v == progressBar) {
                        seekBy15Seconds(true);
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (v == progressBar) {
                        seekBy15Seconds(false);
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_VOLUME_UP:
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    return false;
            }
        }
        return false;
    }
}
