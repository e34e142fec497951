/*
 * Runs the favourites handlers end to end against the local market backend. Each handler gets its
 * own AQuery and URL settings, and each blocking call goes through offMain so the main looper
 * keeps running while it waits. The single test adds an app, checks it for "7" and for "8", lists,
 * deletes and lists again. The steps must run in this order, because every later assertion depends
 * on what the backend kept from the earlier calls.
 */
package com.brivivan.android.pc.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivivan.android.pc.storage.beans.AppCollect;
import com.brivivan.android.pc.storage.beans.Apps;

import org.junit.Test;

import java.util.concurrent.Callable;

/** Favourites: add, check, list and delete, kept per user by the backend. */
public class FavouritesTest extends MarketBackendTestBase {

    @Test
    public void addCheckListDelete() throws Exception {
        // The four handlers are set up separately, and only the list handler is given a context.
        final AppCollectAddHttpHandler add = new AppCollectAddHttpHandler();
        add.aQuery = MarketBackendSupport.aQuery();
        add.marketUrls = MarketBackendSupport.urls();
        final AppCollectHttpHandler check = new AppCollectHttpHandler();
        check.aQuery = MarketBackendSupport.aQuery();
        check.marketUrls = MarketBackendSupport.urls();
        final AppCollectListHttpHandler list = new AppCollectListHttpHandler();
        list.aQuery = MarketBackendSupport.aQuery();
        list.context = MarketBackendSupport.context();
        list.marketUrls = MarketBackendSupport.urls();
        final AppCollectDelHttpHandler del = new AppCollectDelHttpHandler();
        del.aQuery = MarketBackendSupport.aQuery();
        del.marketUrls = MarketBackendSupport.urls();

        // Adding must come first, because the check, list and delete below all rely on this entry
        // existing on the backend.
        AppCollect added = MarketBackendSupport.offMain(new Callable<AppCollect>() {
            @Override
            public AppCollect call() throws Exception {
                return add.addAppCollect("org.sample.radio", "7");
            }
        });
        assertTrue(added.status);
        AppCollect is = MarketBackendSupport.offMain(new Callable<AppCollect>() {
            @Override
            public AppCollect call() throws Exception {
                return check.fetchCollect("org.sample.radio", "7");
            }
        });
        assertTrue(is.status);
        // This is the same package with a different second argument, so a false status shows the
        // backend keys favourites by that value and not by package alone.
        AppCollect otherUser = MarketBackendSupport.offMain(new Callable<AppCollect>() {
            @Override
            public AppCollect call() throws Exception {
                return check.fetchCollect("org.sample.radio", "8");
            }
        });
        assertFalse("favourites are per user", otherUser.status);
        // The list is asked for from offset 0 with 7, the same value the add used, so its single
        // entry must be the package just added.
        Apps mine = MarketBackendSupport.offMain(new Callable<Apps>() {
            @Override
            public Apps call() throws Exception {
                return list.fetchPage(0, 7);
            }
        });
        assertEquals(1, mine.apps.size());
        assertEquals("org.sample.radio", mine.apps.get(0).packageName);
        AppCollect deleted = MarketBackendSupport.offMain(new Callable<AppCollect>() {
            @Override
            public AppCollect call() throws Exception {
                return del.delAppCollect("org.sample.radio", "7");
            }
        });
        assertTrue(deleted.status);
        // offMain returns only once the delete's result is back, so this list request always
        // reaches the backend after the delete.
        Apps none = MarketBackendSupport.offMain(new Callable<Apps>() {
            @Override
            public Apps call() throws Exception {
                return list.fetchPage(0, 7);
            }
        });
        // The handler reports an empty page as null.
        assertNull(none);
    }
}
