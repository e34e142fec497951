/*
 * Subclass that feeds the launch extras into CoterieBoardDetailActivity's fields and reports
 * content-view changes to view listeners. onCreate loads the extras before the parent onCreate, so
 * the title, type and id are set when the parent reads them. setIntent reloads them for a new
 * intent. Each setContentView overload forwards to the parent and then notifies the notifier
 * through viewFinder_.
 */
package com.brivivan.android.pc.ui.market.board;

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

public final class CoterieBoardDetailActivity_ extends
        CoterieBoardDetailActivity {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return CoterieBoardDetailActivity_.this.findViewById(id);
        }
    };

    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TYPE = "type";
    /**
     * This notifier is the current one while the parent onCreate runs, and it is triggered on
     * every setContentView.
     */
    private final OnViewChangedNotifier notifier =
            new OnViewChangedNotifier();

    public static CoterieBoardDetailActivity_$IntentBuilder_ intent(Context context) {
        return new CoterieBoardDetailActivity_$IntentBuilder_(context);
    }

    private static CoterieBoardDetailActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new CoterieBoardDetailActivity_$IntentBuilder_(fragment);
    }

    private static CoterieBoardDetailActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CoterieBoardDetailActivity_$IntentBuilder_(
            supportFragment);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier in lets views registered during the parent onCreate attach to this
        // activity's notifier; the previous one is restored right after.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(notifier);
        loadExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires the notifier through the setContentView override below.
        setContentView(R.layout.t_coterie_board_detail);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the framework does not route Back to onBackPressed, so it is called
        // by hand; later levels do it themselves.
        if (android.os.Build.VERSION.SDK_INT < 5 && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each field is overwritten only when its key is present, so a missing extra leaves 0 or null
     * in place; a null extras bundle changes nothing.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_ID)) {
                this.id = extras_.getInt(EXTRA_ID);
            }
            if (extras_.containsKey(EXTRA_TITLE)) {
                this.title = extras_.getString(EXTRA_TITLE);
            }
            if (extras_.containsKey(EXTRA_TYPE)) {
                this.type = extras_.getInt(EXTRA_TYPE);
            }
        }
    }

    private void injectGraph() {
        loadExtras();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view,
            ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }
}
