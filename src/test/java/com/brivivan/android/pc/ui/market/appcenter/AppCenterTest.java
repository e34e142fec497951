package com.brivivan.android.pc.ui.market.appcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.market.appcenter.upgrade.UpgradeItem;
import com.brivivan.android.pc.ui.market.appmanager.InstalledApps;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.garlator.stubs.backend.MarketBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The app center (download centre) that a finished TPK install opens on its third tab: download,
 * update and uninstall tabs over one pager.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCenterTest {

    @Test
    public void opensOnTheRequestedTab() throws Exception {
        Intent intent = AppManagerActivity_.intent(RuntimeEnvironment.getApplication()).setPage(2).get();
        AppManagerActivity_ activity = Robolectric.buildActivity(AppManagerActivity_.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals(activity.getString(R.string.app_center_tab_download), activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.app_center_tab_upgrade), activity.tabLayout.getTabAt(1).getText().toString());
        assertEquals(activity.getString(R.string.app_center_tab_uninstall), activity.tabLayout.getTabAt(2).getText().toString());
        assertEquals(2, activity.viewPager.getCurrentItem());
        ScreenTestSupport.settle();
    }

    @Test
    public void updateTabListsTheInstalledAppsUpdateAndItsButtonDownloadsIt() throws Exception {
        MarketBackend backend = ScreenTestSupport.startBackend();
        try {
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
            // blocks 10 -> the catalogue has 12
            InstalledApps.install("org.sample.blocks", 10, "1.0");
            InstalledApps.checkUpdates();
            Intent intent = AppManagerActivity_.intent(RuntimeEnvironment.getApplication()).setPage(1).get();
            AppManagerActivity_ activity = Robolectric.buildActivity(AppManagerActivity_.class, intent).setup().get();
            final RecyclerView list = (RecyclerView) activity.upgradeFragment.get().getView().findViewById(R.id.recyclerView);
            assertTrue("the update row shows", ScreenTestSupport.idleUntil(() -> list.getChildCount() == 1));
            UpgradeItem row = (UpgradeItem) list.getChildAt(0);
            assertEquals("Block Puzzle", ((android.widget.TextView) row.findViewById(R.id.titleView)).getText().toString());

            // the page's own position, as the pager shows it
            ScreenTestSupport.tap(activity.upgradeFragment.get().getView(), row.findViewById(R.id.actionButton));
            final DownloadStorage storage = MyApplication_.getInstance().getObjectGraph().get(DownloadStorage.class);
            // the row's button handed the update to the download manager
            ScreenTestSupport.waitForDownloadTask(storage, "org.sample.blocks");
        } finally {
            ScreenTestSupport.settle();
            backend.stop();
        }
    }
}
