/*
 * Extends the board list activity with launch helpers, extra loading and view-change notification.
 * onCreate installs this activity's notifier as the current one while the base onCreate runs, so
 * listeners registered during it attach here. It then restores the previous notifier and only
 * after that sets the layout. Each setContentView overload forwards to the base and then tells the
 * notifier that views can be looked up through viewFinder_. The "type" extra is read into listType
 * before the base onCreate, and again whenever setIntent replaces the intent.
 */
package com.brivivan.android.pc.ui.market.board;

import com.brivivan.android.pc.R;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CoterieBoardListActivity_ extends CoterieBoardListActivity
    {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return CoterieBoardListActivity_.this.findViewById(id);
        }
    };

    /**
     * Key of the int extra that selects listType; it must match the key that the builder's type()
     * writes and loadExtras reads.
     */
    public static final String EXTRA_TYPE = "type";
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Returns a new builder on each call; chain type() on it before starting.
     */
    public static CoterieBoardListActivity_$IntentBuilder_ intent(Context context)
    {
        return new CoterieBoardListActivity_$IntentBuilder_(context);
    }

    private static CoterieBoardListActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new CoterieBoardListActivity_$IntentBuilder_(fragment);
    }

    private static CoterieBoardListActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment)
    {
        return new CoterieBoardListActivity_$IntentBuilder_(supportFragment);
    }

    private void injectGraph()
    {
        loadExtras();
    }

    /**
     * Leaves listType unchanged when there are no extras or no "type" key, so the field's own
     * default value then applies.
     */
    private void loadExtras()
    {
        Bundle extras = getIntent().getExtras();
        if ((extras != null) && (extras.containsKey("type")))
            this.listType = extras.getInt("type");
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Before API level 5 the back key is not routed to onBackPressed()
        if ((android.os.Build.VERSION.SDK_INT < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The previous notifier is saved so it can be put back after the base onCreate; without
        // the restore, the static current notifier would keep pointing at this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
        // Extras are read before super.onCreate so the base class already sees listType from the
        // launching intent.
        loadExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored; the setContentView override below then fires
        // notifyViewChanged so listeners can look up their views.
        setContentView(R.layout.coterie_board_list_activity);
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        // The base inflates first; notifying only afterwards lets listeners find the new views
        // through viewFinder_.
        super.setContentView(layoutResID);
        this.viewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        // Same order as the layout-id overload: set the view, then notify.
        super.setContentView(view, params);
        this.viewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        this.viewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setIntent(Intent newIntent)
    {
        // Re-reads extras so listType follows the new intent; if the new intent has no "type", the
        // old value stays.
        super.setIntent(newIntent);
        loadExtras();
    }
}
