package com.brivivan.android.pc.ui.market.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.brivivan.android.pc.ui.market.login.AccountScreens;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A pack's detail; favouriting it (signed in it lands in the collected tab, signed out it asks for the login). */
@RunWith(RobolectricTestRunner.class)
public class WeChatDetailTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() {
        backend.stop();
        AccountScreens.userStorage().userInfo = null;
    }

    static WeChatDetailActivity_ open(int packId) throws Exception {
        Intent intent = WeChatDetailActivity_.intentFor(RuntimeEnvironment.getApplication()).emotionId(packId).source(2).get();
        final WeChatDetailActivity_ detail = Robolectric.buildActivity(WeChatDetailActivity_.class, intent).setup().get();
        assertTrue(WeChatScreens.waitFor(new WeChatScreens.Condition() {
            @Override
            public boolean holds() {
                WeChatDetailFragment fragment = fragment(detail);
                return detail.detailData != null && fragment != null && fragment.adapter != null && fragment.adapter.getCount() > 0;
            }
        }));
        return detail;
    }

    static WeChatDetailFragment fragment(WeChatDetailActivity detail) {
        return (WeChatDetailFragment) detail.getSupportFragmentManager().findFragmentByTag("detail");
    }

    @Test
    public void theDetailShowsThePackAndItsPictures() throws Exception {
        WeChatDetailActivity_ detail = open(301);
        WeChatDetailFragment fragment = fragment(detail);
        assertEquals("Happy cats", fragment.titleView.getText().toString());
        assertEquals(3, fragment.adapter.getCount());
        assertEquals(android.view.View.GONE, fragment.lockView.getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aTapOnAPicturePreviewsIt() throws Exception {
        WeChatDetailActivity_ detail = open(301);
        WeChatDetailFragment fragment = fragment(detail);
        // The grid's first row is its header's (4 cells); the second picture is the sixth cell.
        ScreenTestSupport.tap(detail.getWindow().getDecorView(),
                fragment.gridView.getChildAt(5 - fragment.gridView.getFirstVisiblePosition()));
        assertEquals(fragment.pictures.get(1).Url, fragment.previewImage.getUrl());
    }

    @Test
    public void aPackWithNoPicturesShowsTheEmptyPage() throws Exception {
        JSONObject catalog = ScreenTestSupport.catalog();
        catalog.getJSONArray("stickers").getJSONObject(0).put("pics", new JSONArray());
        backend.stop();
        backend = ScreenTestSupport.startBackend(catalog);
        Intent intent = WeChatDetailActivity_.intentFor(RuntimeEnvironment.getApplication()).emotionId(301).source(2).get();
        final WeChatDetailActivity_ detail = Robolectric.buildActivity(WeChatDetailActivity_.class, intent).setup().get();
        assertTrue(WeChatScreens.waitFor(new WeChatScreens.Condition() {
            @Override
            public boolean holds() {
                return detail.detailData != null && fragment(detail).getView().findViewById(R.id.contentText).isShown();
            }
        }));
        assertEquals(0, fragment(detail).adapter.getCount());
    }

    @Test
    public void aSignedOutFavouriteAsksForTheLogin() throws Exception {
        final WeChatDetailActivity_ detail = open(301);
        detail.toggleFavorite();
        assertTrue(WeChatScreens.waitFor(new WeChatScreens.Condition() {
            @Override
            public boolean holds() {
                return shadowOf(detail).peekNextStartedActivity() != null;
            }
        }));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSignedInFavouriteShowsInTheCollectedTab() throws Exception {
        TbUserInfo user = new TbUserInfo();
        user.id = 5151;
        user.name = "wendy";
        user.account = "wendy";
        user.isLogin = true;
        AccountScreens.userStorage().userInfo = user;
        final WeChatDetailActivity_ detail = open(301);
        detail.toggleFavorite();
        assertTrue(WeChatScreens.waitFor(new WeChatScreens.Condition() {
            @Override
            public boolean holds() {
                return detail.detailData.Data.Data.IsFavorite;
            }
        }));

        final WeChatListActivity_ screen = WeChatScreens.open();
        screen.viewPager.setCurrentItem(2, false);
        final WeChatCollectFragment collected = screen.collectFragment;
        assertTrue(WeChatScreens.waitFor(new WeChatScreens.Condition() {
            @Override
            public boolean holds() {
                return collected.adapter != null && collected.adapter.getCount() == 1;
            }
        }));
        assertEquals(301, collected.emotionsStorage.emotions.get(0).Id);
        assertNotNull(collected.getView());
    }
}
