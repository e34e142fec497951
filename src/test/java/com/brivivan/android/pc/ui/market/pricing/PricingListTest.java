package com.brivivan.android.pc.ui.market.pricing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.MainActivity_;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/** The pricing list that the legacy home injects, shown over the home. */
@RunWith(RobolectricTestRunner.class)
public class PricingListTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() throws Exception {
        ScreenTestSupport.settle();
        backend.stop();
    }

    /** Install queues the app: its row then says it waits, also when it is bound again. */
    @Test
    public void installShowsTheQueuedAppAsWaiting() throws Exception {
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        final PricingFragment page = home.pricingFragment;
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertTrue(ScreenTestSupport.idleUntil(() -> page.listView.getChildAt(0) instanceof PricingViewItem));
        PricingViewItem row = (PricingViewItem) page.listView.getChildAt(0);
        assertTrue(row.actionButton.isInstall());
        ScreenTestSupport.tap(page.getView(), row.actionButton);
        String waiting = home.getString(R.string.dl_state_waiting);
        assertEquals(waiting, row.statusView.getText().toString());
        page.adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(waiting, ((PricingViewItem) page.listView.getChildAt(0)).statusView.getText().toString());
    }

    /** A tap on the queued app's resume look starts its download. */
    @Test
    public void aTapOnTheQueuedAppStartsItsDownload() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        final PricingFragment page = home.pricingFragment;
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertTrue(ScreenTestSupport.idleUntil(() -> page.listView.getChildAt(0) instanceof PricingViewItem));
        PricingViewItem row = (PricingViewItem) page.listView.getChildAt(0);
        ScreenTestSupport.tap(page.getView(), row.actionButton);
        page.adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        row = (PricingViewItem) page.listView.getChildAt(0);
        ScreenTestSupport.tap(page.getView(), row.actionButton);
        ScreenTestSupport.waitForDownloadTask(row.downloadStorage, row.app.packageName);
    }

    /** A first page that fails to load (the backend is down) ends the loading view. */
    @Test
    public void aFailedFetchEndsTheLoadingView() throws Exception {
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        final PricingFragment page = home.pricingFragment;
        backend.stop();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertTrue(ScreenTestSupport.idleUntil(() -> page.getView().findViewById(R.id.common_progress).getVisibility() == View.GONE));
    }

    /** A load-more that fails after the user has left the page ends without a crash. */
    @Test
    public void aLoadMoreFailingAfterLeavingThePageEndsQuietly() throws Exception {
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        final PricingFragment page = home.pricingFragment;
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertTrue(ScreenTestSupport.idleUntil(() -> page.listView.getChildAt(0) instanceof PricingViewItem));
        backend.stop();
        page.onLoadMore();
        home.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        ScreenTestSupport.settle();
        assertTrue(page.appsStorage.apps.size() > 0);
    }
}
