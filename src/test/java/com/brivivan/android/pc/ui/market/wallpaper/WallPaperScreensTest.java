package com.brivivan.android.pc.ui.market.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.base.WallPaperHelper;
import com.brivivan.android.pc.components.cache.CacheHelper;
import com.brivivan.android.pc.storage.beans.WallPaper;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.androidannotations.api.BackgroundExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallpaper screens: the hot and new lists, the pager over a list, the HD view, saving a
 * wallpaper to a file and setting it as the wallpaper.
 */
@RunWith(RobolectricTestRunner.class)
public class WallPaperScreensTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static boolean waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.call();
    }

    static GridView grid(WallPaperListFragment fragment) {
        return fragment.getView() == null ? null : (GridView) fragment.getView().findViewById(R.id.ptrGridView);
    }

    /** The wallpapers a list shows (the grid's own count adds its footer row). */
    static int count(WallPaperListFragment fragment) {
        GridView grid = grid(fragment);
        return grid == null || grid.getAdapter() == null ? 0 : fragment.papers.size();
    }

    /** The list screen with both lists loaded. */
    private WallPaperListActivity_ openLists() throws Exception {
        final WallPaperListActivity_ lists = Robolectric.buildActivity(WallPaperListActivity_.class).setup().get();
        final WallPaperListFragment hot = lists.hotFragment;
        final WallPaperListFragment fresh = lists.newFragment;
        // Both lists load lazily, when their page is shown.
        lists.viewPager.setCurrentItem(1, false);
        lists.viewPager.setCurrentItem(0, false);
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(hot) == 3 && count(fresh) == 3;
            }
        }));
        return lists;
    }

    private WallPaperShowActivity_ openPager(WallPaperListActivity_ lists) throws Exception {
        GridView grid = grid(lists.hotFragment);
        // A tap on the second wallpaper where the hot list shows it.
        View cell = grid.getChildAt(1 - grid.getFirstVisiblePosition());
        ScreenTestSupport.tap(lists.getWindow().getDecorView(), cell.findViewById(R.id.imageView));
        Intent next = shadowOf(lists).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WallPaperShowActivity_.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(WallPaperShowActivity_.class, next).setup().get();
    }

    @Test
    public void theHotAndNewListsShowTheWallpapers() throws Exception {
        WallPaperListActivity_ lists = openLists();
        assertEquals(2, lists.pagerAdapter.getCount());
        WallPaper hottest = lists.hotFragment.papers.get(0);
        assertEquals("the most downloaded first", 402, hottest.PaperId);
    }

    @Test
    public void thePagerOpensAtTheTappedWallpaperAndOpensTheHdView() throws Exception {
        WallPaperShowActivity_ pager = openPager(openLists());
        assertEquals(3, pager.viewPager.getAdapter().getCount());
        assertEquals(1, pager.viewPager.getCurrentItem());
        WallPaper shown = pager.pageItems.get(1);

        ScreenTestSupport.tap(pager.getWindow().getDecorView(), pager.findViewById(R.id.btn_hd));
        Intent hd = shadowOf(pager).getNextStartedActivity();
        assertEquals(WallPaperShowHDActivity_.class.getName(), hd.getComponent().getClassName());
        final WallPaperShowHDActivity_ view = Robolectric.buildActivity(WallPaperShowHDActivity_.class, hd).setup().get();
        assertEquals(shown.PaperId, view.wallPaper.PaperId);
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The full picture is fetched into the disk cache and shown once it decodes.
                return view.cacheHelper.getDiskLruCache().get(CacheHelper.toCacheKey(view.wallPaper.Url)) != null
                        && !view.loadingDialog.isShowing();
            }
        }));
    }

    @Test
    public void theNextPageJoinsThePagerOnTheMainThread() throws Exception {
        WallPaperListActivity_ lists = openLists();
        // A pager over the list's first two wallpapers opens on the first, its second-to-last
        // page, so it asks for the first page, which holds the third one too.
        ArrayList<WallPaper> two = new ArrayList<WallPaper>(lists.hotFragment.papers.subList(0, 2));
        Intent intent = WallPaperShowActivity_.createIntent(lists).extraPosition(0).extraSort(2)
                .wallPapers(two).pageIndex(0).get();
        final List<Runnable> asked = new ArrayList<Runnable>();
        BackgroundExecutor.setExecutor(asked::add);
        WallPaperShowActivity_ pager;
        try {
            pager = Robolectric.buildActivity(WallPaperShowActivity_.class, intent).setup().get();
        } finally {
            BackgroundExecutor.setExecutor(BackgroundExecutor.DEFAULT_EXECUTOR);
        }
        // The load ends off the main thread, and the user swipes on before the main thread has
        // run what it handed over.
        Thread worker = new Thread(() -> asked.forEach(Runnable::run));
        worker.start();
        worker.join(15000);
        pager.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.viewPager.getAdapter().getCount());
        assertEquals(403, pager.pageItems.get(2).PaperId);
    }

    @Test
    public void aWallpaperIsSavedToAFileAndSetAsTheWallpaper() throws Exception {
        final WallPaperShowActivity_ pager = openPager(openLists());
        final WallPaper shown = pager.pageItems.get(1);
        final File saved = new File(WallPaperHelper.getDownloadDir(pager), FormatHelper.getFileName(shown.Url));
        saved.delete();
        ScreenTestSupport.tap(pager.getWindow().getDecorView(), pager.findViewById(R.id.btn_download));
        // The screen tells when the file is whole.
        final String downloaded = pager.getString(R.string.w_download_ok2) + WallPaperHelper.getDownloadDir(pager);
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return downloaded.equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        assertTrue(saved.isFile() && saved.length() > 0);

        ScreenTestSupport.tap(pager.getWindow().getDecorView(), pager.findViewById(R.id.btn_wallpaper));
        final String set = pager.getString(R.string.wallpaper_success_set);
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return set.equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        assertNotNull(shadowOf(WallpaperManager.getInstance(pager)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
