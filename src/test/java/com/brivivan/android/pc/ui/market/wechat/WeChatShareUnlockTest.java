/*
 * Tests unlocking the locked pack 302 by sharing to WeChat's timeline. The detail sends a
 * SendMessageToWX request through WXAPIFactory, whose sentRequests list the tests inspect, and
 * weChatAnswers replays WeChat's reply by creating WeChatHandlerActivity with the reply's extras.
 * The lock lifts and the unlocked batch in CommonPrefs_ rises only when the reply carries the
 * transaction of a request that was actually sent. Nothing is sent when WeChat's package is not
 * installed.
 */
package com.brivivan.android.pc.ui.market.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.garlator.sharelogin.wechat.WeChatHandlerActivity;
import com.garlator.stubs.backend.MarketBackend;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A locked pack is unlocked by sharing to WeChat: only WeChat's answer to a share that really went
 * out unlocks it.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatShareUnlockTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** WeChat answering a request, as it does through the app's handler activity. */
    private static void weChatAnswers(String transaction, int errCode) {
        // For the reply to count, the transaction must match that of a sent request; these tests
        // use errCode 0 as the successful answer.
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WeChatHandlerActivity.class)
                .putExtra(WXAPIFactory.EXTRA_COMMAND_TYPE, 2)
                .putExtra(WXAPIFactory.EXTRA_ERR_CODE, errCode)
                .putExtra(WXAPIFactory.EXTRA_TRANSACTION, transaction);
        // Creating the handler activity is enough for it to read the reply extras and act on them.
        Robolectric.buildActivity(WeChatHandlerActivity.class, answer).create();
    }

    private static WeChatDetailActivity_ openLocked() throws Exception {
        // open() only waits for the content, so the lock view's state is waited for separately.
        WeChatDetailActivity_ detail = WeChatDetailTest.open(302);
        final WeChatDetailFragment fragment = WeChatDetailTest.fragment(detail);
        assertTrue(WeChatScreens.waitFor(new WeChatScreens.Condition() {
            @Override
            public boolean holds() {
                return fragment.lockView.getVisibility() == View.VISIBLE;
            }
        }));
        return detail;
    }

    @Test
    public void sharingALockedPackUnlocksIt() throws Exception {
        WeChatScreens.installWeChat();
        final WeChatDetailActivity_ detail = openLocked();
        final WeChatDetailFragment fragment = WeChatDetailTest.fragment(detail);
        // Taking the count before the share lets the test check that exactly one request was
        // added, whatever the list already held.
        int before = WXAPIFactory.sentRequests().size();
        detail.shareWebpage("");
        List<BaseReq> sent = WXAPIFactory.sentRequests();
        assertEquals(before + 1, sent.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(sent.size() - 1);
        // The share goes to the timeline scene.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);

        // Answers with the request's own transaction and the success code, as WeChat would after a
        // completed share.
        weChatAnswers(req.transaction, 0);
        assertTrue(WeChatScreens.waitFor(new WeChatScreens.Condition() {
            @Override
            public boolean holds() {
                return fragment.lockView.getVisibility() == View.GONE;
            }
        }));
        assertEquals(detail.getString(R.string.share_complete), ShadowToast.getTextOfLatestToast());
        long unlocked = new CommonPrefs_(detail).sharingLockBatchField().get();
        // Checked as at least 1, not as an exact value.
        assertTrue("the unlocked batch reaches the pack's lock", unlocked >= 1);
    }

    @Test
    public void anAnswerToNoShareUnlocksNothing() throws Exception {
        WeChatScreens.installWeChat();
        WeChatDetailActivity_ detail = openLocked();
        WeChatDetailFragment fragment = WeChatDetailTest.fragment(detail);
        // Marks a share as under way, so the unknown transaction is the only thing that can make
        // the reply fail.
        detail.sharing = true;
        weChatAnswers("webpage-forged", 0);
        // Nothing should change, so the looper runs for a fixed 300 ms instead of waiting on a
        // condition.
        WeChatScreens.settle(300);
        assertEquals(View.VISIBLE, fragment.lockView.getVisibility());
        // A batch of zero shows that the unmatched reply wrote nothing.
        assertEquals(0L, new CommonPrefs_(detail).sharingLockBatchField().get().longValue());
    }

    @Test
    public void withoutWeChatNothingIsShared() throws Exception {
        // Nothing installs WeChat's package in this test, so the package manager does not have it.
        WeChatDetailActivity_ detail = openLocked();
        int before = WXAPIFactory.sentRequests().size();
        detail.shareWebpage("");
        WeChatScreens.settle(100);
        assertEquals(before, WXAPIFactory.sentRequests().size());
        // Instead of sending, the detail tells the user to install WeChat, and the pack stays
        // locked.
        assertEquals(detail.getString(R.string.wechat_install_notice), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, WeChatDetailTest.fragment(detail).lockView.getVisibility());
    }
}
