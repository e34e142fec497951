/*
 * Hosts the market's main screen: a tabbed ViewPager of feed, category, pricing and ranking
 * fragments, with a sliding side menu and a custom action bar view. onCreate builds the dependency
 * graph first, then the menu, then starts background jobs for update checks, analytics, download
 * restore, auto-login and view-stat trimming; these run off the UI thread in no fixed order.
 * onResume and onPause register and unregister the event-bus handler and the connectivity receiver
 * as a pair. restoreLogin is a static helper that works only from its arguments, so it can be
 * called without an instance.
 */
package com.brivivan.android.pc.ui.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.astuetz.PagerSlidingTabStrip;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.TalkingDataHelper;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.ExistTuiEvent;
import com.brivivan.android.pc.otto.StartTuiEvent;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.requests.AnalyticsHttpHandler;
import com.brivivan.android.pc.requests.AppUpdateHttpHandler;
import com.brivivan.android.pc.requests.DownLoadStatAllHttpHandler;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.requests.LoginByVerifyHttpHandler;
import com.brivivan.android.pc.requests.LoginHistoryHttpHandler;
import com.brivivan.android.pc.requests.TalkingDataHttpHandler;
import com.brivivan.android.pc.requests.UserEmotionListHttpHandler;
import com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheManager;
import com.brivivan.android.pc.services.BackgroundService;
import com.brivivan.android.pc.storage.AppFeedStorage;
import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.EmotionsStorage;
import com.brivivan.android.pc.storage.GameFeedStorage;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.Banners;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.storage.beans.Emotion;
import com.brivivan.android.pc.storage.beans.EmotionListData;
import com.brivivan.android.pc.storage.beans.TbLoginHistoryInfo;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.android.pc.ui.base.BaseSlidingFragmentActivity;
import com.brivivan.android.pc.ui.market.appfeed.AppFeedFragment;
import com.brivivan.android.pc.ui.market.appmust.AppMustFragment;
import com.brivivan.android.pc.ui.market.category.AppCategoryListFragment;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.brivivan.android.pc.ui.market.gamefeed.GameFeedFragment;
import com.brivivan.android.pc.ui.market.pricing.PricingFragment;
import com.brivivan.android.pc.ui.market.ranklist.RankListFragment;
import com.brivivan.android.pc.utils.CheckAppUpdateUtil;
import com.brivivan.db.AppCacheDao;
import com.brivivan.db.AppUpdateIgnoreDao;
import com.brivivan.db.ViewStatDao;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EActivity(R.layout.activity_main)
public class MainActivity extends BaseSlidingFragmentActivity {
    /**
     * Action tag handed to checkAppsUpdate for the first update check, which is based on version
     * codes; the MD5 pass below uses the second tag so the two results can be told apart.
     */
    public static final String actionCheckUpdateFinish = "com.garlator.tui.action.CHECK_UPDATE_FINISH";
    public static final String actionCheckUpdateMd5Finish = "com.garlator.tui.action.CHECK_UPDATE_MD5_FINISH";
    /**
     * Tab positions tested by refreshCurrentPage; a position outside 0..4 matches none of them.
     */
    private static final int PAGE_INDEX_0 = 0;
    private static final int PAGE_INDEX_1 = 1;
    private static final int PAGE_INDEX_2 = 2;
    private static final int PAGE_INDEX_3 = 3;
    private static final int PAGE_INDEX_4 = 4;

    @Inject
    TalkingDataHelper talkingDataHelper;
    @Inject
    TalkingDataHttpHandler talkingDataHandler;
    @Inject
    ViewStatDao viewStatDao;
    @Inject
    @Named("AppMust")
    AppsStorage appsStorage;
    @Inject
    Banners banners;
    @Inject
    CheckAppUpdateUtil checkAppUpdateUtil;

    @Pref
    CommonPrefs_ commonPrefs;
    @App
    MyApplication app;
    @Inject
    public AppFeedFragment appFeedFragment;
    @Inject
    public GameFeedFragment gameFeedFragment;
    @Inject
    public PricingFragment pricingFragment;
    @Inject
    public AppMustFragment appMustFragment;
    @Inject
    public RankListFragment rankListFragment;
    @Inject
    public DownLoadStatHttpHandler downLoadStatHandler;
    @Inject
    public DownLoadStatAllHttpHandler downLoadStatAllHandler;

    public Logger logger = Logger.getLogger("MainActivity");
    @Inject
    AnalyticsHttpHandler analyticsHandler;
    @Inject
    MyDownloadManager myDownloadManager;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    UpdateStorage updateStorage;
    @Inject
    AppUpdateHttpHandler appUpdateHandler;
    @Inject
    PackageManager packageManager;
    @Inject
    AppUpdateIgnoreDao appUpdateIgnoreDao;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    AppCategoryListFragment appCategoryListFragment;
    @Inject
    TuiUpdateAgent tuiUpdateAgent;
    @Inject
    AppCacheDao appCacheDao;
    @Inject
    InstalledStorage installedStorage;
    @Inject
    ApkCacheManager apkCacheManager;
    @Inject
    AppFeedStorage appFeedStorage;
    @Inject
    GameFeedStorage gameFeedStorage;

    String[] titles;
    @ViewById
    PagerSlidingTabStrip tabStrip;
    @ViewById(R.id.view_pager)
    public ViewPager viewPager;
    public MainActivity$MyPagerAdapter pagerAdapter;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * exit hint.
     */
    public long lastBackPressTime = 0L;
    public ActionbarCustomView actionbarView;
    public ConnectivityManager connectivityManager;
    public NetworkInfo networkInfo;
    public SlidingMenu slidingMenu;
    MenuFragment menuFragment;
    List<PackageInfo> installedPackages = new ArrayList<PackageInfo>();

    @Inject
    LoginHistoryHttpHandler loginHistoryHandler;
    @Inject
    LoginByVerifyHttpHandler loginByVerifyHandler;
    @Inject
    UserStorage userStorage;
    @Inject
    UserEmotionListHttpHandler userEmotionListHandler;
    @Inject
    @Named("collect")
    public EmotionsStorage emotionsStorage;

    /**
     * Returns the child graph built in injectDependencies; it is null until onCreate has run.
     */
    public final ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    private void injectDependencies() {
        // The child graph extends the application's graph with MainActivityModule bindings; this
        // depends on the @App field already being set by the generated subclass.
        objectGraph = app.getObjectGraph().plus(new MainActivityModule(this));
        objectGraph.inject(this);
    }

    private MainActivity$EventHandler eventHandler = new MainActivity$EventHandler(this, (byte) 0);
    private ObjectGraph objectGraph;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes right after super.onCreate because every later step in this method uses
        // injected storages, fragments or handlers.
        injectDependencies();
        titles = getResources().getStringArray(R.array.tab_titles);
        // Built here because onCreateOptionsMenu installs it and refreshTabs reads its task count.
        actionbarView = ActionbarCustomView_.build(this);
        // Must come before onResume, whose updateMenuHeight dereferences menuFragment, which this
        // step assigns.
        setupSlidingMenu();
        appFeedStorage.checkStorageProduct();
        gameFeedStorage.checkStorageProduct();
        appsStorage.checkStorageProduct();
        // Clears banners and the in-memory login so this activity starts without them.
        // checkLogin then sees a null userInfo.
        banners.bannerList.clear();
        userStorage.loginHistory = null;
        userStorage.userInfo = null;
        // Each @Background call below only queues its work and returns at once, so none of them
        // waits for another.
        loadUpdateApps();
        reportAnalytics();
        loadDownloads();
        startService(new Intent(this, BackgroundService.class));
        // Runs after userInfo and loginHistory were nulled above, so restoreLogin's logged-in
        // check always passes on this start.
        checkLogin();
        clearOldViewStats();
    }

    /**
     * Trims view statistics once more than 500 rows exist, for example 501 rows triggers it and
     * 500 does not.
     */
    @Background
    void clearOldViewStats() {
        long count = viewStatDao.count();
        if (count > 500) {
            // Rows are deleted only when the upload reports success; on failure they stay and the
            // check repeats on the next onCreate.
            if (talkingDataHandler.sendProtoData(talkingDataHelper.buildStatBuffer())) {
                viewStatDao.deleteAll();
            }
        }
    }

    /**
     * Inflates the behind-view frame, configures the menu to start closed with a shadow and 0.35
     * fade, then places a MenuFragment into R.id.menu_container.
     */
    private void setupSlidingMenu() {
        setBehindContentView(getLayoutInflater().inflate(R.layout.slidemenu_frame, null));
        slidingMenu = getSlidingMenu();
        slidingMenu.showContent();
        slidingMenu.setShadowDrawable(R.drawable.shadow);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setTouchModeAbove(1);
        slidingMenu.setSlidingEnabled(true);
        menuFragment = MenuFragment_.fragmentBuilder().build();
        // The fragment receives the menu and this activity directly, so it can work with both
        // without looking them up.
        menuFragment.slidingMenu = slidingMenu;
        menuFragment.activity = this;
        FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
        t.replace(R.id.menu_container, menuFragment);
        t.commit();
    }

    /**
     * Replaces home, up and title with the custom actionbarView, stretched to full width and
     * wrapped in height.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(actionbarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        return true;
    }

    /**
     * Posts StartTuiEvent before eventHandler registers, so this activity's own handler is not yet
     * subscribed when that event is sent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateMenuHeight();
        refreshTabs();
        EventBusProvider.getBus().post(new StartTuiEvent());
        EventBusProvider.getBus().register(eventHandler);
        // Registered on every resume and removed on every pause, keeping exactly one registration
        // while the activity is in the foreground.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, intentFilter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resize the sliding menu
        updateMenuHeight();
    }


    /**
     * Sizes the menu's scroll view to fill the screen height left under menuFragment.layout.
     * Example: screen height 1920 and layout height 480 give rate 0.25, widthRate 0.75 and a
     * scroll view height of 1440; the float cast truncates any fraction.
     */
    private void updateMenuHeight() {
        WindowManager wm = getWindowManager();
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();

        // Despite its name, userInfoWidth holds the layout's height, which the ratio below needs.
        int userInfoWidth = menuFragment.layout.getLayoutParams().height;
        float rate = (float) userInfoWidth / screenHeight;
        float widthRate = 1.0f - rate;
        menuFragment.scrollView.getLayoutParams().height = (int) (screenHeight * widthRate);
        menuFragment.scrollView.setLayoutParams(menuFragment.scrollView
        .getLayoutParams());
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Posted on stop, the counterpart of the StartTuiEvent sent in onResume.
        EventBusProvider.getBus().post(new ExistTuiEvent());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // the catch keeps onPause from failing on that.
        try {
            EventBusProvider.getBus().unregister(eventHandler);
            unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the number of active downloads on the action bar, and calls the setter only when that
     * number changed.
     */
    public final void refreshTabs() {
        int tasks = downloadStorage.getActiveDownloads().size();
        if (tasks != actionbarView.getTaskCount()) {
            actionbarView.setTaskCount(tasks);
        }
    }

    @Background
    void reportAnalytics() {
        try {
            analyticsHandler.sendAnalytics(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread, so background methods may call it; null or empty text shows nothing.
     */
    @UiThread
    void showToast(String text) {
        if (!TextUtils.isEmpty(text))
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @AfterViews
    void initViewPager() {
        pagerAdapter = new MainActivity$MyPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        setPageChangeListener();
    }

    /**
     * Same as initViewPager except that it does not attach the page change listener again.
     */
    private void resetViewPager() {
        pagerAdapter = new MainActivity$MyPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    private void setPageChangeListener() {
        tabStrip.setOnPageChangeListener(new MainActivity$1(this));
    }

    /**
     * Finishes only on a confirmed second press; a first press just shows the hint.
     */
    @Override
    public void onBackPressed() {
        boolean shouldExit = checkDoubleBackExit();

        if (shouldExit) {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * Returns true when this press comes within 2000 ms of the recorded one. Example: presses at
     * 10000 and 11500 differ by 1500, so the second exits; a gap of exactly 2000 also exits
     * because the test is strictly greater. Only the hint branch updates lastBackPressTime.
     */
    private boolean checkDoubleBackExit() {
        boolean pressOnce = false;
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            showToast(getResources().getString(R.string.press_exit));
            lastBackPressTime = System.currentTimeMillis();
            pressOnce = false;
        } else {
            pressOnce = true;
        }
        return pressOnce;
    }

    private void registerConnectivityReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, intentFilter);
    }

    /**
     * Each tab position asks two fragments to react to a connection change; any exception from
     * them is printed and ignored.
     */
    private void refreshCurrentPage() {
        try {
            if (viewPager.getCurrentItem() == PAGE_INDEX_0) {
                appFeedFragment.reloadFeed();
                gameFeedFragment.onConnectionChanged();
            } else if (viewPager.getCurrentItem() == PAGE_INDEX_1) {
                appFeedFragment.reloadFeed();
                gameFeedFragment.onConnectionChanged();
            } else if (viewPager.getCurrentItem() == PAGE_INDEX_2) {
                appCategoryListFragment.createFadeInAnimation();
                gameFeedFragment.onConnectionChanged();
            } else if (viewPager.getCurrentItem() == PAGE_INDEX_3) {
                appCategoryListFragment.createFadeInAnimation();
                appMustFragment.retryIfOffline();
            } else if (viewPager.getCurrentItem() == PAGE_INDEX_4) {
                appMustFragment.retryIfOffline();
                rankListFragment.onNetworkChange();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the download manager's records into downloadStorage, all downloads first and
     * completed ones second.
     */
    @Background
    public void loadDownloads() {
        try {
            ArrayList<DownloadInfo> newDownloadInfos = myDownloadManager.getAllDownloads();
            ArrayList<DownloadInfo> completedDownloads = myDownloadManager.getCompletedDownloads();
            // Entries are keyed by url, so for a url in both lists the completed entry is written
            // last.
            saveDownloadInfos(newDownloadInfos);
            saveDownloadInfos(completedDownloads);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list throws here, which the caller's catch absorbs; an empty list writes nothing.
     */
    private void saveDownloadInfos(ArrayList<DownloadInfo> downloadInfos) {
        if (downloadInfos.size() > 0) {
            for (int i = 0; i < downloadInfos.size(); i++) {
                DownloadInfo downloadInfo = downloadInfos.get(i);
                downloadStorage.putDownload(downloadInfo.url, downloadInfo);
            }
        }
    }

    /**
     * Created with the activity, so the same receiver instance is registered in onResume and
     * unregistered in onPause.
     */
    private BroadcastReceiver connectivityReceiver = new MainActivity$2(this);

    /**
     * Turns each installed package into an App bean holding package name, version code and version
     * name, and sends the whole list for an update check tagged actionCheckUpdateFinish. Without a
     * network it does nothing.
     */
    @Background
    public void loadUpdateApps() {
        logger.debug("loadUpdateApp");
        // The installed-package scan happens only when the network is available. Flag 0 asks
        // for no extra package data; version code and name are still filled.
        if (AppUpdateHttpHandler.isNetworkAvailable(this)) {
            try {
                installedPackages.clear();
                installedPackages = packageManager.getInstalledPackages(0);
                List<com.brivivan.android.pc.storage.beans.App> loadApps = new ArrayList<com.brivivan.android.pc.storage.beans.App>();
                for (PackageInfo packageInfo : installedPackages) {
                    com.brivivan.android.pc.storage.beans.App newApp = new com.brivivan.android.pc.storage.beans.App();
                    newApp.packageName = packageInfo.packageName;
                    newApp.versionCode = packageInfo.versionCode;
                    newApp.versionName = packageInfo.versionName;
                    loadApps.add(newApp);
                }
                checkAppUpdateUtil.checkAppsUpdate(loadApps, actionCheckUpdateFinish);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void refreshInstalledPackages() {
        installedPackages.clear();
        installedPackages = packageManager.getInstalledPackages(0);
    }

    /**
     * Sets each stored app's md5 from its installed APK, then resubmits the same list tagged
     * actionCheckUpdateMd5Finish. An exception on any app ends the loop, and that check is not
     * sent.
     */
    @Background
    public void computeAppMd5s() {
        try {
            logger.debug("loadUpdateWithMd5");
            for (com.brivivan.android.pc.storage.beans.App app : updateStorage.getApps()) {
                String md5 = DeviceHelper.getApkMd5(this, app.packageName);
                app.md5 = md5;
            }
            checkAppUpdateUtil.checkAppsUpdate(updateStorage.getApps(), actionCheckUpdateMd5Finish);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses every download through the download manager on a background thread.
     */
    @Background
    public void syncDownloads() {
        myDownloadManager.pauseAllDownloads();
    }

    /**
     * Loads the collected emotions only when restoreLogin reports a successful verify login.
     */
    @Background
    void checkLogin() {
        if (restoreLogin(this, commonPrefs, userStorage, loginHistoryHandler, loginByVerifyHandler)) {
            loadCollectEmotions();
        }
    }

    /**
     * Signs the remembered user in again from the stored login history; both homes call it at
     * start. Returns whether the verify login succeeded.
     */
    public static boolean restoreLogin(Context context, CommonPrefs_ commonPrefs, UserStorage userStorage,
            LoginHistoryHttpHandler loginHistoryHandler, LoginByVerifyHttpHandler loginByVerifyHandler) {
        try {

            // Runs only when this is not the first login and no user is marked logged in. The
            // legacy home's onCreate nulls userInfo just before, so on a fresh start this depends
            // on the first-login pref.
            if (!commonPrefs.isFirstLoginField().get() && (userStorage.userInfo == null || !userStorage.userInfo.isLogin)) {
                TbLoginHistoryInfo history = loginHistoryHandler.loadLoginHistory(context);
                if (history != null && history.code == 1) {
                    // Auto-login needs status "1", auto-login on and no logout recorded; a null
                    // status throws and is caught below, returning false.
                    if (history.status.equals("1") && commonPrefs.isAutoLoginField().get() && !commonPrefs.isLogoutField().get()) {
                        TbUserInfo userInfo = loginByVerifyHandler.login(context, history.uid, history.token);
                        // A failed verify leaves userStorage untouched and falls through to return
                        // false.
                        if (userInfo != null && userInfo.code == 1) {
                            userInfo.isLogin = true;
                            userStorage.userInfo = userInfo;
                            userStorage.loginHistory = history;
                            return true;
                        }
                    } else {
                        // Remembers only the account from data[0], leaving isLogin at its default,
                        // and still returns false; an empty data array throws and is caught.
                        TbUserInfo userInfo = new TbUserInfo();
                        userInfo.account = history.data[0];
                        userStorage.userInfo = userInfo;
                        userStorage.loginHistory = history;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Fetches the first page of collected emotions, stores its items and records the last item's
     * Id as the position for later paging.
     */
    @Background
    void loadCollectEmotions() {
        EmotionListData resultData;
        try {
            resultData = userEmotionListHandler.fetchPage(0);
            ArrayList<Emotion> emotions = resultData.Data.Items;
            emotionsStorage.emotions = resultData.Data.Items;
            // An empty page leaves position unchanged; a null result or Data throws and is only
            // printed.
            if (emotions.size() > 0) {
                emotionsStorage.position = emotions.get(emotions.size() - 1).Id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
