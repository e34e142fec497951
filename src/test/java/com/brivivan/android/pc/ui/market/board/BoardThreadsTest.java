/*
 * Robolectric tests of a topic board and the list of boards, both fed by the MarketBackend started
 * in setUp. CoterieBoardDetailActivity_ is opened with a board id, title and type, and its
 * CoterieBoardDetailFragment fills a sectioned thread adapter whose last section holds all
 * threads. A polling callback scrolls the first thread row to the top of the list before tapping
 * it. CoterieBoardListActivity_ with type 2 lists the boards, and a tap on a board's banner starts
 * the detail with the board's title.
 */
package com.brivivan.android.pc.ui.market.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.Thread;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.brivivan.android.pc.ui.market.thread.ThreadDetailActivity_;
import com.brivivan.android.pc.ui.market.thread.ThreadViewItem;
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
 * A board (a topic wall, type 2) opened as its list item opens it: the fragment loads the board
 * and its threads from the stand-in backend into the "all threads" section, and a thread's row
 * opens that thread.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardThreadsTest {
    /**
     * Started per test in setUp and stopped in tearDown.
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
    public void aBoardListsItsThreadsAndOpensOne() throws Exception {
        // Board 501 as a game board; these extras are what the detail fragment loads by.
        Intent intent = CoterieBoardDetailActivity_.intent(RuntimeEnvironment.getApplication())
                .withId(501).withTitle("Block Puzzle fans").withType(CoterieBoardConstants.TYPE_GAME_BOARD).get();
        CoterieBoardDetailActivity_ activity = Robolectric.buildActivity(CoterieBoardDetailActivity_.class, intent).setup().get();
        final CoterieBoardDetailFragment fragment =
                (CoterieBoardDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(fragment);
        // Done only when the last section has a row, since the hot section may fill first and the
        // last section is the one the test reads.
        assertTrue("the board's threads load", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                CoterieBoardThreadAdapter a = fragment.threadAdapter;
                return a.getSectionCount() > 0 && a.getCountForSection(a.getSectionCount() - 1) > 0;
            }
        }));
        // The last section is "all threads" (the hot threads, when there are any, come first).
        int section = fragment.threadAdapter.getSectionCount() - 1;
        // The first thread of the all-threads section, whose id the started intent must carry
        // later.
        Thread first = (Thread) fragment.threadAdapter.getItem(section, 0);
        assertEquals("Best score?", first.Title);

        // The thread's row is listed under the board's head (the hot section lists it first); the
        // user scrolls it up to the list's top and taps its title, which goes to the row's
        // container (rlayout), which opens the thread.
        final View[] title = new View[1];
        // Each poll looks at the first ThreadViewItem only; while its top is below the list's top
        // it scrolls it there and returns false, so the next poll sees the laid-out result; once
        // its top is 0 it keeps the title view and stops.
        assertTrue("the list shows a thread's row", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < fragment.listView.getChildCount(); i++) {
                    View child = fragment.listView.getChildAt(i);
                    if (child instanceof ThreadViewItem) {
                        if (child.getTop() > 0) {
                            // getPositionForView maps the on-screen child back to its adapter
                            // position, which setSelection needs.
                            fragment.listView.setSelection(fragment.listView.getPositionForView(child));
                            return false;
                        }
                        title[0] = child.findViewById(R.id.titleText);
                        return true;
                    }
                }
                return false;
            }
        }));
        // The tap lands on the title view, and the row's container is what opens the thread.
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), title[0]);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the row opens its thread", next);
        assertEquals(ThreadDetailActivity_.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail here instead of matching.
        assertEquals(first.Id, next.getIntExtra(ThreadDetailActivity_.EXTRA_THREAD_ID, -1));
    }

    @Test
    public void theTopicListShowsEachBoardsTitleAndOpensIt() throws Exception {
        // Type 2 is the topic wall kind of board list.
        Intent intent = CoterieBoardListActivity_.intent(RuntimeEnvironment.getApplication()).type(2).get();
        CoterieBoardListActivity_ activity = Robolectric.buildActivity(CoterieBoardListActivity_.class, intent).setup().get();
        final CoterieTopicListFragment list =
                (CoterieTopicListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // Boards load asynchronously into topicAdapter.
        assertTrue("the boards load", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.topicAdapter.getCount() > 0;
            }
        }));
        CoterieBoardItemView row = null;
        for (int i = 0; i < list.listView.getChildCount() && row == null; i++) {
            if (list.listView.getChildAt(i) instanceof CoterieBoardItemView) {
                row = (CoterieBoardItemView) list.listView.getChildAt(i);
            }
        }
        assertNotNull("the list shows the boards", row);
        // The row shows the board title between "#" marks.
        assertEquals("#Block Puzzle fans#", row.titleView.getText().toString());
        // A tap on the board's banner goes to the row's click area.
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), row.banner);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The detail is opened with the bare title, without the "#" marks the row shows.
        assertEquals("Block Puzzle fans", next.getStringExtra(CoterieBoardDetailActivity_.EXTRA_TITLE));
    }
}
