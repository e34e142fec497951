/*
 * Opens AppListActivity_ for the category Tools with one sub-category, office, against a
 * MarketBackend started from stubs/backend, and follows the shown tab through its load. shownTab
 * picks the AppListFragment whose user-visible hint is set. idle runs the main looper and then
 * sleeps briefly so background loads can finish, and the test polls both until the tab's adapter
 * holds its apps. It then taps the first row's button and waits for the download record. Last, it
 * switches the pager to the sub-category tab and checks that tab's own list.
 */
package com.brivivan.android.pc.ui.market.applist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.util.ArrayList;

import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * One category's apps as a category row opens them (AppListActivity_ with the category name and
 * its sub-categories): tab 0 is the category itself, then one tab per sub-category; the shown tab
 * lists the category's apps from the stand-in backend and a row's button starts its download; a
 * sub-category's tab lists the apps with that tag.
 */
@RunWith(RobolectricTestRunner.class)
public class AppListActivityTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
        // Registers external storage stats before any download starts; this happens in setUp, so
        // it holds for every test.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
    }

    @After
    public void tearDown() throws Exception {
        ScreenTestSupport.settle();
        backend.stop();
    }

    private static AppListFragment shownTab(AppListActivity_ activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The pager keeps more than one fragment alive, so getUserVisibleHint tells the shown
            // one apart; null is returned while no tab is shown.
            if (f instanceof AppListFragment && f.getUserVisibleHint()) {
                return (AppListFragment) f;
            }
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // The short sleep gives background threads time to post their results between idles.
        Thread.sleep(25);
    }

    @Test
    public void categoryTabListsItsAppsAndTheButtonDownloads() throws Exception {
        ArrayList<String> subs = new ArrayList<String>();
        subs.add("office");
        Intent intent = AppListActivity_.intent(RuntimeEnvironment.getApplication())
                .categoryName("Tools").categoryPosition(0).tabsText(subs).get();
        AppListActivity_ activity = Robolectric.buildActivity(AppListActivity_.class, intent).setup().get();
        // There are two pages: one for the category itself and one for each entry in subs.
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals("Tools", activity.viewPager.getAdapter().getPageTitle(0).toString());
        assertEquals("office", activity.viewPager.getAdapter().getPageTitle(1).toString());
        assertEquals(0, activity.viewPager.getCurrentItem());

        AppListFragment tab = null;
        // Runs up to 600 rounds of idle (about 15 s of sleeping) until the tab exists, has an
        // adapter and holds at least 2 apps; if that never happens, the assertions after the loop
        // fail.
        for (int i = 0; i < 600 && (tab == null || tab.adapter == null || tab.adapter.apps.size() < 2); i++) {
            idle();
            tab = shownTab(activity);
        }
        assertNotNull(tab);
        assertEquals("Tools", tab.categoryName);
        ArrayList<String> packages = new ArrayList<String>();
        for (App app : tab.adapter.apps) {
            packages.add(app.packageName);
        }
        assertEquals(2, packages.size());
        assertTrue(packages.contains("org.sample.torch"));
        assertTrue(packages.contains("org.sample.notes"));
        // A page with apps moves the next page on.
        assertEquals(2, tab.page);

        // The first row's button hands its app to the download manager.
        idle();
        AppListViewItem row = null;
        // Takes the first child that is an AppListViewItem and skips any other kind of view in the
        // list.
        for (int i = 0; i < tab.recyclerView.getChildCount() && row == null; i++) {
            if (tab.recyclerView.getChildAt(i) instanceof AppListViewItem) {
                row = (AppListViewItem) tab.recyclerView.getChildAt(i);
            }
        }
        assertNotNull("a row is shown", row);
        String pkg = row.app.packageName;
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), row.actionButton);
        // The row's own DownloadStorage is the one passed to waitForDownloadTask, so the check
        // reads what the tap wrote.
        DownloadStorage storage = row.downloadStorage;
        // the button stores a pending mark (id -1) at once, then the download manager's own task
        ScreenTestSupport.waitForDownloadTask(storage, pkg);

        // a swipe to the sub-category's tab lists the apps with that tag
        activity.viewPager.setCurrentItem(1);
        AppListFragment sub = null;
        // The sub == tab condition keeps the loop polling while the old tab still reports itself
        // as visible after the page change.
        for (int i = 0; i < 600 && (sub == null || sub == tab || sub.adapter == null || sub.adapter.apps.isEmpty()); i++) {
            idle();
            sub = shownTab(activity);
        }
        assertEquals("office", sub.categoryName);
        // Only org.sample.notes has the office tag, while the Tools tab also listed
        // org.sample.torch.
        assertEquals(1, sub.adapter.apps.size());
        assertEquals("org.sample.notes", sub.adapter.apps.get(0).packageName);
    }
}
