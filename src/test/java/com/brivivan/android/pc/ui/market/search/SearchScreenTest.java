/*
 * Opens the generated SearchActivity_ against a MarketBackend started from stubs/backend for each
 * test. It checks the screen end to end: hot words in the hot-query fragment, results for a
 * submitted query, paging through a long result list, the empty-result page, and a suggestion tap
 * that starts a search. Loads run off the main thread, so each test polls its condition with
 * waitFor, which keeps draining the main looper until the condition holds or ten seconds pass.
 * Fragments are found by the tags hot_query and search_result.
 */
package com.brivivan.android.pc.ui.market.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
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
 * The search screen against the stand-in backend: hot words, suggestions while typing, results
 * for a query, and an empty query that the box refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
    /**
     * Started before each test and stopped after it. The paging test replaces it with a backend
     * built from its own catalog.
     */
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() throws Exception {
        // settle runs before backend.stop, so work still pending from the test happens while the
        // backend is up.
        ScreenTestSupport.settle();
        backend.stop();
    }

    /** Runs the main looper while the @Background work of the screen goes on, until done. */
    private static void waitFor(BooleanSupplier done) {
        // The deadline is ten seconds of real time. waitFor never fails on timeout, so a condition
        // that never holds shows up in the assertion that follows it.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass advances the main looper by 100 ms, running results posted from background
            // work. It then sleeps 20 ms of real time so that work can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs anything posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SearchActivity_ open() {
        return Robolectric.buildActivity(SearchActivity_.class).setup().get();
    }

    @Test
    public void hotWordsComeFromTheBackendAndAnEmptyQueryIsRefused() {
        final SearchActivity_ search = open();
        // The null check comes first because the condition is polled before the hot-query
        // fragment's layout may exist.
        waitFor(() -> search.hotQueryFragment.flowLayout != null
                && search.hotQueryFragment.flowLayout.getChildCount() > 0);
        assertEquals(3, search.hotQueryFragment.flowLayout.getChildCount());
        assertEquals("puzzle", ((TextView) search.hotQueryFragment.flowLayout.getChildAt(0)).getText().toString());

        // The box refuses a blank query, so the hot_query fragment must stay and no search_result
        // fragment may be added.
        MySearchView.queryTextView.setText("   ");
        assertFalse(search.searchView.submitQuery());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(search.getSupportFragmentManager().findFragmentByTag("search_result"));
        assertNotNull(search.getSupportFragmentManager().findFragmentByTag("hot_query"));
    }

    @Test
    public void aQueryListsTheAppsThatMatchIt() {
        final SearchActivity_ search = open();
        search.searchView.setQuery("Torch");
        // setQuery only fills the box. The search starts with submitQuery, which returns true when
        // the query is accepted.
        assertTrue(search.searchView.submitQuery());
        waitFor(() -> search.searchResultFragment.adapter != null
                && search.searchResultFragment.adapter.getCount() > 0);
        assertNotNull(search.getSupportFragmentManager().findFragmentByTag("search_result"));
        assertEquals(1, search.searchResultFragment.adapter.getCount());
    }

    /** After an earlier search, a new query's pages follow on from its own first page. */
    @Test
    public void loadingMoreAfterAnEarlierSearchListsEveryHit() throws Exception {
        // The default backend is stopped and replaced by one whose catalog holds 47 extra apps,
        // Star 1 to Star 47. Each is a copy of the first app with a new package name and title.
        backend.stop();
        org.json.JSONObject catalog = ScreenTestSupport.catalog();
        org.json.JSONArray apps = catalog.getJSONArray("apps");
        for (int i = 1; i <= 47; i++) {
            apps.put(new org.json.JSONObject(apps.getJSONObject(0).toString())
                    .put("packageName", "org.sample.star" + i).put("title", "Star " + i));
        }
        backend = ScreenTestSupport.startBackend(catalog);

        final SearchActivity_ search = open();
        search.searchView.setQuery("Torch");
        assertTrue(search.searchView.submitQuery());
        // Waiting for exactly one Torch hit makes the first search finish before the second query
        // is submitted.
        waitFor(() -> search.searchResultFragment.adapter != null && search.searchResultFragment.adapter.getCount() == 1);
        search.searchView.setQuery("Star");
        assertTrue(search.searchView.submitQuery());
        final SearchResultFragment result = search.searchResultFragment;
        // With 47 hits, the first page must hold exactly PAGE_SIZE rows, and two more loads must
        // reach 47 with the third still adding rows. That needs PAGE_SIZE between 16 and 23; for
        // example, 20 gives 20, 40, 47.
        waitFor(() -> result.adapter.getCount() == SearchLoader.PAGE_SIZE);
        for (int page = 2; page <= 3; page++) {
            final int before = result.adapter.getCount();
            // Each load waits until the count grows, so the next page is asked for only after the
            // previous one arrived.
            result.onLoadMore();
            waitFor(() -> result.adapter.getCount() > before);
        }
        assertEquals(47, result.adapter.getCount());
    }

    @Test
    public void aQueryThatFindsNothingSaysSo() {
        final SearchActivity_ search = open();
        search.searchView.setQuery("Zzyzx");
        assertTrue(search.searchView.submitQuery());
        // The message view can exist before it is shown, so the wait also requires isShown.
        waitFor(() -> search.searchResultFragment.getView() != null
                && search.searchResultFragment.getView().findViewById(R.id.contentText) != null
                && search.searchResultFragment.getView().findViewById(R.id.contentText).isShown());
        TextView message = (TextView) search.searchResultFragment.getView().findViewById(R.id.contentText);
        assertTrue("the empty page shows its message", message.isShown());
        // The empty result shows the no-network description string as its message, and the list
        // stays empty.
        assertEquals(search.getString(R.string.sand_def_no_network_desc), message.getText().toString());
        assertEquals(0, search.searchResultFragment.adapter.getCount());
    }

    @Test
    public void typingDropsDownSuggestionsAndATapSearchesIt() {
        final SearchActivity_ search = open();
        final AutoCompleteTextView box = MySearchView.queryTextView;
        box.setText("Puz");
        // Typing "Puz" must fetch suggestions. The wait needs the popup showing with at least one
        // row in the box's adapter.
        waitFor(() -> box.isPopupShowing() && box.getAdapter() != null && box.getAdapter().getCount() > 0);
        int row = -1;
        // The row is found by its text rather than assumed at a fixed position. The loop stops at
        // the first match, and row stays -1 when none matches.
        for (int i = 0; i < box.getAdapter().getCount() && row < 0; i++) {
            if ("Block Puzzle".equals(search.suggestionsAdapter.convertToString((Cursor) box.getAdapter().getItem(i)).toString())) {
                row = i;
            }
        }
        assertTrue("the drop-down offers the app", row >= 0);

        // Selecting the row and performing completion imitates picking it from the drop-down. That
        // must run a search for the suggestion's text.
        box.setListSelection(row);
        box.performCompletion();
        waitFor(() -> search.searchResultFragment.adapter != null
                && search.searchResultFragment.adapter.getCount() > 0);
        // The query becomes the whole suggestion text, not the typed "Puz".
        assertEquals("Block Puzzle", search.query);
        assertEquals(1, search.searchResultFragment.adapter.getCount());
    }
}
