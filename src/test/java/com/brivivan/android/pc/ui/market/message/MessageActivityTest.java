/*
 * Drives MessageActivity_ under Robolectric against a MarketBackend that is started from the
 * stubs/backend directory before each test and stopped after it. Test data goes in through the
 * GameApi from AccountScreens.deps(). The signed-in user is switched by writing straight into the
 * shared user storage, with no request. Each screen is built, then polled with
 * AccountScreens.waitFor until its asynchronous load settles. The assertions read the screen's
 * messageStorage, adapter, list rows and visible panels, plus Robolectric's record of started
 * activities and shown dialogs.
 */
package com.brivivan.android.pc.ui.market.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.storage.beans.Msg;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.brivivan.android.pc.ui.market.login.AccountScreens;
import com.brivivan.android.pc.ui.market.thread.ThreadDetailActivity_;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The messages screen loads the user's messages from the stand-in backend: a reply by someone else
 * to the user's board post is listed (unread) with the post's text and its board, and a tap on it opens the thread; with none it shows the empty panel; when the backend can't be reached it shows the error panel, whose tap loads again.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    /**
     * Set to null by the unreachable-backend test after it stops the backend itself, so tearDown
     * has nothing left to stop.
     */
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() {
        // The null check lets a test stop the backend early without tearDown calling stop a second
        // time.
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Writes a TbUserInfo into the storage that AccountScreens.userStorage() returns, filling only
     * id, account and isLogin; for example, signInAs(7) stores account "user7". The test relies on
     * the calls made afterwards acting as this user, so the order of these calls decides who posts
     * and who replies.
     */
    private static void signInAs(int id) {
        TbUserInfo user = new TbUserInfo();
        user.id = id;
        user.account = "user" + id;
        user.isLogin = true;
        AccountScreens.userStorage().userInfo = user;
    }

    @Test
    public void aReplyToTheUsersThreadIsListed() throws Exception {
        // Posting and replying go through this GameApi inside AccountScreens.offMain, which hands
        // back the callable's result; here that result is the new thread's Data.Id.
        final GameApi game = AccountScreens.deps().gameApi;
        // Two accounts are needed so that the reply comes from someone other than the thread's
        // owner.
        TbUserInfo owner = AccountScreens.register("olga", "secret1");
        TbUserInfo replier = AccountScreens.register("rick", "secret2");
        signInAs(owner.id);
        final int threadId = AccountScreens.offMain(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // a post on a board (type 2) has no title
                return game.postThread(2, 501, "", "Where is level 3? I am stuck", null).Data.Id;
            }
        });
        // The order matters: the test switches to the replier before addReply and back to the
        // owner before the screen is built, so the list it loads is the owner's.
        signInAs(replier.id);
        AccountScreens.offMain(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                return game.addReply(threadId, "Behind the waterfall");
            }
        });
        signInAs(owner.id);
        // setup() takes the activity to resumed, but the load it starts finishes later, so the
        // asserts wait on messageStorage instead of reading it at once.
        final MessageActivity_ screen = Robolectric.buildActivity(MessageActivity_.class).setup().get();
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                // Exactly one entry is expected, because only one reply was added to the owner's
                // thread.
                return screen.messageStorage.messages.size() == 1;
            }
        }));
        Msg msg = screen.messageStorage.messages.get(0);
        assertEquals("Behind the waterfall", msg.Content);
        assertEquals(threadId, msg.ThreadId);
        // An unreadCount of 1 means the listed reply is counted as unread. The visible
        // contentLayout shows that the list panel was chosen over the empty and error panels.
        assertEquals(1, screen.messageStorage.unreadCount);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.contentLayout).getVisibility());
        assertEquals(1, screen.adapter.getCount());
        // the row names the replier and shows the reply's time as text
        MessageItem row = null;
        // Only rows laid out as children of listView are searched. Any child that is not a
        // MessageItem is skipped, and the loop stops at the first match.
        for (int i = 0; i < screen.listView.getChildCount() && row == null; i++) {
            if (screen.listView.getChildAt(i) instanceof MessageItem) {
                row = (MessageItem) screen.listView.getChildAt(i);
            }
        }
        assertNotNull("the list shows the message's row", row);
        assertEquals("rick", row.nick.getText().toString());
        // the post's text stands for its title, and the board is its source
        assertEquals(screen.getString(R.string.message_reply_prefix) + "Where is level 3? I am stuck", row.summary.getText().toString());
        // The board's name as the backend returns it for the board the thread was posted on.
        assertEquals("Block Puzzle fans", row.sourceTitle.getText().toString());
        // The time is checked by its shape, yyyy-MM-dd HH:mm, not by its value, since the value
        // depends on the clock. The assert message carries the actual text if the check fails.
        assertTrue(row.time.getText().toString(), row.time.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // A tap on the reply's text opens the thread it was written in.
        ScreenTestSupport.tap(screen.getWindow().getDecorView(), row.content);
        // getNextStartedActivity returns the intent that the tap started, or null. Its
        // EXTRA_THREAD_ID must equal the posted thread, and -1 is the default if the extra is
        // missing.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the tap opens the thread", opened);
        assertEquals(threadId, opened.getIntExtra(ThreadDetailActivity_.EXTRA_THREAD_ID, -1));
    }

    @Test
    public void noMessagesShowTheEmptyPanel() throws Exception {
        // This test posts nothing, so the load finds no messages; the wait ends once emptyLayout
        // is visible.
        final MessageActivity_ screen = Robolectric.buildActivity(MessageActivity_.class).setup().get();
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return screen.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE;
            }
        }));
        // The empty panel reuses the errorTitle TextView, so its text, message_empty, is what
        // tells this case apart from the error case, which shows message_load_error in the same
        // view.
        assertEquals(screen.getString(R.string.message_empty),
                ((TextView) screen.findViewById(R.id.errorTitle)).getText().toString());
        assertEquals(0, screen.messageStorage.messages.size());
    }

    @Test
    public void anUnreachableBackendShowsTheErrorPanelAndATapRetries() throws Exception {
        // Stopping the backend before the screen is built makes the very first load fail.
        backend.stop();
        backend = null;
        final MessageActivity_ screen = Robolectric.buildActivity(MessageActivity_.class).setup().get();
        // The error panel shows, laid out where the user can tap it.
        assertTrue(ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View retry = screen.findViewById(R.id.retryView);
                // The retry view must be shown, have a height and have no pending layout. This way
                // the tap below lands on a laid-out view and not on one still being measured.
                return retry.isShown() && retry.getHeight() > 0 && !retry.isLayoutRequested();
            }
        }));
        assertEquals(screen.getString(R.string.message_load_error),
                ((TextView) screen.findViewById(R.id.errorTitle)).getText().toString());
        // A tap on the panel loads page 0 again (its loading dialog shows once more); with the
        // backend still away it fails again.
        int shown = ShadowDialog.getShownDialogs().size();
        // The dialog count taken just before the tap is the baseline. Exactly one more dialog
        // afterwards shows that the tap started a new load with its own loading dialog.
        ScreenTestSupport.tap(screen.getWindow().getDecorView(), screen.findViewById(R.id.errorTitle));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // The failed retry is detected by emptyLayout turning visible, the same panel the
        // empty-list test waits on.
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return screen.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE;
            }
        }));
    }
}
