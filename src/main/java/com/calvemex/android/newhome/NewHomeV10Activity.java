/*
 * Drives a TV-style home screen in which a leanback horizontal title row selects pages of a
 * ViewPager and a cross-fading background. Title data arrives as message 100 on the activity's
 * Handler, which fills the title adapter, builds the pager and sets the initial selection. Global
 * focus changes restyle title text and post message 8195, which caches the focused view and starts
 * a cache task on a new thread; background switches go through message 8196 into a
 * TransitionDrawable. A title click maps to a page: page 0 opens playback, page 1 opens the live
 * player, and other level-1 titles download or open second-level data. Static accessors that take
 * the activity read and write its fields, so the activity's state is shared through them.
 */
package com.calvemex.android.newhome;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.viewpager.widget.ViewPager;

import cn.dolit.utils.common.Debuger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jupiter.http.model.AiMode;
import com.live.palyer.MyPlayerActivity;
import com.calvemex.android.activity.Collect3Activity;
import com.calvemex.android.activity.History3Activity;
import com.calvemex.android.activity.Search_OnlineSpeechActivity;
import com.calvemex.android.activity.SettingActivity;
import com.calvemex.android.base.BaseActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.Main_model;
import com.calvemex.android.newhome.model.FirstTitleBean;
import com.calvemex.android.newhome.model.TitlePresenter2;
import com.calvemex.android.newhome.widget.ImgConstraintLayout;
import com.calvemex.android.newhome.widget.TabHorizontalGridView;
import com.calvemex.android.service.ConfigService;
import com.calvemex.android.service.NetworkRequestService;
import com.playback.PlayBackActivity;
import com.yby.v10.shark.R;

import app.common.util.ActivityUtils;
import app.common.util.PackageUtils;
import app.data.store.prefs.PreferenceHelper;
import app.live.net.AppConstants;
import app.live.net.HttpDownloader;
import image.loader.event.broadcast.action.Actions;
import image.loader.home.ContentPageChangeListener;
import image.loader.home.HomeEventReceiver;
import image.loader.home.ImageLayoutCacheTask;
import image.loader.home.SecondLeftCallback;
import image.loader.home.TextViewCacheTask;
import image.loader.home.TitleLoadTask;
import image.loader.home.TitleSelectedListener;
import image.loader.home.adapter.HomePagerAdapter;
import image.loader.home.title.TitleEvents;
import image.loader.listener.OnFragmentInteractionListener;
import image.loader.listener.OnTitleFocusListener;
import image.loader.task.AppInitTask;
import image.loader.util.AppUtils;
import image.loader.util.DensityUtils;
import lib.push.client.PushClient;
import lib.startup.task.core.TaskDispatcher;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * onCreate needs this call order: initView assigns titleGrid, contentPager and the top buttons,
 * and initData and initListener both use them.
 */
public class NewHomeV10Activity extends BaseActivity implements TitleEvents.OnTitleClickListener, ViewTreeObserver.OnGlobalFocusChangeListener, View.OnClickListener, OnFragmentInteractionListener, OnTitleFocusListener {

    /**
     * Leanback row of first-level titles; its selected position and the pager's current item are
     * kept in step through selectPage.
     */
    public TabHorizontalGridView titleGrid;
    public ViewPager contentPager;
    /**
     * Index of the page last passed to selectPage; it starts at 0, and onTitleClick and
     * onBackPressed both branch on it.
     */
    public int currentPage = 0;

    /**
     * Both flags are read and written only through the static getters and setters further down.
     */
    public boolean dataLoaded = false;
    public boolean initialLoad = true;

    // 顶部标题和相关控件
    public Group mGroup;
    public LinearLayout searchLayout;
    public LinearLayout collectLayout;
    public LinearLayout settingLayout;
    public TextView tvSearch, tvCollect,tvSetting;

    /**
     * Created when the activity is constructed, so it is bound to the looper of the thread that
     * builds the activity. Messages posted from worker threads therefore run their UI work on that
     * thread.
     */
    public Handler mHandler = new HomeHandler(this);
    public ViewTreeObserver treeObserver;
    public View currentView;
    public ImageView iv_home_bg;
    public final int msgUnusedA = 0x12, msgStartDynamic = 0x0f, msgUnusedB = 0x10;
    /**
     * The TransitionDrawable currently set on iv_home_bg. applyBackground reuses it once it exists
     * instead of creating a new one.
     */
    public TransitionDrawable bgTransition;
    /**
     * The drawable switchBackground picked last; it is also posted as the payload of message 8196.
     */
    public Drawable backgroundDrawable = null;
    public ProgressBar loadingBar;
    public int selectedTitleId = 8888;

    public final int msgCheckGuide = 0x38;
    /**
     * Replaced as a whole by setTitleBeans when message 100 arrives. Its positions match both the
     * title adapter and the pager pages.
     */
    public List<FirstTitleBean.DataBean> titleBeans = new ArrayList<>();
    public TextView selectedTitle;
    public String currentTitle;
    public String listGuide;
    public ArrayObjectAdapter titleAdapter;

    /**
     * Candidate launcher packages in the order checkLauncherUpdate probes them. The first one
     * installed is the one that gets checked.
     */
    public final String launcherPkgV10 = "com.android.evlauncher.v10";
    public final String launcherPkgEplay = "com.launcher.v10.eplay";
    public final String launcherPkg618 = "com.android.evlauncher618.v10";
    public final String launcherPkgEplay618 = "com.launcher.v10.eplay618";

    /**
     * Used for the exit-dialog QR image. Memory and disk caching are both off, so every load
     * fetches the image again, and the same drawable is shown while loading and on error.
     */
    public RequestOptions qrOptions = new RequestOptions().placeholder(R.drawable.exit_qrcode).skipMemoryCache(true).diskCacheStrategy(
            DiskCacheStrategy.NONE).error(R.drawable.exit_qrcode).dontAnimate();

    /**
     * Holds the activity only through a WeakReference, so a queued message cannot keep a destroyed
     * activity alive. Messages that arrive after the activity has been collected are dropped.
     */
    private class HomeHandler extends Handler {
        public final WeakReference<NewHomeV10Activity> activityRef;

        public HomeHandler(NewHomeV10Activity activity) {

            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The reference is null once the activity has been collected, and then every message
            // is ignored.
            NewHomeV10Activity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    // Posted by onGlobalFocusChanged with the newly focused view.
                    case 8195:
                        cacheViewFor(activity, (View) msg.obj);
                        break;
                    // Posted by switchBackground; the drawable is applied here, on the handler's
                    // thread.
                    case 8196:
                        showBackground(activity, (Drawable) msg.obj);
                        break;
                    // The payload is the full first-level title list. It replaces titleBeans, is
                    // inserted at the front of the adapter and builds a pager page for each title.
                    case 100:
                        setTitleBeans(activity, (List<FirstTitleBean.DataBean>) msg.obj);
                        final ArrayObjectAdapter titleAdapter = activity.getTitleAdapter();
                        if (null != titleAdapter) {
                            // 将数据对象与条目视图添加到适配器中
                            titleAdapter.addAll(0, getTitleBeans(activity));
                            setupContentPagerFor(activity, getTitleBeans(activity));

                            // 设置初始焦点位置为中间值
                            HorizontalGridView horizontalGridView = activity.getTitleGridView();
                            // With more than two titles, position 2 is selected. For example, five
                            // titles select the third one and record its tv_main_title view as the
                            // selected title. getChildAt can return null if the row has not laid
                            // out yet, and then no title is recorded.
                            if (getTitleBeans(activity).size() > 2) {
                                if (null != horizontalGridView) {
                                    horizontalGridView.setSelectedPositionSmooth(2);

                                    View child = horizontalGridView.getChildAt(2);
                                    if (null != child) {
                                        setSelectedTitle(activity, child.findViewById(R.id.tv_main_title));
                                    }
                                }
                            } else if (getTitleBeans(activity).size() > 0) {
                                if (null != activity.getTitleGridView()) {
                                    horizontalGridView.setSelectedPositionSmooth(0);
                                    View child = horizontalGridView.getChildAt(0);
                                    if (null != child) {
                                        setSelectedTitle(activity, child.findViewById(R.id.tv_main_title));
                                    }
                                }
                            }
                        }
                        // These calls run after the adapter check whether or not the adapter
                        // exists, and they always end at position 2.
                        getTitleGrid(activity).requestFocus();
                        getTitleGrid(activity).setSelectedPosition(2);
                        getTitleGrid(activity).smoothScrollToPosition(2);
                        break;
                    // arg1 carries the class id and obj the level name. The loading bar is hidden
                    // only if starting the activity does not throw.
                    case msgStartDynamic:
                        try {
                            startDynamicActivity(activity.getBaseContext(), msg.arg1, (String) msg.obj);
                            getLoadingBar(activity).setVisibility(View.GONE);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Resets the background to index 0 only when the focused view is an
                    // ImgConstraintLayout and AppConstants.backgroundUrl is the empty string.
                    case msgCheckGuide:
                        try {
                            if (getCurrentView(activity) != null && getCurrentView(activity) instanceof ImgConstraintLayout) {
                                if ("".equals(AppConstants.backgroundUrl)) {
                                    switchBackgroundFor(activity, 0);
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        break;
                }
            }
        }
    }

    /**
     * 初始化数据
     */
    public final void initData() {

        // Null when the launching intent has no list_guide extra.
        listGuide = getIntent().getStringExtra("list_guide");

        // 启动服务
        startConfigService();
        // 执行加载线程
        if (loadThread != null) {
            loadThread.start();
        }
    }


    public ArrayObjectAdapter getTitleAdapter() {
        return titleAdapter;
    }


    public HorizontalGridView getTitleGridView() {
        return titleGrid;
    }

    /**
     * 检查Launcher更新
     */
    public final void checkLauncherUpdate() {

        // Target path for the downloaded launcher APK, inside the app's external Downloads
        // directory.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), getString(com.owen.R.string.app_name) + "_launchers.apk");
        List<AiMode.AiBean.LaunchersUpdateBean> launcherUpdates = AppConstants.launchers_update;
        if (launcherUpdates != null) {

            // The packages are probed in priority order: V10, then Eplay, then 618, then Eplay618.
            // If none is installed, launPkg becomes empty and no update is attempted.
            String launPkg = launcherPkgV10;
            boolean isV10Install = AppUtils.isAppInstalled(this, launcherPkgV10);
            if (!isV10Install) {
                if (AppUtils.isAppInstalled(this, launcherPkgEplay)) {
                    launPkg = launcherPkgEplay;
                } else {

                    if (AppUtils.isAppInstalled(this, launcherPkg618)) {
                        launPkg = launcherPkg618;
                    } else {
                        if (AppUtils.isAppInstalled(this, launcherPkgEplay618)) {
                            launPkg = launcherPkgEplay618;
                        } else {
                            launPkg = "";
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(launPkg)) {
                int curVer = PackageUtils.getVersionCode(this, launPkg);
                String updaVer = "";
                String remoteUrl = "";
                AppConstants.logStep("step:current launcher pkg " + launPkg + ",version=" + curVer);
                // Takes the URL and version of the first remote entry whose package name equals
                // the installed launcher. If no entry matches, updaVer stays empty and nothing is
                // downloaded.
                for (int i = 0; i < launcherUpdates.size(); i++) {

                    if (launcherUpdates.get(i).getPackageName().equals(launPkg)) {
                        remoteUrl = launcherUpdates.get(i).getUrl();
                        updaVer = launcherUpdates.get(i).getVersion();
                        break;
                    }
                }
                Log.d("step", "已安装的lau版本:" + curVer + ",updaVer:" + updaVer + ",pkg:" + launPkg);
                // The update needs a positive local version and a remote version. For example,
                // curVer 3 and updaVer "4" download and install, while curVer 4 only logs. A
                // non-numeric updaVer throws NumberFormatException, which the try block in
                // onCreate catches.
                if (curVer > 0 && !TextUtils.isEmpty(updaVer)) {
                    if (curVer < Integer.parseInt(updaVer)) {
                        AppUtils.downloadAndInstall(this, this, file, remoteUrl);
                    } else {
                        Log.d("step:", "lau已是最新版本");
                    }
                }
            } else {
                Log.d("step:", "launcher not install!!!");
            }
        }
    }

    /**
     * 添加事件流接收机制
     */
    public final void registerEventReceiver() {

        IntentFilter filter = new IntentFilter();
        filter.addAction(Actions.Home.ACTION);
        // Only Actions.Home.ACTION broadcasts reach eventReceiver. onDestroy unregisters it.
        registerReceiver(eventReceiver, filter);
    }

    /**
     * 应用退出弹窗显示
     */
    public void showExitDialog() {
        // The popup is built fresh on every call, and its buttons close over this one PopupWindow
        // instance.
        View view = View.inflate(this, R.layout.exit_pop, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);// 取消
        tv_cancel.setOnClickListener(v -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        TextView tv_exit = view.findViewById(R.id.tv_exit);// 退出程序
        ImageView iv_qr = view.findViewById(R.id.exit_qrcode);// 二维码

        // Picks which of the two configured QR URLs to load, based on whether the running package
        // name equals one fixed value.
        if (MyApplication.getInstance().getPackageName().equals("com.yby.v10.chaoneng")) {
            Glide.with(getBaseContext()).load(AppConstants.exitQrCodeUrlAlt).apply(qrOptions).into(iv_qr);
        } else {
            Glide.with(getBaseContext()).load(AppConstants.exitQrCodeUrl).apply(qrOptions).into(iv_qr);
        }
        // The exit button acts only while the popup is showing. It dismisses it, finishes the
        // activity and then kills the process, so code after finish does not keep running in this
        // process.
        tv_exit.setOnClickListener(v -> {
            if (popupWindow != null && popupWindow.isShowing()) {

                popupWindow.dismiss();
                finish();
                Process.killProcess(Process.myPid()); // 退出程序
            }
        });

        tv_cancel.setBackgroundResource(R.drawable.exit_btn_star_selector);
        tv_exit.setBackgroundResource(R.drawable.exit_btn_star_selector);

        // 获取焦点
        popupWindow.setTouchable(true);
        // The popup must be focusable so D-pad keys reach its buttons instead of the screen behind
        // it.
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.color_ee7337));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.showAsDropDown(view, 100, 100);

    }

    /**
     * 启动服务
     */
    public void startConfigService() {

        // Starts ConfigService with a single string extra under "key".
        Intent intent = new Intent(this, ConfigService.class);
        Bundle bundle = new Bundle();
        bundle.putString("key", "当前值：123");
        intent.putExtras(bundle);
        startService(intent);
    }

    /**
     * 设置标题区可见性
     *
     * @param visible 是否可见
     */
    public final void setTitleVisible(boolean visible) {

        // Each branch changes visibility only when mGroup is not already in the target state, so
        // repeated calls with the same value do nothing. The three top buttons always follow
        // mGroup.
        if (visible) {

            if (mGroup.getVisibility() != View.VISIBLE) {

                mGroup.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.VISIBLE);
                collectLayout.setVisibility(View.VISIBLE);
                settingLayout.setVisibility(View.VISIBLE);
            }
        } else {

            if (mGroup.getVisibility() != View.GONE) {
                mGroup.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
                collectLayout.setVisibility(View.GONE);
                settingLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取当前的显示组
     *
     * @return 控制组件
     */
    public Group getGroup() {

        return mGroup;
    }

    /**
     * 初始化监听器
     */
    public final void initListener() {

        // The same listener was already added to this tree observer in initView, so focus changes
        // can reach onGlobalFocusChanged twice.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        //条目选中事件回调
        titleGrid.addOnChildViewHolderSelectedListener(selectionListener);
    }


    /**
     * Set in initView. language becomes either a supported language_country tag or "en", and is
     * used to build the second-level file names.
     */
    public Locale locale;
    public String language;

    @Override
    public void onBackPressed() {

        // Page 2 is treated as the home page. Back from any other page scrolls the title row to
        // position 2, and only back on page 2 opens the exit dialog.
        if (currentPage != 2) {

            titleGrid.smoothScrollToPosition(2);
        } else {

            showExitDialog();
        }
    }


    /**
     * 获取当前的选中标题文字
     *
     * @return 标题布局
     */
    public static TextView getSelectedTitle(NewHomeV10Activity activity) {

        return activity.selectedTitle;
    }

    /**
     * 获取当前获得焦点的视图
     *
     * @return 焦点视图
     */
    public static View getCurrentView(NewHomeV10Activity activity) {

        return activity.currentView;
    }

    /**
     * 获取当前的一级标题内容
     *
     * @return 标题
     */
    public static String getCurrentTitle(NewHomeV10Activity activity) {

        return activity.currentTitle;
    }

    /**
     * @return 获取当前选中的数据ID
     */
    public static int getSelectedTitleId(NewHomeV10Activity activity) {

        return activity.selectedTitleId;
    }

    /**
     * @return 获取背景图
     */
    public static Drawable getBackgroundDrawable(NewHomeV10Activity activity) {

        return activity.backgroundDrawable;
    }

    /**
     * @return 获取当前选中的页面
     */
    public static int getCurrentPage(NewHomeV10Activity activity) {

        return activity.currentPage;
    }

    /**
     * 获取标题网格
     *
     * @return 标题条目容器
     */
    public static TabHorizontalGridView getTitleGrid(NewHomeV10Activity activity) {

        return activity.titleGrid;
    }

    /**
     * @return 启动时传入的 list_guide 参数
     */
    public static String getListGuide(NewHomeV10Activity activity) {

        return activity.listGuide;
    }

    /**
     * @return 获取当前的消息处理器
     */
    public static Handler getHandler(NewHomeV10Activity activity) {

        return activity.mHandler;
    }

    /**
     * @return 获取当前的标题数据
     */
    public static List<FirstTitleBean.DataBean> getTitleBeans(NewHomeV10Activity activity) {

        return activity.titleBeans;
    }

    /**
     * 获取当前的进度条
     *
     * @return 进度条布局
     */
    public static ProgressBar getLoadingBar(NewHomeV10Activity activity) {

        return activity.loadingBar;
    }

    /**
     * 缓存当前正在被选中的视图
     *
     * @param view 带缓存绘图属性的视图
     */
    public final void cacheCurrentView(final View view) {

        if (null == view) {

            return;
        }
        // 缓存绘图被开启
        currentView = view;

        // Only text views and ImgConstraintLayout get a drawing cache and a background cache task.
        // Any other view is just stored as currentView.
        if (currentView instanceof AppCompatTextView) {

            currentView.setDrawingCacheEnabled(true);

            // 线程规划
            new Thread(new TextViewCacheTask(this)).start();
        } else if (currentView instanceof ImgConstraintLayout) {

            currentView.setDrawingCacheEnabled(true);

            // 线程规划
            new Thread(new ImageLayoutCacheTask(this)).start();
        }
    }

    /**
     * 初始化你界面显示
     */
    public final void initView() {

        // 确定当前语言
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // From API 24 on, the first locale in the configuration's list is used; older versions
            // read the single deprecated locale field.
            locale = getResources().getConfiguration().getLocales().get(0);
            language = locale.getLanguage() + "_" + locale.getCountry();
        } else {

            locale = getResources().getConfiguration().locale;
            language = locale.getLanguage() + "_" + locale.getCountry();
        }
        // 未列出的语言统一使用英文
        switch (language) {

            // Tags listed here are kept as they are; every other tag falls back to "en". For
            // example, fr_FR becomes "en", while zh_TW stays zh_TW.
            case "zh_CN":
            case "zh_HK":
            case "zh_TW":
            case "th_TH":
            case "ko_KR":
            case "ja_JP":
            case "in_ID":
            case "ms_MY":
            case "vi_VN":
            case "fil_PH":
            case "hi_IN":
            case "ta_IN":
            case "te_IN":
                break;
            default:
                language = "en";
                break;
        }
        Debuger.printfError("当前系统语言 ---- " + language);

        iv_home_bg = findViewById(R.id.iv_home_bg);
        loadingBar = findViewById(R.id.pb_loading);
        treeObserver = getWindow().getDecorView().getViewTreeObserver();
        treeObserver.addOnGlobalFocusChangeListener(this);

        titleGrid = findViewById(R.id.hg_title);

        contentPager = findViewById(R.id.vp_content);
        mGroup = findViewById(R.id.id_group);

        //设定ViewPager缓存页面的数量
        contentPager.setOffscreenPageLimit(6);
        // Spacing is given in dp and converted to pixels for the current screen density.
        titleGrid.setHorizontalSpacing(DensityUtils.dp2px(this, 15.0F));
        // 创建适配器实例
        titleAdapter = new ArrayObjectAdapter(new TitlePresenter2(this, this, this));
        // ItemBridgeAdapter lets the leanback grid use the presenter-based ArrayObjectAdapter. The
        // focus zoom is then attached to this bridge, not to the grid.
        ItemBridgeAdapter wrapper = new ItemBridgeAdapter(titleAdapter);
        titleGrid.setAdapter(wrapper);
        FocusHighlightHelper.setupBrowseItemFocusHighlight(wrapper, FocusHighlight.ZOOM_FACTOR_MEDIUM, false);
        titleGrid.setFocusable(true);

        // Puts initial focus on the title row before the top buttons are set up.
        titleGrid.requestFocus();

        // 获取搜索相关视图组件
        searchLayout = findViewById(R.id.ll_search);
        collectLayout = findViewById(R.id.ll_collect);
        settingLayout = findViewById(R.id.ll_setting);

        // 创建监听器
        searchLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);

        // 控件文字
        tvSearch = findViewById(R.id.tvSearch);
        tvCollect = findViewById(R.id.tvCollect);
        tvSetting = findViewById(R.id.tvSetting);

        // 设置焦点交互
        searchLayout.setOnFocusChangeListener((v, hasFocus) -> {

            // When a top button gains focus it scales to 110% and is raised in Z, and its icon and
            // label become fully opaque. When it loses focus this is reversed to 60% icon alpha
            // and a translucent label. collectLayout and settingLayout repeat the same pattern.
            if(hasFocus){
                ViewPropertyAnimatorCompat focusLay = ViewCompat.animate(v);
                focusLay.scaleX(1.10f);
                focusLay.scaleY(1.10f);
                focusLay.translationZ(1.0f);
                focusLay.start();

                searchLayout.findViewById(R.id.imgSearch).setAlpha(1.0f);

                tvSearch.setTextColor(getResources().getColor(R.color.white));
            } else {
                ViewPropertyAnimatorCompat focusLay = ViewCompat.animate(v);
                focusLay.scaleX(1f);
                focusLay.scaleY(1f);
                focusLay.translationZ(0.0f);
                focusLay.start();

                searchLayout.findViewById(R.id.imgSearch).setAlpha(0.6f);

                tvSearch.setTextColor(getResources().getColor(R.color.color_transparent_white));
            }
        });
        collectLayout.setOnFocusChangeListener((v, hasFocus) -> {

            if(hasFocus){
                ViewPropertyAnimatorCompat focusLay = ViewCompat.animate(v);
                focusLay.scaleX(1.10f);
                focusLay.scaleY(1.10f);
                focusLay.translationZ(1.0f);
                focusLay.start();

                collectLayout.findViewById(R.id.imgCollect).setAlpha(1.0f);

                tvCollect.setTextColor(getResources().getColor(R.color.white));
            } else {
                ViewPropertyAnimatorCompat focusLay = ViewCompat.animate(v);
                focusLay.scaleX(1f);
                focusLay.scaleY(1f);
                focusLay.translationZ(0.0f);
                focusLay.start();

                collectLayout.findViewById(R.id.imgCollect).setAlpha(0.6f);

                tvCollect.setTextColor(getResources().getColor(R.color.color_transparent_white));
            }
        });
        settingLayout.setOnFocusChangeListener((v, hasFocus) -> {

            if(hasFocus){
                ViewPropertyAnimatorCompat focusLay = ViewCompat.animate(v);
                focusLay.scaleX(1.10f);
                focusLay.scaleY(1.10f);
                focusLay.translationZ(1.0f);
                focusLay.start();

                settingLayout.findViewById(R.id.imgSetting).setAlpha(1.0f);

                tvSetting.setTextColor(getResources().getColor(R.color.white));
            } else {
                ViewPropertyAnimatorCompat focusLay = ViewCompat.animate(v);
                focusLay.scaleX(1f);
                focusLay.scaleY(1f);
                focusLay.translationZ(0.0f);
                focusLay.start();

                settingLayout.findViewById(R.id.imgSetting).setAlpha(0.6f);

                tvSetting.setTextColor(getResources().getColor(R.color.color_transparent_white));
            }
        });
    }

    /**
     * 方法说明: 加载二级分类数据信息
     *
     * @param titleId      一级标题ID
     * @param useBackupUrl true 使用备用(aws)地址 false 使用默认地址
     */
    public final void loadSecondLeft(final int titleId, boolean useBackupUrl) {
        // 确定地址
        StringBuffer fileName = new StringBuffer();
        // For example, titleId 5 with language zh_CN gives prefix_5_zh_CN.txt, with
        // AppConstants.secondLeftPrefix as the prefix. The name is appended to either the primary
        // or the backup base URL.
        fileName.append(AppConstants.secondLeftPrefix);
        fileName.append("_");
        fileName.append(titleId);
        fileName.append("_");
        fileName.append(language);
        fileName.append(".txt");
        String url = AppConstants.second_left + fileName.toString();
        if (useBackupUrl) {
            url = AppConstants.second_left_aws + fileName.toString();

        }
        // If the base URL is not a valid HTTP URL, nothing is downloaded, and a loading bar shown
        // by the caller stays visible.
        if (!AppConstants.isHttpUrl(url)) {
            return;
        }

        AppConstants.logStep("step:second left start " + url);


        // The result goes to SecondLeftCallback, which receives the title id and whether the
        // backup URL was used.
        HttpDownloader.download(url, fileName.toString(), false, new SecondLeftCallback(this, titleId, useBackupUrl));
    }

    @Override
    public void onClick(View v) {
        try {
            // ll_search opens History3Activity; ll_collect and ll_setting open their own screens.
            // Any failure to start them is only printed.
            switch (v.getId()) {
                case R.id.ll_search:
                    startActivity(new Intent(getBaseContext(), History3Activity.class));
                    break;
                case R.id.ll_collect:
                    startActivity(new Intent(getBaseContext(), Collect3Activity.class));
                    break;
                case R.id.ll_setting:
                    startActivity(new Intent(getBaseContext(), SettingActivity.class));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main10);
        // initView must run before initData, because initData starts the title thread, whose
        // results need titleAdapter and contentPager to exist.
        initView();
        initData();

        // 初始化监听事件
        initListener();
        // 广播监听事件注册
        registerEventReceiver();
        //语音回传
        MyApplication.homeStarted = true;
        // If a speech keyword is pending, the search screen is opened on top of the home screen
        // right away.
        if (!TextUtils.isEmpty(MyApplication.speechKeyword)) {
            Intent intent = new Intent(this, Search_OnlineSpeechActivity.class);
            intent.putExtra("keyword", MyApplication.speechKeyword);
            startActivity(intent);
        }
        try {
            // AppInitTask runs through the dispatcher, and await is called before the network
            // service and the launcher check. Any exception in this block is swallowed, so a
            // failure skips the remaining steps silently.
            TaskDispatcher dispatcher = TaskDispatcher.getInstance();
            dispatcher.setContext(this);
            dispatcher.setDebug(true);
            dispatcher.setTimeout(1000L);

            dispatcher.addTask(new AppInitTask(MyApplication.getInstance()));
            dispatcher.start();
            dispatcher.await();

            if (AppConstants.start_server) {
                Intent it = new Intent(this, NetworkRequestService.class);
                startService(it);
            }
            checkLauncherUpdate();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws if the receiver was never registered. The catch also
            // covers the push unsubscribe.
            unregisterReceiver(eventReceiver);
            PushClient.unsubscribe("app2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created at construction with a reference to this activity, but it does not run until
     * initData starts it.
     */
    public Thread loadThread = new Thread(new TitleLoadTask(this));

    /**
     * Registered in registerEventReceiver and unregistered in onDestroy.
     */
    public BroadcastReceiver eventReceiver = new HomeEventReceiver(this);

    /**
     * 一级标题条目选中事件回调
     */
    public final OnChildViewHolderSelectedListener selectionListener = new TitleSelectedListener(this);


    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Both views must be non-null, so the first focus in the window, or focus leaving it,
        // changes nothing.
        if (newFocus != null && oldFocus != null) {
            // Moving between two titles makes the new one bold and the old one plain, both in
            // white. Leaving the title row keeps the old title bold but colours it gold, so it
            // still marks the current section.
            if (newFocus.getId() == R.id.tv_main_title && oldFocus.getId() == R.id.tv_main_title) {
                TextView newTextView = (TextView) newFocus;
                newTextView.setTextColor(getResources().getColor(R.color.white));
                TextPaint newPaint = newTextView.getPaint();
                newPaint.setFakeBoldText(true);

                TextView oldTextView = (TextView) oldFocus;
                oldTextView.setTextColor(getResources().getColor(R.color.white));
                TextPaint oldPaint = oldTextView.getPaint();
                oldPaint.setFakeBoldText(false);
            } else if (newFocus.getId() == R.id.tv_main_title && oldFocus.getId() != R.id.tv_main_title) {

                TextView newTextView = (TextView) newFocus;
                newTextView.setTextColor(getResources().getColor(R.color.white));
                TextPaint newPaint = newTextView.getPaint();
                newPaint.setFakeBoldText(true);
            } else if (newFocus.getId() != R.id.tv_main_title && oldFocus.getId() == R.id.tv_main_title) {

                TextView oldTextView = (TextView) oldFocus;
                oldTextView.setTextColor(getResources().getColor(R.color.color_FFD0A84D));
                TextPaint oldPaint = oldTextView.getPaint();
                oldPaint.setFakeBoldText(true);
            }

            // Any pending 8195 is removed first, so during quick focus moves only the latest view
            // is cached. A delay of 0 still queues the message instead of running it inline.
            mHandler.removeMessages(8195);
            Message message = mHandler.obtainMessage();
            message.what = 8195;
            message.obj = newFocus;
            mHandler.sendMessageDelayed(message, 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key opens browser_url only when it is non-empty and then consumes the key;
        // otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (!TextUtils.isEmpty(AppConstants.browser_url)) {
                Uri content_url = Uri.parse(AppConstants.browser_url);
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
                    // First tries one fixed browser component. If starting it throws, for example
                    // because it is not installed, the same VIEW intent is sent without a
                    // component and the system picks a handler.
                    intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
                    startActivity(intent);
                }

                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 设置内容列表
     *
     * @param datas 数据集
     */
    public final void setupContentPager(List<FirstTitleBean.DataBean> datas) {

        // Builds a new adapter over the given titles, one page per title, with the support
        // fragment manager. A ContentPageChangeListener is added to the pager on every call.
        HomePagerAdapter mainAdapter = new HomePagerAdapter(getSupportFragmentManager());
        mainAdapter.setData(datas);
        contentPager.setAdapter(mainAdapter);
        contentPager.addOnPageChangeListener(new ContentPageChangeListener(this));
    }

    /**
     * 尝试打开直播播放器
     *
     * @param classify     频道分类
     * @param channelIndex 当前选中的频道
     */
    public final void openPlayer(int classify, int channelIndex) {

        // If the TV bus is not running, this call only starts it (unless it is already starting)
        // and returns. The player opens on a later call, once it is running.
        if (!MyApplication.tvBusStarted) {
            Log.d("TVBusServer", MyApplication.channelsLoaded + ","
                    + MyApplication.classifiesLoaded + "," + MyApplication.tvBusStarting + ","
                    + MyApplication.tvBusStarted);
            if (!MyApplication.tvBusStarting) {

                MyApplication.getInstance().startTvBus();
            }
            return;
        }
        // The player starts only when both channels and classifies are loaded; otherwise the call
        // does nothing.
        if (MyApplication.channelsLoaded && MyApplication.classifiesLoaded) {
            ComponentName componetName = new ComponentName(
                    this,
                    MyPlayerActivity.class);
            try {
                Intent intent = new Intent();
                // Passes all channel ids with the requested classify and channel index.
                intent.putStringArrayListExtra("ids", MyApplication.getInstance().channelIds);
                intent.putExtra("classify", classify);
                intent.putExtra("channelIndex", channelIndex);
                intent.setComponent(componetName);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 切换页面背景图
     *
     * @param index 当前的背景索引
     */
    public final void switchBackground(int index) {

        Log.e("SSSS", index + "===执行切换背景===");
        // Indexes 0 to 5 map to bg01 to bg06, and any other index falls back to bg01. For example,
        // 3 gives bg04 and 9 gives bg01.
        switch (index) {

            case 0:
                backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg01);
                break;
            case 1:
                backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg02);
                break;
            case 2:
                backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg03);
                break;
            case 3:
                backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg04);
                break;
            case 4:
                backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg05);
                break;
            case 5:
                backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg06);
                break;
            default:
                backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg01);
                break;
        }
        // The drawable is handed to the handler as message 8196 instead of being applied here, so
        // callers on any thread end up applying it on the handler's thread. The pending-switch
        // flag is cleared only when a drawable was loaded.
        if (null != backgroundDrawable) {
            Message message = mHandler.obtainMessage();
            message.what = 8196;
            message.obj = backgroundDrawable;
            mHandler.sendMessage(message);
            AppConstants.pendingBackgroundSwitch = false;
        }
    }

    /**
     * 切换页面
     *
     * @param index 当前页码
     */
    public final void selectPage(int index) {

        // Does nothing before initView has set the pager, or when the index is already current.
        // currentPage is updated before the pager moves.
        if (contentPager != null) {
            if (index != currentPage) {

                currentPage = index;
                contentPager.setCurrentItem(index);
            }
        }
    }

    /**
     * Like the other static setters, it returns the value it assigned.
     */
    public static boolean setInitialLoad(NewHomeV10Activity activity, boolean initialLoad) {

        return activity.initialLoad = initialLoad;
    }

    public static boolean getInitialLoad(NewHomeV10Activity activity) {

        return activity.initialLoad;
    }

    public static boolean setDataLoaded(NewHomeV10Activity activity, boolean dataLoaded) {

        return activity.dataLoaded = dataLoaded;
    }

    public static boolean getDataLoaded(NewHomeV10Activity activity) {

        return activity.dataLoaded;
    }

    /**
     * 处理Fragment发来的交互指令
     *
     * @param uri 指令内容
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

        Log.e("NewHomeV10Activity", "onFragmentInteraction: " + uri);

        // Only the two exact strings uriHideTitle and uriShowTitle have an effect; any other URI
        // is only logged.
        switch (uri.toString()) {

            case "uriHideTitle":
                setTitleVisible(false);
                break;
            case "uriShowTitle":
                setTitleVisible(true);
                // Moves focus back to the title row only when AppConstants.focusTitleOnShow is
                // set.
                if (AppConstants.focusTitleOnShow) {

                    titleGrid.setFocusable(true);
                    titleGrid.requestFocus();
                }
                break;
            default:
                break;
        }
    }

    /**
     * These static forwarders let code that holds only the activity reference, such as
     * HomeHandler, call its instance methods.
     */
    public static void cacheViewFor(NewHomeV10Activity activity, View view) {

        activity.cacheCurrentView(view);
    }

    public static void selectPageFor(NewHomeV10Activity activity, int index) {

        activity.selectPage(index);
    }

    public static void showBackground(NewHomeV10Activity activity, Drawable backgroundDrawable) {

        activity.applyBackground(backgroundDrawable);
    }

    public static Drawable setBackground(NewHomeV10Activity activity, Drawable background) {

        return activity.backgroundDrawable = background;
    }

    public static void switchBackgroundFor(NewHomeV10Activity activity, int index) {

        activity.switchBackground(index);
    }

    public static void setupContentPagerFor(NewHomeV10Activity activity, List<FirstTitleBean.DataBean> datas) {

        activity.setupContentPager(datas);
    }

    public static void loadSecondLeftFor(NewHomeV10Activity activity, int titleId, boolean useBackupUrl) {

        activity.loadSecondLeft(titleId, useBackupUrl);
    }

    /**
     * Replaces the list reference itself, so later reads see the new list. The old list object is
     * left unchanged.
     */
    public static List setTitleBeans(NewHomeV10Activity activity, List<FirstTitleBean.DataBean> beans) {

        return activity.titleBeans = beans;
    }

    /**
     * The context may be the base context rather than an activity, so the intent carries
     * FLAG_ACTIVITY_NEW_TASK, which starting an activity from a non-activity context requires.
     * Failures are swallowed.
     */
    public static void startDynamicActivity(Context context, int id, String name) {
        try {
            System.out.println("---==dynamicActivity");
            Intent intent = new Intent(context, NewSecondStarActivity.class);
            intent.putExtra("classId", id);
            intent.putExtra("levName", name);
            intent.putExtra("secondLevName", "");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 切换顶部一级标题的对应状态
     *
     * @param bean  一级标题数据
     * @param focus 当前焦点状态
     */
    @Override
    public void onTitleFocus(FirstTitleBean.DataBean bean, boolean focus) {

        // Only gaining focus records the title id and shows the top buttons. Losing focus still
        // makes them focusable.
        if (focus) {

            selectedTitleId = bean.getId();

            searchLayout.setVisibility(View.VISIBLE);
            collectLayout.setVisibility(View.VISIBLE);
            settingLayout.setVisibility(View.VISIBLE);
        }
        // 设置顶部控件获取焦点的交互
        searchLayout.setFocusable(true);
        collectLayout.setFocusable(true);
        settingLayout.setFocusable(true);
    }

    public static TextView setSelectedTitle(NewHomeV10Activity activity, TextView textView) {
        return activity.selectedTitle = textView;
    }

    /**
     * 执行背景的过渡效果
     *
     * @param backgroundDrawable 显示的图片
     */
    @SuppressLint("NewApi")
    public final void applyBackground(Drawable backgroundDrawable) {

        if (null == backgroundDrawable) {
            return;
        }
        // If the ImageView already holds a TransitionDrawable, it is the one kept in bgTransition
        // from an earlier call.
        final Drawable drawable = iv_home_bg.getDrawable();

        if (drawable instanceof TransitionDrawable) {

            // 获取旧的背景
            Drawable oldDrawable = ((TransitionDrawable) drawable)
                    .getDrawable(1);

            // The visible layer (index 1) becomes the start layer and the new drawable becomes the
            // end layer. For example, bg02 then bg04 fades from bg02 to bg04.
            bgTransition.setDrawable(0, oldDrawable);
            bgTransition.setDrawable(1, backgroundDrawable);
        } else {

            // On the first call there is no transition yet, so bg06 is used as the layer the fade
            // starts from.
            Drawable defaultDrawable = getDrawable(R.drawable.bg06);

            // 创建渐变设备
            bgTransition = new TransitionDrawable(new Drawable[]{
                    defaultDrawable, backgroundDrawable});
            // With cross-fade on, the start layer fades out while the end layer fades in, instead
            // of the end layer being drawn over the start layer.
            bgTransition.setCrossFadeEnabled(true);

            // From here on, later calls reuse this drawable through the branch above.
            // startTransition then runs the fade over 1000 ms.
            iv_home_bg.setImageDrawable(bgTransition);
        }
        // 启动过渡动画
        bgTransition.startTransition(1000);
        // 销毁缓存

        currentView.destroyDrawingCache();
        // Releases the drawing cache turned on in cacheCurrentView. This relies on currentView
        // having been set by an earlier focus change.
        currentView.setDrawingCacheEnabled(false);
    }

    /**
     * 点击一级标题时候触发的事件
     *
     * @param title 一级标题数据对象
     */
    @Override
    public void onTitleClick(FirstTitleBean.DataBean title) {

        // currentTitle is recorded before the lookup, even if no id matches.
        currentTitle = title.getName();
        int itemId = title.getId();

        // The loop does not stop at the first match, so with duplicate ids the last matching
        // position is selected. If nothing matches, currentPage stays unchanged and the dispatch
        // below uses the previous page.
        for (int index = 0; index < titleBeans.size(); index++) {

            if (itemId == titleBeans.get(index).getId()) {

                titleGrid.requestFocus();
                titleGrid.setSelectedPosition(index);
                // 同步页面内容
                selectPage(index);
            }
        }
        // Page 0 opens playback only when channels and classifies are loaded.
        if (currentPage == 0) {

            if (MyApplication.channelsLoaded && MyApplication.classifiesLoaded) {

                ActivityUtils.start(this, PlayBackActivity.class);
            }
        } else if (currentPage == 1) {

            // Both values are stored as strings. If either one is missing or empty, the player
            // opens classify 1 at index 0. Otherwise both are parsed, for example "3" and "7" open
            // classify 3 at channel 7.
            String curClassify = new PreferenceHelper(this).getString("channel_classifyid");
            String index = new PreferenceHelper(this).getString("channel_index");
            // 判断分类是否存在
            if (null == curClassify || curClassify.equals("") || null == index || index.equals("")) {

                openPlayer(1, 0);
            } else {

                openPlayer(Integer.parseInt(curClassify), Integer.parseInt(index));
            }
        } else {

            // 判断数据层级
            if (title.getLevel() == 1) {
                // 尝试获取二级标题数据
                if (Main_model.Second_Info.get(title.getId()) == null) {

                    // With no cached second-level data for this id, the loading bar is shown and a
                    // download starts from the primary URL. Cached data opens the second-level
                    // screen directly. Titles that are not level 1 do nothing here.
                    loadingBar.setVisibility(View.VISIBLE);
                    loadSecondLeft(title.getId(), false);
                } else {

                    startDynamicActivity(this.getBaseContext(), title.getId(), title.getName());
                    loadingBar.setVisibility(View.GONE);
                }
            }
        }
    }

}
