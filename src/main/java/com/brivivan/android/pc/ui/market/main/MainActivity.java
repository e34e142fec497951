/*
 * Runs the market home screen. onCreate builds the activity graph, which fills the @Inject fields,
 * registers the update receiver and starts BackgroundService; once MainActivity_ has bound the
 * views, afterViews sets up the toolbar, drawer and the three-page pager and starts the loads. The
 * update check hands the installed apps to CheckAppUpdateUtil and, on its broadcast,
 * updateReceiver redraws the banner from UpdateStorage. bannerResult and configResult are shared
 * fields that the load methods overwrite and refreshCache clears.
 */
package com.brivivan.android.pc.ui.market.main;

import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.requests.LoginByVerifyHttpHandler;
import com.brivivan.android.pc.requests.LoginHistoryHttpHandler;
import com.brivivan.android.pc.services.BackgroundService;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.BannerResult;
import com.brivivan.android.pc.storage.beans.ConfigResult;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.ui.market.center.CenterActivity_;
import com.brivivan.android.pc.ui.market.recommend.RecommendFragment;
import com.brivivan.android.pc.ui.market.search.SearchActivity_;
import com.brivivan.android.pc.utils.CheckAppUpdateUtil;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.log4j.Logger;

/**
 * The market home: a toolbar, the tabs recommend / game / app over a pager, a side drawer with
 * the user's entries, and a banner that tells of app updates. MainActivity_ binds the views,
 * then calls afterViews; the load methods run on the threads that MainActivity_ gives them.
 */
public class MainActivity extends BaseActivity {
    /** Action that CheckAppUpdateUtil broadcasts when the update check of the installed apps ends. */
    public static final String ACTION_CHECK_UPDATE_FINISH = "com.garlator.tui.action.CHECK_UPDATE_FINISH";

    public Logger logger = Logger.getLogger("MainActivity");

    // Views, bound by MainActivity_.
    TabLayout tabLayout;
    /**
     * Used without a null check in afterViews and refreshData, unlike the other views, so the
     * layout must contain the pager.
     */
    ViewPager viewPager;
    Toolbar toolbar;
    NavigationView navigationView;
    DrawerLayout drawerLayout;
    RelativeLayout updateBanner;
    TextView updateAppList;

    // Services, set by MainActivity_ before onCreate.
    CommonPrefs_ commonPrefs;
    SearchManager searchManager;

    @Inject
    RecommendFragment recommendFragment;
    @Inject
    @Named("app")
    MainPageFragment appFragment;
    @Inject
    @Named("game")
    MainPageFragment gameFragment;
    @Inject
    MarketApi marketApi;
    @Inject
    UserStorage userStorage;
    @Inject
    UpdateStorage updateStorage;
    @Inject
    CheckAppUpdateUtil checkAppUpdateUtil;
    @Inject
    PackageManager packageManager;
    @Inject
    LoginHistoryHttpHandler loginHistoryHandler;
    @Inject
    LoginByVerifyHttpHandler loginByVerifyHandler;

    /** The banners and the notice (config) fetched at start; null until they arrive. */
    public BannerResult bannerResult;
    public ConfigResult configResult;

    /**
     * Null until afterViews runs; refreshData returns early while it is null.
     */
    MainPagerAdapter pagerAdapter;
    ActionBarDrawerToggle drawerToggle;
    /**
     * Starting at 0, the first back press always counts as a first press, since the current time
     * minus 0 is far above 2000.
     */
    public long lastBackPressTime = 0L;
    /**
     * Built once in onCreate; if it is already set, initObjectGraph is not called again.
     */
    private ObjectGraph objectGraph;
    /**
     * Guards onDestroy, because unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    private boolean updateReceiverRegistered;

    /**
     * A receiver registered this way runs onReceive on the main thread, so refreshUi may touch the
     * views directly.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshUi();
        }
    };

    /** The graph of the app extended with MainActivityModule; null until onCreate ran. */
    public final ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    /** Builds the activity graph and injects this activity. */
    public void initObjectGraph() {
        // The child graph extends the application graph with this activity's bindings;
        // MainActivityModule receives this activity.
        objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new MainActivityModule(this));
        // Fills the @Inject fields through MainActivity$$InjectAdapter, including BaseActivity's.
        objectGraph.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (objectGraph == null) {
            initObjectGraph();
        }
        // Registered in onCreate and removed only in onDestroy, so an update broadcast that
        // arrives while the activity is stopped still refreshes the banner.
        registerReceiver(updateReceiver, new IntentFilter(ACTION_CHECK_UPDATE_FINISH));
        updateReceiverRegistered = true;
        startService(new Intent(this, BackgroundService.class));
    }

    /** Coming back to the front (after signing in or out elsewhere), the drawer shows the current user. */
    @Override
    protected void onResume() {
        super.onResume();
        // userStorage is null only if injection did not run; the header then shows the
        // not-signed-in text.
        onUserInfoLoaded(userStorage == null ? null : userStorage.userInfo);
    }

    @Override
    protected void onDestroy() {
        // The receiver is removed before super.onDestroy.
        if (updateReceiverRegistered) {
            unregisterReceiver(updateReceiver);
            updateReceiverRegistered = false;
        }
        super.onDestroy();
    }

    /** Runs once the views are bound: toolbar, drawer, tabs, then the loads. */
    void afterViews() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        if (drawerLayout != null && toolbar != null) {
            // The toggle needs both the drawer and the toolbar; without either, the drawer has no
            // hamburger button.
            drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                    R.string.drawer_open, R.string.drawer_close);
            drawerLayout.addDrawerListener(drawerToggle);
            // Brings the toggle's icon in line with the drawer's current open or closed state.
            drawerToggle.syncState();
        }
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    return onDrawerItemSelected(item);
                }
            });
        }
        List<Fragment> fragments = new ArrayList<Fragment>();
        // The order follows MainPagerAdapter's titles: all (recommend), game, app.
        fragments.add(recommendFragment);
        fragments.add(gameFragment);
        fragments.add(appFragment);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments, this);
        // With three pages the limit is 2, so every fragment stays alive while the user swipes and
        // none is rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(pagerAdapter);
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
        }
        if (updateBanner != null) {
            // Hidden until refreshUi finds apps with updates.
            updateBanner.setVisibility(View.GONE);
        }
        // The banner and notice loads come before the delayed update check and sync.
        loadInBackground();
        delayedStart();
    }

    /** Opens the screen of a drawer entry and closes the drawer. */
    boolean onDrawerItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_search) {
            SearchActivity_.intentBuilder(this).start();
        } else if (id == R.id.nav_user_center) {
            CenterActivity_.intent(this).start();
        } else if (id == R.id.nav_updates) {
            // The result does not come back here; it arrives by broadcast and updateReceiver
            // redraws the banner.
            loadUpdates();
        } else if (id == R.id.nav_home) {
            // Index 0 is the recommend page, the first entry added in afterViews.
            viewPager.setCurrentItem(0);
        } else {
            // Returning false leaves the item unselected and the drawer open.
            return false;
        }
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, back only closes it and never counts as a press toward leaving.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // A second press within 2000 ms leaves; the first only tells how to leave.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            // Example: a press at 10000 ms and another at 11500 ms differ by 1500, so the second
            // leaves; if it came at 12500 ms, the gap of 2500 would show the toast again and
            // restart the window.
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(this, R.string.press_exit, Toast.LENGTH_SHORT).show();
            return;
        }
        super.onBackPressed();
    }

    /** Five seconds after the start: checks the installed apps for updates, then syncs. */
    void delayedStart() {
        loadUpdates();
        loadDelayed();
    }

    /** Shows the signed-in user in the drawer's header. */
    protected void onUserInfoLoaded(TbUserInfo userInfo) {
        // The name sits in header view 0; with no header there is nothing to fill.
        if (navigationView == null || navigationView.getHeaderCount() == 0) {
            return;
        }
        TextView nameView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.nav_user_name);
        if (nameView == null) {
            return;
        }
        // The name shows only when the user is signed in and has a name; otherwise the
        // not-signed-in text is shown.
        if (userInfo != null && userInfo.isLogin && userInfo.name != null) {
            nameView.setText(userInfo.name);
        } else {
            nameView.setText(R.string.nav_not_logged_in);
        }
    }

    /** Shows the update banner with the names of the apps that have updates, or hides it. */
    protected void refreshUi() {
        if (updateBanner == null || updateAppList == null) {
            return;
        }
        // A null or empty list hides the banner.
        List<App> apps = updateStorage == null ? null : updateStorage.getVisibleApps();
        if (apps == null || apps.isEmpty()) {
            updateBanner.setVisibility(View.GONE);
            return;
        }
        StringBuilder names = new StringBuilder();
        for (App app : apps) {
            // Names are joined by newlines, so apps titled A and B show as "A\nB"; an app without
            // a title shows its package name.
            if (names.length() > 0) {
                names.append('\n');
            }
            names.append(app.title != null ? app.title : app.packageName);
        }
        updateAppList.setText(names.toString());
        updateBanner.setVisibility(View.VISIBLE);
    }

    /** Reloads the page shown now. */
    void refreshData() {
        if (pagerAdapter == null) {
            return;
        }
        // Only the recommend page and the MainPageFragment pages can be reloaded; any other page
        // type is left as it is.
        Fragment current = pagerAdapter.getItem(viewPager.getCurrentItem());
        if (current instanceof RecommendFragment) {
            ((RecommendFragment) current).resetLoad();
        } else if (current instanceof MainPageFragment) {
            ((MainPageFragment) current).resetLoad();
        }
    }

    /** Started with a 5000 ms delay: brings the stored data up to date. */
    void loadDelayed() {
        // Installed-app sync comes first, so the banner drops removed apps before banners and
        // notice are fetched again.
        syncData();
        refreshCache();
    }

    /**
     * Loads the user (the remembered session signs in again, as in the legacy home), the banners
     * and the notice, off the UI thread.
     */
    void loadInBackground() {
        // Fully qualified because the legacy home in the market package has the same simple name
        // as this class.
        com.brivivan.android.pc.ui.market.MainActivity.restoreLogin(this, commonPrefs, userStorage,
                loginHistoryHandler, loginByVerifyHandler);
        // Called right after restoreLogin so the drawer shows the result of the re-login.
        onUserInfoLoaded(userStorage == null ? null : userStorage.userInfo);
        loadBanner();
        loadNotice();
    }

    /** Drops updates of apps that are no longer installed, then shows what is left. */
    protected void syncData() {
        if (updateStorage == null) {
            return;
        }
        try {
            List<App> apps = updateStorage.getApps();
            // Walks backwards so that remove(i) shifts only entries already checked; for a list of
            // three, removing index 2 leaves indexes 0 and 1 untouched.
            for (int i = apps.size() - 1; i >= 0; i--) {
                try {
                    // getPackageInfo throws NameNotFoundException when the package is not
                    // installed, which is the signal to drop that app.
                    packageManager.getPackageInfo(apps.get(i).packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    apps.remove(i);
                }
            }
        } catch (Exception e) {
            // Any other failure stops the walk and is only logged; refreshUi still runs
            // afterwards.
            logger.debug("syncData: " + e);
        }
        refreshUi();
    }

    /** Throws away the banners and notice fetched before and fetches them again. */
    protected void refreshCache() {
        // Cleared first, so if a fetch fails the field stays null instead of keeping the old
        // result.
        bannerResult = null;
        configResult = null;
        loadBanner();
        loadNotice();
    }

    void loadBanner() {
        try {
            // On failure the field keeps its previous value, which is null after refreshCache.
            bannerResult = marketApi.getBanner2(2, 0);
        } catch (Exception e) {
            logger.debug("loadBanner: " + e);
        }
    }

    void loadNotice() {
        try {
            // As with the banner, a failed fetch is only logged and leaves configResult unchanged.
            configResult = marketApi.getConfig2();
        } catch (Exception e) {
            logger.debug("loadNotice: " + e);
        }
    }

    /** Sends the installed apps to the update check; its broadcast then refreshes the banner. */
    protected void loadUpdates() {
        try {
            // Flag 0 asks for basic package info, which includes the package name and version
            // fields read below.
            List<PackageInfo> packages = packageManager.getInstalledPackages(0);
            List<App> apps = new ArrayList<App>();
            for (PackageInfo info : packages) {
                // Only the package name and version fields are filled; the check needs nothing
                // else from PackageInfo.
                App app = new App();
                app.packageName = info.packageName;
                app.versionCode = info.versionCode;
                app.versionName = info.versionName;
                apps.add(app);
            }
            // Passing the action name makes the check announce its end by that broadcast, which
            // reaches updateReceiver.
            checkAppUpdateUtil.checkAppsUpdate(apps, ACTION_CHECK_UPDATE_FINISH);
        } catch (Exception e) {
            logger.debug("loadUpdates: " + e);
        }
    }
}
