/*
 * Exercises the thread detail screen's reply flow against a backend started for each test: sending
 * a reply, paging through replies, showing the reply count in the head, and refusing a blank
 * reply. Where needed, a test signs in a newly registered user and seeds replies through the game
 * API off the main thread. It then opens thread 5011 through open(), which waits until the loading
 * layout hides and the head title is filled. Taps go through ScreenTestSupport.tap on the window's
 * decor view, so clicks follow the same dispatch path as touches.
 */
package com.brivivan.android.pc.ui.market.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.android.pc.storage.beans.ThreadReply;
import com.brivivan.android.pc.storage.beans.ThreadReplyResult;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.brivivan.android.pc.ui.market.login.AccountScreens;
import com.garlator.stubs.backend.MarketBackend;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A thread opened as the board lists open it (ThreadDetailActivity_ with the thread id): its head
 * from the stand-in backend, a reply sent through the reply box that the backend stores and the
 * thread then lists with its count and its author's name, the next page of replies at the list's
 * end, and an empty reply that the screen refuses without sending it.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadReplyTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Opens the detail activity with the thread id in its intent and returns the fragment found at
     * R.id.detailFragment. Because the wait requires both a hidden loading layout and a non-empty
     * title, callers can read the head and the first page of replies right away.
     */
    private ThreadDetailFragment open(int threadId) throws Exception {
        Intent intent = ThreadDetailActivity_.intentBuilder(RuntimeEnvironment.getApplication()).threadId(threadId).get();
        ThreadDetailActivity_ activity = Robolectric.buildActivity(ThreadDetailActivity_.class, intent).setup().get();
        final ThreadDetailFragment fragment =
                (ThreadDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.detailFragment);
        assertNotNull(fragment);
        assertTrue("the head and the replies load", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.loadingLayout.getVisibility() == View.GONE
                        && fragment.headView.titleText.getText().length() > 0;
            }
        }));
        return fragment;
    }

    /** A finger's tap on the screen where the fragment's view with that id shows. */
    private static void tap(ThreadDetailFragment fragment, int id) {
        // Resolves the id inside the fragment's own view, so the id must belong to the fragment's
        // layout. The tap itself is delivered through the activity's decor view.
        ScreenTestSupport.tap(fragment.getActivity().getWindow().getDecorView(), fragment.getView().findViewById(id));
    }

    @Test
    public void aReplyIsStoredAndThenListed() throws Exception {
        TbUserInfo user = AccountScreens.register("nina", "secret1");
        user.isLogin = true;
        AccountScreens.userStorage().userInfo = user;
        // The assertion below shows thread 5011 opens with no replies, so the single reply that
        // appears after sending is the one this test sent.
        final ThreadDetailFragment fragment = open(5011);
        assertEquals("Best score?", fragment.headView.titleText.getText().toString());
        assertTrue(fragment.replies.isEmpty());

        // The reply box stays hidden until the reply button is tapped, and typing and sending need
        // it visible.
        tap(fragment, R.id.replyButton);
        assertEquals(View.VISIBLE, fragment.replyLayout.getVisibility());
        fragment.replyEdit.setText("Nice one, mine is 9000");
        tap(fragment, R.id.sendButton);
        // The count reaches 1 only after the backend has stored the reply and the fragment has
        // received it back.
        assertTrue("the reply comes back from the backend", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.replies.size() == 1;
            }
        }));
        ThreadReply reply = fragment.replies.get(0);
        assertEquals("Nice one, mine is 9000", reply.Content);
        // A successful send hides the box and clears its text, so the next reply starts from an
        // empty field.
        assertEquals(View.GONE, fragment.replyLayout.getVisibility());
        assertEquals("", fragment.replyEdit.getText().toString());
        assertEquals(1, fragment.adapter.getCount());
        // the count and the author's name, as the backend lists them
        assertEquals(String.format(fragment.getString(R.string.reply_count), 1), fragment.pageText.getText().toString());
        // Builds the row without a recycled view. The nickname shown must be the registered user's
        // name as the backend returns it with the reply.
        ThreadReplyItemView row = (ThreadReplyItemView) fragment.adapter.getView(0, null, fragment.listView);
        assertEquals("nina", row.nickText.getText().toString());
    }

    @Test
    public void loadingMoreRepliesAddsTheNextPage() throws Exception {
        TbUserInfo user = AccountScreens.register("paul", "secret1");
        user.isLogin = true;
        AccountScreens.userStorage().userInfo = user;
        final GameApi game = AccountScreens.deps().gameApi;
        // Seeds 21 replies before opening. The first page holds 20, so exactly one reply is left
        // for the second page.
        for (int i = 1; i <= 21; i++) {
            final String text = "reply " + i;
            AccountScreens.offMain(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    return game.addReply(5011, text);
                }
            });
        }
        final ThreadDetailFragment fragment = open(5011);
        assertEquals("the first page", 20, fragment.replies.size());
        // what the list does when a scroll reaches its end
        fragment.listView.onLoadMore();
        assertTrue("the next page comes", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.replies.size() > 20;
            }
        }));
        // 20 + 1 = 21. Checking "reply 1" at index 0 and "reply 21" at index 20 shows the second
        // page is appended after the first, in posting order.
        assertEquals(21, fragment.replies.size());
        assertEquals("reply 1", fragment.replies.get(0).Content);
        assertEquals("reply 21", fragment.replies.get(20).Content);
    }

    @Test
    public void theHeadShowsHowManyRepliesTheThreadHas() throws Exception {
        TbUserInfo user = AccountScreens.register("rita", "secret1");
        user.isLogin = true;
        AccountScreens.userStorage().userInfo = user;
        final GameApi game = AccountScreens.deps().gameApi;
        // Two replies are seeded, so the head's replies string should be filled with 2.
        for (final String text : new String[] {"first", "second"}) {
            AccountScreens.offMain(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    return game.addReply(5011, text);
                }
            });
        }
        ThreadDetailFragment fragment = open(5011);
        assertTrue("the head's reply section shows", fragment.headView.repliesText.isShown());
        assertEquals(String.format(fragment.getString(R.string.replies), 2), fragment.headView.repliesText.getText().toString());
    }

    @Test
    public void anEmptyReplyIsRefused() throws Exception {
        final ThreadDetailFragment fragment = open(5011);
        tap(fragment, R.id.replyButton);
        // Text made only of spaces must count as empty, as the reply_empty toast checked below
        // shows.
        fragment.replyEdit.setText("   ");
        tap(fragment, R.id.sendButton);
        assertTrue(ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        }));
        assertEquals(fragment.getString(R.string.reply_empty), ShadowToast.getTextOfLatestToast());
        // The send button stays enabled and the box stays open, which shows the screen never began
        // a send.
        assertTrue("nothing was sent", fragment.sendButton.isEnabled());
        assertEquals(View.VISIBLE, fragment.replyLayout.getVisibility());
        // The backend stored none.
        final GameApi game = AccountScreens.deps().gameApi;
        ThreadReplyResult stored = AccountScreens.offMain(new Callable<ThreadReplyResult>() {
            @Override
            public ThreadReplyResult call() throws Exception {
                // Reads page 0 of the thread's replies straight from the backend. Code 0 with
                // Total 0 shows that nothing was stored.
                return game.getThreadReply(5011, 0);
            }
        });
        assertEquals(0, stored.Code);
        assertEquals(0, stored.Data.Total);
    }
}
