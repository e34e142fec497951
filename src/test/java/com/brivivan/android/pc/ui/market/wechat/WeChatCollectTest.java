/*
 * Checks the collected tab of the WeChat list screen in both sign-in states. Signed out, the tab's
 * login button starts LoginActivity_. Signed in, two packs are collected through the screen's
 * collectHandler off the main thread, the tab reloads, both rows are selected with a long press
 * and a tap, and removeSelected empties the list. WeChatScreens.open builds the screen, and
 * WeChatScreens.waitFor polls it until a condition holds.
 */
package com.brivivan.android.pc.ui.market.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.EmotionCollectData;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.android.pc.ui.market.login.AccountScreens;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.util.concurrent.Callable;

import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The collected tab: signed out it offers the login; signed in, selected packs leave the collection. */
@RunWith(RobolectricTestRunner.class)
public class WeChatCollectTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() {
        backend.stop();
        // The user lives in shared storage, so clearing it keeps the signed-in state from carrying
        // into the next test, such as the signed-out one.
        AccountScreens.userStorage().userInfo = null;
    }

    @Test
    public void signedOutTheCollectedTabOpensTheLogin() throws Exception {
        final WeChatListActivity_ screen = WeChatScreens.open();
        // Page index 2 of the pager is the collected tab.
        screen.viewPager.setCurrentItem(2, false);
        assertTrue(WeChatScreens.waitFor(new WeChatScreens.Condition() {
            @Override
            public boolean holds() {
                View view = screen.collectFragment.getView();
                // The button must be laid out before the tap, because the tap is delivered by
                // screen position.
                return view != null && WeChatScreens.laidOut(view.findViewById(R.id.btn_login));
            }
        }));
        // on the pager's page, as it shows it
        ScreenTestSupport.tap(screen.collectFragment.getView(), screen.collectFragment.getView().findViewById(R.id.btn_login));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void removingTwoSelectedPacksEmptiesTheCollection() throws Exception {
        final WeChatListActivity_ screen = WeChatScreens.open();
        // Signed in once the screen shows, the user collects two packs and opens the collected tab.
        TbUserInfo user = new TbUserInfo();
        // The user is built and stored directly instead of registered, so sign-in here goes no
        // further than the local user storage.
        user.id = 5151;
        user.name = "wendy";
        user.account = "wendy";
        user.isLogin = true;
        AccountScreens.userStorage().userInfo = user;
        EmotionCollectData added = AccountScreens.offMain(new Callable<EmotionCollectData>() {
            @Override
            public EmotionCollectData call() throws Exception {
                // Collects packs 301 and 302 in one call as a semicolon-separated id list. Code 0
                // means the backend accepted the request.
                return screen.collectHandler.collectEmotions("301;302", 1);
            }
        });
        assertEquals(0, added.Code);
        screen.viewPager.setCurrentItem(2, false);
        final WeChatCollectFragment collected = screen.collectFragment;
        // Reloading page 0 explicitly makes the list fetch the collection, which was added after
        // the screen opened.
        collected.loadPage(0, true);
        assertTrue(WeChatScreens.waitFor(new WeChatScreens.Condition() {
            @Override
            public boolean holds() {
                return collected.adapter.getCount() == 2;
            }
        }));

        // A long press starts the selection, a tap adds the second pack to it.
        final java.util.List<WeChatCollectViewItem> rows = new java.util.ArrayList<WeChatCollectViewItem>();
        assertTrue("the list shows both rows", WeChatScreens.waitFor(new WeChatScreens.Condition() {
            @Override
            public boolean holds() {
                // The list is rebuilt on every poll, so it holds only the current laid-out rows
                // that the taps below can reach.
                rows.clear();
                for (int i = 0; i < collected.listView.getChildCount(); i++) {
                    View row = collected.listView.getChildAt(i);
                    if (row instanceof WeChatCollectViewItem && WeChatScreens.laidOut(row)) {
                        rows.add((WeChatCollectViewItem) row);
                    }
                }
                return rows.size() == 2;
            }
        }));
        // The long press starts selection mode, which sets actionMode, and selects the first row.
        // The tap then adds the second row, giving two selected ids.
        rows.get(0).itemLayout.performLongClick();
        assertNotNull(screen.actionMode);
        ScreenTestSupport.tap(collected.getView(), rows.get(1).itemLayout);
        assertEquals(2, screen.selectedIds.size());

        screen.removeSelected();
        // Removal counts as done only when the stop-collecting success toast has shown and the
        // adapter has emptied.
        assertTrue(WeChatScreens.waitFor(new WeChatScreens.Condition() {
            @Override
            public boolean holds() {
                return screen.getString(R.string.wechat_detail_collect_stop_success).equals(ShadowToast.getTextOfLatestToast())
                        && collected.adapter.getCount() == 0;
            }
        }));
    }
}
