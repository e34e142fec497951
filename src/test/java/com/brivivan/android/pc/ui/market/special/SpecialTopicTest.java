/*
 * Starts SpecialDetailActivity_ with an intent from its generated intent builder, carrying a topic
 * name and alias, while a backend from ScreenTestSupport runs. It then waits for the
 * SpecialDetailFragment in R.id.content to load the topic's apps. The result is checked three
 * ways: the fragment's storage, its adapter count and the rows its ListView lays out.
 */
package com.brivivan.android.pc.ui.market.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.apps.AppsListViewItem;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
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
 * A special (topic) opened as the topic list opens it (SpecialDetailActivity_ with the topic's
 * name and alias): its fragment loads the topic's apps from the stand-in backend and lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialTopicTest {
    /**
     * Started before each test and stopped after ScreenTestSupport.settle in tearDown.
     */
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenTestSupport.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        ScreenTestSupport.settle();
        backend.stop();
    }

    @Test
    public void aTopicListsItsApps() throws Exception {
        Intent intent = SpecialDetailActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .withName("Brain games").withAlias("t1").get();
        SpecialDetailActivity_ activity = Robolectric.buildActivity(SpecialDetailActivity_.class, intent).setup().get();
        // The activity title comes from the name put in the intent.
        assertEquals("Brain games", activity.getTitle().toString());
        final SpecialDetailFragment fragment =
                (SpecialDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertNotNull(fragment);
        // idleUntil returns whether the condition came true, so a load that never arrives fails
        // here with this message.
        assertTrue("the topic's apps load", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.storage.apps.size() > 0;
            }
        }));
        // The topic with alias t1 holds two apps in the backend's catalog, with org.sample.blocks
        // first.
        assertEquals(2, fragment.storage.apps.size());
        assertEquals("org.sample.blocks", fragment.storage.apps.get(0).packageName);
        assertEquals(2, fragment.adapter.getCount());

        // The list is the fragment's content and its rows show the topic's apps.
        assertEquals(View.VISIBLE, fragment.listView.getVisibility());
        // Measuring at exactly 480 by 3000 pixels and laying out at that size, tall enough for
        // both rows, makes the ListView create the row views that getChildAt reads.
        fragment.listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        fragment.listView.layout(0, 0, 480, 3000);
        assertTrue(fragment.listView.isShown());
        assertEquals("Block Puzzle", ((AppsListViewItem) fragment.listView.getChildAt(0)).titleView.getText().toString());
        assertEquals("Sudoku Daily", ((AppsListViewItem) fragment.listView.getChildAt(1)).titleView.getText().toString());
    }
}
