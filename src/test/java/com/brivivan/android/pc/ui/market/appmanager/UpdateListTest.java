/*
 * Robolectric tests of AppManagerActivity_'s update list against a MarketBackend read from the
 * stubs/backend folder. setUp installs two packages and runs InstalledApps.checkUpdates before any
 * test builds the screen, so the activity finds the update results already there. Each test opens
 * the screen through open(), which waits for both adapter sections. The tests then tap real views
 * through the decor view and check the outcome: a row's update and "update all" in
 * DownloadStorage, progress text on the row's button, and the uninstall row in the intent the
 * activity starts.
 */
package com.brivivan.android.pc.ui.market.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.app.AlertDialog;
import android.view.View;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.garlator.downloads.Downloads;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The update list of the app manager (the screen the update notification and the menus open):
 * installed apps that the stand-in backend has a newer version of, "update" on one row and
 * "update all" handing them to the download manager.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateListTest {
    /**
     * Started fresh for each test in setUp and stopped in tearDown, so no test sees another's
     * backend state.
     */
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
        // StatFs on the external storage directory reports 100000 blocks, 50000 free and 50000
        // available, so any free-space reading taken before a download gets these numbers.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        // blocks 10 -> the catalogue has 12; torch 3 is the catalogue's own version
        InstalledApps.install("org.sample.blocks", 10, "1.0");
        InstalledApps.install("org.sample.torch", 3, "1.2");
        // Runs after both installs, so the comparison covers both packages; only blocks (10
        // against 12) comes out updatable.
        InstalledApps.checkUpdates();
    }

    @After
    public void tearDown() throws Exception {
        // settle runs before backend.stop, so whatever it drains still finds the backend running.
        ScreenTestSupport.settle();
        backend.stop();
    }

    /**
     * Returns only once the adapter reports the update section and the installed section, so
     * callers can index both without racing the asynchronous load.
     */
    private AppManagerActivity_ open() throws Exception {
        final AppManagerActivity_ activity = Robolectric.buildActivity(AppManagerActivity_.class).setup().get();
        InstalledApps.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two sections means the updatable apps and the installed apps have both been
                // placed.
                return activity.appManagerAdapter.getSectionCount() >= 2;
            }
        });
        return activity;
    }

    @Test
    public void listsTheNewerVersionAndUpdatesOneRow() throws Exception {
        AppManagerActivity_ activity = open();
        // torch is installed at the catalogue's own version, so it is left out and the update list
        // holds exactly one app.
        assertEquals(1, activity.updatableApps.size());
        assertEquals("org.sample.blocks", activity.updatableApps.get(0).packageName);
        assertEquals(12, activity.updatableApps.get(0).latestApk.versionCode);
        // the update section comes first, the installed apps after it
        assertEquals("org.sample.blocks", ((com.brivivan.android.pc.storage.beans.App) activity.appManagerAdapter.getItem(0, 0)).packageName);

        // the first row the list shows, under the update section's header
        AppManagerItem row = null;
        // Takes the first visible AppManagerItem; the instanceof check skips the section header,
        // which is a different view type.
        for (int i = 0; i < activity.pinnedListView.getChildCount() && row == null; i++) {
            if (activity.pinnedListView.getChildAt(i) instanceof AppManagerItem) {
                row = (AppManagerItem) activity.pinnedListView.getChildAt(i);
            }
        }
        // The tap goes through the decor view so the click reaches actionButton the way a touch on
        // screen would.
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), row.actionButton);
        // The task is written asynchronously, so the test waits for it before reading
        // DownloadStorage.
        ScreenTestSupport.waitForDownloadTask(activity.downloadStorage, "org.sample.blocks");
        assertNotNull("the row's update handed the app to the download manager",
                activity.downloadStorage.getByPackage("org.sample.blocks"));
    }

    /**
     * The row's button follows its running download as the download service writes its progress,
     * also when the download moves on by less than one percent.
     */
    @Test
    public void aRowsRunningDownloadShowsItsProgress() throws Exception {
        // The update is queued first, so that a download row exists in the downloads provider
        // whose progress the test can rewrite.
        final AppManagerActivity_ activity = open();
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), updateRow(activity).actionButton);
        ScreenTestSupport.waitForDownloadTask(activity.downloadStorage, "org.sample.blocks");
        // the row's refreshes for the queued download are over before the download runs
        ScreenTestSupport.settle();
        // The DownloadStorage entry's id is the row id in Downloads.Impl.CONTENT_URI, so this URI
        // points at the row the download manager created for the update.
        Uri download = ContentUris.withAppendedId(Downloads.Impl.CONTENT_URI,
                activity.downloadStorage.getByPackage("org.sample.blocks").id);

        // 100 of 1000 bytes is 10%, which the button must render as "10.0%".
        writeProgress(activity, download, 100, 1000);
        assertTrue("the button shows 10.0%", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "10.0%".equals(updateRow(activity).actionButton.getText().toString());
            }
        }));
        // Lets the refresh caused by the first write finish, so the next check cannot pass on a
        // refresh that is still pending.
        ScreenTestSupport.settle();
        // 105 of 1000 bytes is 10.5%, only half a percent on from the last write; the button must
        // still change, which needs the one decimal place.
        writeProgress(activity, download, 105, 1000);
        assertTrue("the button shows 10.5%", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "10.5%".equals(updateRow(activity).actionButton.getText().toString());
            }
        }));
    }

    /** The update section's first row as the list shows it now. */
    private static AppManagerItem updateRow(AppManagerActivity_ activity) {
        // The list may rebind its children after each provider change, so the row is looked up
        // again on every call instead of being kept; null when no AppManagerItem is on screen.
        for (int i = 0; i < activity.pinnedListView.getChildCount(); i++) {
            if (activity.pinnedListView.getChildAt(i) instanceof AppManagerItem) {
                return (AppManagerItem) activity.pinnedListView.getChildAt(i);
            }
        }
        return null;
    }

    /** What the download service writes while it runs: its status, the size and the bytes so far. */
    private static void writeProgress(AppManagerActivity_ activity, Uri download, long current, long total) {
        ContentValues values = new ContentValues();
        values.put(Downloads.Impl.COLUMN_STATUS, Downloads.Impl.STATUS_RUNNING);
        values.put(Downloads.Impl.COLUMN_TOTAL_BYTES, total);
        values.put(Downloads.Impl.COLUMN_CURRENT_BYTES, current);
        // Exactly one row must change, which proves the download row exists under that URI before
        // the UI is checked.
        assertEquals(1, activity.getContentResolver().update(download, values, null, null));
    }

    @Test
    public void lastInstalledRowShowsAboveTheBarAndUninstalls() throws Exception {
        final AppManagerActivity_ activity = open();
        // the installed section comes last; its header is "已安装软件(n)"
        int section = activity.appManagerAdapter.getSectionCount() - 1;
        // The last section is taken to be the installed apps; this assertion checks that by its
        // header name.
        assertTrue(activity.appManagerAdapter.appManagers.appManager.get(section).name.startsWith("已安装软件("));
        // scrolled to the end, the list's last row is the installed section's last app
        final int last = activity.appManagerAdapter.getCount() - 1;
        // Scrolls to the adapter's last position; layout is asynchronous, so the next call polls
        // until that position is really the last visible one.
        activity.pinnedListView.setSelection(last);
        InstalledApps.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.pinnedListView.getLastVisiblePosition() == last;
            }
        });
        // With the list scrolled to the end, the last child view is the row for the adapter's last
        // position.
        AppManagerItem row = (AppManagerItem) activity.pinnedListView.getChildAt(activity.pinnedListView.getChildCount() - 1);
        App app = (App) activity.appManagerAdapter.getItem(section, activity.appManagerAdapter.getCountForSection(section) - 1);
        // The row's name field is expected to hold the package name, which is what the installed
        // App carries.
        assertEquals(app.packageName, row.appName.getText().toString());
        assertTrue(row.versionInfo.getText().toString().startsWith("V"));
        // getLocationInWindow fills [x, y]; only index 1, the vertical position, is compared.
        int[] rowAt = new int[2];
        int[] barAt = new int[2];
        row.getLocationInWindow(rowAt);
        activity.findViewById(R.id.updateButton).getLocationInWindow(barAt);
        // Row bottom is its top plus its height; for example a row at y 900 and 120 high ends at
        // 1020, so the bar must start at 1020 or lower.
        assertTrue("the last row ends above 一键更新", rowAt[1] + row.getHeight() <= barAt[1]);

        // its uninstall control shows and hands the app to the system's uninstall
        View uninstall = row.findViewById(R.id.status_container);
        // The control must be shown and have a nonzero size, or the tap below would miss it.
        assertTrue(uninstall.isShown() && uninstall.getWidth() > 0 && uninstall.getHeight() > 0);
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), uninstall);
        // Robolectric records started activities instead of running them, so the uninstall intent
        // can be read back here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        assertEquals("package:" + app.packageName, started.getDataString());
    }

    @Test
    public void updateAllQueuesEveryUpdate() throws Exception {
        AppManagerActivity_ activity = open();
        // updateButton is the bar button; it opens a confirmation dialog instead of queuing at
        // once.
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), activity.findViewById(R.id.updateButton));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("update all asks first", dialog);
        // Only the dialog's positive button starts the queuing.
        ScreenTestSupport.tap(dialog.getWindow().getDecorView(), dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Runs the main-looper work posted by the confirm button before waiting on storage.
        shadowOf(Looper.getMainLooper()).idle();
        ScreenTestSupport.waitForDownloadTask(activity.downloadStorage, "org.sample.blocks");
        assertNotNull(activity.downloadStorage.getByPackage("org.sample.blocks"));
        // torch has no update, so "update all" must leave it out of DownloadStorage.
        assertTrue(activity.downloadStorage.getByPackage("org.sample.torch") == null);
    }
}
