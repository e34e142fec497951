/*
 * Robolectric test of the article path from an app detail. ArticleActivity_ is opened with a
 * package name and the detail flag, and hosts ArticleListFragment in R.id.container, which loads
 * that package's articles from the MarketBackend started in setUp. Tapping a row starts
 * ArticleDetailActivity_. That intent is then replayed into a real activity to check the URL its
 * web view loads, and the page at that URL is fetched over HTTP to confirm it serves the article's
 * text.
 */
package com.brivivan.android.pc.ui.market.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.Article;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.garlator.stubs.backend.MarketBackend;

import java.net.URL;
import java.util.concurrent.Callable;

import org.apache.commons.io.IOUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An app's articles as its detail opens them (ArticleActivity_ with the package name): the list
 * loads that app's articles from the stand-in backend, and a row opens the article, whose page
 * the article screen loads from the backend with the article's text.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleListAndArticleTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        // A new backend per test, stopped in tearDown.
        backend = ScreenTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsAnAppsArticlesAndOpensOne() throws Exception {
        // isFromDetail plus packageName are the extras that make the activity list one app's
        // articles.
        Intent intent = ArticleActivity_.intent(RuntimeEnvironment.getApplication())
                .titleName("Block Puzzle").isFromDetail().packageName("org.sample.blocks").get();
        ArticleActivity_ activity = Robolectric.buildActivity(ArticleActivity_.class, intent).setup().get();
        final ArticleListFragment list =
                (ArticleListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(list);
        // The adapter is created asynchronously, so both null and empty mean "not loaded yet".
        assertTrue("the app's articles load", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.adapter != null && list.adapter.getCount() > 0;
            }
        }));
        // The backend holds exactly one article for blocks.
        assertEquals(1, list.adapter.getCount());
        Article article = (Article) list.adapter.getItem(0);
        assertEquals("Block Puzzle 1.2 is out", article.getTitle());

        ArticleViewItem row = null;
        // Stops at the first ArticleViewItem; other child views in the list are skipped.
        for (int i = 0; i < list.listView.getChildCount() && row == null; i++) {
            if (list.listView.getChildAt(i) instanceof ArticleViewItem) {
                row = (ArticleViewItem) list.listView.getChildAt(i);
            }
        }
        assertNotNull("the list shows the article's row", row);
        // its summary is the catalogue's, not the title again
        assertEquals("What the new version brings", row.summaryView.getText().toString());
        // A tap on the row (its btn_show area, which holds the title) opens the article.
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), row.titleView);
        // The started intent is read back from Robolectric instead of being launched.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the row opens the article", next);
        assertEquals(ArticleDetailActivity_.class.getName(), next.getComponent().getClassName());

        // Built from the exact intent the row started, so the detail screen gets the same extras
        // the app would pass.
        ArticleDetailActivity_ detail = Robolectric.buildActivity(ArticleDetailActivity_.class, next).setup().get();
        assertEquals(View.VISIBLE, detail.webView.getVisibility());
        String loaded = shadowOf(detail.webView).getLastLoadedUrl();
        // The URL is the backend base plus "/article/", the article id and ".html"; for id 7 that
        // ends in "/article/7.html".
        assertEquals(backend.baseUrl() + "/article/" + article.getId() + ".html", loaded);
        // the page that URL gives is the article's own text
        assertTrue(IOUtils.toString(new URL(loaded), "UTF-8").contains("Faster levels and new themes."));
    }
}
