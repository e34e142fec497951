/*
 * Drives the app detail screen under Robolectric against a local MarketBackend served from
 * stubs/backend. openBlocksDetail builds AppDetailActivity_ for org.sample.blocks and polls until
 * its AppDetailFragment has loaded the app; each test then works on that fragment's action button.
 * The first test follows a tap through the stored task, the started DownloadService and the
 * completed status. The second marks the package installed before the screen opens, and the third
 * calls the button's show methods directly. setUp must start the backend and register storage
 * figures before any screen opens, and tearDown lets background work finish before it stops the
 * backend.
 */
package com.brivivan.android.pc.ui.market.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * An app's detail opened as the items open it (AppDetailActivity_ with the package name extra):
 * the fragment loads the app from the stand-in backend, shows its title, and its action button
 * (tapped where it shows) hands the app to the program's download manager.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDetailDownloadTest {
    /**
     * Started fresh for each test in setUp and stopped in tearDown, so no test talks to another
     * test's server.
     */
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
        // Gives the external storage path a block count plus free and available blocks, so a
        // free-space check on it finds room before a download is enqueued.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
    }

    @After
    public void tearDown() throws Exception {
        // Background requests the screen started are allowed to end first; stopping the backend
        // before them could leave failures or posted results landing in the next test.
        ScreenTestSupport.settle();
        backend.stop();
    }

    /**
     * Polls up to 300 rounds, each idling the main looper and sleeping 50 ms, which is about 15
     * seconds, until the fragment holds an app with a title. It does not fail on timeout, so a
     * load that never came shows up in the callers' assertions.
     */
    private void waitFor(AppDetailFragment fragment) throws InterruptedException {
        for (int i = 0; i < 300 && (fragment.app == null || fragment.app.title == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle runs whatever the load posted after the loop's final check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens Block Puzzle's detail as the items open it and waits until its app has loaded. */
    private AppDetailActivity_ openBlocksDetail() throws InterruptedException {
        Intent intent = AppDetailActivity_.intent(RuntimeEnvironment.getApplication())
                .packageName("org.sample.blocks").get();
        // setup() takes the activity through create, start and resume, so the fragment is attached
        // before it is looked up.
        AppDetailActivity_ activity = Robolectric.buildActivity(AppDetailActivity_.class, intent).setup().get();
        // Runs the tasks that start-up posted to the main looper before the fragment is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AppDetailFragment fragment = fragmentOf(activity);
        assertNotNull(fragment);
        waitFor(fragment);
        return activity;
    }

    private static AppDetailFragment fragmentOf(AppDetailActivity_ activity) {
        // Found by the R.id.fragment container id; the result is null if no fragment sits under
        // that id.
        return (AppDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Test
    public void opensTheDetailAndStartsItsDownload() throws Exception {
        AppDetailActivity_ activity = openBlocksDetail();
        AppDetailFragment fragment = fragmentOf(activity);
        assertEquals("Block Puzzle", fragment.app.title);
        assertEquals("Block Puzzle", fragment.appTitleIcon.getText().toString());

        // The tap is dispatched at the button's centre through the decor view, so it reaches the
        // button only if nothing covers it there.
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), fragment.actionButton);
        // Waits for a task id above zero, passing over the id -1 mark the button may store at
        // once.
        ScreenTestSupport.waitForDownloadTask(activity.downloadStorage, "org.sample.blocks");
        // the system runs the download service that the download provider asked for
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(service);
        // Robolectric records started services without running them, so the recorded intent is
        // given to a DownloadService built here; startCommand(0, 1) passes no flags and start id
        // 1.
        Robolectric.buildService(com.garlator.downloads.DownloadService.class, service).create().startCommand(0, 1);
        // The small APK comes down from the backend, and the completion broadcast marks the task completed.
        assertTrue(ScreenTestSupport.idleUntil(() ->
                activity.downloadStorage.getByPackage("org.sample.blocks").status == DownloadStorage.STATUS_COMPLETED));
        DownloadInfo info = activity.downloadStorage.getByPackage("org.sample.blocks");
        // Only the end of the stored URL is checked, so the test does not depend on the backend's
        // address.
        assertTrue(info.url.endsWith("/apk/org.sample.blocks.apk"));
    }

    /** The detail of an installed app at its latest version says so, and a tap on it downloads nothing. */
    @Test
    public void anInstalledCurrentAppReadsInstalled() throws Exception {
        // Records org.sample.blocks as installed with version code 12 and version name 1.2.0, the
        // version this test expects the detail to treat as current.
        com.brivivan.android.pc.ui.market.appmanager.InstalledApps.install("org.sample.blocks", 12, "1.2.0");
        // the system tells the manifest's receiver of the new package
        new com.brivivan.android.pc.servers.http.handlers.apk.AppPackageReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:org.sample.blocks")));
        // The install and its broadcast both happen before the screen opens.
        AppDetailActivity_ activity = openBlocksDetail();
        final AppActionButton button = fragmentOf(activity).actionButton;
        // The word is polled rather than read once, because the installed state may be applied
        // only after the app has loaded.
        assertTrue(ScreenTestSupport.idleUntil(() -> "已安装".equals(button.getText().toString())));
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), button);
        // About 300 ms gives any download the tap might start time to reach storage, so the null
        // check below means something.
        ScreenTestSupport.idleFor(300);
        assertNull(activity.downloadStorage.getByPackage("org.sample.blocks"));
    }

    /**
     * Checks one button state three ways: the exact text, the text colour resolved from the colour
     * resource, and whether the drawable state contains the given state attribute. The word also
     * serves as the failure message.
     */
    private static void assertButton(AppActionButton button, String word, int color, int state) {
        assertEquals(word, button.getText().toString());
        assertEquals(word, button.getResources().getColor(color), button.getCurrentTextColor());
        int[] states = button.getDrawableState();
        assertTrue(word, Arrays.stream(states).anyMatch(s -> s == state));
    }

    @Test
    public void actionButtonReadsEachState() throws Exception {
        // The button starts in the state the loaded detail gives an app that is not installed;
        // every later state is set by calling the button directly, with no download behind it.
        AppActionButton button = fragmentOf(openBlocksDetail()).actionButton;
        // the app is not installed: the detail offers to install it
        assertButton(button, "安装", R.color.ap_base_text_white, R.attr.state_install);
        // Each show call is checked right after it, so a call that leaves an earlier state's
        // colour or drawable state behind fails at that step.
        button.showResume();
        assertButton(button, "等待", R.color.ap_base_text_black, R.attr.state_download_wait);
        button.showPercent(45);
        assertButton(button, "下载中 45%", R.color.ap_base_text_black, R.attr.state_download_stop);
        button.showDisabled();
        assertButton(button, "暂停", R.color.ap_base_text_black, R.attr.state_download_stop);
        button.showRetry();
        assertButton(button, "继续", R.color.ap_base_text_black, R.attr.state_download_continue);
        button.showPending();
        assertButton(button, "重试", R.color.ap_base_text_white, R.attr.state_download_retry);
        button.showOpen();
        assertButton(button, "正在安装", R.color.ap_base_text_white, R.attr.state_installing);
        button.showWaiting();
        assertButton(button, "已安装", R.color.ap_base_text_black, R.attr.state_open);
        button.showUpgrade();
        assertButton(button, "更新", R.color.ap_base_text_white, R.attr.state_upgrade);
    }
}
