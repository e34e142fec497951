/*
 * Robolectric tests of the category grid and a category's app list, both fed by the MarketBackend
 * started in setUp. Since no shared wait helper is used here, each test polls the main looper with
 * 25 ms sleeps, up to 600 times (about 15 seconds), until the adapter has items. The grid test
 * taps the first category and checks the AppListActivity_ intent it starts. The list test finds
 * the first ListView in the activity's view tree, since it holds no direct field for it, and
 * counts the apps without the load-more footer.
 */
package com.brivivan.android.pc.ui.market.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.applist.AppListActivity_;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The category grid as the home header opens it (AppCategoryActivity_ with a mode): mode 1 asks the
 * stand-in backend for the "APP" categories and a row opens AppListActivity_ for its category.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryGridTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        // Started per test and stopped in tearDown.
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() throws Exception {
        // settle runs before the stop, so whatever it drains still has a backend.
        ScreenTestSupport.settle();
        backend.stop();
    }

    @Test
    public void categoryRowOpensTheAppListOfItsCategory() throws Exception {
        // Mode 1 is the grid of app categories, as opposed to game categories.
        Intent intent = AppCategoryActivity_.intent(RuntimeEnvironment.getApplication()).mode(1).get();
        AppCategoryActivity_ activity = Robolectric.buildActivity(AppCategoryActivity_.class, intent).setup().get();
        RecyclerView categories = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // Polls until the adapter exists with at least two items; after 600 passes it gives up and
        // the assertion below reports the count.
        for (int i = 0; i < 600 && (categories.getAdapter() == null || categories.getAdapter().getItemCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Exactly two app categories come back; Puzzle is excluded from this mode.
        assertEquals(2, categories.getAdapter().getItemCount());

        // One more idle lets the RecyclerView lay out its child views before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The app categories in the backend's order: Tools, Music (Puzzle is a game category).
        AppCategoryItemView tools = (AppCategoryItemView) categories.getChildAt(0);
        assertEquals("Tools", tools.nameView.getText().toString());
        // The tap goes to the item's rootLayout, the view that handles the click.
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), tools.findViewById(R.id.rootLayout));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the row opens the app list", opened);
        assertEquals(AppListActivity_.class.getName(), opened.getComponent().getClassName());
        assertEquals("Tools", opened.getStringExtra(AppListActivity_.EXTRA_CATEGORY_NAME));
        // Tools is the first category, so its position is 0; the -1 default catches a missing
        // extra.
        assertEquals(0, opened.getIntExtra(AppListActivity_.EXTRA_CATEGORY_POSITION, -1));
    }

    @Test
    public void aCategoryItemsAppListShowsItsApps() throws Exception {
        // AppsActivity_ is opened directly with the category key "tools" and its shown name.
        Intent intent = com.brivivan.android.pc.ui.market.apps.AppsActivity_.intent(RuntimeEnvironment.getApplication())
                .category("tools").categoryName("Tools").get();
        android.app.Activity apps = Robolectric.buildActivity(com.brivivan.android.pc.ui.market.apps.AppsActivity_.class, intent).setup().get();
        // Tools holds two apps (torch, notes); the list's load-more footer, there from the start,
        // is not one of them.
        android.widget.ListAdapter loaded = null;
        // The list is searched for again on every pass, because it may only be attached after the
        // first passes.
        for (int i = 0; i < 600 && (loaded == null || loaded.getCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            android.widget.ListView list = firstList(apps.getWindow().getDecorView());
            if (list != null && list.getAdapter() != null) {
                // The list has a footer, so ListView wraps the real adapter in
                // HeaderViewListAdapter; unwrapping counts only apps.
                loaded = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
            }
        }
        // Tools holds two apps, and the footer is not among them.
        assertEquals(2, loaded.getCount());
    }

    /**
     * Depth-first search in child order; returns the first ListView found, or null when the tree
     * holds none.
     */
    private static android.widget.ListView firstList(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = firstList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
