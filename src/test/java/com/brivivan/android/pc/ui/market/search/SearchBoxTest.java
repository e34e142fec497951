/*
 * Drives MySearchView directly inside a bare Robolectric activity, with one Recorder listening to
 * both its query callbacks and its suggestion callbacks. The first test covers submission and
 * change reporting through MySearchView's static queryTextView. The second test attaches a
 * SuggestionsAdapter over an in-memory cursor and fires the drop-down's item click by hand.
 */
package com.brivivan.android.pc.ui.market.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.SearchManager;
import android.database.MatrixCursor;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The search screen's box: typing reports each change (which fetches suggestions), the search
 * key submits the query, an empty or blank query is refused, and a tapped suggestion is reported
 * by its row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchBoxTest {
    /**
     * Records every callback in arrival order, so assertions read the latest change as the last
     * element and the first submit at index 0. Query callbacks return false and suggestion clicks
     * return true.
     */
    static class Recorder implements MySearchView.OnQueryTextListener, MySearchView.OnSuggestionListener {
        final List<String> changes = new ArrayList<String>();
        final List<String> submits = new ArrayList<String>();
        final List<Integer> clicks = new ArrayList<Integer>();

        @Override
        public boolean onQueryTextSubmit(String query) {
            submits.add(query);
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            changes.add(newText);
            return false;
        }

        @Override
        public boolean onSuggestionClick(int position) {
            clicks.add(position);
            return true;
        }
    }

    @Test
    public void typingReportsChangesAndAnEmptyQueryIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MySearchView box = new MySearchView(activity);
        activity.setContentView(box);
        Recorder r = new Recorder();
        box.setOnQueryTextListener(r);

        // No text has been set yet, so submitQuery sees an empty query. Neither refusal may reach
        // the listener, which the check that submits stays empty confirms.
        assertFalse("an empty query is refused", box.submitQuery());
        // queryTextView is a static field reached through the class rather than through box. The
        // assertions show that text set on it is what the next submitQuery reads.
        MySearchView.queryTextView.setText("   ");
        assertFalse("a blank query is refused", box.submitQuery());
        assertTrue(r.submits.isEmpty());

        MySearchView.queryTextView.setText("puz");
        // Each setText yields a change callback, so the newest entry is the text just set.
        assertEquals("puz", r.changes.get(r.changes.size() - 1));
        assertTrue(box.submitQuery());
        assertEquals("puz", r.submits.get(0));

        // Text put in by the screen itself (after a search) is not reported as typing.
        int before = r.changes.size();
        box.setQuery("puzzle");
        assertEquals(before, r.changes.size());
        assertEquals("puzzle", box.getQuery().toString());
    }

    @Test
    public void suggestionsShowTheirTextAndATapIsReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MySearchView box = new MySearchView(activity);
        activity.setContentView(box);
        Recorder r = new Recorder();
        box.setOnSuggestionListener(r);
        // A cursor adapter needs the _ID column. SUGGEST_COLUMN_TEXT_1 holds the text that
        // convertToString returns, as the check on the second row shows.
        MatrixCursor cursor = new MatrixCursor(new String[] {BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1});
        cursor.addRow(new Object[] {"01", "puzzle"});
        cursor.addRow(new Object[] {"11", "puzzle games"});
        SuggestionsAdapter adapter = new SuggestionsAdapter(activity, cursor);
        box.setSuggestionsAdapter(adapter);
        assertEquals(2, adapter.getCount());
        // getItem(1) gives the cursor on the second row, so convertToString yields "puzzle games"
        // rather than the first row's "puzzle".
        assertEquals("puzzle games", adapter.convertToString((MatrixCursor) adapter.getItem(1)).toString());
        MySearchView.queryTextView.performCompletion();
        // The listener is called directly with position 1 and id 1. The Recorder must receive the
        // position 1, not the row's _ID value "11".
        MySearchView.queryTextView.getOnItemClickListener().onItemClick(null, null, 1, 1L);
        assertEquals(Integer.valueOf(1), r.clicks.get(0));
    }
}
