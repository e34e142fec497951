package com.brivivan.android.pc.ui.market.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.login.AccountScreens;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The gifts screen: the list tab shows the stand-in backend's gifts; the "my gifts" tab asks a
 * signed-out user to sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftActivityTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
        GiftActivity.initialTab = GiftActivity.TAB_LIST;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theListTabShowsTheGifts() throws Exception {
        final GiftActivity_ gifts = Robolectric.buildActivity(GiftActivity_.class).setup().get();
        assertEquals(2, gifts.pagerAdapter.getCount());
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                GiftListAdapter adapter = gifts.listFragment.adapter;
                return adapter != null && adapter.items != null && adapter.items.size() == 2;
            }
        }));
    }

    @Test
    public void myGiftsAskForTheLoginWhenSignedOut() throws Exception {
        final GiftActivity_ gifts = Robolectric.buildActivity(GiftActivity_.class).setup().get();
        gifts.viewPager.setCurrentItem(GiftActivity.TAB_USER, false);
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                View root = gifts.userFragment.getView();
                View login = root == null ? null : root.findViewById(R.id.btn_login);
                return login != null && login.isShown();
            }
        }));
        assertNotNull(gifts.userFragment.getView().findViewById(R.id.loginText));
    }
}
