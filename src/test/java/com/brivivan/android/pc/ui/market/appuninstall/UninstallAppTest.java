/*
 * Robolectric tests of AppUnInstallActivity_, the screen listing installed user apps with an
 * uninstall button each. Packages are installed through InstalledApps before the activity is
 * built, and the tests wait for the adapter to appear as the sign that the list has loaded.
 * Removal is simulated by posting AppPackageRemoveEvent on the EventBusProvider bus and idling the
 * main looper, which is where the activity drops the package from packageNames.
 */
package com.brivivan.android.pc.ui.market.appuninstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.AppPackageRemoveEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.ui.market.appmanager.InstalledApps;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The uninstall screen lists the user apps on the device; an app's button hands it to the
 * system's uninstall (ACTION_DELETE with its package), and the row goes once the package is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class UninstallAppTest {

    @Test
    public void listsUserAppsAndStartsTheSystemUninstall() throws Exception {
        // Installed before the activity is built, so the list load reads it.
        InstalledApps.install("org.sample.blocks", 10, "1.0");
        final AppUnInstallActivity_ activity = Robolectric.buildActivity(AppUnInstallActivity_.class).setup().get();
        InstalledApps.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter is set only once the package list has been loaded.
                return activity.adapter != null;
            }
        });
        assertTrue(activity.packageNames.contains("org.sample.blocks"));
        assertFalse("the market itself is not offered", activity.packageNames.contains(activity.getPackageName()));

        int row = activity.packageNames.indexOf("org.sample.blocks");
        // getView builds the row straight from the adapter, with no layout pass, so the button can
        // be reached without scrolling.
        View item = activity.adapter.getView(row, null, activity.appListView);
        View button = item.findViewById(R.id.uninstallButton);
        // Only ACTION_DOWN is dispatched, with no ACTION_UP, so the assertions after it need the
        // button to start the uninstall on the down event alone.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertNotNull(uninstall);
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:org.sample.blocks", uninstall.getDataString());

        // the system removed it: the package receiver's event drops the row
        EventBusProvider.getBus().post(new AppPackageRemoveEvent("org.sample.blocks"));
        // Bus delivery and the list update it causes are posted to the main looper, so the looper
        // is idled before checking packageNames.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.packageNames.contains("org.sample.blocks"));
    }

    @Test
    public void anAppRemovedWhileTheListLoadsStillLetsTheListShow() throws Exception {
        InstalledApps.install("org.sample.blocks", 10, "1.0");
        InstalledApps.install("org.sample.radio", 1, "0.1");
        // create() alone leaves the activity unstarted, so the list has not been shown when the
        // remove event arrives.
        ActivityController<AppUnInstallActivity_> screen = Robolectric.buildActivity(AppUnInstallActivity_.class).create();
        final AppUnInstallActivity_ activity = screen.get();
        // the system removes an app before the screen has shown its list
        EventBusProvider.getBus().post(new AppPackageRemoveEvent("org.sample.radio"));
        // The removal happened mid-load; the wait passing at all shows the list still finished
        // loading.
        InstalledApps.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.adapter != null;
            }
        });
        assertTrue(activity.packageNames.contains("org.sample.blocks"));
        // packageNames and the list view's adapter must agree on size, so a row dropped during the
        // load leaves no stale entry behind.
        assertEquals(activity.packageNames.size(), activity.appListView.getAdapter().getCount());
        // Destroyed here because this test kept the controller itself.
        screen.destroy();
    }
}
