package com.brivivan.android.pc.ui.market.comapplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.market.applist.AppListActivity_;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The common app list for a path as the home header opens it (ComAppListActivity_ with pkg and
 * title): the app rank list comes from the stand-in backend in rank order, and a row's button
 * hands its app to the download manager; a topic's "more" lists that topic's apps; turned, the
 * screen shows one list; a load-more while a refresh runs shows no app twice.
 */
@RunWith(RobolectricTestRunner.class)
public class ComAppListActivityTest {
    private MarketBackend backend;
    private ActivityController<AppListActivity_> categoryList;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
    }

    @After
    public void tearDown() throws Exception {
        ScreenTestSupport.settle();
        if (categoryList != null) {
            categoryList.destroy();
        }
        backend.stop();
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(25);
    }

    @Test
    public void rankPathListsTheRankedAppsAndTheButtonDownloads() throws Exception {
        // a category's app list stays open behind: its tab hears the row's download on the bus
        Intent category = AppListActivity_.intent(RuntimeEnvironment.getApplication())
                .categoryName("Tools").categoryPosition(0).tabsText(new ArrayList<String>()).get();
        categoryList = Robolectric.buildActivity(AppListActivity_.class, category).setup();
        idle();
        Intent intent = ComAppListActivity_.intent(RuntimeEnvironment.getApplication())
                .pkg(ComAppFragment.PATH_APP_RANK).title("Ranks").get();
        ComAppListActivity_ activity = Robolectric.buildActivity(ComAppListActivity_.class, intent).setup().get();
        assertEquals("Ranks", activity.toolbar.getTitle().toString());
        ComAppFragment fragment = (ComAppFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.com_app_list_act_content_frame);
        assertNotNull(fragment);
        for (int i = 0; i < 600 && (fragment.adapter == null || fragment.adapter.getApps().size() < 3); i++) {
            idle();
        }
        // the app rank: the catalogue's apps (not its games) in rank order
        assertEquals(3, fragment.adapter.getApps().size());
        assertEquals("org.sample.torch", fragment.adapter.getApps().get(0).packageName);
        assertEquals("org.sample.notes", fragment.adapter.getApps().get(1).packageName);
        assertEquals("org.sample.radio", fragment.adapter.getApps().get(2).packageName);
        assertEquals(2, fragment.page);

        idle();
        AppListItemView row = null;
        for (int i = 0; i < fragment.recyclerView.getChildCount() && row == null; i++) {
            if (fragment.recyclerView.getChildAt(i) instanceof AppListItemView) {
                row = (AppListItemView) fragment.recyclerView.getChildAt(i);
            }
        }
        assertNotNull("a row is shown", row);
        String pkg = row.app.packageName;
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), row.actionButton);
        final DownloadStorage storage = row.downloadStorage;
        // the button stores a pending mark (id -1) at once, then the download manager's own task
        ScreenTestSupport.waitForDownloadTask(storage, pkg);
    }

    @Test
    public void topicMorePathListsThatTopicsApps() throws Exception {
        // as a recommend card's "more" opens it: the second topic of TopicList
        Intent intent = ComAppListActivity_.intent(RuntimeEnvironment.getApplication())
                .pkg(ComAppFragment.PATH_RECOMMEND_MORE).id(2).title("Daily tools").get();
        ComAppListActivity_ activity = Robolectric.buildActivity(ComAppListActivity_.class, intent).setup().get();
        ComAppFragment fragment = (ComAppFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.com_app_list_act_content_frame);
        for (int i = 0; i < 600 && (fragment.adapter == null || fragment.adapter.getApps().isEmpty()); i++) {
            idle();
        }
        assertEquals(2, fragment.adapter.getApps().size());
        assertEquals("org.sample.torch", fragment.adapter.getApps().get(0).packageName);
        assertEquals("org.sample.notes", fragment.adapter.getApps().get(1).packageName);
    }

    @Test
    public void turnedTheScreenShowsOneList() throws Exception {
        Intent intent = ComAppListActivity_.intent(RuntimeEnvironment.getApplication())
                .pkg(ComAppFragment.PATH_APP_RANK).title("Ranks").get();
        ActivityController<ComAppListActivity_> controller =
                Robolectric.buildActivity(ComAppListActivity_.class, intent).setup();
        idle();
        // the user turns the phone: the activity is made anew with its fragments restored
        ComAppListActivity_ activity = controller.recreate().get();
        idle();
        assertEquals(1, activity.contentFrame.getChildCount());
    }

    /** A finger's slow drag by dy pixels from the middle of target: it lifts without a fling. */
    private static void drag(View root, View target, float dy) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 500 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void aLoadMoreWhileARefreshRunsShowsNoAppTwice() throws Exception {
        Intent intent = ComAppListActivity_.intent(RuntimeEnvironment.getApplication())
                .pkg(ComAppFragment.PATH_APP_RANK).title("Ranks").get();
        ComAppListActivity_ activity = Robolectric.buildActivity(ComAppListActivity_.class, intent).setup().get();
        final ComAppFragment fragment = (ComAppFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.com_app_list_act_content_frame);
        assertTrue(ScreenTestSupport.idleUntil(() -> fragment.adapter != null && fragment.adapter.getApps().size() == 3));
        View root = activity.getWindow().getDecorView();
        // the user pulls the list down; the layout calls its listener when its spinner's animation
        // ends, which no draw here runs, so the test calls it
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(fragment.swipeRefreshLayout)).onRefresh();
        // and pushes it up at its end before page 1 is back: a load-more
        drag(root, fragment.recyclerView, -100);
        // both requests end before the main thread places either answer
        ScreenTestSupport.awaitBackground();
        ScreenTestSupport.settle();
        assertEquals(3, fragment.adapter.getApps().size());
        assertEquals(2, fragment.page);
    }
}
