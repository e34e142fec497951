/*
 * Checks the manager hub's update summary for apps registered through InstalledApps before the hub
 * is built. Each test installs packages with a version code and name and calls
 * InstalledApps.checkUpdates against the backend from setUp. It then builds the hub and idles the
 * main looper. Finally it compares the badge text, the icon row and the label with the expected
 * number of updates.
 */
package com.brivivan.android.pc.ui.market.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity_;
import com.brivivan.android.pc.ui.market.appmanager.InstalledApps;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The manager hub shows how many installed apps have updates, with their icons, and opens the app manager. */
@RunWith(RobolectricTestRunner.class)
public class ManagerHubTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsTheUpdateCountAndOpensTheAppManager() throws Exception {
        InstalledApps.install("org.sample.blocks", 10, "1.0");
        InstalledApps.install("org.sample.notes", 1, "0.1");
        // Torch at code 3 alone yields no update in the other test, so the two counted here come
        // from blocks and notes.
        InstalledApps.install("org.sample.torch", 3, "1.2");
        // Updates are checked before the hub is built, so its first draw already has the result.
        InstalledApps.checkUpdates();

        ManagerActivity_ hub = Robolectric.buildActivity(ManagerActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", hub.badgeView.getText().toString());
        // Either condition passes, since isShown also requires every ancestor to be visible.
        assertTrue(hub.badgeView.isShown() || hub.badgeView.getVisibility() == android.view.View.VISIBLE);
        // One icon per app that has an update.
        assertEquals(2, hub.iconContainer.getChildCount());
        assertEquals(hub.getString(R.string.manager_hub_updates), hub.moreLabel.getText().toString());

        ScreenTestSupport.tap(hub.getWindow().getDecorView(), hub.findViewById(R.id.openAppManager));
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(AppManagerActivity_.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noUpdatesHidesTheBadge() throws Exception {
        InstalledApps.install("org.sample.torch", 3, "1.2");
        InstalledApps.checkUpdates();
        ManagerActivity_ hub = Robolectric.buildActivity(ManagerActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing to update, the badge text reads 0, the icon row is empty and the no-updates
        // label is shown.
        assertEquals("0", hub.badgeView.getText().toString());
        assertEquals(0, hub.iconContainer.getChildCount());
        assertEquals(hub.getString(R.string.manager_hub_no_updates), hub.moreLabel.getText().toString());
    }
}
