/*
 * One test walks the "my posts" screen end to end. PostActivity_ is opened signed out and its
 * first load is awaited. The user then registers and logs in through RegisterHttpHandler and
 * LoginHttpHandler, and a thread is posted through the screen's own gameApi. A reload lists the
 * thread, its row is checked and tapped, and the delete is confirmed in a MaterialDialog. Every
 * network call runs on a worker thread while ScreenTestSupport.idleUntil keeps the main looper
 * turning and polls for the result.
 */
package com.brivivan.android.pc.ui.market.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.androidquery.AQuery;
import com.brivivan.android.pc.configs.TuiUrls;
import com.brivivan.android.pc.requests.LoginHttpHandler;
import com.brivivan.android.pc.requests.RegisterHttpHandler;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.PostListData;
import com.brivivan.android.pc.storage.beans.PostThreadResult;
import com.brivivan.android.pc.storage.beans.TbRegisterInfo;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.brivivan.android.pc.ui.market.login.AccountScreens;
import com.brivivan.android.pc.ui.market.thread.ThreadDetailActivity_;
import com.garlator.stubs.backend.MarketBackend;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * "My posts" of a signed-in user: the list shows the threads the user posted (from the stand-in
 * backend) with their pictures, and a row's delete button asks first, then deletes the thread through the backend and
 * takes it off the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPostsDeleteTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Registers and signs in through the account handlers and stores the user, as the login screen does. */
    private static TbUserInfo signIn(final Application app, UserStorage userStorage) throws Exception {
        // Both handlers are made with new, so their context, aQuery and marketUrls fields are set
        // by hand before any call.
        final RegisterHttpHandler register = new RegisterHttpHandler();
        register.context = app;
        register.aQuery = new AQuery(app);
        register.marketUrls = new TuiUrls();
        final LoginHttpHandler login = new LoginHttpHandler();
        login.context = app;
        login.aQuery = new AQuery(app);
        login.marketUrls = new TuiUrls();
        final TbRegisterInfo info = new TbRegisterInfo();
        info.setUserName("writer");
        info.setPassWord("s3cret!");
        info.setNick("Writer");
        // A one-slot array lets the worker thread hand its result back, since the anonymous class
        // can only capture final locals. It stays null until login returns.
        final TbUserInfo[] user = new TbUserInfo[1];
        // If register or login throws on this thread, the exception is rethrown there, which
        // leaves user[0] null and makes the assertNotNull below fail.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    register.register(app, info);
                    user[0] = login.login(app, "writer", "s3cret!");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
        // The result of idleUntil is ignored here; a timeout surfaces as the null check that
        // follows.
        ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return user[0] != null;
            }
        });
        assertNotNull(user[0]);
        // The login result must carry code 1. The user is then marked logged in and put in the
        // given storage, so later calls act as "writer".
        assertEquals(1, user[0].code);
        user[0].isLogin = true;
        userStorage.userInfo = user[0];
        return user[0];
    }

    @Test
    public void listsMyPostsAndDeletesOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // PostActivity_.intent(app).get() builds the launch intent. setup() runs the activity to
        // resumed, which starts its first load.
        final PostActivity_ activity = Robolectric.buildActivity(PostActivity_.class,
                PostActivity_.intent(app).get()).setup().get();
        // The first load, made signed out, ends before the user signs in.
        assertTrue(ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // loadingView turning GONE is how the test sees that the first load has ended.
                return activity.loadingView.getVisibility() == View.GONE;
            }
        }));
        // The app-wide user store, as the program's API client holds it.
        UserStorage users = activity.gameApi.userStorage;
        // The user goes into gameApi.userStorage, the same store the screen's API client holds, so
        // postThread and getUserThread below act as this user.
        signIn(app, users);
        // The user posts a thread (as the post screen does), then pulls the list down.
        final PostThreadResult[] posted = new PostThreadResult[1];
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The thread carries one picture id, 7, so its row has exactly one picture to
                    // show.
                    posted[0] = activity.gameApi.postThread(1, 501, "Keep or delete?", "A thread to delete later.", new int[] {7});
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
        ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return posted[0] != null;
            }
        });
        // PostThreadResult.Code must be 0, whereas the login bean's code was checked as 1; the two
        // results use different fields and values.
        assertEquals(0, posted[0].Code);
        // loadPosts(true) is called directly instead of a swipe gesture. The wait that follows
        // expects exactly one post, the one just made.
        activity.loadPosts(true);
        assertTrue("my post is listed", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.postStorage.posts.size() == 1;
            }
        }));
        // Each stored post wraps its thread, so the title is read through Thread.Title.
        assertEquals("Keep or delete?", activity.postStorage.posts.get(0).Thread.Title);

        PostItem row = null;
        // Takes the first PostItem among the list's laid-out children, skipping any other child.
        for (int i = 0; i < activity.listView.getChildCount() && row == null; i++) {
            if (activity.listView.getChildAt(i) instanceof PostItem) {
                row = (PostItem) activity.listView.getChildAt(i);
            }
        }
        assertNotNull("the list shows the post's row", row);
        // The post's picture shows in the first cell of the row's grid; the others stay hidden.
        assertEquals(View.VISIBLE, row.picGrid.getChildAt(0).getVisibility());
        // Only the first cell is visible, matching the single picture id posted.
        assertEquals(View.GONE, row.picGrid.getChildAt(1).getVisibility());
        // A tap on the post's title opens its thread.
        View screen = activity.getWindow().getDecorView();
        ScreenTestSupport.tap(screen, row.titleText);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the tap opens the thread", opened);
        assertEquals(ThreadDetailActivity_.class.getName(), opened.getComponent().getClassName());
        // The delete tap only opens a confirmation. Nothing is removed until POSITIVE is tapped on
        // that dialog, taken as the latest shown dialog and cast to MaterialDialog.
        ScreenTestSupport.tap(screen, row.deleteText);
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull("delete asks first", ask);
        // The tap goes through the dialog's own decor view, because the action button is not in
        // the activity's view tree.
        ScreenTestSupport.tap(ask.getWindow().getDecorView(), ask.getActionButton(DialogAction.POSITIVE));
        assertTrue("the post is deleted", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The local list emptying shows that the row was taken off; the backend side is
                // confirmed separately below.
                return activity.postStorage.posts.isEmpty();
            }
        }));
        // The backend lists it no more either.
        PostListData mine = AccountScreens.offMain(new Callable<PostListData>() {
            @Override
            public PostListData call() throws Exception {
                // The signed-in user's threads are fetched again from the backend: Code 0 with
                // Data.Total 0 means none are left.
                return activity.gameApi.getUserThread(0, 0);
            }
        });
        assertEquals(0, mine.Code);
        assertEquals(0, mine.Data.Total);
    }
}
