/*
 * Tests the two home-page loaders against the local market backend. The recommendation test passes
 * an App with only its package name set. It checks that four entries come back with a fixed one
 * first, that the app itself is absent, and that every download URL is on the backend's base URL.
 * The banner test loads type 1 and checks the count, the first title and the app the first banner
 * links to.
 */
package com.brivivan.android.pc.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.Banners;
import com.brivivan.android.pc.storage.beans.Recommend;

import org.junit.Test;

import java.util.concurrent.Callable;

/** The home page lists: recommendations for an app and the banner carousel, from the stand-in backend. */
public class HomeListsTest extends MarketBackendTestBase {

    @Test
    public void recommendListsOtherAppsOfTheSameCategoryFirst() throws Exception {
        final RecommendHttpHandler handler = new RecommendHttpHandler();
        handler.context = MarketBackendSupport.context();
        handler.aQuery = MarketBackendSupport.aQuery();
        handler.marketUrls = MarketBackendSupport.urls();
        // Only the package name is set, so everything checked below comes from what the backend
        // derives from it.
        final App app = new App();
        app.packageName = "org.sample.blocks";
        Recommend rec = MarketBackendSupport.offMain(new Callable<Recommend>() {
            @Override
            public Recommend call() throws Exception {
                return handler.loadRecommend(app);
            }
        });
        assertEquals(1, rec.status);
        assertEquals(4, rec.apps.size());
        // org.sample.sudoku must lead, and the test name ties that order to sharing a category
        // with org.sample.blocks.
        assertEquals("org.sample.sudoku", rec.apps.get(0).packageName);
        for (App a : rec.apps) {
            assertFalse("the app itself is not recommended", a.packageName.equals("org.sample.blocks"));
            // Every APK link must start with the base URL of the backend this test started.
            assertTrue(a.latestApk.downloadUrl.startsWith(backend.baseUrl()));
        }
    }

    @Test
    public void bannersOfOneTypeComeDecrypted() throws Exception {
        final BannerHttpHandler handler = new BannerHttpHandler();
        handler.context = MarketBackendSupport.context();
        handler.aQuery = MarketBackendSupport.aQuery();
        handler.marketUrls = MarketBackendSupport.urls();
        Banners banners = MarketBackendSupport.offMain(new Callable<Banners>() {
            @Override
            public Banners call() throws Exception {
                // Only type 1 is asked for; two banners must come back, and the first must be
                // titled "Puzzle week" and point at org.sample.blocks.
                return handler.loadBanners(1);
            }
        });
        assertEquals(2, banners.bannerList.size());
        assertEquals("Puzzle week", banners.bannerList.get(0).title);
        assertEquals("org.sample.blocks", banners.bannerList.get(0).app.packageName);
    }
}
