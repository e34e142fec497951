/*
 * Drives WeChatShareManager.share with an emoji under Robolectric, waits until
 * WXAPIFactory.sentRequests() shows the outgoing request, then plays WeChat's reply by creating
 * WeChatHandlerActivity with an intent that carries that request's transaction and an error code.
 * The listener writes each callback into heard, so one string comparison checks which callbacks
 * came and how many. Each test runs installWeChat if it wants WeChat present, then shareEmoji,
 * then weChatAnswers. A reply reaches the listener only when it names the transaction of a share
 * that was sent.
 */
package com.garlator.sharelogin.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.garlator.sharelogin.R;
import com.garlator.sharelogin.ShareBlock;
import com.garlator.sharelogin.base.share.ShareContentEmoji;
import com.garlator.sharelogin.base.share.ShareListener;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXEmojiObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing an emoji to WeChat through the share glue: the share goes out only with WeChat on the
 * device, and its listener hears how WeChat answered that very share.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WeChatShareManagerTest {
    /**
     * Each callback appends a token ending in ';', so the whole sequence is one string: "" means
     * no callback yet, and a repeated report would show as "cancel;cancel;". JUnit makes a new
     * test instance for each test, so it starts empty every time.
     */
    private final StringBuilder heard = new StringBuilder();
    private final ShareListener listener = new ShareListener() {
        @Override
        public void onComplete() {
            heard.append("complete;");
        }

        @Override
        public void onFail(String message) {
            heard.append("fail:").append(message).append(';');
        }

        @Override
        public void onCancel() {
            heard.append("cancel;");
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        // Runs before every test and before any WeChatShareManager is built; setup() takes the
        // activity through its full start so the manager gets a resumed one.
        ShareBlock.getInstance().initWechat("wx-test-app");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Registers a package under WeChat's package name with the shadow package manager; the third
     * test leaves this out and sees no request sent and a not-installed toast instead.
     */
    private static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = WXAPIFactory.WECHAT_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Shares an emoji and waits until the request went to WeChat; returns it. */
    private SendMessageToWX.Req shareEmoji(byte[] data) throws Exception {
        // Compares with the size before the call, not with zero, so requests left by earlier
        // shares in the run don't upset the count.
        int before = WXAPIFactory.sentRequests().size();
        new WeChatShareManager(activity).share(new ShareContentEmoji("", data), listener);
        // The request may be sent after share returns, so this polls every 20 ms for up to 10 s;
        // on timeout the count stays at before and the next assert fails.
        long end = System.currentTimeMillis() + 10000;
        while (WXAPIFactory.sentRequests().size() == before && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        List<BaseReq> sent = WXAPIFactory.sentRequests();
        assertEquals(before + 1, sent.size());
        // The newest entry is this share's request; the cast fails if anything other than a
        // SendMessageToWX.Req was sent.
        return (SendMessageToWX.Req) sent.get(sent.size() - 1);
    }

    /**
     * Builds the reply as WeChatHandlerActivity receives it: command type 2, the error code, and
     * the transaction of the request it answers. Only create() runs on the activity; idling the
     * main looper then runs anything it posted, so the listener has been called before the caller
     * asserts.
     */
    private static void weChatAnswers(String transaction, int errCode) {
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WeChatHandlerActivity.class)
                .putExtra(WXAPIFactory.EXTRA_COMMAND_TYPE, 2)
                .putExtra(WXAPIFactory.EXTRA_ERR_CODE, errCode)
                .putExtra(WXAPIFactory.EXTRA_TRANSACTION, transaction);
        Robolectric.buildActivity(WeChatHandlerActivity.class, answer).create();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEmojiShareCompletesWhenWeChatSaysItWent() throws Exception {
        installWeChat();
        byte[] gif = {'G', 'I', 'F', '8', '9', 'a'};
        SendMessageToWX.Req req = shareEmoji(gif);
        // Emoji transactions carry an "emoji" prefix; the third test borrows that form for a
        // transaction that was never sent.
        assertTrue(req.transaction.startsWith("emoji"));
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // All six bytes of the GIF header reach the emoji object.
        assertEquals(6, ((WXEmojiObject) req.message.mediaObject).emojiData.length);
        // Sending reports nothing; the listener waits for WeChat's reply.
        assertEquals("", heard.toString());

        // Error code 0 gives onComplete, and the handler also broadcasts the result.
        weChatAnswers(req.transaction, 0);
        assertEquals("complete;", heard.toString());
        Intent result = null;
        // Keeps the last broadcast with the share-result action, since other broadcasts may be in
        // the list too.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (WeChatHandlerActivity.ACTION_SHARE_RESULT.equals(sent.getAction())) {
                result = sent;
            }
        }
        assertNotNull(result);
        // Defaults to 1, so a broadcast without a result extra fails instead of passing as 0.
        assertEquals(0, result.getIntExtra("result", 1));
    }

    @Test
    public void aCancelledShareIsReportedAsCancelled() throws Exception {
        installWeChat();
        SendMessageToWX.Req req = shareEmoji(new byte[] {1, 2, 3});
        // Error code -2 is reported as a cancel, not as a failure.
        weChatAnswers(req.transaction, -2);
        assertEquals("cancel;", heard.toString());
        // WeChat answers a request once: a second answer reaches nobody.
        weChatAnswers(req.transaction, 0);
        assertEquals("cancel;", heard.toString());
    }

    @Test
    public void withoutWeChatNothingIsSentAndNothingReported() throws Exception {
        // WeChat is not installed in this test.
        int before = WXAPIFactory.sentRequests().size();
        new WeChatShareManager(activity).share(new ShareContentEmoji("", new byte[] {1}), listener);
        // With no request to poll for, a fixed 100 ms wait gives a late send the chance to show
        // up.
        Thread.sleep(100);
        assertEquals(before, WXAPIFactory.sentRequests().size());
        assertEquals(activity.getString(R.string.wechat_not_installed), ShadowToast.getTextOfLatestToast());
        // A reply for a transaction no share started reaches no listener.
        weChatAnswers("emoji-never-sent", 0);
        assertEquals("", heard.toString());
    }
}
