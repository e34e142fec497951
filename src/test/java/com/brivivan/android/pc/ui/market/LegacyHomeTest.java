package com.brivivan.android.pc.ui.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity_;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;
import com.brivivan.android.pc.ui.market.gamefeed.GameFeedFragment;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;
import com.brivivan.android.pc.ui.market.set.SetActivity_;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The legacy home (ui.market.MainActivity_): five tabs over its pager, and the side menu
 * (MenuFragment) that opens the app manager, the settings and, with nobody signed in, the login.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyHomeTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static MainActivity_ open() {
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void showsItsFiveTabs() {
        MainActivity_ home = open();
        String[] titles = home.getResources().getStringArray(R.array.tab_titles);
        assertEquals(5, titles.length);
        assertEquals(5, home.viewPager.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], home.viewPager.getAdapter().getPageTitle(i).toString());
        }
    }

    private static String opened(MainActivity_ home, int entry) {
        View menu = home.menuFragment.getView();
        menu.findViewById(entry).performClick();
        // Some entries start their screen 150 ms after the menu closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the entry opens a screen", next);
        return next.getComponent().getClassName();
    }

    @Test
    public void sideMenuOpensItsEntries() {
        MainActivity_ home = open();
        assertEquals(AppManagerActivity_.class.getName(), opened(home, R.id.ll_appmanager));
        assertEquals(SetActivity_.class.getName(), opened(home, R.id.ll_set));
        // Nobody is signed in, so the account entry asks for the login.
        assertEquals(LoginActivity_.class.getName(), opened(home, R.id.ll_account));
    }

    @Test
    public void gameTabListsTheFeedsGamesAndARowOpensItsDetail() throws Exception {
        MainActivity_ home = open();
        home.viewPager.setCurrentItem(1);
        GameFeedFragment page = home.gameFeedFragment;
        ListView list = (ListView) page.getView().findViewById(android.R.id.list);
        long end = System.currentTimeMillis() + 10000;
        while (list.getCount() <= list.getHeaderViewsCount() + list.getFooterViewsCount() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("the feed's games are listed", list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        View row = list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.llContent);
        row.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the row opens a screen", next);
        assertEquals(AppDetailActivity_.class.getName(), next.getComponent().getClassName());
    }
}
