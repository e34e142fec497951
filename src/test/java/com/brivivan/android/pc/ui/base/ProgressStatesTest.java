/*
 * Runs a small BaseLazyLoadFragment subclass inside a FragmentActivity and checks its state views
 * by id: common_progress, common_content, common_error and common_empty. The subclass supplies its
 * content through createView and counts loadData calls, so the tests can see when the base class
 * triggers a load. Adding the fragment and idling the main looper is enough for the first load. A
 * later visibility change must not load again, while resetLoad must.
 */
package com.brivivan.android.pc.ui.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The list screens' progress fragment: one of loading / content / empty / error shows at a time,
 * and the lazy load runs once, when the fragment is first visible with its views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProgressStatesTest {
    public static class ListFragment extends BaseLazyLoadFragment {
        /**
         * Counts loadData calls so the tests can tell a first load from a repeat.
         */
        int loads;

        @Override
        public View createView(LayoutInflater inflater) {
            TextView t = new TextView(inflater.getContext());
            t.setText("items");
            return t;
        }

        @Override
        public void loadData() {
            loads++;
            // Switches to the loading state so the first test can check which views show after the
            // load.
            showLoading();
        }
    }

    private ListFragment start() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListFragment f = new ListFragment();
        // commitNow attaches the fragment at once. Idling the main looper then runs whatever the
        // base class posted, and after that the first load has happened.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return f;
    }

    private int visible(ListFragment f, int id) {
        return f.getView().findViewById(id).getVisibility();
    }

    @Test
    public void lazyLoadRunsOnceAndShowsLoading() {
        ListFragment f = start();
        assertEquals(1, f.loads);
        // Makes the fragment visible and resumed again. The count staying at 1 shows the base
        // class remembers that it already loaded.
        f.setUserVisibleHint(true);
        f.onResume();
        assertEquals("a second visibility does not load again", 1, f.loads);
        assertEquals(View.VISIBLE, visible(f, R.id.common_progress));
        assertEquals(View.GONE, visible(f, R.id.common_content));
    }

    @Test
    public void oneStateShowsAtATime() {
        ListFragment f = start();
        f.showContent();
        assertEquals(View.VISIBLE, visible(f, R.id.common_content));
        assertEquals(View.GONE, visible(f, R.id.common_progress));
        // Called with false here; the error text then shows the network error string, as checked
        // below.
        f.showNetworkError(false);
        assertEquals(View.VISIBLE, visible(f, R.id.common_error));
        assertEquals(View.GONE, visible(f, R.id.common_content));
        TextView errorText = (TextView) f.getView().findViewById(R.id.errorText);
        assertEquals(f.getString(R.string.progress_network_error), errorText.getText().toString());
        // Each show call hides the state shown before it, so only the empty view is left visible.
        f.showEmpty("nothing here");
        assertEquals(View.VISIBLE, visible(f, R.id.common_empty));
        assertEquals(View.GONE, visible(f, R.id.common_error));
    }

    @Test
    public void resetLoadLoadsAgain() {
        ListFragment f = start();
        // resetLoad runs loadData again at once, taking the count from 1 to 2.
        f.resetLoad();
        assertEquals(2, f.loads);
    }
}
