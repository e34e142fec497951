/*
 * Exercises the sticker list screen's tabs against the MarketBackend from stubs/backend. The "new"
 * and "hot" tabs each show the backend's two packs, in their own order. Asking the "new" tab for
 * another page leaves its packs as they were and shows an all-loaded toast. Tapping a hot pack
 * starts the detail with that pack's id and source. The first test builds the screen itself rather
 * than through WeChatScreens.open(), so it can check the pager before anything has loaded.
 */
package com.brivivan.android.pc.ui.market.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.Emotion;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;

import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The sticker screen's "new" and "hot" tabs list the stand-in backend's packs, page on, and open
 * a pack's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatStickerListTest {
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
    public void newAndHotListThePacksAndPageToTheEnd() throws Exception {
        final WeChatListActivity_ screen = Robolectric.buildActivity(WeChatListActivity_.class).setup().get();
        // Three pages: new, hot, and the collected tab that the other tests use at index 2.
        assertEquals(3, screen.viewPager.getAdapter().getCount());
        // Each tab loads when it is first shown.
        assertTrue(WeChatScreens.waitFor(new WeChatScreens.Condition() {
            @Override
            public boolean holds() {
                return WeChatScreens.count(screen.newFragment) == 2;
            }
        }));
        // Switching pages without smooth scrolling shows hot at once, which starts its load.
        screen.viewPager.setCurrentItem(1, false);
        assertTrue(WeChatScreens.waitFor(new WeChatScreens.Condition() {
            @Override
            public boolean holds() {
                return WeChatScreens.count(screen.hotFragment) == 2;
            }
        }));
        // New lists the newest pack first, hot the most sent one.
        Emotion newest = (Emotion) WeChatScreens.packs(screen.newFragment).getItem(0);
        Emotion hottest = (Emotion) WeChatScreens.packs(screen.hotFragment).getItem(0);
        // Both tabs hold the same two packs: new puts 302 first, hot puts 301 first.
        assertEquals(302, newest.Id);
        assertEquals(301, hottest.Id);

        // The next page is past the end: the list keeps its packs and says it has them all.
        screen.newFragment.checkNetwork();
        assertTrue(WeChatScreens.waitFor(new WeChatScreens.Condition() {
            @Override
            public boolean holds() {
                return screen.getString(R.string.load_all).equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        assertEquals(2, WeChatScreens.count(screen.newFragment));
    }

    @Test
    public void tappingAPackOpensItsDetail() throws Exception {
        final WeChatListActivity_ screen = WeChatScreens.open();
        screen.viewPager.setCurrentItem(1, false);
        assertTrue(WeChatScreens.waitFor(new WeChatScreens.Condition() {
            @Override
            public boolean holds() {
                return WeChatScreens.count(screen.hotFragment) == 2;
            }
        }));
        final GridView grid = WeChatScreens.grid(screen.hotFragment);
        // Also waits for layout, because the first cell only gets its bounds once the pager page
        // has been measured; a tap before that would miss.
        assertTrue(WeChatScreens.waitFor(new WeChatScreens.Condition() {
            @Override
            public boolean holds() {
                return WeChatScreens.laidOut(grid.getChildAt(0));
            }
        }));
        View cell = grid.getChildAt(0);
        // on the pager's page, as it shows it
        ScreenTestSupport.tap(screen.hotFragment.getView(), cell.findViewById(R.id.flThumb));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WeChatDetailActivity_.class.getName(), next.getComponent().getClassName());
        // The detail is for the tapped pack, 301.
        assertEquals(301, next.getIntExtra("id", 0));
        // Opened from the hot list (sort 4), the detail reports source 1.
        assertEquals(1, next.getIntExtra("source", 0));
    }
}
