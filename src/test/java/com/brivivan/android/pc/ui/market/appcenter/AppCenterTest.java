package com.brivivan.android.pc.ui.market.appcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheThread;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.appcenter.download.DownloadItem;
import com.brivivan.android.pc.ui.market.appcenter.upgrade.UpgradeItem;
import com.brivivan.android.pc.ui.market.appmanager.InstalledApps;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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

    /** Stores a finished download of version 12 of the app, its APK in the cache folder. */
    private static DownloadStorage storeFinished(long id, String pkg) throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), pkg + ".apk");
        FileOutputStream out = new FileOutputStream(apk);
        out.write(new byte[] {'P', 'K', 3, 4});
        out.close();
        DownloadInfo info = new DownloadInfo();
        info.id = id;
        info.package_name = pkg;
        info.identity = pkg;
        info.name = pkg;
        info.version_code = 12;
        info.url = "http://127.0.0.1/apk/" + pkg + ".apk";
        info.status = DownloadStorage.STATUS_COMPLETED;
        info.local_path = apk.getPath();
        DownloadStorage storage = MyApplication_.getInstance().getObjectGraph().get(DownloadStorage.class);
        storage.putDownload(info.url, info);
        return storage;
    }

    /** Opens the download tab and returns its row once the tab has loaded it and drawn its state. */
    private static DownloadItem downloadRow(AppManagerActivity_ activity) throws Exception {
        final ExpandableListView list = (ExpandableListView) activity.downloadFragment.get().getView().findViewById(R.id.downloadListView);
        final DownloadItem[] row = new DownloadItem[1];
        assertTrue("the download row shows", ScreenTestSupport.idleUntil(() -> {
            for (int i = 0; i < list.getChildCount() && row[0] == null; i++) {
                if (list.getChildAt(i) instanceof DownloadItem) {
                    row[0] = (DownloadItem) list.getChildAt(i);
                }
            }
            return row[0] != null;
        }));
        shadowOf(Looper.getMainLooper()).idle();
        return row[0];
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void downloadTabShowsAFinishedDownloadAsFinishedAndItsButtonInstallsIt() throws Exception {
        DownloadStorage storage = storeFinished(31, "org.sample.radio");
        AppManagerActivity_ activity = Robolectric.buildActivity(AppManagerActivity_.class).setup().get();
        DownloadItem row = downloadRow(activity);
        assertEquals(activity.getString(R.string.dl_state_finished), text(row, R.id.stateView));

        ScreenTestSupport.tap(activity.getWindow().getDecorView(), row.findViewById(R.id.actionView));
        shadowOf(Looper.getMainLooper()).idle();
        int status = storage.getByPackage("org.sample.radio").status;
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("handed to the installer (system or root queue)",
                status == DownloadStorage.STATUS_CANCELED || installer != null);
        ScreenTestSupport.settle();
    }

    @Test
    public void downloadTabShowsTheFinishedDownloadOfAnInstalledAppAsInstalledAndItsButtonOpensIt() throws Exception {
        InstalledApps.installWithLauncher("org.sample.torch", 12, "1.2");
        // the app's own scan of the installed packages
        ApkCacheThread scan = MyApplication_.getInstance().getObjectGraph().get(ApkCacheThread.class);
        scan.start();
        scan.join();
        storeFinished(32, "org.sample.torch");
        AppManagerActivity_ activity = Robolectric.buildActivity(AppManagerActivity_.class).setup().get();
        DownloadItem row = downloadRow(activity);
        assertEquals(activity.getString(R.string.dl_state_installed), text(row, R.id.stateView));
        assertEquals("no pause offered", "", text(row, R.id.actionView));

        ScreenTestSupport.tap(activity.getWindow().getDecorView(), row.findViewById(R.id.actionView));
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started == null) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals("org.sample.torch", started.getComponent().getPackageName());
        ScreenTestSupport.settle();
    }

    @Test
    public void anAppUninstalledFromTheUninstallTabLeavesTheListWithoutACrash() throws Exception {
        for (int i = 0; i < 15; i++) {
            InstalledApps.install("org.sample.app" + i, 1, "1.0");
        }
        Intent intent = AppManagerActivity_.intent(RuntimeEnvironment.getApplication()).setPage(2).get();
        ActivityController<AppManagerActivity_> controller = Robolectric.buildActivity(AppManagerActivity_.class, intent).setup();
        AppManagerActivity_ activity = controller.get();
        final RecyclerView list = (RecyclerView) activity.uninstallFragment.get().getView().findViewById(R.id.recycler_view);
        assertTrue("the rows show", ScreenTestSupport.idleUntil(() -> list.getChildCount() > 0));
        final int rows = list.getAdapter().getItemCount();
        View row = list.getChildAt(0);
        String pkg = (String) row.findViewById(R.id.icon).getTag();
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), row.findViewById(R.id.uninstallButton));
        // the system uninstalls it; the user comes back to the list
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage(pkg);
        controller.pause().resume();
        ScreenTestSupport.awaitBackground();
        // the user scrolls to the end before the main thread runs the refresh
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows - 1, list.getAdapter().getItemCount());
        ScreenTestSupport.settle();
    }

    @Test
    public void leavingTheAppCenterBeforeItsDownloadsLoadIsNoCrash() throws Exception {
        storeFinished(33, "org.sample.radio");
        // busy background threads hold the download tab's load back until the screen is up
        final ThreadPoolExecutor pool = (ThreadPoolExecutor) BackgroundExecutor.DEFAULT_EXECUTOR;
        final CountDownLatch shown = new CountDownLatch(1);
        for (int i = 0; i < pool.getCorePoolSize(); i++) {
            pool.execute(() -> {
                try {
                    shown.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
        ActivityController<AppManagerActivity_> controller = Robolectric.buildActivity(AppManagerActivity_.class).setup();
        shown.countDown();
        // the load ends and hands its list to the main thread, which has not run it yet
        ScreenTestSupport.awaitBackground();
        // the user leaves the screen; then the main thread runs the load's hand-over
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isDestroyed());
    }
}
