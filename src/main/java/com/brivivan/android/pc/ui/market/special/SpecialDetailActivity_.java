/*
 * Activity subclass that fills title and alias from intent extras and reports content-view changes
 * to listeners. Extras are read before the parent's onCreate, because that method uses both
 * values, and again whenever setIntent replaces the intent. Each setContentView variant fires the
 * notifier, so listeners registered during creation can look up views through viewFinder_.
 */
package com.brivivan.android.pc.ui.market.special;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SpecialDetailActivity_ extends SpecialDetailActivity
    {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return SpecialDetailActivity_.this.findViewById(id);
        }
    };


    public final static String EXTRA_NAME = "extraName";
    public final static String EXTRA_ALIAS = "extraAlias";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only for the length of onCreate, so listeners registered
        // meanwhile attach to this activity. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate, which calls setTitle(title) and passes alias to the
        // fragment builder. A missing extra leaves its field unchanged, null by default.
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_() {
        injectExtras_();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    public static SpecialDetailActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new SpecialDetailActivity_$IntentBuilder_(context);
    }

    private static SpecialDetailActivity_$IntentBuilder_ intentBuilder(Fragment fragment) {
        return new SpecialDetailActivity_$IntentBuilder_(fragment);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below platform level 5 is a first, non-repeated press of key code 4 sent to
        // onBackPressed. The event is passed on to the parent in every case.
        if (android.os.Build.VERSION.SDK_INT < 5
            && (keyCode == 4)
            && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("extraName")) {
                title = extras_.getString("extraName");
            }
            if (extras_.containsKey("extraAlias")) {
                alias = extras_.getString("extraAlias");
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading after the swap keeps title and alias in step with the newest intent.
        injectExtras_();
    }

}
