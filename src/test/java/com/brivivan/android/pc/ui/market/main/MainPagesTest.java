package com.brivivan.android.pc.ui.market.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.ui.base.banner.LoopViewPager;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.brivivan.android.pc.ui.market.recommend.RecommendAppItem;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home's game and app tabs (MainPageFragment, page types 2 and 1) list the apps that the
 * stand-in backend recommends, and a tap on a row opens that app's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPagesTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void showsAppsAndOpensDetail(MainActivity_ home, int tab, final MainPageFragment page) {
        home.viewPager.setCurrentItem(tab);
        waitFor(() -> page.adapter != null && page.adapter.getApps() != null && !page.adapter.getApps().isEmpty());
        assertTrue(page.adapter.getApps().size() > 0);

        RecyclerView list = page.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        MainRecyclerItem row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            row = list.getChildAt(i) instanceof MainRecyclerItem ? (MainRecyclerItem) list.getChildAt(i) : null;
        }
        assertNotNull("a row of the list is shown", row);
        assertEquals(row.app.title, row.titleText.getText().toString());
        ScreenTestSupport.tap(row, row.titleText);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the row opens a screen", next);
        assertEquals(AppDetailActivity_.class.getName(), next.getComponent().getClassName());
    }

    private static RecommendAppItem findCell(View view) {
        if (view instanceof RecommendAppItem) {
            return (RecommendAppItem) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecommendAppItem found = findCell(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the page out and returns its first app cell once the cell shows its app's title. */
    private static RecommendAppItem shownCell(View page) {
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 1600);
        RecommendAppItem cell = findCell(page);
        return cell != null && ((TextView) cell.findViewById(R.id.title)).getText().length() > 0 ? cell : null;
    }

    @Test
    public void theRecommendTabsCellOpensItsAppsDetail() {
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        final View page = home.recommendFragment.getView();
        waitFor(() -> shownCell(page) != null);
        RecommendAppItem cell = shownCell(page);
        assertNotNull("a card shows its apps", cell);
        ScreenTestSupport.tap(cell, cell.findViewById(R.id.title));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the cell opens a screen", next);
        assertEquals(AppDetailActivity_.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theGameTabListsGamesAndOpensADetail() {
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        showsAppsAndOpensDetail(home, 1, home.gameFragment);
    }

    @Test
    public void theAppTabListsAppsAndOpensADetail() {
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        showsAppsAndOpensDetail(home, 2, home.appFragment);
    }

    private static LoopViewPager findPager(View view) {
        if (view instanceof LoopViewPager) {
            return (LoopViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LoopViewPager found = findPager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ImageView findImage(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = findImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theBannerOverTheAppTabPagesAndOpensItsApp() {
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.viewPager.setCurrentItem(2);
        final MainPageFragment page = home.appFragment;
        waitFor(() -> {
            LoopViewPager p = page.recyclerView == null ? null : findPager(page.recyclerView);
            return p != null && p.getAdapter() != null && p.getAdapter().getCount() > 1;
        });
        LoopViewPager banner = findPager(page.recyclerView);
        assertNotNull("the app tab shows a banner", banner);
        int first = banner.getCurrentItem();
        // The banner turns a page every 8 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(banner.getCurrentItem() != first);

        banner.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 480, 200);
        ImageView image = findImage(banner);
        assertNotNull(image);
        image.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the banner opens its target", next);
        assertEquals(AppDetailActivity_.class.getName(), next.getComponent().getClassName());
    }
}
