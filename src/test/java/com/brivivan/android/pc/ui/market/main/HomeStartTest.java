/*
 * Drives the app's start-up screens under Robolectric against a MarketBackend started from the
 * stubs/backend directory before each test and stopped after it. Each test builds its activity
 * with Robolectric.buildActivity(...).setup(). It then advances the paused main looper by hand
 * with idle or idleFor, so that posted and delayed work runs. Started activities and services are
 * read off the activity's shadow. The drawer tests share tapDrawerEntry, which ends any pending
 * drawer slide before it opens the drawer and taps an entry found by its visible text.
 */
package com.brivivan.android.pc.ui.market.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.services.BackgroundService;
import com.brivivan.android.pc.ui.market.appcollect.AppCollectActivity_;
import com.brivivan.android.pc.ui.market.center.CenterActivity_;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.brivivan.android.pc.ui.market.search.SearchActivity_;
import com.brivivan.android.pc.ui.market.splash.SplashActivity_;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.util.ArrayList;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start as Android makes it: the app (MyApplication_ from the manifest), the launcher
 * SplashActivity_, whose ad stand-in reports no ad, then the market home with its tabs and drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend for every test, so nothing it serves carries over between tests; the
        // relative path resolves against the working directory of the test run.
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() throws Exception {
        // Settling comes before stopping, so whatever settle waits on still runs against a live
        // backend.
        ScreenTestSupport.settle();
        backend.stop();
    }

    @Test
    public void splashWithNoAdGoesOnToTheMarketHome() {
        // setup() carries the splash through create, start and resume, so its delayed ad load is
        // already posted on the main looper when the clock is advanced.
        SplashActivity_ splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        // loadAd waits 500 ms, then the ad request reports onNoAD.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getNextStartedActivity pops the earliest activity start the shadow recorded, or returns
        // null when there is none.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash starts the next screen", next);
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it has launched the home.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeStartsTheBackgroundServiceForTheAlarms() {
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        Intent service;
        // Services started during setup are popped one by one until BackgroundService turns up; if
        // the queue runs out first, service ends as null and the assert below reports it.
        do {
            service = shadowOf(home).getNextStartedService();
        } while (service != null && !BackgroundService.class.getName().equals(service.getComponent().getClassName()));
        assertNotNull("the home starts BackgroundService", service);
    }

    @Test
    public void homeShowsRecommendGameAndAppTabsAndItsDrawer() {
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tabs);
        // Three tabs in order (all, game, app), each checked against its string resource rather
        // than literal text.
        assertEquals(3, tabs.getTabCount());
        assertEquals(home.getString(R.string.tab_title_all), tabs.getTabAt(0).getText().toString());
        assertEquals(home.getString(R.string.tab_title_game), tabs.getTabAt(1).getText().toString());
        assertEquals(home.getString(R.string.tab_title_app), tabs.getTabAt(2).getText().toString());

        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        NavigationView nav = (NavigationView) home.findViewById(R.id.left_drawer);
        assertEquals(4, nav.getMenu().size());
        // Passing false opens without animation, so one idle is enough for the drawer to count as
        // open.
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Back first closes the drawer, and leaves the home open.
        home.onBackPressed();
        // The drawer slides shut; Robolectric draws no frames, so the test runs the frame's
        // computeScroll once the slide's time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        // Runs whatever the finished slide posted before the drawer state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The back press went to the drawer alone; the home keeps running.
        assertFalse(home.isFinishing());
    }

    /** Opens the drawer and taps the entry with the given title where it shows. */
    private static void tapDrawerEntry(MainActivity_ home, int title) {
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        // A slide that an earlier tap started ends first (Robolectric draws no frames, so the
        // test runs the frame's computeScroll), or the drawer would catch the touch as a drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> entries = new ArrayList<View>();
        // The entry is matched by its visible text, looked up through the same string resource.
        // Exactly one match is required, so the tap cannot land on the wrong view.
        home.findViewById(R.id.left_drawer).findViewsWithText(entries, home.getString(title), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, entries.size());
        // The tap starts at the decor view, so the touch passes through the drawer layout on its
        // way to the entry.
        ScreenTestSupport.tap(home.getWindow().getDecorView(), entries.get(0));
    }

    @Test
    public void drawerSearchEntryOpensSearchAndGameEntryKeepsHome() {
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tapDrawerEntry(home, R.string.nav_search);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity_.class.getName(), next.getComponent().getClassName());

        // The pager is moved to the app tab first, so the home entry's effect shows as a jump back
        // to page 0.
        home.viewPager.setCurrentItem(2);
        tapDrawerEntry(home, R.string.nav_home);
        assertEquals(0, home.viewPager.getCurrentItem());
    }

    @Test
    public void drawerUserCentreShowsTheFavouritesEntryThatOpensThem() {
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tapDrawerEntry(home, R.string.nav_user_center);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CenterActivity_.class.getName(), next.getComponent().getClassName());

        // The centre is built from the very intent the home started, so it gets that intent's
        // extras.
        CenterActivity_ center = Robolectric.buildActivity(CenterActivity_.class, next).setup().get();
        ViewGroup entry = (ViewGroup) center.findViewById(R.id.llAppCollect);
        assertNotNull("the user centre lists the favourites", entry);
        // The entry's first child is its label, read as a TextView.
        assertEquals(center.getString(R.string.app_collect_title), ((TextView) entry.getChildAt(0)).getText().toString());
        ScreenTestSupport.tap(center.getWindow().getDecorView(), entry);
        assertEquals(AppCollectActivity_.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstBackOnlyWarnsAndASecondOneLeaves() {
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // The second press comes right after the first, with no looper time in between, and this
        // one finishes the home.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
