/*
 * Checks the ignore-update flow between AppManagerActivity_ and AppIgnoreActivity_ against a
 * MarketBackend started from stubs/backend. setUp installs two apps at old versions, runs the
 * update check, and keeps the UpdateStorage it returns and the AppUpdateIgnoreDao from the
 * application's object graph. These are the same objects the screens use, so the tests can compare
 * the in-memory ignored list with the stored rows. ignoreOnAppManager opens the manager, finds the
 * package's update row, unfolds it, taps ignore and waits for the store. Afterwards the tests open
 * the ignore list and either take the app back or clear everything.
 */
package com.brivivan.android.pc.ui.market.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.ui.market.appignore.AppIgnoreActivity_;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.brivivan.db.AppUpdateIgnore;
import com.brivivan.db.AppUpdateIgnoreDao;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Ignoring an update on the app manager's row moves the app to the ignore list (and stores it);
 * the ignore list's button takes it back; "clear all" empties the list and the store.
 */
@RunWith(RobolectricTestRunner.class)
public class IgnoreUpdateTest {
    private MarketBackend backend;
    private UpdateStorage updates;
    private AppUpdateIgnoreDao ignoreDao;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
        // Both apps are installed before the check runs, so the check sends them to the backend
        // and its answer can list them as updatable.
        InstalledApps.install("org.sample.blocks", 10, "1.0");
        InstalledApps.install("org.sample.radio", 1, "0.1");
        updates = InstalledApps.checkUpdates();
        // The DAO is taken from the object graph, so stored() reads the same table the screens
        // write.
        ignoreDao = MyApplication_.getInstance().getObjectGraph().get(AppUpdateIgnoreDao.class);
    }

    @After
    public void tearDown() throws Exception {
        ScreenTestSupport.settle();
        backend.stop();
    }

    /**
     * Opens the app manager and uses the "ignore" link of the update row of the package, then
     * waits until the ignore store holds that package (the row is bound to the next app once the
     * ignored one fades out, so a save that read the row later stored the wrong package).
     */
    private void ignoreOnAppManager(final String pkg) throws Exception {
        final AppManagerActivity_ manager = Robolectric.buildActivity(AppManagerActivity_.class).setup().get();
        InstalledApps.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the adapter has at least two sections before it looks for rows.
                return manager.appManagerAdapter.getSectionCount() >= 2;
            }
        });
        // the update row as the list shows it: a tap on its title unfolds the changelog and the
        // "ignore" words under it
        final AppManagerItem[] row = new AppManagerItem[1];
        InstalledApps.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < manager.pinnedListView.getChildCount(); i++) {
                    View child = manager.pinnedListView.getChildAt(i);
                    // A row matches only if it shows the package and its app is in updatableApps,
                    // so a row for the same package in another section is not picked.
                    if (child instanceof AppManagerItem && pkg.equals(((AppManagerItem) child).app.packageName)
                            && manager.updatableApps.contains(((AppManagerItem) child).app)) {
                        row[0] = (AppManagerItem) child;
                    }
                }
                return row[0] != null;
            }
        });
        View root = manager.getWindow().getDecorView();
        ScreenTestSupport.tap(root, row[0].findViewById(R.id.title_container));
        View ignore = row[0].findViewById(R.id.expand_text);
        // isShown together with a width above 0 shows that the words were unfolded and laid out,
        // so the next tap can land on them.
        assertTrue("the unfolded row offers to ignore the update", ignore.isShown() && ignore.getWidth() > 0);
        ScreenTestSupport.tap(root, ignore);
        InstalledApps.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return stored().contains(pkg);
            }
        });
        assertTrue(pkg + " is in the ignore store", stored().contains(pkg));
    }

    private List<String> stored() {
        List<String> names = new ArrayList<String>();
        for (AppUpdateIgnore ignore : ignoreDao.loadAll()) {
            names.add(ignore.getPackageName());
        }
        return names;
    }

    private static int listed(AppIgnoreActivity_ list) {
        // Counts the adapter's items rather than the ListView's child views, so rows that have not
        // been drawn yet are still counted.
        return ((ListView) list.findViewById(R.id.listView)).getAdapter().getCount();
    }

    @Test
    public void ignoredUpdateShowsInTheIgnoreListAndComesBack() throws Exception {
        ignoreOnAppManager("org.sample.blocks");
        // The package has to be in both places: UpdateStorage's in-memory ignored list and the DAO
        // rows.
        assertEquals(1, updates.getIgnoredApps().size());
        assertEquals("org.sample.blocks", updates.getIgnoredApps().get(0).packageName);
        assertEquals(Arrays.asList("org.sample.blocks"), stored());

        AppIgnoreActivity_ list = Robolectric.buildActivity(AppIgnoreActivity_.class).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.listView);
        assertEquals(1, listed(list));
        // This idle lets the ListView lay out its child before getChildAt(0) is read.
        shadowOf(Looper.getMainLooper()).idle();
        View row = listView.getChildAt(0);
        assertEquals(updates.getIgnoredApps().get(0).title, ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        ScreenTestSupport.tap(list.getWindow().getDecorView(), row.findViewById(R.id.btIgnore));
        // The take-back reaches the store only after the tap has returned, so the test waits on
        // the DAO count.
        InstalledApps.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ignoreDao.count() == 0;
            }
        });
        assertEquals(0, listed(list));
        assertEquals(0, ignoreDao.count());
        assertTrue(updates.getIgnoredApps().isEmpty());
        // With no rows left, the empty view is shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void clearAllEmptiesTheIgnoreList() throws Exception {
        ignoreOnAppManager("org.sample.blocks");
        // Each call opens its own manager screen; the second call ignores radio while blocks is
        // already in the store.
        ignoreOnAppManager("org.sample.radio");
        assertEquals(2, updates.getIgnoredApps().size());

        AppIgnoreActivity_ list = Robolectric.buildActivity(AppIgnoreActivity_.class).setup().get();
        assertEquals(2, listed(list));
        // The effects are asserted right after the direct call, with no idling, so clearIgnoreList
        // has to empty the list, the storage and the DAO synchronously.
        list.clearIgnoreList();
        assertTrue(updates.getIgnoredApps().isEmpty());
        assertEquals(0, listed(list));
        assertEquals(0, ignoreDao.count());
        assertFalse(list.findViewById(R.id.listView).getVisibility() == View.VISIBLE);
    }
}
