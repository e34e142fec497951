/*
 * Drives AppCollectActivity_, the favourites list, under Robolectric against a MarketBackend
 * started from stubs/backend. setUp builds a signed-in TbUserInfo with id 7 and adds three
 * packages to that user's favourites at the backend through AppCollectAddHttpHandler, running each
 * call off the main thread with offMain. The first test signs the user in only after the screen
 * shows its retry button, then checks the list, a load-more call and the deletion of two picked
 * rows. The second test leaves nobody signed in and checks the login prompt.
 */
package com.brivivan.android.pc.ui.market.appcollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.androidquery.AQuery;
import com.brivivan.android.pc.configs.TuiUrls;
import com.brivivan.android.pc.requests.AppCollectAddHttpHandler;
import com.brivivan.android.pc.ui.market.appmanager.InstalledApps;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * "My favourites": the signed-in user's favourite apps as the backend keeps them, read page by
 * page; picked rows are removed from the favourites at the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesListTest {
    private MarketBackend backend;
    private TbUserInfo user;

    /** Runs a blocking request off the main thread while the main looper keeps going. */
    private static <T> T offMain(Callable<T> call) throws Exception {
        // A new single-thread executor is made for each call, and shutdownNow in finally ends it
        // even when the call fails.
        ExecutorService ex = Executors.newSingleThreadExecutor();
        try {
            Future<T> f = ex.submit(call);
            // Keeps idling the main looper while waiting, so a request that posts to it can
            // finish. It runs up to 2000 rounds of about 5 ms, after which get blocks for whatever
            // is left.
            for (int i = 0; i < 2000 && !f.isDone(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            // get rethrows any failure of the call, wrapped in an ExecutionException.
            return f.get();
        } finally {
            ex.shutdownNow();
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
        // the user this test signs in (as the login screen leaves it)
        user = new TbUserInfo();
        user.id = 7;
        user.name = "Fav";
        user.isLogin = true;
        // The handler is created with new, so the test sets its aQuery and marketUrls fields
        // itself before using it.
        final AppCollectAddHttpHandler add = new AppCollectAddHttpHandler();
        add.aQuery = new AQuery(RuntimeEnvironment.getApplication());
        add.marketUrls = new TuiUrls();
        for (final String pkg : new String[] {"org.sample.blocks", "org.sample.notes", "org.sample.radio"}) {
            offMain(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    // String.valueOf(user.id) gives "7", the id under which the backend files the
                    // three favourites.
                    return add.addAppCollect(pkg, String.valueOf(user.id));
                }
            });
        }
    }

    @After
    public void tearDown() throws Exception {
        ScreenTestSupport.settle();
        backend.stop();
    }

    private static void waitForList(final AppCollectActivity_ activity, final int size) throws Exception {
        InstalledApps.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list is ready only when the adapter holds the expected count and the loading
                // dialog is gone, so a list that is still being replaced is never read early.
                return activity.adapter.apps.size() == size && !activity.loadingDialog.isShowing();
            }
        });
    }

    private static ArrayList<String> listed(AppCollectActivity_ activity) {
        ArrayList<String> pkgs = new ArrayList<String>();
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            pkgs.add(((com.brivivan.android.pc.storage.beans.App) activity.adapter.getItem(i)).packageName);
        }
        return pkgs;
    }

    @Test
    public void listsLoadsMoreAndDeletesThePickedFavourites() throws Exception {
        final AppCollectActivity_ activity = Robolectric.buildActivity(AppCollectActivity_.class).setup().get();
        // signed in after the screen asked for it: its retry reads the list
        assertTrue("the screen asks to log in", ScreenTestSupport.idleUntil(() -> activity.retryButton.isShown()));
        // Signs in by putting the user straight into the screen's userStorage, without going
        // through a login screen.
        activity.userStorage.userInfo = user;
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), activity.retryButton);
        waitForList(activity, 3);
        assertTrue(listed(activity).contains("org.sample.notes"));
        assertEquals(View.GONE, activity.errorLayout.getVisibility());

        // the end of the list asks for more: the backend has no further page, nothing repeats
        activity.onLoadMore();
        shadowOf(Looper.getMainLooper()).idle();
        waitForList(activity, 3);
        // The count is still 3 after the extra load, which shows that no row was added twice.
        assertEquals(3, activity.adapter.getCount());

        // pick two rows (a long press starts the selection)
        int blocks = listed(activity).indexOf("org.sample.blocks");
        int radio = listed(activity).indexOf("org.sample.radio");
        // The ListView's rows come after its header views, so a package's index in the adapter is
        // shifted by the header count to reach its child view.
        int headers = activity.listView.getHeaderViewsCount();
        AppCollectItem first = (AppCollectItem) activity.listView.getChildAt(headers + blocks);
        AppCollectItem second = (AppCollectItem) activity.listView.getChildAt(headers + radio);
        first.itemLayout.performLongClick();
        // If the long press opened an action mode, a plain tap adds the second row to the
        // selection; if it did not, the second row gets its own long press.
        if (activity.actionMode != null) {
            ScreenTestSupport.tap(activity.getWindow().getDecorView(), second.itemLayout);
        } else {
            second.itemLayout.performLongClick();
        }
        assertEquals(2, activity.selectedPackages.size());

        // the selection's "delete"
        activity.loadInBackground(TextUtils.join(",", activity.selectedPackages));
        waitForList(activity, 1);
        assertEquals(1, activity.adapter.getCount());
        // org.sample.notes is the only one of the three favourites that was not picked.
        assertEquals("org.sample.notes", listed(activity).get(0));
    }

    @Test
    public void nobodySignedInIsAskedToLogIn() throws Exception {
        final AppCollectActivity_ activity = Robolectric.buildActivity(AppCollectActivity_.class).setup().get();
        // Waits for the error text to be filled in; the user stays signed out because this test
        // never hands the user to the screen.
        InstalledApps.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.errorTextView.getText().length() > 0;
            }
        });
        assertEquals(View.VISIBLE, activity.errorLayout.getVisibility());
        assertEquals(activity.getString(com.brivivan.android.pc.R.string.app_collect_login_first),
                activity.errorTextView.getText().toString());
    }
}
