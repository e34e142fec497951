/*
 * Checks that a thread posted with a picture shows that picture in the detail head, and that
 * tapping the picture starts the preview activity. The test registers and signs in a user, posts
 * the thread through the game API away from the main thread with AccountScreens.offMain, and opens
 * ThreadDetailActivity_ with the returned id. It then idles the main looper until the head's
 * picture container holds one laid-out child, because the head and its picture load
 * asynchronously.
 */
package com.brivivan.android.pc.ui.market.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.brivivan.android.pc.ui.market.image.ThreadPicturePreviewActivity_;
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

/**
 * A thread posted with a picture, opened as a list opens it: its head shows the picture under the
 * text, and a tap on the picture opens the picture preview.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadPictureTest {
    /**
     * Started before each test and stopped after it, so every test talks to a fresh backend.
     */
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aThreadShowsItsPictureAndATapOpensIt() throws Exception {
        final GameApi game = AccountScreens.deps().gameApi;
        // Posting needs a signed-in user. Setting isLogin and placing the user in the shared user
        // storage makes the app treat this user as the current account.
        TbUserInfo user = AccountScreens.register("pia", "secret1");
        user.isLogin = true;
        AccountScreens.userStorage().userInfo = user;
        int threadId = AccountScreens.offMain(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // offMain runs the post away from the main thread and returns its result. Data.Id
                // is the new thread's id, which the intent below carries.
                return game.postThread(1, 501, "My high score", "See the picture.", new int[] {7}).Data.Id;
            }
        });

        Intent intent = ThreadDetailActivity_.intentBuilder(RuntimeEnvironment.getApplication()).threadId(threadId).get();
        ThreadDetailActivity_ activity = Robolectric.buildActivity(ThreadDetailActivity_.class, intent).setup().get();
        final ThreadDetailFragment fragment =
                (ThreadDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.detailFragment);
        assertTrue("the head and its picture load", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions are needed. A child alone may not be measured yet, and a view
                // with zero height cannot receive the positional tap that follows.
                return fragment.headView.picContainer.getChildCount() == 1 && fragment.headView.picContainer.getHeight() > 0;
            }
        }));
        assertEquals("My high score", fragment.headView.titleText.getText().toString());
        View picture = fragment.headView.picContainer.getChildAt(0);
        // The tap is dispatched at the picture's on-screen position through the decor view, so the
        // picture's own click handling runs.
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), picture);
        // Returns the intent of the activity the tap started, or null if none was started; the
        // next line asserts it is present.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the tap opens the picture", preview);
        assertEquals(ThreadPicturePreviewActivity_.class.getName(), preview.getComponent().getClassName());
    }
}
