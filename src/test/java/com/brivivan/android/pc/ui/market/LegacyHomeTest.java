/*
 * Opens the legacy MainActivity_ under Robolectric against a MarketBackend started from the
 * stubs/backend directory. The tests check the pager's tabs, the side menu's entries, and what the
 * feed tabs list and open. Most list checks call rowsOver, which idles the main looper and sleeps
 * until background loads fill the list or ten seconds pass, so counts are read only after rows
 * arrive. Screens that get opened are read from the shadow activity's next started intent rather
 * than launched. Each test starts its own backend in setUp, and tearDown lets pending loads settle
 * before stopping it.
 */
package com.brivivan.android.pc.ui.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheThread;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity_;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.brivivan.android.pc.ui.market.gamefeed.GameFeedFragment;
import com.brivivan.android.pc.ui.market.gamefeed.GameFeedListViewItem;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;
import com.brivivan.android.pc.ui.market.set.SetActivity_;
import com.costum.android.widget.LoadMoreListView;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The legacy home (ui.market.MainActivity_): five tabs over its pager, and the side menu
 * (MenuFragment) that opens the app manager, the settings and, with nobody signed in, the login.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyHomeTest {
    /**
     * The backend the app's requests reach during one test; it is started in setUp and stopped in
     * tearDown.
     */
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() throws Exception {
        // the tabs' loads run in the background: let them post their results before the next test
        ScreenTestSupport.settle();
        backend.stop();
    }

    private static MainActivity_ open() {
        // setup runs create, start and resume. The idle afterwards runs whatever those posted to
        // the main looper.
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void showsItsFiveTabs() {
        MainActivity_ home = open();
        // The expected titles come from the same resource array, and are compared page by page in
        // order.
        String[] titles = home.getResources().getStringArray(R.array.tab_titles);
        assertEquals(5, titles.length);
        assertEquals(5, home.viewPager.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], home.viewPager.getAdapter().getPageTitle(i).toString());
        }
    }

    /** Coming back to the home from a screen it opened resumes it and its tabs, which register again. */
    @Test
    public void comingBackToTheHomeKeepsItsTabsWorking() throws Exception {
        // The controller is kept so the same activity can be driven through pause, stop, restart,
        // start and resume.
        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
        ListView list = tabList(controller.get(), 1);
        assertTrue("the feed's games are listed", rowsOver(list, 0) > 0);
        controller.pause().stop().restart().start().resume();
        assertTrue(rowsOver(list, 0) > 0);
        // The same ListView instance is returned, so the tab's page was kept rather than rebuilt.
        assertSame(list, tabList(controller.get(), 1));
    }

    private static String opened(MainActivity_ home, int entry) {
        // the side menu opens (as its button or a swipe opens it), then the entry is tapped
        home.slidingMenu.showMenu(false);
        // Idling lets the opened menu lay out its views before the tap looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        View menu = home.menuFragment.getView();
        ScreenTestSupport.tap(home.getWindow().getDecorView(), menu.findViewById(entry));
        // Some entries start their screen 150 ms after the menu closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // getNextStartedActivity takes the intent off the queue, so each call of opened sees only
        // the screen its own tap started.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the entry opens a screen", next);
        return next.getComponent().getClassName();
    }

    @Test
    public void sideMenuOpensItsEntries() {
        MainActivity_ home = open();
        assertEquals(AppManagerActivity_.class.getName(), opened(home, R.id.ll_appmanager));
        assertEquals(SetActivity_.class.getName(), opened(home, R.id.ll_set));
        // Nobody is signed in, so the account entry asks for the login.
        assertEquals(LoginActivity_.class.getName(), opened(home, R.id.ll_account));
    }

    @Test
    public void gameTabListsTheFeedsGamesAndARowOpensItsDetail() throws Exception {
        MainActivity_ home = open();
        // Tab 1 is the game feed page.
        home.viewPager.setCurrentItem(1);
        GameFeedFragment page = home.gameFeedFragment;
        ListView list = (ListView) page.getView().findViewById(android.R.id.list);
        assertTrue("the feed's games are listed", rowsOver(list, 0) > 0);
        // The loop walks only the positions between the header and footer views, so every item it
        // casts is an App.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            String pkg = ((App) list.getItemAtPosition(i)).packageName;
            assertTrue("a game: " + pkg, pkg.equals("org.sample.blocks") || pkg.equals("org.sample.sudoku"));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the list lay out its children. The first data row sits right after the
        // header views.
        View row = list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.llContent);
        // on the pager's page, as it shows it
        ScreenTestSupport.tap(page.getView(), row);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the row opens a screen", next);
        assertEquals(AppDetailActivity_.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void gameTabLoadsPageTwoOnLoadMoreAndARowsButtonDownloads() throws Exception {
        // Registers block counts of 100000 total and 50000 free and available for the external
        // storage directory, so StatFs queries on it return these values.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        MainActivity_ home = open();
        home.viewPager.setCurrentItem(1);
        GameFeedFragment page = home.gameFeedFragment;
        ListView list = (ListView) page.getView().findViewById(android.R.id.list);
        // The first page holds 20 rows. onLoadMore asks for the next page, and rowsOver waits
        // until the count passes 20, here reaching 22.
        assertEquals("page 1: 20 of the game feed's 22", 20, rowsOver(list, 0));
        ((LoadMoreListView) list).onLoadMore();
        assertEquals("page 2 adds the last 2", 22, rowsOver(list, 20));

        shadowOf(Looper.getMainLooper()).idle();
        // The row is cast to GameFeedListViewItem to reach its action button and the App it shows.
        GameFeedListViewItem row = (GameFeedListViewItem) list.getChildAt(list.getHeaderViewsCount());
        ScreenTestSupport.tap(page.getView(), row.actionButton);
        final DownloadStorage storage = home.downloadStorage;
        final String pkg = row.app.packageName;
        // the button stores a pending mark (id -1) at once, then the download manager's own task
        ScreenTestSupport.waitForDownloadTask(storage, pkg);
    }

    @Test
    public void gameTabTakesTheAppCacheEventFromItsThread() throws Exception {
        MainActivity_ home = open();
        home.viewPager.setCurrentItem(1);
        ListView list = (ListView) home.gameFeedFragment.getView().findViewById(android.R.id.list);
        assertTrue("the feed's games are listed", rowsOver(list, 0) > 0);
        // The app cache is built on its own thread, which posts ApkCacheFinishEvent when done.
        ApkCacheThread cache = ((MyApplication) home.getApplication()).getObjectGraph().get(ApkCacheThread.class);
        final Throwable[] failed = new Throwable[1];
        // Records any exception raised on the cache thread, which would not otherwise fail the
        // test.
        cache.setUncaughtExceptionHandler((thread, e) -> failed[0] = e);
        cache.start();
        // join waits until the thread ends. The idle then runs what it posted to the main looper.
        cache.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the list is refreshed on the UI thread", failed[0]);
    }

    private static int rows(ListView list) {
        // Counts data rows only, by subtracting header and footer views from the total.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Runs the main looper until the list holds more than {@code than} rows (10 s at most). */
    private static int rowsOver(ListView list, int than) throws InterruptedException {
        // Each pass advances the main looper's clock by 100 ms and sleeps 20 ms of real time, so
        // background responses can post. The loop ends at the first count above than, or once 10 s
        // have passed.
        long end = System.currentTimeMillis() + 10000;
        while (rows(list) <= than && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The count is returned even on timeout, so the caller's assert reports the number
        // actually reached.
        return rows(list);
    }

    private static ListView tabList(MainActivity_ home, int tab) {
        home.viewPager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        // The page is fetched from the adapter by index, which reaches any tab without a field on
        // the activity.
        Fragment page = ((MainActivity$MyPagerAdapter) home.viewPager.getAdapter()).getItem(tab);
        return (ListView) page.getView().findViewById(android.R.id.list);
    }

    @Test
    public void appFeedTabListsPageOneAndLoadsPageTwoOnLoadMore() throws Exception {
        MainActivity_ home = open();
        ListView list = tabList(home, 0);
        // Tab 0 is the app feed; the catalogue's 27 feeds arrive as a page of 20 and then a page
        // of 7.
        assertEquals("page 1: 20 of the catalogue's 27 feeds", 20, rowsOver(list, 0));
        ((LoadMoreListView) list).onLoadMore();
        assertEquals("page 2 adds the last 7", 27, rowsOver(list, 20));
    }

    @Test
    public void mustHaveTabListsTheBackendsApps() throws Exception {
        MainActivity_ home = open();
        ListView list = tabList(home, 3);
        // Tab 3 must list exactly these three packages, in this order, starting right after the
        // headers.
        assertEquals("the catalogue's 3 must-have apps", 3, rowsOver(list, 0));
        String[] must = {"org.sample.notes", "org.sample.torch", "org.sample.radio"};
        for (int i = 0; i < must.length; i++) {
            assertEquals(must[i], ((App) list.getItemAtPosition(list.getHeaderViewsCount() + i)).packageName);
        }
    }

    @Test
    public void rankTabListsTheAppsInRankOrder() throws Exception {
        MainActivity_ home = open();
        ListView list = tabList(home, 4);
        // Tab 4 lists the five catalogue apps, and their order is compared position by position.
        assertEquals("the catalogue's 5 apps", 5, rowsOver(list, 0));
        String[] ranked = {"org.sample.blocks", "org.sample.sudoku", "org.sample.torch", "org.sample.notes", "org.sample.radio"};
        for (int i = 0; i < ranked.length; i++) {
            assertEquals(ranked[i], ((App) list.getItemAtPosition(list.getHeaderViewsCount() + i)).packageName);
        }
    }
}
