/*
 * Adds intent reading, layout setup and view notification to RankListActivity. onCreate reads the
 * "from" extra before the parent's onCreate uses it to build the fragment, and then sets the
 * layout. Every setContentView variant fires the notifier, so registered listeners can bind views.
 * setIntent reads the extras again, so from follows a newly delivered intent.
 */
package com.brivivan.android.pc.ui.market.ranklist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RankListActivity_
        extends RankListActivity
        {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return RankListActivity_.this.findViewById(id);
        }
    };

    public static final String EXTRA_FROM = "extraFrom";

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is current only while the parent's onCreate runs; the previous
        // one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Must come before super.onCreate, which passes from into the fragment builder.
        loadExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The fragment transaction committed in the parent's onCreate runs later, so the layout
        // set here is in place by the time it runs.
        setContentView(R.layout.activity_rank_list);
    }

    private void init_() {
        loadExtras();
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or no matching key, from keeps its earlier value.
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_FROM)) {
                from = extras_.getString(EXTRA_FROM);
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reads the extras again, so from reflects the new intent rather than the one the activity
        // started with.
        loadExtras();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below API level 5 does this send the first back press to onBackPressed; later
        // levels handle it themselves.
        if (android.os.Build.VERSION.SDK_INT < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Entry point for starting this screen; chain from(...) on the builder to pass the value that
     * loadExtras reads.
     */
    public static RankListActivity_$IntentBuilder_ intent(Context context) {
        return new RankListActivity_$IntentBuilder_(context);
    }

    private static RankListActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new RankListActivity_$IntentBuilder_(fragment);
    }
}
