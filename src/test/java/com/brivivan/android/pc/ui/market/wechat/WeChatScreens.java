/*
 * Helpers the sticker tests share for waiting on asynchronous loads under Robolectric. waitFor and
 * settle keep idling the main looper, so callbacks posted by background work get run. open()
 * builds the sticker list screen and waits for its first tab, and grid, packs and count read a
 * list fragment's grid down to its pack adapter. installWeChat registers WeChat's package with the
 * shadow package manager for the share tests.
 */
package com.brivivan.android.pc.ui.market.wechat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.brivivan.android.pc.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test plumbing for the sticker screens: the main looper runs while background loads finish. */
final class WeChatScreens {
    private WeChatScreens() {
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    /**
     * Polls every 20 ms for up to 20 seconds, idling the main looper before each check so results
     * posted from background threads are delivered. After the deadline it idles and checks once
     * more, so a result that lands during the last sleep still counts. It returns false rather
     * than throwing, and callers assert on the result.
     */
    static boolean waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return true;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.holds();
    }

    /**
     * Runs the main looper for the whole period with no condition. Tests use it when they assert
     * that something did not happen, where there is nothing to wait for.
     */
    static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sticker screen, once its first tab ("new") has loaded what it shows at the start. */
    static WeChatListActivity_ open() throws Exception {
        // setup() creates, starts and resumes the activity; the wait then needs the "new" tab to
        // show exactly two packs.
        final WeChatListActivity_ screen = Robolectric.buildActivity(WeChatListActivity_.class).setup().get();
        assertTrue(waitFor(new Condition() {
            @Override
            public boolean holds() {
                return count(screen.newFragment) == 2;
            }
        }));
        return screen;
    }

    /** Whether the view shows, laid out where a tap reaches it. */
    static boolean laidOut(View view) {
        // A view can be shown yet not measured; a height above zero with no pending layout means a
        // tap lands on its real bounds.
        return view != null && view.isShown() && view.getHeight() > 0 && !view.isLayoutRequested();
    }

    /** The grid of a sticker list (new or hot), or null before its view exists. */
    static GridView grid(WeChatListFragment fragment) {
        if (fragment.getView() == null) {
            return null;
        }
        return (GridView) fragment.getView().findViewById(R.id.gvEmotion);
    }

    /** The packs the grid shows (its adapter without the load-more footer), or null. */
    static ListAdapter packs(WeChatListFragment fragment) {
        GridView grid = grid(fragment);
        ListAdapter adapter = grid == null ? null : grid.getAdapter();
        // Unwraps the adapter that a footer view puts around the packs, so positions and count
        // cover packs only.
        if (adapter instanceof WrapperListAdapter) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        return adapter;
    }

    static int count(WeChatListFragment fragment) {
        ListAdapter adapter = packs(fragment);
        // Zero stands for a missing grid as well as an empty one.
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Puts WeChat's package on the device, as if the user had installed WeChat. */
    static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
