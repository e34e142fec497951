/*
 * Test helpers shared by the app manager, app center and favourites tests. install and
 * installWithLauncher register PackageInfo entries with Robolectric's shadow package manager.
 * checkUpdates opens an AppManagerActivity_, starts its checkInstalledApps, waits for the finish
 * or failure broadcast, and then takes the screen down. idleUntil polls a condition while idling
 * the main looper. Apps have to be installed before checkUpdates runs, because the check sends the
 * apps installed at that moment.
 */
package com.brivivan.android.pc.ui.market.appmanager;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test plumbing for the update screens: puts apps on the Robolectric device and runs the app's own
 * update check (the app manager's, CheckAppUpdateUtil against the stand-in backend).
 */
public final class InstalledApps {
    private InstalledApps() {
    }

    /** Installs a user app with the given version on the Robolectric device. */
    public static void install(String pkg, int versionCode, String versionName) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.versionName = versionName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // flags 0 leaves FLAG_SYSTEM unset, so the app counts as a user app.
        info.applicationInfo.flags = 0;
        info.applicationInfo.sourceDir = "/data/app/" + pkg + ".apk";
        info.applicationInfo.nonLocalizedLabel = pkg;
        // the update check sends each app's signing certificate
        info.signatures = new Signature[] {new Signature(new byte[] {0x30, 0x01, 0x02, 0x03})};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Installs the app with a launcher activity, {@code pkg}.Main, that opening it starts. */
    public static void installWithLauncher(String pkg, int versionCode, String versionName) {
        install(pkg, versionCode, versionName);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        // The activity is added once and given a MAIN/LAUNCHER filter, so a launch intent for the
        // package resolves to pkg.Main.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /**
     * Runs the app manager's own update check (as it does when it is opened directly): it sends
     * the installed user apps to the stand-in backend through CheckAppUpdateUtil; waits for the
     * check's broadcast and returns the update storage that holds the answer.
     */
    public static UpdateStorage checkUpdates() throws Exception {
        // The one-element array lets the receiver flag that the check has ended; the idleUntil
        // lambda reads the flag after looper idles.
        final boolean[] done = new boolean[1];
        android.content.BroadcastReceiver receiver = new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent) {
                done[0] = true;
            }
        };
        android.content.IntentFilter filter = new android.content.IntentFilter(AppManagerActivity.checkUpdateFinishAction);
        // Listening for the failure action too means a failed check also ends the wait instead of
        // running into the timeout.
        filter.addAction(AppManagerActivity.checkUpdateFailedAction);
        // The receiver is registered before the screen opens, so a broadcast sent during the check
        // cannot be missed.
        RuntimeEnvironment.getApplication().registerReceiver(receiver, filter);
        ActivityController<AppManagerActivity_> screen = Robolectric.buildActivity(AppManagerActivity_.class).setup();
        AppManagerActivity_ manager = screen.get();
        // the screen's own first load and its background work end before the check
        ScreenTestSupport.settle();
        manager.checkInstalledApps();
        // Throws if no broadcast arrives within the wait that ScreenTestSupport.idleUntil allows.
        if (!ScreenTestSupport.idleUntil(() -> done[0])) {
            throw new AssertionError("the update check did not end");
        }
        // A second settle lets the work the broadcast started finish before the screen is
        // destroyed.
        ScreenTestSupport.settle();
        // the screen leaves the bus and the downloads table, so it doesn't answer for the screen
        // that a test opens next
        screen.pause().stop().destroy();
        RuntimeEnvironment.getApplication().unregisterReceiver(receiver);
        // This is the UpdateStorage from the object graph that the check filled; callers keep it
        // to read the updates and the ignored apps.
        return MyApplication_.getInstance().getObjectGraph().get(UpdateStorage.class);
    }

    /** Lets background work and the main looper run until the condition holds (or 10 s pass). */
    public static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Runs at most 400 rounds of 25 ms (10 s), checking the condition before each idle. It
        // returns normally even when the condition never held, so callers have to assert
        // afterwards.
        for (int i = 0; i < 400 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A final idle runs whatever the last round of background work posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
