/*
 * Opens the screens reached from an app's detail under Robolectric and checks them against a local
 * MarketBackend. These are the detail's screenshot strip, favourite icon, error retry and security
 * rows, the ScreenShotPreviewActivity_ pager, and the permission and more-info activities built
 * from their intent builders. Detail tests build AppDetailActivity_ for org.sample.blocks, find
 * its AppDetailFragment by R.id.fragment and poll with ScreenTestSupport.idleUntil, because the
 * fragment fills its views from background requests. Taps go through ScreenTestSupport.tap on the
 * decor view, and the activity a tap starts is read back from the shadow's record of started
 * activities. The pager test only borrows the backend's address for its picture URLs, and the
 * permission and more-info tests use the backend not at all.
 */
package com.brivivan.android.pc.ui.market.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;
import com.garlator.stubs.backend.MarketBackend;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens around an app's detail: a tap on a screenshot thumbnail opens the screenshot pager at
 * that picture, a tap on the favourite asks a logged-out user to log in, a retry after a failed
 * load loads the app, the pager pages through all of them with one dot each, the permission list
 * and the more-info page show the text they are given.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        // Uses the shared starter, so every test here reads the same catalogue from stubs/backend.
        backend = ScreenTestSupport.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        // Drains background tasks before stopping the backend, so a late answer or toast does not
        // reach the next test.
        ScreenTestSupport.settle();
        backend.stop();
    }

    @Test
    public void aScreenshotThumbnailOpensThePager() throws Exception {
        Intent intent = AppDetailActivity_.intent(RuntimeEnvironment.getApplication())
                .packageName("org.sample.blocks").get();
        AppDetailActivity_ activity = Robolectric.buildActivity(AppDetailActivity_.class, intent).setup().get();
        final AppDetailFragment fragment =
                (AppDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The strip starts empty and fills once the app loads, so the test waits for a first child
        // before it looks at one.
        assertTrue("the screenshots load", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.screenshotsLayout != null && fragment.screenshotsLayout.getChildCount() > 0;
            }
        }));
        // the user scrolls the page until the first thumbnail shows whole (once laid out), then taps it
        assertTrue("the thumbnail shows", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View thumbnail = fragment.screenshotsLayout.getChildAt(0);
                // Asks the scrolling parents to bring the whole thumbnail into view at once. This
                // is repeated each round because the thumbnail has zero size before layout and
                // nothing can scroll to it yet.
                thumbnail.requestRectangleOnScreen(new Rect(0, 0, thumbnail.getWidth(), thumbnail.getHeight()), true);
                Rect seen = new Rect();
                // The thumbnail counts as shown only once it is laid out with a height and is
                // wholly visible, meaning its visible rectangle is as tall as the view. Only then
                // does a tap at its centre land on it.
                return thumbnail.getHeight() > 0 && thumbnail.getGlobalVisibleRect(seen)
                        && seen.height() == thumbnail.getHeight();
            }
        }));
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), fragment.screenshotsLayout.getChildAt(0));
        // Robolectric records started activities instead of launching them; this takes the one the
        // tap started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ScreenShotPreviewActivity_.class.getName(), next.getComponent().getClassName());
        ScreenShotPreviewActivity_ pager = Robolectric.buildActivity(ScreenShotPreviewActivity_.class, next).setup().get();
        // The pager should hold one page per normal screenshot of the loaded app, so its count is
        // compared with the size of that list.
        assertEquals(fragment.app.screenshots.normal.size(), pager.viewPager.getAdapter().getCount());
    }

    @Test
    public void theFavouriteAsksALoggedOutUserToLogIn() throws Exception {
        Intent intent = AppDetailActivity_.intent(RuntimeEnvironment.getApplication())
                .packageName("org.sample.blocks").get();
        AppDetailActivity_ activity = Robolectric.buildActivity(AppDetailActivity_.class, intent).setup().get();
        final AppDetailFragment fragment =
                (AppDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue("the app loads", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits on the shown title rather than on fragment.app, so the views are filled
                // before the tap.
                return "Block Puzzle".equals(fragment.appTitleIcon.getText().toString());
            }
        }));
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), fragment.collectIcon);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // The test sets up no logged-in user, so the favourite tap must start LoginActivity_.
        assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());
    }

    /** The retry button that shows on the screen. */
    private static View shownRetry(View root) {
        // findViewsWithText can match several views, hidden ones among them. Only a view that is
        // shown is returned, and the result is null when none shows.
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, root.getContext().getString(R.string.retry), View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown()) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void retryAfterAFailedLoadLoadsTheApp() throws Exception {
        // the backend doesn't answer, and the phone goes offline while the detail loads
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        // The server socket is bound to port 0, so the system picks a free loopback port, and
        // nothing ever accepts on it. Pointing the client there lets the detail's request hang
        // while the test takes the network away.
        System.setProperty("tui.backend.url", "http://127.0.0.1:" + silent.getLocalPort());
        Intent intent = AppDetailActivity_.intent(RuntimeEnvironment.getApplication())
                .packageName("org.sample.blocks").get();
        AppDetailActivity_ activity = Robolectric.buildActivity(AppDetailActivity_.class, intent).setup().get();
        final AppDetailFragment fragment =
                (AppDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored before the retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the client sees the phone as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Closing the socket drops the pending connection, so the hanging request fails and the
        // fragment moves to its error view.
        silent.close();
        final View root = activity.getWindow().getDecorView();
        // shownRetry ignores matching views that are hidden, so this passes only once the error
        // view is on screen.
        assertTrue("the error view offers a retry", ScreenTestSupport.idleUntil(() -> shownRetry(root) != null));
        // back online, the user taps retry
        shadowOf(cm).setActiveNetworkInfo(online);
        // The backend address is restored before the tap, so the reload goes to the working
        // backend; the property is left pointing there afterwards.
        System.setProperty("tui.backend.url", backend.baseUrl());
        ScreenTestSupport.tap(root, shownRetry(root));
        assertTrue("the app loads", ScreenTestSupport.idleUntil(() ->
                "Block Puzzle".equals(fragment.appTitleIcon.getText().toString())));
    }

    @Test
    public void theSecurityRowsShowTheAppsScan() throws Exception {
        Intent intent = AppDetailActivity_.intent(RuntimeEnvironment.getApplication())
                .packageName("org.sample.blocks").get();
        AppDetailActivity_ activity = Robolectric.buildActivity(AppDetailActivity_.class, intent).setup().get();
        final AppDetailFragment fragment =
                (AppDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue("the security rows show", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // securityLayout may still be null before the views are bound, hence the null
                // check before isShown.
                return fragment.securityLayout != null && fragment.securityLayout.isShown();
            }
        }));
        // the catalogue's scan of the app: safe, no ads, verified, no sensitive permissions
        assertEquals(activity.getString(R.string.detail_security_safe), fragment.securityStatus.getText().toString());
        // Shown texts are compared with the app's own string resources, so the test follows
        // whatever wording the resources hold.
        assertEquals(activity.getString(R.string.detail_ads_none), fragment.adsType.getText().toString());
        // The verified row must be visible.
        assertTrue(fragment.verifiedLayout.isShown());
        // The permission-level row must be GONE, not merely invisible, for an app with no
        // sensitive permissions.
        assertEquals(View.GONE, fragment.permissionLevelLayout.getVisibility());
    }

    @Test
    public void thePagerStartsAtTheTappedScreenshot() {
        ArrayList<String> urls = new ArrayList<String>();
        // Builds three picture URLs on the backend, numbered 1 to 3.
        for (int i = 1; i <= 3; i++) {
            urls.add(backend.baseUrl() + "/img/org.sample.blocks-" + i + ".png");
        }
        Intent intent = ScreenShotPreviewActivity_.intent(RuntimeEnvironment.getApplication())
                .currentUrl(urls.get(2)).imageUrlList(urls).get();
        ScreenShotPreviewActivity_ pager = Robolectric.buildActivity(ScreenShotPreviewActivity_.class, intent).setup().get();
        assertEquals(3, pager.viewPager.getAdapter().getCount());
        assertEquals(2, pager.viewPager.getCurrentItem());
        // One indicator dot per picture: three URLs give three children.
        assertEquals(3, pager.indicatorLayout.getChildCount());
        // The jump to item 0 is applied at once, so the new item reads back immediately.
        pager.viewPager.setCurrentItem(0);
        assertEquals(0, pager.viewPager.getCurrentItem());
    }

    @Test
    public void thePermissionListShowsThePermissions() {
        Intent intent = AppPermissionActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .setPermission("Camera<br/>Precise location").get();
        AppPermissionActivity_ activity = Robolectric.buildActivity(AppPermissionActivity_.class, intent).setup().get();
        // The HTML line break between the two permissions shows up as a newline, so the text is
        // rendered as HTML rather than shown raw.
        assertEquals("Camera\nPrecise location", activity.permissionView.getText().toString());
        assertEquals(activity.getString(R.string.app_permission_title), activity.toolbar.getTitle().toString());
    }

    @Test
    public void moreInfoShowsTheText() {
        Intent intent = AppDetailMoreInfoActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .setContent("Version 1.2<br/>Made by Sample Games").get();
        AppDetailMoreInfoActivity_ activity = Robolectric.buildActivity(AppDetailMoreInfoActivity_.class, intent).setup().get();
        String text = activity.contentView.getText().toString();
        // Containment is checked rather than equality, so the test does not fix how the line break
        // between the two parts is rendered.
        assertTrue(text, text.contains("Version 1.2"));
        assertTrue(text, text.contains("Made by Sample Games"));
        // The toolbar title comes from the activity's string resource.
        assertEquals(activity.getString(R.string.app_more_info_title), activity.toolbar.getTitle().toString());
    }
}
