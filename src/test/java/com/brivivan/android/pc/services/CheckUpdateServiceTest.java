/*
 * Installs packages at chosen version codes into the shadow package manager, runs
 * CheckUpdateService_ against a MarketBackend started from stubs/backend, and waits for
 * notification id 1000 in the shadow NotificationManager. checkByHand turns off the
 * autoCheckUpdate preference, starts the service, sets checkPending and sends
 * ACTION_CHECK_UPDATE_FINISH_BY_CHECK itself, so the check runs whatever the clock says. The tests
 * then read the notification's title, text and content intent, and whether checkPending was
 * cleared.
 */
package com.brivivan.android.pc.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.garlator.stubs.backend.MarketBackend;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * CheckUpdateService_ asks the stand-in market backend about the installed apps and posts the
 * "N apps to update" notification (id 1000) that opens the app manager.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckUpdateServiceTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Registers a package with the shadow package manager; versionName just mirrors the code as
     * text.
     */
    private static void install(String pkg, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.versionName = String.valueOf(versionCode);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // an installed package always has its signing certificate
        info.signatures = new Signature[] {new Signature("0102")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static Notification waitForNotification(int id) throws InterruptedException {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls up to 500 times with 20 ms sleeps, about 10 s, idling the main looper first each
        // round so a notification posted from a main-thread callback is seen; returns null on
        // timeout, which the callers' assertNotNull reports.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Notification n = shadowOf(nm).getNotification(id);
            if (n != null) {
                return n;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Starts the update check by hand, whatever the time of day the alarm fires at. */
    private static CheckUpdateService_ checkByHand() {
        // Committed before the service is created, so the service sees automatic checking turned
        // off from the start.
        RuntimeEnvironment.getApplication().getSharedPreferences("CommonPrefs", 0).edit()
                .putBoolean("autoCheckUpdate", false).commit();
        ServiceController<CheckUpdateService_> controller = Robolectric.buildService(CheckUpdateService_.class).create();
        // The instance is kept so its prefs and sendAction can be reached after startCommand.
        CheckUpdateService_ service = controller.get();
        controller.startCommand(0, 1);
        // checkPending is set to true before the finish action is sent; the first test expects it
        // false afterwards, showing the check used it up.
        service.prefs.checkPending().put(true);
        service.sendAction(BaseCheckService.ACTION_CHECK_UPDATE_FINISH_BY_CHECK);
        return service;
    }

    @Test
    public void postsNotificationWithTheNumberOfUpdates() throws Exception {
        // two installed apps are older than the catalogue's, one is current
        install("org.sample.blocks", 10);
        install("org.sample.notes", 20);
        install("org.sample.torch", 3);
        CheckUpdateService_ service = checkByHand();
        Notification n = waitForNotification(1000);
        assertNotNull("update notification", n);
        String title = String.valueOf(shadowOf(n).getContentTitle());
        // Only the leading count is checked: two of the three installed apps are expected to be
        // behind.
        assertTrue(title, title.startsWith("2"));
        assertEquals("com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity_",
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // the check is done for this window
        assertTrue(!service.prefs.checkPending().get());
    }

    @Test
    public void moreThanTwoUpdatesReadWithTheirSpaces() throws Exception {
        // four installed apps are older than the catalogue's; the two most downloaded are named
        install("org.sample.blocks", 10);
        install("org.sample.sudoku", 1);
        install("org.sample.notes", 20);
        install("org.sample.radio", 1);
        checkByHand();
        Notification n = waitForNotification(1000);
        assertNotNull("update notification", n);
        // Exact texts: the title gives the count of four, and the text joins the two names with
        // the "、" separator followed by "and more".
        assertEquals("4 apps to update", String.valueOf(shadowOf(n).getContentTitle()));
        assertEquals("Block Puzzle、Sudoku Daily and more", String.valueOf(shadowOf(n).getContentText()));
    }
}
