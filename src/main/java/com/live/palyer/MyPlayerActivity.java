package com.live.palyer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.jupiter.http.model.HomeDataBean;
import com.live.palyer.broadcast.HomeWatcherReceiver;
import com.live.palyer.model.Model_Classify;
import com.live.palyer.model.Model_EPG_list;
import com.live.palyer.model.Model_LiveProgram;
import com.live.palyer.view.GGTextView;
import com.live.palyer.view.MyVideoView;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.tvbus.engine.TVCore;
import com.yby.v10.shark.R;

import app.base.text.util.StringUtils;
import app.core.task.thread.ThreadPool;
import app.lib.util.AsyncLoader;
import app.lib.util.LogUtil;
import app.player.ui.ClassifyFocusListener;
import app.player.ui.ClassifyItemClickListener;
import app.player.ui.ClassifyItemSelectedListener;
import app.player.ui.ClockTask;
import app.player.ui.ControlBar;
import app.player.ui.EpgFetchTask;
import app.player.ui.EpgFocusListener;
import app.player.ui.EpgItemClickListener;
import app.player.ui.EpgItemSelectedListener;
import app.player.ui.EpgLoadCallback;
import app.player.ui.ErrorHandler;
import app.player.ui.ExoEventListener;
import app.player.ui.FirstTipHideRunnable;
import app.player.ui.HideTask;
import app.player.ui.IdleTask;
import app.player.ui.InfoHandler;
import app.player.ui.InfoTextRunnable;
import app.player.ui.KeyDispatchRunnable;
import app.player.ui.LoadDataRunnable;
import app.player.ui.MainTouchListener;
import app.player.ui.MediaPlayerInitRunnable;
import app.player.ui.MsgHandler;
import app.player.ui.OsdManager;
import app.player.ui.PlayInfo;
import app.player.ui.PlayUrlRunnable;
import app.player.ui.PlayerCallback;
import app.player.ui.PollTask;
import app.player.ui.PrepareUiRunnable;
import app.player.ui.ProgramFocusListener;
import app.player.ui.ProgramItemClickListener;
import app.player.ui.ProgramItemSelectedListener;
import app.player.ui.ProgramLongClickListener;
import app.player.ui.RetryHandler;
import app.player.ui.StartRunnable;
import app.player.ui.SurfacePlayRunnable;
import app.player.ui.SurfacePlayer;
import app.player.ui.SurfacePreparedListener;
import app.player.ui.TipHandler;
import app.player.ui.UiHandler;
import app.player.ui.adapter.ClassifyAdapter;
import app.player.ui.adapter.EpgAdapter;
import app.player.ui.adapter.ProgramAdapter;
import app.player.ui.util.FavoriteDb;
import app.player.ui.util.PlayConfig;
import app.player.ui.util.PlayerEvents;
import app.player.ui.util.Preferences;
import app.player.ui.util.SpUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import tv.bus.model.TVBusEvent;

public class MyPlayerActivity extends Activity {
    public static TVCore tvCore;
    public static boolean isStarted;
    public static boolean isTimeShift;
    public static String channelId = "";
    public static String currentId;
    public RelativeLayout epgLayout;
    public Map<String, Model_LiveProgram> programMap;
    public SurfaceView surfaceView;
    public TextView bufferPrompt;
    public String httpUrl;
    public String timeshiftUrl;
    public TimerTask idleTask;
    public RelativeLayout mainLayout;
    public ControlBar controlBar;
    public LinearLayout listLayout;
    public OsdManager osdManager;
    public LinearLayout timeShiftLoadLayout;
    public SurfacePlayer surfacePlayer;
    public ListView classifyList;
    public GGTextView adText;
    public ListView programList;
    public ListView epgList;
    public ClassifyAdapter classifyAdapter;
    public FrameLayout firstTipLayout;
    public ProgramAdapter programAdapter;
    public boolean firstTipShown;
    public EpgAdapter epgAdapter;
    public PlayInfo playInfo;
    public RelativeLayout rightLoadingLayout;
    public TextView rightNameText;
    public TextView nowPlayingText;
    public TextView rightTimeText;
    public int switchIndex;
    public SimpleExoPlayer exoPlayer;
    public PlayerView playerView;
    public TextView infoTimerText;
    public FavoriteDb db;
    public LinearLayout loadingAnim;
    public ImageView loadingImage;
    public ImageView timeShiftAnimImage;
    public ImageView timeShiftLoadImage;
    public ImageView errorImage;
    public TextView nameText;
    public TextView numberText;
    public EtvMessageReceiver etvMessageReceiver;
    public TextView noChannelText;
    public Timer clockTimer;
    public Timer pollTimer;
    public DefaultBandwidthMeter mBandwidthMeter;
    public Context mContext;
    public ArrayList<String> mIds;
    public TextView timeShiftText;
    public TimerTask clockTask;
    public View channelStateView;
    public TextView channelOrderText;
    public TextView channelNameText;
    public TextView titleText;
    public DefaultTrackSelector trackSelector;
    public MyVideoView videoView;
    public TextView epgText1;
    public TextView epgText2;
    public List<Model_Classify> classifies = null;
    public List<Model_LiveProgram> programs = null;
    @SuppressLint("UseSparseArrays")
    public Map<Integer, List<Model_LiveProgram>> classifyPrograms = new HashMap<>();
    public List<Model_LiveProgram> defaultPrograms = null;
    public List<Model_EPG_list.EpglistBean> epgItems = new ArrayList<>();
    public int currentClassifyId = 0;
    public int programPos = 0;
    public Model_LiveProgram currentProgram = null;
    public final int msgStart = 1;
    public final int clockIntervalMs = 1000;
    public final int msgUpdate = 200;
    public final int msgNumber = 301;
    public final int msgHideInfo = 300;
    public final int msgHideChannel = 400;
    public List<Model_LiveProgram> menuPrograms = new ArrayList<>();
    public int currentMenuPos = 0;
    public int selectedProgramPos = 0;
    public int lastClassifyId = 0;
    public String mTitle = "";
    public int programCount = 0;
    public int countdownStart = 1;
    public int countdown = countdownStart;
    public boolean isCountdown = false;
    public final int keyCodeW = KeyEvent.KEYCODE_W;
    public String playMode = "forceudp";
    public int defaultLineCount = 2;
    public List<Model_LiveProgram> favoritePrograms = new ArrayList<>();
    public List<Model_EPG_list.EpglistBean> currentEpg = new ArrayList<>();
    public boolean featureEnabled = false;
    public long mCount = 0L;
    public boolean epgMode = false;
    public int lineIndex = 0;
    public int intentClassify = 1;
    public int intentChannelId = 0;
    public int urlIndex = 0;
    public String currentUrl = "";
    public String ip = "";
    public final Handler mainHandler = new Handler();
    public Runnable startRunnable = new StartRunnable(this);
    public Timer hideTimer = new Timer();
    public Handler infoHandler = new InfoHandler(this);
    public Handler retryHandler = new RetryHandler(this);
    public HomeWatcherReceiver homeWatcherReceiver = null;
    @SuppressLint("HandlerLeak")
    public Handler uiHandler = new UiHandler(this);
    public Handler msgHandler = new MsgHandler(this);
    public AdapterView.OnItemClickListener epgItemClickListener = new EpgItemClickListener(this);
    public AdapterView.OnItemLongClickListener programLongClickListener = new ProgramLongClickListener(this);
    public View.OnFocusChangeListener programFocusListener = new ProgramFocusListener(this);
    public AdapterView.OnItemClickListener programItemClickListener = new ProgramItemClickListener(this);
    public AdapterView.OnItemClickListener classifyItemClickListener = new ClassifyItemClickListener(this);
    public Handler tipHandler = new TipHandler(this);
    public AdapterView.OnItemSelectedListener classifySelectedListener = new ClassifyItemSelectedListener(this);
    public Model_LiveProgram selectedProgram = null;
    public AdapterView.OnItemSelectedListener programSelectedListener = new ProgramItemSelectedListener(this);
    @SuppressLint("HandlerLeak")
    public Handler errorHandler = new ErrorHandler(this);
    public Map<String, String> epgCache = new HashMap<>();
    public PlayerEvents.Listener playerListener = new PlayerCallback(this);
    public Player.EventListener exoListener = new ExoEventListener(this);
    public View.OnTouchListener touchListener = new MainTouchListener(this);
    public Timer idleTimer = new Timer();

    /**
     * First tick after 1 s, then every second, on the Timer's own thread.
     */
    public final void startClockTimer() {
        this.clockTimer = new Timer();
        this.clockTask = new ClockTask(this);
        this.clockTimer.schedule(this.clockTask, this.clockIntervalMs, this.clockIntervalMs);
    }

    /**
     * The key is sent from a pool thread through KeyDispatchRunnable, not from the caller's
     * thread.
     */
    public final void dispatchKey(int keyCode) {
        LogUtil.log("---==key" + keyCode);
        ThreadPool.getInstance().execute(new KeyDispatchRunnable(this, keyCode));
    }

    public final void showExitToast() {
        View view = getLayoutInflater().inflate(R.layout.toast_custom_styles, findViewById(R.id.ll_Toast));
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    /**
     * The resource must be an animation list, because the drawable is cast to AnimationDrawable.
     */
    public final void startLoadingAnim(int animResId) {
        loadingImage.setImageResource(animResId);
        ((AnimationDrawable) loadingImage.getDrawable()).start();
    }

    public final void initPlayer() {
        this.surfacePlayer = new SurfacePlayer();
        this.surfacePlayer.init();
        this.surfacePlayer.getPlayer().setOnPreparedListener(new SurfacePreparedListener(this));
    }

    /**
     * Plays line number line of the current program's play URLs. An out-of-range line throws. An
     * empty path leaves tvCore stopped with the loading view shown and nothing playing.
     */
    public void switchLine(int line) {
        isTimeShift = false;
        ControlBar.playTime = 0L;
        setControlBarVisible(false);
        prepareUi();
        tvCore.stop();
        setLoadingVisible(true);
        String url = this.currentProgram.getPlayUrls().get(line).getPath();
        if (url != null && !url.equals("")) {
            this.urlIndex = line; this.currentUrl = url; this.currentProgram.setUrl(url);
            if (url.indexOf("tvbus") == 0) {
                this.playMode = "tvbus";
                tvCore.start(url);
            } else if (url.indexOf("http") == 0) {
                this.playMode = "http";
                this.httpUrl = url;
                int playType = PlayConfig.playType;
                if (playType == 1) {
                    playUrl(this.httpUrl);
                } else if (playType != 2) {
                    if (playType == 3) {
                        releaseExoPlayer();
                        startExoPlayback();
                    }
                } else {
                    releasePlayer();
                    startSurfacePlayback();
                }
            }
        }
    }

    /**
     * channelId, when set, picks the program by id. Otherwise the program falls back to the first
     * one of classify 1. If that list is missing or empty, the exception is swallowed and nothing
     * plays.
     */
    @SuppressLint("UseSparseArrays")
    public final void playSelectedProgram() {
        if (!StringUtils.isEmpty(channelId)) {
            this.currentProgram = findProgramById(channelId);
        }
        try {
            if (this.currentProgram == null) {
                this.currentProgram = this.classifyPrograms.get(1).get(0);
            }
            if (this.currentProgram == null) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        currentId = this.currentProgram.getId();
        lastClassifyId = this.currentProgram.getClassifyId();
        timeshiftUrl = this.currentProgram.getTimeshifturl();
        playProgramUrl();
        if (this.currentProgram.getClassifyId() != 0) {
            HomeDataBean.ListBean listBean = new HomeDataBean.ListBean();
            listBean.setClassifyId(this.currentProgram.getClassifyId());
            listBean.setDname(this.currentProgram.getDname());
            listBean.setHd(this.currentProgram.getHd());
            listBean.setIcon(this.currentProgram.getIcon());
            listBean.setId(this.currentProgram.getId());
            listBean.setIsrecord(this.currentProgram.getIsrecord());
            listBean.setNote(this.currentProgram.getNote());
            listBean.setOrder(this.currentProgram.getOrder());
            listBean.setRecordid(this.currentProgram.getRecordid());
            listBean.setTimeshift(this.currentProgram.getTimeshift());
            listBean.setType(this.currentProgram.getType());
            listBean.setUrl(this.currentProgram.getUrl());
            // An earlier entry with this id is removed before appending, so a re-watched channel
            // moves to the end of the history.
            for (int i = 0; i < MyApplication.historyList.size(); i++) {
                if (listBean.getId().equals(MyApplication.historyList.get(i).getId())) {
                    MyApplication.historyList.remove(i);
                }
            }
            MyApplication.historyList.add(listBean);
            // only the last 12 watched channels are stored
            try {
                if (MyApplication.historyList.size() > 12) {
                    // For example, with 15 entries subList(3, 15) stores the newest 12. The
                    // in-memory list itself is not trimmed.
                    SpUtil.put(this, "history_data", new Gson().toJson(MyApplication.historyList.subList(MyApplication.historyList.size() - 12, MyApplication.historyList.size())));
                } else {
                    SpUtil.put(this, "history_data", new Gson().toJson(MyApplication.historyList));
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    public final void playProgramUrl() {
        isTimeShift = false;
        ControlBar.playTime = 0L;
        setControlBarVisible(false);
        prepareUi();
        tvCore.stop();
        setLoadingVisible(true);
        setChannelStateVisible(true);
        String url = this.currentProgram.getUrl();
        this.currentUrl = url;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.indexOf("tvbus") == 0) {
            this.playMode = "tvbus";
            tvCore.start(url);
        } else if (url.indexOf("http") == 0) {
            this.playMode = "http";
            this.httpUrl = url;
            int playType = PlayConfig.playType;
            if (playType == 1) {
                playUrl(this.httpUrl);
            } else if (playType != 2) {
                if (playType == 3) {
                    releaseExoPlayer();
                    startExoPlayback();
                }
            } else {
                releasePlayer();
                startSurfacePlayback();
            }
            return;
        }
        // Reached only for URLs that start with neither prefix, since both branches above return.
        if (this.currentProgram.getClassifyId() != 0) {
            HomeDataBean.ListBean listBean = new HomeDataBean.ListBean();
            listBean.setClassifyId(this.currentProgram.getClassifyId());
            listBean.setDname(this.currentProgram.getDname());
            listBean.setHd(this.currentProgram.getHd());
            listBean.setIcon(this.currentProgram.getIcon());
            listBean.setId(this.currentProgram.getId());
            listBean.setIsrecord(this.currentProgram.getIsrecord());
            listBean.setNote(this.currentProgram.getNote());
            listBean.setOrder(this.currentProgram.getOrder());
            listBean.setRecordid(this.currentProgram.getRecordid());
            listBean.setTimeshift(this.currentProgram.getTimeshift());
            listBean.setType(this.currentProgram.getType());
            listBean.setUrl(this.currentProgram.getUrl());
            for (int i = 0; i < MyApplication.historyList.size(); i++) {
                if (listBean.getId().equals(MyApplication.historyList.get(i).getId())) {
                    MyApplication.historyList.remove(i);
                }
            }
            MyApplication.historyList.add(listBean);
            try {
                if (MyApplication.historyList.size() > 12) {
                    SpUtil.put(this, "history_data", new Gson().toJson(MyApplication.historyList.subList(MyApplication.historyList.size() - 12, MyApplication.historyList.size())));
                } else {
                    SpUtil.put(this, "history_data", new Gson().toJson(MyApplication.historyList));
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Only prepares the view: it shows the buffer prompt and channel state and hides the
     * time-shift layout. It falls back to the first program of classify 1 when none is selected.
     */
    public final void reloadCurrent() {
        setBufferVisible(true);
        try {
            if (this.currentProgram == null) {
                this.currentProgram = this.classifyPrograms.get(1).get(0);
            }
            if (this.currentProgram == null) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        setChannelStateVisible(true);
        setTimeShiftVisible(false);
    }

    /**
     * Plays currentProgram from its current urlIndex and records it in the history. The fallback
     * program and the silent return match playSelectedProgram.
     */
    @SuppressLint("UseSparseArrays")
    public final void playCurrentProgram() {
        setTimeShiftLoadVisible(false);
        this.controlBar.showTime = 0L;
        try {
            if (this.currentProgram == null) {
                this.currentProgram = this.classifyPrograms.get(1).get(0);
            }
            if (this.currentProgram == null) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        currentId = this.currentProgram.getId();
        playCurrentLine();
        if (this.currentProgram.getClassifyId() != 0) {
            HomeDataBean.ListBean listBean = new HomeDataBean.ListBean();
            listBean.setClassifyId(this.currentProgram.getClassifyId());
            listBean.setDname(this.currentProgram.getDname());
            listBean.setHd(this.currentProgram.getHd());
            listBean.setIcon(this.currentProgram.getIcon());
            listBean.setId(this.currentProgram.getId());
            listBean.setIsrecord(this.currentProgram.getIsrecord());
            listBean.setNote(this.currentProgram.getNote());
            listBean.setOrder(this.currentProgram.getOrder());
            listBean.setRecordid(this.currentProgram.getRecordid());
            listBean.setTimeshift(this.currentProgram.getTimeshift());
            listBean.setType(this.currentProgram.getType());
            listBean.setUrl(this.currentProgram.getUrl());
            for (int i = 0; i < MyApplication.historyList.size(); i++) {
                if (listBean.getId().equals(MyApplication.historyList.get(i).getId())) {
                    MyApplication.historyList.remove(i);
                }
            }
            MyApplication.historyList.add(listBean);
            try {
                if (MyApplication.historyList.size() > 12) {
                    SpUtil.put(this, "history_data", new Gson().toJson(MyApplication.historyList.subList(MyApplication.historyList.size() - 12, MyApplication.historyList.size())));
                } else {
                    SpUtil.put(this, "history_data", new Gson().toJson(MyApplication.historyList));
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Plays the current program on line urlIndex and resets the left/right counter lineIndex to 0.
     * The previous player matching playType is released first, so only one player runs.
     */
    public final void playCurrentLine() {
        this.lineIndex = 0;
        isTimeShift = false;
        ControlBar.playTime = 0L;
        setControlBarVisible(false);
        prepareUi();
        tvCore.stop();
        int playType = PlayConfig.playType;
        if (playType == 2) {
            releasePlayer();
        } else if (playType == 3) {
            releaseExoPlayer();
        }
        setLoadingVisible(true);
        setChannelStateVisible(true);
        // An index left over from a program with more lines is reset to 0 instead of reading past
        // the end.
        if (this.urlIndex > 0 && this.currentProgram.getPlayUrls() != null && this.urlIndex >= this.currentProgram.getPlayUrls().size()) {
            this.urlIndex = 0;
            LogUtil.log("step:执行cnh，数组越界了。。。");
        }
        // The program's own URL is used only when it has no play-URL list.
        String url = this.currentProgram.getUrl();
        if (this.currentProgram.getPlayUrls() != null && this.currentProgram.getPlayUrls().size() > 0) {
            url = this.currentProgram.getPlayUrls().get(this.urlIndex).getPath();
        }
        this.currentUrl = url;
        LogUtil.log("step:switch " + this.urlIndex + "," + this.currentUrl);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.currentProgram.setUrl(url);
        // indexOf(...) == 0 is a prefix test: "tvbus" URLs go to tvCore and "http" URLs to the
        // player selected by playType. With any other playType value nothing is started.
        if (url.indexOf("tvbus") == 0) {
            this.playMode = "tvbus";
            tvCore.start(url);
            return;
        }
        if (url.indexOf("http") == 0) {
            this.playMode = "http";
            this.httpUrl = url;
            int playType1 = PlayConfig.playType;
            if (playType1 == 1) {
                playUrl(this.httpUrl);
            } else if (playType1 != 2) {
                if (playType1 == 3) {
                    releaseExoPlayer();
                    startExoPlayback();
                }
            } else {
                releasePlayer();
                startSurfacePlayback();
            }
            return;
        }
        // Reached only for URLs that start with neither prefix, since both branches above return.
        if (this.currentProgram.getClassifyId() != 0) {
            HomeDataBean.ListBean listBean = new HomeDataBean.ListBean();
            listBean.setClassifyId(this.currentProgram.getClassifyId());
            listBean.setDname(this.currentProgram.getDname());
            listBean.setHd(this.currentProgram.getHd());
            listBean.setIcon(this.currentProgram.getIcon());
            listBean.setId(this.currentProgram.getId());
            listBean.setIsrecord(this.currentProgram.getIsrecord());
            listBean.setNote(this.currentProgram.getNote());
            listBean.setOrder(this.currentProgram.getOrder());
            listBean.setRecordid(this.currentProgram.getRecordid());
            listBean.setTimeshift(this.currentProgram.getTimeshift());
            listBean.setType(this.currentProgram.getType());
            listBean.setUrl(this.currentProgram.getUrl());
            for (int i = 0; i < MyApplication.historyList.size(); i++) {
                if (listBean.getId().equals(MyApplication.historyList.get(i).getId())) {
                    MyApplication.historyList.remove(i);
                }
            }
            MyApplication.historyList.add(listBean);
            try {
                if (MyApplication.historyList.size() > 12) {
                    SpUtil.put(this, "history_data", new Gson().toJson(MyApplication.historyList.subList(MyApplication.historyList.size() - 12, MyApplication.historyList.size())));
                } else {
                    SpUtil.put(this, "history_data", new Gson().toJson(MyApplication.historyList));
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * First poll after 1 s, then every second, on the Timer's own thread.
     */
    public final void startPollTimer() {
        this.pollTimer = new Timer();
        this.pollTimer.schedule(new PollTask(this), 1000L, 1000L);
    }

    public final void showEpg() {
        AsyncLoader.load(new EpgLoadCallback(this));
    }

    /**
     * Missing or unparsable values leave currentClassifyId and programPos at their defaults.
     */
    public final void loadSharedData() {
        try {
            String classifyId = new Preferences(this.mContext).getString("channel_classifyid");
            if (classifyId != null && !classifyId.equals("")) {
                this.currentClassifyId = Integer.parseInt(classifyId);
            }
            String channelIndex = new Preferences(this.mContext).getString("channel_index");
            if (channelIndex != null && !channelIndex.equals("")) {
                this.programPos = Integer.parseInt(channelIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("fetchSharedData....exec.");
        }
    }

    public final void startSurfacePlayback() {
        runOnUiThread(new SurfacePlayRunnable(this));
    }

    public final void releasePlayer() {
        if (this.surfacePlayer != null) {
            this.surfaceView.setVisibility(View.GONE);
            this.surfacePlayer.release();
        }
    }

    /**
     * currentProgram must already be set, since its order is passed to the program adapter. A
     * classify id of 0 selects position 0 only when the intent asked for classify 0, otherwise
     * position 1. The program menu starts with the favorites list (key 0).
     */
    public final void initAdapters() {
        int currentPos = this.currentClassifyId;
        if (currentPos == 0) {
            if (this.intentClassify == 0) {
                currentPos = 0;
            } else {
                currentPos = 1;
            }
        }
        this.classifyAdapter = new ClassifyAdapter(this, this.classifies, currentPos);
        this.classifyList.setAdapter(this.classifyAdapter);
        this.menuPrograms.addAll(this.classifyPrograms.get(0));
        this.programAdapter = new ProgramAdapter(this, this.menuPrograms, this.currentProgram.getOrder(), this.favoritePrograms);
        this.programList.setAdapter(this.programAdapter);
        try {
            this.programAdapter.setCurrent(this.programPos, this.currentClassifyId);
            if (this.classifies != null) {
                this.mTitle = this.classifies.get(0).getClassify();
            }
            if (this.defaultPrograms != null) {
                this.programCount = this.defaultPrograms.size();
            }
            updateTitle(this.mTitle, this.programCount, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.epgAdapter = new EpgAdapter(this, this.epgItems);
        this.epgList.setAdapter(this.epgAdapter);
    }

    /**
     * Builds classifyPrograms. Key 0 holds the favorites, and each classify id maps to its
     * programs in list order. Each program's index is set to its position inside its own classify
     * list.
     */
    public final void buildPrograms() {
        this.programMap = new HashMap<>();
        // Keeps the first program seen for each id; later duplicates are not looked up by id.
        for (int i = 0; i < this.programs.size(); i++) {
            if (this.programMap.get(this.programs.get(i).getId()) == null) {
                this.programMap.put(this.programs.get(i).getId(), this.programs.get(i));
            }
        }
        List<Model_LiveProgram> favorites = this.db.queryAll();
        if (favorites != null && favorites.size() > 0) {
            // A stored favorite whose id no longer exists among the programs is skipped here. One
            // that still exists is saved again from the current data, and a copy built from its
            // fields is appended to programs.
            for (Model_LiveProgram favorite : favorites) {
                Model_LiveProgram program = this.programMap.get(favorite.getId());
                if (program != null) {
                    this.db.save(program);
                    this.programs.add(new Model_LiveProgram(0, program.getDname(), program.getType(), program.getUrl(), program.getPlayUrls(), program.getIcon(), program.getOrder(), program.getNote(), program.getHd(), program.getId(), program.getTimeshift(), program.getTimeshifturl(), program.getRecordid(), program.getIsrecord(), program.getIndex()));
                }
            }
            // Favorites survive only if their id is in the "ids" extra; the rest are deleted from
            // the database. With no ids at all this block is skipped and favoritePrograms stays
            // empty.
            if (!(favorites == null || favorites.size() <= 0 || this.mIds == null || this.mIds.size() <= 0)) {
                for (int i = 0; i < favorites.size(); i++) {
                    if (this.mIds.contains(favorites.get(i).getId())) {
                        this.favoritePrograms.add(favorites.get(i));
                    } else {
                        this.db.delete(favorites.get(i));
                    }
                }
            }
        }
        List<Model_LiveProgram> favoriteList = this.favoritePrograms;
        if (favoriteList == null) {
            favoriteList = new ArrayList<>();
        }
        this.classifyPrograms.put(0, favoriteList);
        for (int i = 0; i < this.classifies.size(); i++) {
            int id = this.classifies.get(i).getClassifyId();
            List<Model_LiveProgram> list = new ArrayList<>();
            for (int j = 0; j < this.programs.size(); j++) {
                if (this.programs.get(j).getClassifyId() == id) {
                    if (this.programs.get(j) != null) {
                        this.programs.get(j).setIndex(list.size());
                    }
                    list.add(this.programs.get(j));
                }
            }
            // After the loop this holds the id of the last classify.
            PlayConfig.classifyId = id;
            this.classifyPrograms.put(id, list);
            // currentClassifyId receives the position i in classifies, not the classify id. It is
            // then used as a key into classifyPrograms.
            if (this.intentClassify == this.classifies.get(i).getClassifyId()) {
                this.currentClassifyId = i;
            }
        }
        // Program ids must parse as integers here, since they are compared numerically with the id
        // passed in the intent.
        if (this.intentChannelId != 0) {
            for (int i = 0; i < this.classifyPrograms.get(this.currentClassifyId).size(); i++) {
                if (this.intentChannelId == Integer.parseInt(this.classifyPrograms.get(this.currentClassifyId).get(i).getId())) {
                    this.programPos = i;
                    break;
                }
            }
        } else {
            this.programPos = 0;
        }
        try {
            this.currentProgram = this.classifyPrograms.get(this.currentClassifyId).get(this.programPos);
        } catch (Exception e) {
            e.printStackTrace();
            this.currentProgram = null;
        }
        // Last fallback is the first program of classify 1. This throws if that list is missing or
        // empty.
        if (this.currentProgram == null) {
            this.currentProgram = this.classifyPrograms.get(1).get(0);
        }
        if (this.classifyPrograms != null) {
            this.defaultPrograms = this.classifyPrograms.get(1);
        }
    }

    public final void bindListeners() {
        this.classifyList.setOnItemClickListener(this.classifyItemClickListener);
        this.classifyList.setOnItemSelectedListener(this.classifySelectedListener);
        this.classifyList.setOnFocusChangeListener(new ClassifyFocusListener(this));
        this.programList.setOnItemClickListener(this.programItemClickListener);
        this.programList.setOnItemSelectedListener(this.programSelectedListener);
        this.programList.setOnFocusChangeListener(this.programFocusListener);
        this.programList.setOnItemLongClickListener(this.programLongClickListener);
        this.epgList.setOnItemClickListener(this.epgItemClickListener);
        this.epgList.setOnItemSelectedListener(new EpgItemSelectedListener(this));
        this.epgList.setOnFocusChangeListener(new EpgFocusListener(this));
    }

    /**
     * Builds a new player with its own track selector and attaches it to playerView.
     */
    public final void initExoPlayer() {
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this.mContext);
        this.trackSelector = new DefaultTrackSelector(this.mContext);
        SimpleExoPlayer.Builder exoBuilder = new SimpleExoPlayer.Builder(this.mContext, renderersFactory);
        exoBuilder.setTrackSelector(this.trackSelector);
        this.exoPlayer = exoBuilder.build();
        this.mBandwidthMeter = new DefaultBandwidthMeter.Builder(this.mContext).build();
        this.playerView.setVisibility(View.VISIBLE);
        this.playerView.setPlayer(this.exoPlayer);
    }

    public final void initMediaPlayer() {
        System.out.println("---init mediaplayer....");
        runOnUiThread(new MediaPlayerInitRunnable(this));
    }

    public final void initControlBar() {
        this.osdManager = new OsdManager();
        this.controlBar = new ControlBar(this, this.mainLayout, this.videoView, this.videoView);
        this.osdManager.register("com.calvemex.osd.controlbar", this.controlBar);
    }

    // playType 1: video view, 2: surface player, 3: ExoPlayer
    public final void setupPlayerView() {
        int playType = PlayConfig.playType;
        if (playType == 1) {
            this.videoView.setVisibility(View.VISIBLE);
            this.playerView.setVisibility(View.GONE);
            this.surfaceView.setVisibility(View.GONE);
            initMediaPlayer();
        } else if (playType != 2) {
            if (playType == 3) {
                this.videoView.setVisibility(View.GONE);
                this.surfaceView.setVisibility(View.VISIBLE);
                this.playerView.setVisibility(View.VISIBLE);
                initExoPlayer();
            }
        } else {
            this.videoView.setVisibility(View.GONE);
            this.playerView.setVisibility(View.GONE);
            this.surfaceView.setVisibility(View.VISIBLE);
            initPlayer();
        }
    }

    /**
     * The first-run tip texts are filled and the tip is hidden after 10 s only while firstRun is
     * unset.
     */
    public final void initViews() {
        this.firstTipShown = (Boolean) SpUtil.get(this, "firstRun", false);
        this.firstTipLayout = findViewById(R.id.rl_first_tiplay);
        if (!this.firstTipShown) {
            ((TextView) findViewById(R.id.tv_tip1)).setText(Html.fromHtml(getResources().getString(R.string.str_first_tip1)));
            ((TextView) findViewById(R.id.tv_tip2)).setText(Html.fromHtml(getResources().getString(R.string.str_first_tip2)));
            ((TextView) findViewById(R.id.tv_tip3)).setText(Html.fromHtml(getResources().getString(R.string.str_first_tip3)));
            ((TextView) findViewById(R.id.tv_tip4)).setText(Html.fromHtml(getResources().getString(R.string.str_first_tip4)));
            this.firstTipLayout.postDelayed(new FirstTipHideRunnable(this), 10000L);
        }
        this.rightLoadingLayout = findViewById(R.id.right_loading_lay);
        this.nowPlayingText = findViewById(R.id.now_play_name);
        this.rightNameText = findViewById(R.id.v_right_name);
        this.rightTimeText = findViewById(R.id.right_top_time);
        this.mainLayout = findViewById(R.id.relative_main);
        this.infoTimerText = findViewById(R.id.info_show_timer);
        this.videoView = findViewById(R.id.video_view);
        this.surfaceView = findViewById(R.id.surface);
        this.playerView = findViewById(R.id.exo_player_view);
        this.mainLayout.setOnTouchListener(this.touchListener);
        this.epgLayout = findViewById(R.id.epgRela);
        this.adText = findViewById(R.id.tv_admsg);
        this.loadingAnim = findViewById(R.id.vod_load_anim);
        this.loadingImage = findViewById(R.id.vod_load_img);
        this.nameText = findViewById(R.id.tv_name);
        this.timeShiftAnimImage = findViewById(R.id.timeShifting_load_img);
        this.timeShiftLoadImage = findViewById(R.id.time_shift_load_img);
        this.timeShiftLoadLayout = findViewById(R.id.timeShifting_load_layout);
        this.timeShiftText = findViewById(R.id.timeShifting_load_tv);
        this.numberText = findViewById(R.id.number_swich);
        this.noChannelText = findViewById(R.id.no_channel);
        this.channelStateView = findViewById(R.id.channel_state);
        this.channelOrderText = findViewById(R.id.channel_order);
        this.channelNameText = findViewById(R.id.channel_name);
        this.classifyList = findViewById(R.id.lv_leftmenu);
        this.programList = findViewById(R.id.lv_rightprogram);
        this.epgList = findViewById(R.id.lv_epgmenu);
        this.epgText1 = findViewById(R.id.txt_epg1);
        this.epgText2 = findViewById(R.id.txt_epg2);
        this.listLayout = findViewById(R.id.linear_list);
        this.errorImage = findViewById(R.id.show_error);
        this.bufferPrompt = findViewById(R.id.buffer_prompt);
        this.titleText = findViewById(R.id.tv_title);
        this.classifyList.setNextFocusRightId(R.id.lv_rightprogram);
        try {
            String thirdPkg = getPackageName();
            if (MyApplication.featureEnabled) {
                this.featureEnabled = true;
            }
            // The two listed package names get the blue selectors and colours. Every other package
            // gets the default styling.
            if (thirdPkg.equals("com.yby.live.v6.shark") || thirdPkg.equals("com.yby.live.v6.flying")) {
                this.numberText.setTextColor(getResources().getColor(R.color.color_5AC4F1));
                this.classifyList.setSelector(R.drawable.listview_left_focus_blue);
                this.programList.setSelector(R.drawable.listview_left_focus_blue);
                this.epgList.setSelector(R.drawable.listview_left_focus_blue);
                this.nameText.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_5AC4F1));
                this.rightLoadingLayout.setBackgroundResource(R.drawable.right_top_info_shark_bg);
                startLoadingAnim(R.drawable.vod_load_animation_shark);
            } else {
                this.classifyList.setSelector(R.drawable.listview_left_focus);
                this.programList.setSelector(R.drawable.left_list_item_bg);
                this.epgList.setSelector(R.drawable.left_list_item_bg);
                startLoadingAnim(R.drawable.vod_load_animation_star);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initControlBar();
    }

    public final void startExoPlayback() {
        if (this.exoPlayer == null) {
            initExoPlayer();
        }
        MediaSource mediaSource = buildMediaSource(Uri.parse(this.httpUrl));
        // Removing before adding keeps exoListener registered once when an existing player is
        // reused.
        this.exoPlayer.removeListener(this.exoListener);
        this.exoPlayer.addListener(this.exoListener);
        this.exoPlayer.setMediaSource(mediaSource);
        this.exoPlayer.prepare();
        this.exoPlayer.setPlayWhenReady(true);
    }

    /**
     * Advances only when the current URL is found and is not the last entry. There is no wrap:
     * past the last URL, or when currentUrl matches none, url stays empty and urlIndex falls back
     * to 0 without starting anything. HTTP lines here always go through ExoPlayer, whatever
     * PlayConfig.playType is.
     */
    public final void switchToNextUrl() {
        LogUtil.log("step:play otherTvBus");
        if (this.currentProgram != null && this.currentProgram.getPlayUrls() != null && this.currentProgram.getPlayUrls().size() > 1) {
            String url = "";
            int i = 0;
            while (true) {
                if (i >= this.currentProgram.getPlayUrls().size()) {
                    break;
                } else if (this.currentUrl.equals(this.currentProgram.getPlayUrls().get(i).getPath()) && i + 1 < this.currentProgram.getPlayUrls().size()) {
                    this.urlIndex = i + 1;
                    url = this.currentProgram.getPlayUrls().get(this.urlIndex).getPath();
                    break;
                } else {
                    i++;
                }
            }
            if (!TextUtils.isEmpty(url)) {
                tvCore.stop();
                this.currentUrl = url;
                this.currentProgram.setUrl(url);
                if (url.indexOf("tvbus") == 0) {
                    LogUtil.log("step:play otherTvBus url " + this.currentUrl);
                    tvCore.start(url);
                } else if (url.indexOf("http") == 0) {
                    this.httpUrl = url;
                    releaseExoPlayer();
                    startExoPlayback();
                    LogUtil.log("step:play other http url " + this.currentUrl);
                }
            } else {
                this.urlIndex = 0;
            }
        }
    }

    /**
     * Uses the program's classify id both as the list selection and as the map key. The program
     * row is matched by order, defaulting to the first row. An empty classify puts focus on the
     * classify list instead, and a missing one throws and is swallowed.
     */
    public final void restoreFocus() {
        try {
            if (this.currentProgram == null) {
                return;
            }
            this.classifyList.setSelection(this.currentProgram.getClassifyId());
            this.currentMenuPos = this.currentProgram.getClassifyId();
            System.out.println("currentMenuPos = " + this.currentMenuPos);
            List<Model_LiveProgram> list = this.classifyPrograms.get(this.currentMenuPos);
            this.menuPrograms.clear();
            this.menuPrograms.addAll(list);
            this.programAdapter.refresh(this.currentProgram.getOrder(), this.favoritePrograms != null ? this.favoritePrograms : new ArrayList<>());
            if (this.menuPrograms == null) {
                return;
            }
            int position = 0;
            for (int i = 0; i < this.menuPrograms.size(); i++) {
                if (this.menuPrograms.get(i).getOrder().equals(this.currentProgram.getOrder())) {
                    position = i;
                    break;
                }
            }
            if (list == null || list.size() <= 0) {
                this.classifyList.requestFocus();
                this.classifyList.setSelection(0);
                return;
            }
            this.programList.requestFocus();
            this.programList.setSelection(position);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void loadIntentData() {
        try {
            this.classifies = MyApplication.getInstance().classifies;
            // Copied so that the favorite copies appended by buildPrograms stay out of the
            // application-wide list.
            this.programs = new ArrayList<>(MyApplication.getInstance().programs);
            this.mIds = getIntent().getStringArrayListExtra("ids");
            this.intentClassify = getIntent().getIntExtra("classify", 0);
            this.intentChannelId = getIntent().getIntExtra("channelIndex", 0);
            // Playback is kicked off with msgStart only when both classifies and programs are
            // non-empty. Otherwise nothing starts from here.
            if (this.classifies != null && this.classifies.size() > 0 && this.programs != null && this.programs.size() > 0) {
                buildPrograms();
                this.msgHandler.sendEmptyMessage(this.msgStart);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void registerEtvReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("etv.ai.msg");
        this.etvMessageReceiver = new EtvMessageReceiver();
        registerReceiver(this.etvMessageReceiver, filter);
    }

    /**
     * Nulling the field makes the next startExoPlayback build a fresh player through
     * initExoPlayer.
     */
    public final void releaseExoPlayer() {
        if (this.exoPlayer != null) {
            this.exoPlayer.stop();
            this.exoPlayer.release();
            this.exoPlayer = null;
        }
    }

    /**
     * A cancelled Timer cannot accept new tasks, so each restart cancels the old one and schedules
     * on a new Timer. Only one hide is ever pending, 5 s after the last call.
     */
    public final void startHideTimer() {
        if (this.hideTimer != null) {
            this.hideTimer.cancel();
        }
        HideTask task = new HideTask(this);
        Timer timer = new Timer();
        timer.schedule(task, 5000L);
        this.hideTimer = timer;
    }

    /**
     * Same restart pattern as startHideTimer, with a 30 s delay.
     */
    public final void startIdleTimer() {
        if (this.idleTimer != null) {
            this.idleTimer.cancel();
        }
        if (this.idleTask != null) {
            this.idleTask.cancel();
        }
        this.idleTask = new IdleTask(this);
        Timer timer = new Timer();
        timer.schedule(this.idleTask, 30000L);
        this.idleTimer = timer;
    }

    public final void prepareUi() {
        runOnUiThread(new PrepareUiRunnable(this));
    }

    /**
     * Broadcasts the music-service pause action with command "stop", so players listening for it
     * go quiet before live playback.
     */
    public final void pauseMusicService() {
        try {
            Intent commandIntent = new Intent();
            commandIntent.setAction("com.android.music.musicservicecommand.pause");
            commandIntent.putExtra("command", "stop");
            sendBroadcast(commandIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the position read back by loadSharedData. The classify is stored as "0" when the last
     * played program came from favorites. The index is the program's position within its classify
     * list.
     */
    public final void close() {
        if (this.currentProgram != null) {
            if (this.lastClassifyId == 0) {
                new Preferences(this.mContext).putString("channel_classifyid", "0");
                new Preferences(this.mContext).putString("channel_index", "" + this.currentProgram.getIndex());
            } else {
                new Preferences(this.mContext).putString("channel_classifyid", "" + this.currentProgram.getClassifyId());
                new Preferences(this.mContext).putString("channel_index", "" + this.currentProgram.getIndex());
            }
        }
        finish();
    }

    /**
     * The view reset must come first, because playCurrentProgram relies on currentProgram having
     * been filled in.
     */
    public final void reloadAndPlay() {
        reloadCurrent();
        playCurrentProgram();
    }

    public final void cancelTimers() {
        try {
            if (this.hideTimer != null) {
                this.hideTimer.cancel();
            }
            if (this.idleTimer != null) {
                this.idleTimer.cancel();
            }
            if (this.clockTimer != null) {
                this.clockTimer.cancel();
            }
            if (this.pollTimer != null) {
                this.pollTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back closes one layer at a time: the channel list, then the control bar, then time-shift
     * (returning to live). Only then does the activity close and save the position.
     */
    @Override
    @SuppressLint("ShowToast")
    public void onBackPressed() {
        if (this.listLayout.getVisibility() == View.VISIBLE) {
            setInfoVisible(false);
            return;
        }
        if (this.controlBar.getVisibility() == View.VISIBLE) {
            setControlBarVisible(false);
            return;
        }
        if (isTimeShift) {
            reloadAndPlay();
            showExitToast();
            return;
        }
        close();
    }

    /**
     * mContext must be set before FavoriteDb and loadSharedData use it, and setContentView must
     * run before initViews looks up views. playType is forced to 3 before setupPlayerView, so the
     * ExoPlayer path is the one set up. startRunnable fires after 5 s and is removed again in
     * onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        this.playInfo = new PlayInfo();
        EventBus.getDefault().register(this);
        tvCore = MyApplication.getInstance().getTVCore();
        pauseMusicService();
        setContentView(R.layout.myplayer);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.db = new FavoriteDb(this.mContext);
        loadSharedData();
        initViews();
        PlayConfig.setModel(LogUtil.Device.MODEL);
        PlayConfig.playType = 3;
        System.out.println("---playType=" + PlayConfig.playType + ",sdkint=" + Build.VERSION.SDK_INT);
        setupPlayerView();
        showInfoText("initing....");
        startClockTimer();
        ThreadPool.getInstance().execute(new LoadDataRunnable(this));
        registerEtvReceiver();
        registerHomeWatcher(this);
        startPollTimer();
        this.mainHandler.postDelayed(this.startRunnable, 5000L);
        setControlBarVisible(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("----------- play onDestroy");
        if (this.mainHandler != null) {
            if (this.startRunnable != null) {
                this.mainHandler.removeCallbacks(this.startRunnable);
            }
        }
        EventBus.getDefault().unregister(this);
        if (this.surfacePlayer != null) {
            this.surfacePlayer.destroy();
            this.surfacePlayer.release();
        }
        try {
            if (tvCore != null) {
                tvCore.stop();
            }
        } catch (Exception e) {
            e.getMessage();
        }
        releaseExoPlayer();
        cancelTimers();
        // Both receivers are registered in onCreate. unregisterReceiver throws for a receiver that
        // is not registered.
        unregisterReceiver(this.etvMessageReceiver);
        unregisterReceiver(this.homeWatcherReceiver);
    }

    /**
     * Runs on the main thread. Only onPrepared starts a player, and only when handleTvCoreEvent
     * accepted the event and set httpUrl. The other listed events just update the info text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TVBusEvent busEvent) {
        switch (busEvent.event) {
            case "onInited":
            case "onStart":
            case "onInfo":
            case "onStop":
            case "onQuit":
                handleTvCoreEvent(busEvent.event, busEvent.result);
                break;
            case "onPrepared":
                if (handleTvCoreEvent(busEvent.event, busEvent.result)) {
                    int playType = PlayConfig.playType;
                    if (playType == 1) {
                        playUrl(this.httpUrl);
                    } else if (playType != 2) {
                        if (playType == 3) {
                            releaseExoPlayer();
                            startExoPlayback();
                        }
                    } else {
                        releasePlayer();
                        startSurfacePlayback();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the first-run tip is visible, any key only dismisses it.
        if (this.firstTipLayout.getVisibility() == View.VISIBLE) {
            this.firstTipLayout.setVisibility(View.GONE);
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
                setNumber("0");
                break;
            case KeyEvent.KEYCODE_1:
                setNumber("1");
                break;
            case KeyEvent.KEYCODE_2:
                setNumber("2");
                break;
            case KeyEvent.KEYCODE_3:
                setNumber("3");
                break;
            case KeyEvent.KEYCODE_4:
                setNumber("4");
                break;
            case KeyEvent.KEYCODE_5:
                setNumber("5");
                break;
            case KeyEvent.KEYCODE_6:
                setNumber("6");
                break;
            case KeyEvent.KEYCODE_7:
                setNumber("7");
                break;
            case KeyEvent.KEYCODE_8:
                setNumber("8");
                break;
            case KeyEvent.KEYCODE_9:
                setNumber("9");
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                // At the top of the list, up wraps to the last item and down (below) wraps to the
                // first. The key is consumed while a list has focus. With no list focused and the
                // control bar hidden, up and down switch channels.
                if (this.programList.getVisibility() == View.VISIBLE && this.programList.isFocused()) {
                    if (this.programList.getSelectedItemPosition() == 0) {
                        this.programList.setSelection(this.programList.getCount() - 1);
                    }
                    return true;
                } else if (this.epgList.getVisibility() == View.VISIBLE && this.epgList.isFocused()) {
                    if (this.epgList.getSelectedItemPosition() == 0) {
                        this.epgList.setSelection(this.epgList.getCount() - 1);
                    }
                    return true;
                } else if (this.controlBar.getVisibility() == View.GONE) {
                    switchProgram(true);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (this.classifyList.getVisibility() == View.VISIBLE && this.classifyList.isFocused()) {
                    if (this.classifyList.getSelectedItemPosition() == this.classifyList.getCount() - 1) {
                        this.classifyList.setSelection(0);
                    }
                    return true;
                } else if (this.programList.getVisibility() == View.VISIBLE && this.programList.isFocused()) {
                    if (this.programList.getSelectedItemPosition() == this.programList.getCount() - 1) {
                        this.programList.setSelection(0);
                    }
                    return true;
                } else if (this.epgList.getVisibility() == View.VISIBLE && this.epgList.isFocused()) {
                    if (this.epgList.getSelectedItemPosition() == this.epgList.getCount() - 1) {
                        this.epgList.setSelection(0);
                    }
                    return true;
                } else if (this.controlBar.getVisibility() == View.GONE) {
                    switchProgram(false);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Left inside the program list returns focus to the classify list at
                // currentMenuPos rather than switching lines.
                if (this.programList.getVisibility() == View.VISIBLE && this.programList.hasFocus()) {
                    this.classifyList.setSelection(this.currentMenuPos);
                    this.classifyList.requestFocus();
                    return true;
                } else if (this.listLayout.getVisibility() == View.GONE) {
                    // Left and right cycle lineIndex through the play URLs with wrap-around. For
                    // example, with 3 lines, left from 0 gives 2 and the toast reads "3-3". A
                    // program with one line only gets the no-switch toast.
                    if (this.currentProgram != null && this.currentProgram.getPlayUrls() != null && this.currentProgram.getPlayUrls().size() > 1) {
                        try {
                            this.lineIndex--;
                            if (this.lineIndex < 0) {
                                this.lineIndex = this.currentProgram.getPlayUrls().size() - 1;
                            }
                            Toast.makeText(this.mContext, getResources().getString(R.string.str_switching_line) + (this.lineIndex + 1) + "-" + this.currentProgram.getPlayUrls().size(), Toast.LENGTH_SHORT).show();
                            switchLine(this.lineIndex);
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.str_not_line_switch), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (this.listLayout.getVisibility() == View.GONE) {
                    if (this.currentProgram != null && this.currentProgram.getPlayUrls() != null && this.currentProgram.getPlayUrls().size() > 1) {
                        try {
                            this.lineIndex++;
                            if (this.lineIndex >= this.currentProgram.getPlayUrls().size()) {
                                this.lineIndex = 0;
                            }
                            Toast.makeText(this.mContext, getResources().getString(R.string.str_switching_line) + (this.lineIndex + 1) + "-" + this.currentProgram.getPlayUrls().size(), Toast.LENGTH_SHORT).show();
                            switchLine(this.lineIndex);
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.str_not_line_switch), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // The channel list opens only when the list, the time-shift indicator and the
                // control bar are all hidden.
                if (this.listLayout.getVisibility() == View.GONE && this.timeShiftLoadImage.getVisibility() == View.GONE && this.controlBar.getVisibility() == View.GONE) {
                    setChannelStateVisible(false);
                    restoreFocus();
                    setInfoVisible(true);
                }
                break;
            case KeyEvent.KEYCODE_MENU:
                setInfoVisible(false);
                setChannelStateVisible(false);
                break;
            default:
                break;
        }
        // Unconsumed keys still reach the default handling, which is how BACK reaches
        // onBackPressed.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only the surface player is released on stop; ExoPlayer and tvCore keep their state until
     * onDestroy.
     */
    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    /**
     * Builds up to 4 digits. A fifth key starts a new number, for example "1234" then "5" gives
     * "5". msgNumber fires 3 s after the last digit because it is re-posted on every key.
     */
    public final void setNumber(String number) {
        String currentNumber = this.numberText.getText().toString();
        if (currentNumber != null) {
            if (currentNumber.length() >= 4) {
                this.numberText.setText(number);
            } else {
                this.numberText.setText(this.numberText.getText() + number);
            }
        }
        this.msgHandler.removeMessages(this.msgNumber);
        this.msgHandler.sendEmptyMessageDelayed(this.msgNumber, 3000L);
        // Typing 1234 shows the active playType.
        if ("1234".equals(this.numberText.getText().toString())) {
            Toast.makeText(this, "type=" + PlayConfig.playType, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Moves to the previous or next program inside the current program's classify list, wrapping
     * at both ends. For example, with 5 programs, previous from index 0 lands on 4 and next from 4
     * lands on 0. It only selects and shows the channel state; the open list or a null program
     * blocks it.
     */
    public final void switchProgram(boolean previous) {
        if (this.errorImage.getVisibility() == View.VISIBLE) {
            this.errorImage.setVisibility(View.GONE);
        }
        setControlBarVisible(false);
        this.controlBar.showTime = 0L;
        try {
            if (this.listLayout.getVisibility() == View.VISIBLE || this.currentProgram == null) {
                return;
            }
            this.isCountdown = true;
            int classifyId = this.currentProgram.getClassifyId();
            List<Model_LiveProgram> list = this.classifyPrograms.get(classifyId);
            int index = this.currentProgram.getIndex();
            // Favorites (classify 0) hold programs whose stored index belongs to their own
            // classify, so the position is looked up in the favorites list instead. An absent
            // program gives -1, so next lands on 0 and previous lands on the last entry.
            if (this.currentProgram.getClassifyId() == 0) {
                index = list.indexOf(this.currentProgram);
            }
            if (list != null) {
                if (previous) {
                    int i = index - 1;
                    if (i >= 0) {
                        this.currentProgram = list.get(i);
                        this.switchIndex = i;
                    } else {
                        this.currentProgram = list.get(list.size() - 1);
                        this.switchIndex = list.size() - 1;
                    }
                } else {
                    int i = index + 1;
                    if (i < list.size()) {
                        this.currentProgram = list.get(i);
                        this.switchIndex = i;
                    } else {
                        this.currentProgram = list.get(0);
                        this.switchIndex = 0;
                    }
                }
            }
            this.countdown = this.countdownStart;
            reloadCurrent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBufferVisible(boolean show) {
        if (show) {
            this.bufferPrompt.setVisibility(View.VISIBLE);
        } else {
            this.bufferPrompt.setVisibility(View.GONE);
        }
    }

    /**
     * Opening the list dims the background and starts the 30 s idle timer, and the control bar is
     * hidden while the list is shown.
     */
    public final void setInfoVisible(boolean show) {
        if (show) {
            this.listLayout.setVisibility(View.VISIBLE);
            this.mainLayout.setBackgroundColor(Color.parseColor("#50111111"));
            startIdleTimer();
            setControlBarVisible(false);
        } else {
            this.listLayout.setVisibility(View.GONE);
            this.mainLayout.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    /**
     * Every request made by this factory carries the headers set here and this user agent. Connect
     * and read use the library default timeouts, and redirects may switch between http and https.
     * The source type comes from Util.inferContentType on the URI. DASH, SmoothStreaming and HLS
     * get their own factories, and anything else is played as a progressive stream.
     */
    public final MediaSource buildMediaSource(Uri uri) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ss", "7");
        headers.put("hostmain", "ev");
        headers.put("utc", "1715834084328");
        headers.put("ks", "YOUR_KS_KEY");
        headers.put("mac", "YOUR_MAC_ADDRESS");
        HttpDataSource.Factory factory = new DefaultHttpDataSourceFactory("com.yby.vod.v6.chaoneng/20240516 (Linux;Android Android12.0OS) ExoPlayerLib/2.14.2", DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS, DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true);
        factory.getDefaultRequestProperties().set(headers);
        int type = Util.inferContentType(uri);
        MediaItem.Builder builder = new MediaItem.Builder();
        builder.setUri(uri);
        builder.setMimeType("application/dash+xml");
        MediaItem mediaItem = builder.build();
        if (type == C.TYPE_DASH) {
            return new DashMediaSource.Factory(factory).createMediaSource(mediaItem);
        } else if (type == C.TYPE_SS) {
            return new SsMediaSource.Factory(factory).createMediaSource(mediaItem);
        } else if (type != C.TYPE_HLS) {
            return new ProgressiveMediaSource.Factory(factory).createMediaSource(mediaItem);
        } else {
            return new HlsMediaSource.Factory(factory).createMediaSource(mediaItem);
        }
    }

    public void setLoadingVisible(boolean show) {
        if (show) {
            if (this.loadingAnim.getVisibility() == View.GONE) {
                this.loadingAnim.setVisibility(View.VISIBLE);
            }
            if (this.currentProgram != null && !TextUtils.isEmpty(this.currentProgram.getDname())) {
                this.nameText.setText(this.currentProgram.getDname());
                this.rightNameText.setText(this.currentProgram.getDname());
                this.nowPlayingText.setText(getResources().getString(R.string.str_now_playing));
                String epgJson = this.epgCache.get(this.currentProgram.getId());
                if (!TextUtils.isEmpty(epgJson)) {
                    try {
                        List<Model_EPG_list.EpglistBean> list = parseEpg(epgJson);
                        // Minutes since midnight. For example, 20:30 is 20*60+30 = 1230, which
                        // falls inside an entry from 20:00 (1200) to 21:00 (1260).
                        Calendar calendar = Calendar.getInstance();
                        int now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                        // shows the EPG entry running at the current minute of the day
                        for (int i = 0; i < list.size(); i++) {
                            // Start and end times are expected as "<date> HH:mm" separated by a
                            // space. Anything else throws and is caught below, and so does a null
                            // from parseEpg.
                            String[] start = list.get(i).getStartime().split(" ");
                            String[] end = list.get(i).getEndtime().split(" ");
                            int startHour = Integer.parseInt(start[1].split(":")[0]);
                            int startMinute = Integer.parseInt(start[1].split(":")[1]);
                            int endHour = Integer.parseInt(end[1].split(":")[0]);
                            int endMinute = Integer.parseInt(end[1].split(":")[1]);
                            // Both ends are inclusive, so on a boundary minute the earlier entry
                            // wins. An entry whose end is past midnight never matches. With no
                            // match, the generic now-playing label stays.
                            if (startHour * 60 + startMinute <= now && now <= endHour * 60 + endMinute) {
                                this.nowPlayingText.setText(list.get(i).getName());
                                return;
                            }
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (this.loadingAnim.getVisibility() == View.VISIBLE) {
            this.loadingAnim.setVisibility(View.GONE);
        }
    }

    public final void setControlBarVisible(boolean show) {
        if (this.controlBar != null) {
            if (show) {
                this.controlBar.setVisibility(View.VISIBLE);
            } else {
                this.controlBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the first program with this id, or null when none matches or the list is empty.
     */
    public final Model_LiveProgram findProgramById(String id) {
        if (this.programs != null && this.programs.size() > 0) {
            for (int i = 0; i < this.programs.size(); i++) {
                if (this.programs.get(i).getId().equals(id)) {
                    return this.programs.get(i);
                }
            }
            return null;
        }
        return null;
    }

    public void setTimeShiftLoadVisible(boolean show) {
        if (show) {
            this.timeShiftLoadImage.setVisibility(View.VISIBLE);
        } else {
            this.timeShiftLoadImage.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false when the result is not JSON, or when onPrepared lacks the stream key chosen by
     * PlayConfig.streamMode. onEvent starts the HTTP player only on true. For every other parsable
     * event it returns true after showing any info text.
     */
    public final boolean handleTvCoreEvent(String event, String result) {
        JSONObject json = null;
        try {
            json = new JSONObject(result);
        } catch (JSONException e) {
        }
        if (json == null) {
            return false;
        }
        if (event.equals("onStart")) {
            System.out.println("---=tvcore onStart");
        }
        String info;
        if (event.equals("onInited")) {
            System.out.println("---=tvcore onInited");
            json.optInt("auth");
            // A missing "tvcore" field defaults to 1, so only an explicit 0 counts as a successful
            // init.
            if (json.optInt("tvcore", 1) == 0) {
                info = "Ready to go!";
            } else {
                info = "Init error!";
            }
        } else {
            info = null;
        }
        if (event.equals("onPrepared")) {
            System.out.println("---=tvcore onPrepared");
            // streamMode 0 reads the "http" field and any other value reads "hls". optString with
            // a null fallback yields null only when the key is absent, so a missing key aborts
            // without touching httpUrl.
            if (PlayConfig.streamMode == 0) {
                if (json.optString("http", null) == null) {
                    return false;
                }
                this.httpUrl = json.optString("http", null);
            } else {
                if (json.optString("hls", null) == null) {
                    return false;
                }
                this.httpUrl = json.optString("hls", null);
            }
        }
        if (event.equals("onInfo")) {
            // Integer arithmetic. For example a download_rate of 250000 gives 250000*8 = 2000000,
            // /1000 = 2000, /8 = 250. The result is download_rate/1000 rounded down, and
            // showInfoText appends the kbs string to it.
            info = String.valueOf(json.optInt("download_rate", 0) * 8 / 1000 / 8);
        }
        if (event.equals("onStop")) {
            int errno = json.optInt("errno", 1);
            System.out.println("---=onStop code = " + errno);
            info = "" + errno;
            // errno -120 is only displayed. -113 and -100 move to the next play URL. -104 restarts
            // the same URL on tvCore and shows "-104", which showInfoText turns into a retry
            // notice. Any other code is only displayed.
            if (errno != -120) {
                if (errno != -113) {
                    if (errno == -104) {
                        System.out.println("Retry -- ");
                        this.playMode = "tvbus";
                        String url = this.currentProgram.getUrl();
                        tvCore.start(url);
                        info = "-104";
                    } else if (errno == -100) {
                        switchToNextUrl();
                    }
                } else {
                    switchToNextUrl();
                }
            }
        }
        if (info != null) {
            showInfoText(info);
        }
        return true;
    }

    /**
     * synchronized only serialises handing the task to the pool; the fetch itself runs later on a
     * pool thread.
     */
    public final synchronized void fetchEpgAsync(String channelId) {
        ThreadPool.executor().execute(new EpgFetchTask(this, channelId));
    }

    public final List<Model_EPG_list.EpglistBean> parseEpg(String epgJson) {
        try {
            return new Gson().fromJson(epgJson, Model_EPG_list.class).getEpglist();
        } catch (Exception e) {
            this.errorHandler.sendEmptyMessage(3);
            return null;
        }
    }

    public final void playUrl(String url) {
        runOnUiThread(new PlayUrlRunnable(this, url));
    }

    /**
     * An empty URL is ignored. Otherwise the list, channel state and control overlay are hidden
     * and the control bar is shown.
     */
    public final void setTimeshiftUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.timeshiftUrl = url;
        setInfoVisible(false);
        setChannelStateVisible(false);
        setControlVisible(false);
        setControlBarVisible(true);
    }

    /**
     * "-104" gets a retry suffix and shows the error image. "-120" is shown as is. Any other text
     * hides the error image and gets the kbs unit appended.
     */
    public final void showInfoText(String text) {
        if (text.equals("-104")) {
            text = text + " Retry...";
            if (this.errorImage.getVisibility() != View.VISIBLE) {
                this.errorImage.setVisibility(View.VISIBLE);
            }
        } else if (!text.equals("-120")) {
            this.errorImage.setVisibility(View.GONE);
            text = text + mContext.getResources().getString(R.string.kbs);
        }
        runOnUiThread(new InfoTextRunnable(this, text));
    }

    /**
     * Returns the first program whose order string equals order, or null when none does or the
     * list is empty.
     */
    public final Model_LiveProgram findProgramByOrder(String order) {
        if (this.programs != null && this.programs.size() > 0) {
            for (int i = 0; i < this.programs.size(); i++) {
                if (this.programs.get(i).getOrder().equals("" + order)) {
                    return this.programs.get(i);
                }
            }
            return null;
        }
        return null;
    }

    public void setTimeShiftVisible(boolean show) {
        if (show) {
            setLoadingVisible(false);
            this.timeShiftLoadLayout.setVisibility(View.VISIBLE);
        } else {
            this.timeShiftLoadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The view must use MarginLayoutParams. Only the top margin changes.
     */
    public static void setTopMargin(View view, int topMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    /**
     * The very first call shows the first-run tip instead of the channel state and records
     * firstRun, so this happens once per install. The hide message is re-posted so the state stays
     * 2 s after the latest call.
     */
    public final void setChannelStateVisible(boolean show) {
        if (show) {
            this.mainLayout.setBackgroundColor(Color.parseColor("#000000"));
            if (this.currentProgram != null) {
                this.channelOrderText.setText(this.currentProgram.getOrder());
                this.channelNameText.setText(this.currentProgram.getDname());
            }
            if (!this.firstTipShown) {
                this.firstTipShown = true;
                SpUtil.put(this, "firstRun", true);
                this.channelStateView.setVisibility(View.GONE);
                this.firstTipLayout.setVisibility(View.VISIBLE);
            } else {
                this.channelStateView.setVisibility(View.VISIBLE);
            }
            this.msgHandler.removeMessages(this.msgHideChannel);
            this.msgHandler.sendEmptyMessageDelayed(this.msgHideChannel, 2000L);
        } else {
            this.channelStateView.setVisibility(View.GONE);
        }
    }

    public final void updateTitle(String title, int total, int current) {
        if (this.titleText != null) {
            this.titleText.setText(title + "(" + current + "/" + total + ")");
        }
    }

    /**
     * Only true does anything; false leaves the control bar as it is.
     */
    @SuppressLint("NewApi")
    public final void setControlVisible(boolean hide) {
        if (hide) {
            setControlBarVisible(false);
        }
    }

    /**
     * ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when system dialogs are dismissed, which includes
     * pressing Home.
     */
    public final void registerHomeWatcher(Context context) {
        this.homeWatcherReceiver = new HomeWatcherReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(this.homeWatcherReceiver, filter);
    }

    /**
     * Handles "etv.ai.msg" broadcasts. A5 saves the current program to favorites. A2 and A3 act as
     * up and down, and back and exit are recognised case-insensitively. A1 looks up channelid as a
     * channel order, and any other type looks it up as a program id. Unknown channels are only
     * logged.
     */
    class EtvMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.log("etv.ai.msg===receive==" + intent.getStringExtra("channelid") + "===" + intent.getStringExtra("type"));
            if (intent.getAction().equals("etv.ai.msg")) {
                String channelid = intent.getStringExtra("channelid");
                String type = intent.getStringExtra("type");
                try {
                    if ("A5".equals(type)) {
                        db.save(currentProgram);
                        Toast.makeText(mContext, getResources().getString(R.string.tips1), Toast.LENGTH_LONG).show();
                        programAdapter.refresh(currentProgram.getOrder(), db.queryAll());
                        retryHandler.sendEmptyMessage(0);
                    } else if ("A2".equals(type)) {
                        dispatchKey(KeyEvent.KEYCODE_DPAD_UP);
                    } else if ("A3".equals(type)) {
                        dispatchKey(KeyEvent.KEYCODE_DPAD_DOWN);
                    } else if ("back".equalsIgnoreCase(type)) {
                        dispatchKey(KeyEvent.KEYCODE_BACK);
                    } else if ("exit".equalsIgnoreCase(type)) {
                        close();
                    } else {
                        Model_LiveProgram program;
                        if ("A1".equals(type)) {
                            program = findProgramByOrder(channelid);
                        } else {
                            program = findProgramById(channelid);
                        }
                        if (program == null) {
                            System.out.println("no this video");
                        } else {
                            currentProgram = program;
                            reloadAndPlay();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
