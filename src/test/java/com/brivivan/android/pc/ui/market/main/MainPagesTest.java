/*
 * Checks the home's recommend, game and app tabs and the screens they open. Each test runs against
 * a MarketBackend started in setUp, and one test swaps it for a backend serving its own catalogue.
 * The helpers walk the live view tree: viewsOf collects views of a type depth first, shownRow and
 * findCell pick the first row or cell that shows a title, and findPager picks the first banner
 * pager. Tests wait for asynchronous loads with ScreenTestSupport.idleUntil and a condition
 * lambda. They tap with ScreenTestSupport.tap from a root view and read started activities off the
 * home's shadow.
 */
package com.brivivan.android.pc.ui.market.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivan.android.pc.ui.base.banner.LoopViewPager;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.market.comapplist.AppListItemView;
import com.brivivan.android.pc.ui.market.comapplist.ComAppListActivity_;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.brivivan.android.pc.ui.market.recommend.RecommendAppItem;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The home's game and app tabs (MainPageFragment, page types 2 and 1) list the apps that the
 * stand-in backend recommends, and a tap on a row opens that app's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPagesTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() throws Exception {
        ScreenTestSupport.settle();
        backend.stop();
    }

    /** The first row that the page's list shows with its app's title, or null. */
    private static MainRecyclerItem shownRow(MainPageFragment page) {
        // recyclerView can still be null before the fragment has a view; the loop's guard then
        // falls through to null instead of throwing.
        RecyclerView list = page.recyclerView;
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // A row whose title is still empty is skipped, so only a row that already shows an app
            // is returned.
            if (child instanceof MainRecyclerItem && ((MainRecyclerItem) child).titleText.getText().length() > 0) {
                return (MainRecyclerItem) child;
            }
        }
        return null;
    }

    /**
     * Taps a row from the page's root, as a finger does: the touch passes the page's
     * SwipeRefreshLayout, which asks the list it holds whether it can scroll.
     */
    private static void showsAppsAndOpensDetail(MainActivity_ home, int tab, final MainPageFragment page) throws Exception {
        // Switches tab with the default smooth scroll; idleUntil then advances the looper until a
        // titled row is shown.
        home.viewPager.setCurrentItem(tab);
        assertTrue("a row of the list is shown", ScreenTestSupport.idleUntil(() -> shownRow(page) != null));
        MainRecyclerItem row = shownRow(page);
        // The row's displayed title must match the app object it holds.
        assertEquals(row.app.title, row.titleText.getText().toString());
        ScreenTestSupport.tap(page.getView(), row.titleText);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the row opens a screen", next);
        assertEquals(AppDetailActivity_.class.getName(), next.getComponent().getClassName());
    }

    /** The views of this type that the view holds (itself included), depth first; none inside a found one. */
    private static <T extends View> List<T> viewsOf(View view, Class<T> type) {
        List<T> found = new ArrayList<T>();
        // A matching view ends the descent, so a match inside another match is never collected; a
        // non-matching group is searched child by child in order. Example: viewsOf(list,
        // MainRecyclerItem.class) on a list holding two rows returns both rows and never looks
        // inside them.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(viewsOf(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The first recommend cell that shows the app of this title (any cell, for null), or null. */
    private static RecommendAppItem findCell(View view, String title) {
        for (RecommendAppItem cell : viewsOf(view, RecommendAppItem.class)) {
            // A null title accepts the first cell found; otherwise the text of the cell's
            // R.id.title must equal the title exactly.
            if (title == null || title.equals(((TextView) cell.findViewById(R.id.title)).getText().toString())) {
                return cell;
            }
        }
        return null;
    }

    @Test
    public void theRecommendTabsCellOpensItsAppsDetail() throws Exception {
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // No tab is switched: the test works on the recommend fragment's view as setup left it.
        final View page = home.recommendFragment.getView();
        assertTrue("a card shows its apps", ScreenTestSupport.idleUntil(() -> {
            RecommendAppItem cell = findCell(page, null);
            // Both checks are needed, since a cell can be present while its title is still empty.
            return cell != null && ((TextView) cell.findViewById(R.id.title)).getText().length() > 0;
        }));
        // findCell runs again here because the lambda above only returned a boolean, not the cell.
        ScreenTestSupport.tap(page, findCell(page, null).findViewById(R.id.title));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the cell opens a screen", next);
        assertEquals(AppDetailActivity_.class.getName(), next.getComponent().getClassName());

        // The card's 更多 and the head's 网游 open their lists.
        ScreenTestSupport.tap(page, page.findViewById(R.id.more_button));
        // Each tap is followed by popping its own started intent, so the two launches are checked
        // one at a time and in order.
        assertEquals(ComAppListActivity_.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        ScreenTestSupport.tap(page, page.findViewById(R.id.wangyou_button));
        assertEquals(ComAppListActivity_.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A card of three apps, then a card of two: 安装 on the first card's third app, then on another
     * app. As the downloads change, the tab redraws the cells that it marked, on the first card
     * (before, it aimed one card too far, at the second card's empty third cell, and crashed).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void installOnAThirdAppRedrawsItsOwnCardsCell() throws Exception {
        // The default backend stops first so the custom catalogue can be served in its place.
        backend.stop();
        JSONObject catalog = ScreenTestSupport.catalog();
        // The replaced topics give the first card three packages and the second card two.
        catalog.put("topics", new JSONArray()
                .put(new JSONObject().put("name", "Three").put("apps", new JSONArray()
                        .put("org.sample.blocks").put("org.sample.sudoku").put("org.sample.torch")))
                .put(new JSONObject().put("name", "Two").put("apps", new JSONArray()
                        .put("org.sample.notes").put("org.sample.radio"))));
        // The field is reassigned so tearDown stops this backend rather than the one already
        // stopped.
        backend = ScreenTestSupport.startBackend(catalog);
        // Registers external storage as 100000 blocks with 50000 free and available before any
        // download is started.
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 100000, 50000, 50000);

        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        final View page = home.recommendFragment.getView();
        assertTrue("the first card shows its apps", ScreenTestSupport.idleUntil(() ->
                findCell(page, "Torch Light") != null && findCell(page, "Block Puzzle") != null));
        // The cell is kept by reference so its action button can be watched after later redraws.
        final RecommendAppItem third = findCell(page, "Torch Light");
        // DownloadStorage is taken from the home's object graph so the test can wait on the tasks
        // the taps create.
        DownloadStorage downloads = home.getObjectGraph().get(DownloadStorage.class);
        View root = home.getWindow().getDecorView();
        // Torch is tapped and its task awaited before Block Puzzle is tapped, so the second
        // download change arrives while the third cell's task already exists.
        ScreenTestSupport.tap(root, third.findViewById(R.id.action));
        ScreenTestSupport.waitForDownloadTask(downloads, "org.sample.torch");
        ScreenTestSupport.tap(root, findCell(page, "Block Puzzle").findViewById(R.id.action));
        ScreenTestSupport.waitForDownloadTask(downloads, "org.sample.blocks");
        // The third app's download pauses (as the task manager's 暂停 does it): the tab redraws
        // that cell, on the first card, as 继续.
        final TextView action = (TextView) third.findViewById(R.id.action);
        // Waits for the cell to read 等待 before pausing, so the later 继续 can only come from a
        // redraw caused by the pause.
        assertTrue(ScreenTestSupport.idleUntil(() -> "等待".equals(action.getText().toString())));
        // The pause goes through the download manager by the task id looked up from the package,
        // not through the cell.
        home.getObjectGraph().get(MyDownloadManager.class).downloadManager.pauseDownload(downloads.getByPackage("org.sample.torch").id);
        assertTrue("the paused cell reads 继续", ScreenTestSupport.idleUntil(() -> "继续".equals(action.getText().toString())));
    }

    @Test
    public void theGameTabListsGamesAndOpensADetail() throws Exception {
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Tab 1 holds gameFragment.
        showsAppsAndOpensDetail(home, 1, home.gameFragment);
    }

    @Test
    public void theAppTabListsAppsAndOpensADetail() throws Exception {
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Tab 2 holds appFragment.
        showsAppsAndOpensDetail(home, 2, home.appFragment);
    }

    /** The installed apps' rows: one at its latest version reads 打开, an older one 更新, and a tap on 更新 queues its download. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void installedAppsRowsOfferOpenOrUpdate() throws Exception {
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        // Torch is registered at version code 3 and radio at 4; the rows below expect torch to
        // read 打开 and radio to read 更新.
        com.brivivan.android.pc.ui.market.appmanager.InstalledApps.install("org.sample.torch", 3, "0.3");
        com.brivivan.android.pc.ui.market.appmanager.InstalledApps.install("org.sample.radio", 4, "0.4");
        // Both packages are announced before the home is built, so its first load already knows
        // them.
        for (String pkg : new String[] {"org.sample.torch", "org.sample.radio"}) {
            // the system tells the manifest's receiver of each new package
            new com.brivivan.android.pc.servers.http.handlers.apk.AppPackageReceiver().onReceive(
                    RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:" + pkg)));
        }
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // false jumps to the app tab without animation.
        home.viewPager.setCurrentItem(2, false);
        final RecyclerView list = home.appFragment.recyclerView;
        // An array lets the lambda record the rows: index 0 for torch, index 1 for radio.
        final MainRecyclerItem[] rows = new MainRecyclerItem[2];
        assertTrue(ScreenTestSupport.idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i) instanceof MainRecyclerItem) {
                    MainRecyclerItem row = (MainRecyclerItem) list.getChildAt(i);
                    if ("org.sample.torch".equals(row.app.packageName)) {
                        rows[0] = row;
                    } else if ("org.sample.radio".equals(row.app.packageName)) {
                        rows[1] = row;
                    }
                }
            }
            // The wait ends only when radio's button reads 更新, not as soon as both rows exist.
            return rows[0] != null && rows[1] != null && "更新".equals(rows[1].actionButton.getText().toString());
        }));
        assertEquals("打开", rows[0].actionButton.getText().toString());
        assertEquals("更新", rows[1].actionButton.getText().toString());
        ScreenTestSupport.tap(home.getWindow().getDecorView(), rows[1].actionButton);
        // The label is checked right after the tap, with no looper time in between.
        assertEquals("the update is queued for download", "等待下载", rows[1].actionButton.getText().toString());
        // the download's address comes from the backend, and the download manager takes it
        assertTrue(ScreenTestSupport.idleUntil(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).endsWith("Web Radio")));
        ScreenTestSupport.waitForDownloadTask(rows[1].downloadStorage, "org.sample.radio");
    }

    /**
     * The app tab lists the catalogue's apps by their rank; its 装机必备 opens the must-have feed,
     * the catalogue's must-have apps in their own order.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theAppTabsMustHaveListsTheMustHaveApps() throws Exception {
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        home.viewPager.setCurrentItem(2);
        final MainPageFragment page = home.appFragment;
        final List<String> tab = new ArrayList<String>();
        assertTrue("the app tab loads", ScreenTestSupport.idleUntil(() -> {
            // The list is cleared on every pass, so rows seen on an earlier pass are not counted
            // twice.
            tab.clear();
            for (MainRecyclerItem row : viewsOf(page.recyclerView, MainRecyclerItem.class)) {
                tab.add(row.app.packageName);
            }
            return tab.size() == 3;
        }));
        // Rank order on the tab: torch, notes, radio.
        assertEquals(Arrays.asList("org.sample.torch", "org.sample.notes", "org.sample.radio"), tab);
        ScreenTestSupport.tap(page.getView(), page.getView().findViewById(R.id.necessary));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ComAppListActivity_.class.getName(), next.getComponent().getClassName());
        // The must-have list is built from the started intent, so it receives the home's extras.
        final View list = Robolectric.buildActivity(ComAppListActivity_.class, next).setup().get().getWindow().getDecorView();
        final List<String> shown = new ArrayList<String>();
        assertTrue("the must-have apps load", ScreenTestSupport.idleUntil(() -> {
            shown.clear();
            for (AppListItemView row : viewsOf(list, AppListItemView.class)) {
                shown.add(row.app.packageName);
            }
            return shown.size() == 3;
        }));
        // The same three packages, in the feed's own order: notes, torch, radio.
        assertEquals(Arrays.asList("org.sample.notes", "org.sample.torch", "org.sample.radio"), shown);
    }

    private static LoopViewPager findPager(View view) {
        List<LoopViewPager> pagers = viewsOf(view, LoopViewPager.class);
        // The first LoopViewPager in depth-first order, or null when there is none.
        return pagers.isEmpty() ? null : pagers.get(0);
    }

    @Test
    public void theBannerOverTheAppTabPagesAndOpensItsApp() throws Exception {
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.viewPager.setCurrentItem(2);
        final MainPageFragment page = home.appFragment;
        assertTrue("the app tab shows a banner", ScreenTestSupport.idleUntil(() -> {
            LoopViewPager p = page.recyclerView == null ? null : findPager(page.recyclerView);
            // More than one page is required, so the banner has somewhere to turn to.
            return p != null && p.getAdapter() != null && p.getAdapter().getCount() > 1;
        }));
        LoopViewPager banner = findPager(page.recyclerView);
        int first = banner.getCurrentItem();
        // The banner turns a page every 8 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(banner.getCurrentItem() != first);

        ScreenTestSupport.tap(page.getView(), banner);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the banner opens its target", next);
        assertEquals(AppDetailActivity_.class.getName(), next.getComponent().getClassName());
        // the detail's bar shows the banner app's name
        String pkg = next.getStringExtra(AppDetailActivity_.EXTRA_PACKAGE_NAME);
        // After turning, the banner may rest on either app, so the expected name follows from the
        // package: Block Puzzle for org.sample.blocks, Torch Light otherwise.
        assertEquals("org.sample.blocks".equals(pkg) ? "Block Puzzle" : "Torch Light", next.getStringExtra(AppDetailActivity_.EXTRA_APP_NAME));
    }
}
