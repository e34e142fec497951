/*
 * Tests search and suggestions against the local market backend. The search helper wraps one
 * blocking query in offMain, always with "home" as the last argument. The search test then checks
 * case-insensitive matching, paging by start offset and the empty result. The suggestion test
 * checks that a query returns the one matching title.
 */
package com.brivivan.android.pc.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivivan.android.pc.storage.beans.Apps;
import com.brivivan.android.pc.storage.beans.SearchSuggest;

import org.junit.Test;

import java.util.concurrent.Callable;

/** Search by substring with paging (SearchHttpHandler), and suggestions (SearchSugHttpHandler). */
public class SearchTest extends MarketBackendTestBase {

    /**
     * start is the offset passed to the handler, and the page that comes back reports the same
     * value in its start field.
     */
    private Apps search(final SearchHttpHandler h, final String q, final int start) throws Exception {
        return MarketBackendSupport.offMain(new Callable<Apps>() {
            @Override
            public Apps call() throws Exception {
                return h.search(q, start, "home");
            }
        });
    }

    @Test
    public void searchMatchesSubstringsAndPages() throws Exception {
        SearchHttpHandler h = new SearchHttpHandler();
        h.context = MarketBackendSupport.context();
        h.aQuery = MarketBackendSupport.aQuery();
        h.marketUrls = MarketBackendSupport.urls();
        // "PUZZ" in capitals still finds both puzzle apps, so matching ignores case;
        // org.sample.blocks comes first.
        Apps puzzles = search(h, "PUZZ", 0);
        assertEquals(2, puzzles.apps.size());
        assertEquals("org.sample.blocks", puzzles.apps.get(0).packageName);
        // Starting at 1 skips the first match and leaves only org.sample.sudoku of the two found
        // above.
        Apps second = search(h, "puzzle", 1);
        assertEquals(1, second.start);
        assertEquals(1, second.apps.size());
        assertEquals("org.sample.sudoku", second.apps.get(0).packageName);
        // No match gives an empty list rather than null, since isEmpty is called on it directly.
        assertTrue(search(h, "zzz-no-such", 0).apps.isEmpty());
    }

    @Test
    public void suggestionsAreTitlesThatMatch() throws Exception {
        final SearchSugHttpHandler h = new SearchSugHttpHandler();
        h.context = MarketBackendSupport.context();
        h.aQuery = MarketBackendSupport.aQuery();
        h.marketUrls = MarketBackendSupport.urls();
        SearchSuggest s = MarketBackendSupport.offMain(new Callable<SearchSuggest>() {
            @Override
            public SearchSuggest call() throws Exception {
                // "radio" in lower case matches the title "Web Radio", and that one title is the
                // only suggestion.
                return h.loadSuggest("radio");
            }
        });
        assertEquals(1, s.sugList.size());
        assertEquals("Web Radio", s.sugList.get(0));
    }
}
