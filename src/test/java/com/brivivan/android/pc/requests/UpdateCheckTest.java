/*
 * Tests the update check. The installed apps are collected into an Updates object and sent to the
 * handler as its JSON. Only apps the catalogue holds at a higher version code come back, with user
 * and system apps in separate lists.
 */
package com.brivivan.android.pc.requests;

import static org.junit.Assert.assertEquals;

import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.Updates;

import org.junit.Test;

import java.util.concurrent.Callable;

/** The update check: only apps whose catalogue version code is higher come back. */
public class UpdateCheckTest extends MarketBackendTestBase {

    /**
     * Builds an App holding only the package name and version code.
     */
    private static App installed(String pkg, int versionCode) {
        App a = new App();
        a.packageName = pkg;
        a.versionCode = versionCode;
        return a;
    }

    @Test
    public void newerVersionsOnly() throws Exception {
        final AppUpdateHttpHandler h = new AppUpdateHttpHandler();
        h.context = MarketBackendSupport.context();
        h.aQuery = MarketBackendSupport.aQuery();
        h.marketUrls = MarketBackendSupport.urls();
        Updates mine = new Updates();
        mine.userApps.add(installed("org.sample.blocks", 10));
        mine.userApps.add(installed("org.sample.torch", 3));
        // The catalogue does not know this package, and the answer must leave it out instead of
        // failing.
        mine.userApps.add(installed("org.other.unknown", 1));
        mine.sysApps.add(installed("org.sample.radio", 2));
        // The JSON is built on the test thread, and the Callable below only captures the finished
        // string.
        final String json = mine.toJson();
        Updates updates = MarketBackendSupport.offMain(new Callable<Updates>() {
            @Override
            public Updates call() throws Exception {
                return h.fetchUpdates(json);
            }
        });
        // Of the three user apps, only blocks at 10 comes back, carrying the catalogue's 12. Torch
        // at 3 and the unknown package are left out.
        assertEquals(1, updates.userApps.size());
        assertEquals("org.sample.blocks", updates.userApps.get(0).packageName);
        assertEquals(12, updates.userApps.get(0).versionCode);
        assertEquals(1, updates.sysApps.size());
        assertEquals("org.sample.radio", updates.sysApps.get(0).packageName);
    }
}
