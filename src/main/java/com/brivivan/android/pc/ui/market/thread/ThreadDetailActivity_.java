/*
 * Activity subclass that reads the threadId extra from the launching intent and wires view-change
 * notification around the parent's creation. onCreate loads the extras and swaps in this
 * activity's notifier while the parent's onCreate runs, then restores the previous notifier. It
 * then sets the layout, and each setContentView override fires the notifier. The static
 * intentBuilder methods are the typed way to start it.
 */
package com.brivivan.android.pc.ui.market.thread;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ThreadDetailActivity_
    extends ThreadDetailActivity
    {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return ThreadDetailActivity_.this.findViewById(id);
        }
    };


    /**
     * Must match the key used by the intent builder's threadId method.
     */
    public final static String EXTRA_THREAD_ID = "extraThreadId";
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap lasts only for super.onCreate, so objects that register with the current
        // notifier during that call attach to this activity's notifier. The previous notifier is
        // then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Loaded before super.onCreate because the parent reads threadId there to build the
        // fragment.
        loadExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the parent's onCreate has already queued its fragment
        // transaction.
        setContentView(R.layout.activity_thread_detail);
    }

    private void initGraph() {
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies the registered listeners, which look up their views
        // through viewFinder_.
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    public static ThreadDetailActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new ThreadDetailActivity_$IntentBuilder_(context);
    }

    private static ThreadDetailActivity_$IntentBuilder_ intentBuilder(Fragment fragment) {
        return new ThreadDetailActivity_$IntentBuilder_(fragment);
    }

    private static ThreadDetailActivity_$IntentBuilder_ intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new ThreadDetailActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On API levels below 5, the first back key press, with no repeat, is mapped to
        // onBackPressed. The event still goes to super in every case.
        if ((android.os.Build.VERSION.SDK_INT< 5)
            && (keyCode == KeyEvent.KEYCODE_BACK)
            && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadExtras() {
        // If the bundle or the key is missing, threadId keeps its current value, which is 0 on a
        // fresh instance.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_THREAD_ID)) {
                threadId = extras_.getInt(EXTRA_THREAD_ID);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reloads threadId whenever a new intent replaces the current one.
        super.setIntent(newIntent);
        loadExtras();
    }

}
