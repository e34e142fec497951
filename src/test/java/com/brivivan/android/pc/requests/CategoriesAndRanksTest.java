package com.brivivan.android.pc.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivivan.android.pc.storage.beans.AppCategoryList;
import com.brivivan.android.pc.storage.beans.Apps;

import org.junit.Test;

import java.util.concurrent.Callable;

/** Categories, the apps of one category, and the rank list (encrypted /tui replies). */
public class CategoriesAndRanksTest extends MarketBackendTestBase {

    @Test
    public void categoriesThenTheirApps() throws Exception {
        final CategoriesHttpHandler c = new CategoriesHttpHandler();
        c.aQuery = MarketBackendSupport.aQuery();
        c.marketUrls = MarketBackendSupport.urls();
        final AppCategoryList cats = MarketBackendSupport.offMain(new Callable<AppCategoryList>() {
            @Override
            public AppCategoryList call() throws Exception {
                return c.fetchCategories(true);
            }
        });
        assertEquals(3, cats.app.size());
        assertEquals("Tools", cats.app.get(1).name);

        final AppsHttpHandler a = new AppsHttpHandler();
        a.context = MarketBackendSupport.context();
        a.aQuery = MarketBackendSupport.aQuery();
        a.marketUrls = MarketBackendSupport.urls();
        Apps tools = MarketBackendSupport.offMain(new Callable<Apps>() {
            @Override
            public Apps call() throws Exception {
                return a.loadPage(cats.app.get(1).name, 0);
            }
        });
        assertEquals(2, tools.apps.size());
        assertEquals("org.sample.torch", tools.apps.get(0).packageName);
        assertEquals("org.sample.notes", tools.apps.get(1).packageName);
    }

    @Test
    public void rankListIsOrderedAndPaged() throws Exception {
        final RankListHttpHandler r = new RankListHttpHandler();
        r.aQuery = MarketBackendSupport.aQuery();
        r.marketUrls = MarketBackendSupport.urls();
        Apps first = MarketBackendSupport.offMain(new Callable<Apps>() {
            @Override
            public Apps call() throws Exception {
                return r.loadPage(true, 0);
            }
        });
        assertEquals(5, first.apps.size());
        assertEquals("org.sample.blocks", first.apps.get(0).packageName);
        assertEquals("org.sample.radio", first.apps.get(4).packageName);
        Apps beyond = MarketBackendSupport.offMain(new Callable<Apps>() {
            @Override
            public Apps call() throws Exception {
                return r.loadPage(true, 20);
            }
        });
        assertTrue(beyond.apps.isEmpty());
    }
}
