package com.playback.player;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aplayer.aplayerandroid.APlayerAndroid;
import com.calvemex.android.base.BaseActivity;
import com.ev.player.model.Model_history;
import com.playback.model.PbItem;
import com.yby.v10.shark.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Timer;

import app.player.ui.util.SpUtil;
import cn.dolit.utils.common.DLString;
import player.ui.ChannelInfoCallback;
import player.ui.ChannelInfoPollTask;
import player.ui.ControlClickListener;
import player.ui.MenuFocusListener;
import player.ui.OpenSuccessListener;
import player.ui.PlaybackControls;
import player.ui.PlayerMessageHandler;
import player.ui.PlayerRegistry;
import player.ui.PositionCheckTask;
import player.ui.PreparedListener;
import player.ui.ProgressUpdateHandler;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The catch-up player. Extras: "channel" (PbItem), "items" (its programmes), "index" (the one to
 * play), "position" (resume ms). Each programme is switched to on the P2P engine's local service,
 * then played from it: with ijkplayer in the jia.super build, else with APlayer.
 */
public class PBMyPlayerActivity extends BaseActivity {

    /**
     * Only a build with exactly this package name plays with ijkplayer. Every other build uses
     * APlayer.
     */
    public static final String IJK_PACKAGE = "com.android.v3.playback.jia.super";

    public boolean loadingVisible;
    public boolean pendingSeek;
    /**
     * volatile, so a write on one thread is seen by the others.
     */
    public volatile boolean buffering;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable positionChecker = new PositionCheckTask(this);

    final Handler messageHandler = new PlayerMessageHandler(this);
    final Handler progressHandler = new ProgressUpdateHandler(this);
    final Handler playHandler = new Handler(Looper.getMainLooper(), msg -> {
        // arg1 carries the index the request was made for. A reply for a programme already
        // switched away from is dropped.
        if (msg.what == 3 && msg.arg1 == this.index) openPlayer((String) msg.obj);
        return true;
    });
    final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            progressHandler.sendEmptyMessage(0);
            tickCount++;
            // Reposts itself every second until release or startProgressTimer removes it.
            // tickCount therefore counts seconds.
            handler.postDelayed(this, 1000);
        }
    };
    final Timer pollTimer = new Timer();

    PbItem channel;
    ArrayList<PbItem> items;
    int index;
    long resumePosition;
    APlayerAndroid aPlayer;
    IjkMediaPlayer ijkPlayer;
    boolean aPlayerActive, preparing, autoPaused;
    int lastPosition, tickCount;
    String playUrl, channelInfo;
    PlaybackControls controls;
    RecordHelper recordHelper;
    View loadingView, refreshView, hintView, infoPanel, tipPanel, menuButton;
    TextView titleText, speedText, centerSpeedText, channelInfoText;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pb_player);
        channel = (PbItem) getIntent().getSerializableExtra("channel");
        items = (ArrayList<PbItem>) getIntent().getSerializableExtra("items");
        index = getIntent().getIntExtra("index", 0);
        resumePosition = getIntent().getLongExtra("position", 0);
        // The seek is made only when a resume position was passed. 0 plays from the start.
        pendingSeek = resumePosition > 0;
        recordHelper = new RecordHelper(this);
        loadingView = findViewById(R.id.pb_loading);
        refreshView = findViewById(R.id.pb_refresh);
        hintView = findViewById(R.id.pb_hint);
        infoPanel = findViewById(R.id.pb_buffering);
        tipPanel = findViewById(R.id.pb_menu);
        menuButton = findViewById(R.id.pb_menu_button);
        titleText = findViewById(R.id.pb_title);
        speedText = findViewById(R.id.pb_speed);
        centerSpeedText = findViewById(R.id.pb_center_speed);
        channelInfoText = findViewById(R.id.pb_info_text);
        menuButton.setOnClickListener(new ControlClickListener(this));
        menuButton.setOnFocusChangeListener(new MenuFocusListener(this));
        // aPlayer is still null here. The real player is handed over later, in openPlayer.
        controls = new PlaybackControls(this, findViewById(R.id.pb_root), aPlayer,
                (SurfaceView) findViewById(R.id.pb_surface), (LinearLayout) findViewById(R.id.pb_overlay), "0");
        new PlayerRegistry().register("com.calvemex.osd.pbcontrolbar", controls);
        // Polls every second after a one-second delay until onDestroy cancels the timer.
        pollTimer.schedule(new ChannelInfoPollTask(this), 1000, 1000);
        play();
    }

    /** Switches the engine's channel to the current programme; its reply starts the player (what=3). */
    void play() {
        PbItem item = items.get(index);
        // While preparing, togglePlay does nothing, D-pad keys pass through, and release keeps the
        // stored position.
        preparing = true;
        titleText.setText(channel.name + "  " + item);
        messageHandler.obtainMessage(1, true).sendToTarget();
        messageHandler.sendEmptyMessage(3);
        // The programme url travels as a query parameter, so it is encoded. The index tags the
        // reply for playHandler.
        h.a.a.b_2.get(engineUrl() + "api?func=switch_chan&id=" + channel.getChannelId() + "&url=" + Uri.encode(item.url),
                new ChannelInfoCallback(this, index));
    }

    static String engineUrl() {
        return "http://127.0.0.1:" + DLString.serverPort + "/";
    }

    void openPlayer(String url) {
        // The package name alone picks the player.
        if (IJK_PACKAGE.equals(getPackageName())) {
            ijkPlayer = new IjkMediaPlayer();
            ijkPlayer.setOnPreparedListener(new PreparedListener(this));
            // Playback resumes once a seek completes.
            ijkPlayer.setOnSeekCompleteListener(mp -> mp.start());
            ijkPlayer.setDataSource(url);
            ijkPlayer.prepareAsync();
            controls.setIjkPlayer(ijkPlayer);
        } else {
            APlayerAndroid player = aPlayer = new APlayerAndroid();
            player.setOnOpenSuccessListener(new OpenSuccessListener(this));
            player.setOnSeekCompleteListener(player::play);
            player.open(url);
            controls.setAPlayer(player);
        }
    }

    /** Keeps the position of the programme playing for its next start, and closes its player. */
    void release() {
        handler.removeCallbacks(positionChecker);
        handler.removeCallbacks(progressTick);
        aPlayerActive = false;
        // The next programme's position tracking starts from 0.
        lastPosition = 0;
        if (aPlayer == null && ijkPlayer == null) return;
        // The position is read before the player is closed.
        int position = aPlayer != null ? aPlayer.getPosition() : (int) ijkPlayer.getCurrentPosition();
        // A player still preparing has no real position yet, so the stored one is left as it is.
        if (!preparing) SpUtil.put(this, "pb_pos_" + playUrl(), position);
        if (aPlayer != null) aPlayer.close();
        if (ijkPlayer != null) ijkPlayer.release();
        aPlayer = null;
        ijkPlayer = null;
    }

    String playUrl() {
        // The programme url is the key for saved positions. It is not the playUrl field.
        return items.get(index).url;
    }

    public void togglePlay() {
        if (preparing) return;
        // For APlayer, only state 4 counts as playing.
        boolean playing = ijkPlayer != null ? ijkPlayer.isPlaying() : aPlayer.getState() == 4;
        if (ijkPlayer != null) {
            if (playing) ijkPlayer.pause();
            else ijkPlayer.start();
        } else if (playing) {
            aPlayer.pause();
        } else {
            aPlayer.play();
        }
        // The icon shows the new state, the opposite of what was playing before.
        controls.setPlayIcon(!playing);
        messageHandler.obtainMessage(4, playing).sendToTarget();
    }

    /** Shows the bar; already shown, it is left as it is, so quick seeks add up on it. */
    public void showControlBar() {
        if (controls.getVisibility() != View.VISIBLE) controls.setVisibility(View.VISIBLE);
    }

    public void startProgressTimer() {
        // Removing the tick first keeps it from running twice a second.
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
    }

    public void setBufferingVisibility(int visibility) {
        messageHandler.obtainMessage(6, visibility == View.VISIBLE).sendToTarget();
    }

    public void playAdjacent(boolean next) {
        int i = index + (next ? 1 : -1);
        // No wrap-around: at either end of the list nothing happens.
        if (i < 0 || i >= items.size()) return;
        release();
        index = i;
        // Next and previous programmes start from the beginning, not from the resume position.
        pendingSeek = false;
        play();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            setMenuVisible(this, true);
            return true;
        }
        // Back closes the menu first. Only with the menu hidden does it leave the player.
        if (keyCode == KeyEvent.KEYCODE_BACK && tipPanel.getVisibility() == View.VISIBLE) {
            setMenuVisible(this, false);
            return true;
        }
        // With the bar hidden, a D-pad key (UP through CENTER) only brings up the bar and is
        // consumed.
        if (!preparing && controls.getVisibility() != View.VISIBLE
                && keyCode >= KeyEvent.KEYCODE_DPAD_UP && keyCode <= KeyEvent.KEYCODE_DPAD_CENTER) {
            showControlBar();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Release comes first, so the position is saved while the player still exists.
        release();
        pollTimer.cancel();
        if (controls.hideTimer != null) controls.hideTimer.cancel();
        if (controls.seekTimer != null) controls.seekTimer.cancel();
        // A null token removes every pending callback and message, including positionChecker and
        // progressTick.
        handler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static APlayerAndroid getAPlayer(PBMyPlayerActivity a) {
        return a.aPlayer;
    }

    /** No build of this player plays with android.media.MediaPlayer. */
    public static MediaPlayer getMediaPlayer(PBMyPlayerActivity a) {
        return null;
    }

    public static IjkMediaPlayer getIjkPlayer(PBMyPlayerActivity a) {
        return a.ijkPlayer;
    }

    public static boolean isAPlayerActive(PBMyPlayerActivity a) {
        return a.aPlayerActive;
    }

    public static void setAPlayerActive(PBMyPlayerActivity a, boolean active) {
        a.aPlayerActive = active;
    }

    public static PlaybackControls getPlaybackControls(PBMyPlayerActivity a) {
        return a.controls;
    }

    public static void setPreparing(PBMyPlayerActivity a, boolean preparing) {
        a.preparing = preparing;
    }

    /** The player is open: the loading view goes. */
    public static void onOpened(PBMyPlayerActivity a) {
        a.messageHandler.obtainMessage(1, false).sendToTarget();
    }

    public static RecordHelper getRecordHelper(PBMyPlayerActivity a) {
        return a.recordHelper;
    }

    public static Model_history getPlayRecord(PBMyPlayerActivity a) {
        PbItem item = a.items.get(a.index);
        // The programme id must be numeric; otherwise parseInt throws NumberFormatException.
        return new Model_history(Integer.parseInt(item.id), "", "", a.channel.name + " " + item, "0", "pb", item.url);
    }

    public static long getResumePosition(PBMyPlayerActivity a) {
        return a.resumePosition;
    }

    public static PbItem getChannel(PBMyPlayerActivity a) {
        return a.channel;
    }

    public static void setPlayUrl(PBMyPlayerActivity a, String url) {
        a.playUrl = url;
    }

    public static String getPlayUrl(PBMyPlayerActivity a) {
        return a.playUrl;
    }

    public static Handler getPlayHandler(PBMyPlayerActivity a) {
        return a.playHandler;
    }

    public static void setChannelInfo(PBMyPlayerActivity a, String info) {
        a.channelInfo = info;
    }

    public static String getChannelInfo(PBMyPlayerActivity a) {
        return a.channelInfo;
    }

    public static TextView getChannelInfoText(PBMyPlayerActivity a) {
        return a.channelInfoText;
    }

    /** The engine's rates in kbit/s: [average, now]; zeros when the reply has none. */
    public static long[] parseRates(PBMyPlayerActivity a, String info) {
        long[] rates = new long[2];
        JSONArray array = null;
        try {
            array = new JSONObject(info).optJSONArray("rates");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the first two entries are read. Missing entries, a missing array or an unparsable
        // reply leave zeros.
        for (int i = 0; array != null && i < Math.min(2, array.length()); i++) rates[i] = array.optLong(i);
        return rates;
    }

    public static Handler getMessageHandler(PBMyPlayerActivity a) {
        return a.messageHandler;
    }

    public static int getLastPosition(PBMyPlayerActivity a) {
        return a.lastPosition;
    }

    public static void setLastPosition(PBMyPlayerActivity a, int position) {
        a.lastPosition = position;
    }

    public static int getTickCount(PBMyPlayerActivity a) {
        return a.tickCount;
    }

    public static void setTickCount(PBMyPlayerActivity a, int count) {
        a.tickCount = count;
    }

    public static boolean isAutoPaused(PBMyPlayerActivity a) {
        return a.autoPaused;
    }

    public static void setAutoPaused(PBMyPlayerActivity a, boolean paused) {
        a.autoPaused = paused;
    }

    public static View getLoadingView(PBMyPlayerActivity a) {
        return a.loadingView;
    }

    public static View getRefreshView(PBMyPlayerActivity a) {
        return a.refreshView;
    }

    public static View getHintView(PBMyPlayerActivity a) {
        return a.hintView;
    }

    public static View getInfoPanel(PBMyPlayerActivity a) {
        return a.infoPanel;
    }

    public static View getTipPanel(PBMyPlayerActivity a) {
        return a.tipPanel;
    }

    public static TextView getSpeedTextView(PBMyPlayerActivity a) {
        return a.speedText;
    }

    public static TextView getCenterSpeedTextView(PBMyPlayerActivity a) {
        return a.centerSpeedText;
    }

    public static View getMenuButton(PBMyPlayerActivity a) {
        return a.menuButton;
    }

    /** The menu (tip panel) with its play/pause button, focused when shown. */
    public static void setMenuVisible(PBMyPlayerActivity a, boolean visible) {
        a.messageHandler.obtainMessage(7, visible).sendToTarget();
        // The focus request is posted rather than called at once, so it runs on a later pass of
        // the main thread.
        if (visible) a.menuButton.post(a.menuButton::requestFocus);
    }
}
