/*
 * Subclass that inflates the tag row's layout on the first onFinishInflate and assigns container,
 * title and icon from it. The constructor registers the instance on its own OnViewChangedNotifier,
 * so the notifyViewChanged call after inflation reaches this instance's onViewChanged. createItem
 * builds a row in code and calls onFinishInflate directly. No click listeners are attached.
 */
package com.brivivan.android.pc.ui.market.detail;

import com.brivivan.android.pc.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppTagItem_ extends AppTagItem
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppTagItem_.this.findViewById(id);
        }
    };

    /**
     * Guards against inflating the layout twice when onFinishInflate is called more than once.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private AppTagItem_(Context context)
    {
        super(context);
        // The current static notifier is swapped out, this listener is registered on this
        // instance's own notifier, and the previous notifier is put back for any enclosing view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Calls onFinishInflate itself because a row built in code is never inflated from XML by the
     * framework.
     */
    private static AppTagItem createItem(Context context) {
        AppTagItem_ item = new AppTagItem_(context);
        item.onFinishInflate();
        return item;
    }

    @Override
    public final void onFinishInflate()
    {
        if (!this.inflated) {
            this.inflated = true;
            inflate(getContext(), 2130903094, this);
            this.notifier.notifyViewChanged(viewFinder_);
        }
        // The superclass step runs on every call, including repeats that skip inflation.
        super.onFinishInflate();
    }

    // Registers this view with its own notifier, then restores the previous one
    private void init()
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        // Lookups go through viewFinder_ and so search this view's inflated children; an id
        // missing from the layout leaves its field null.
        this.container = ((LinearLayout)hasViews.findViewById(R.id.container));
        this.title = ((TextView)hasViews.findViewById(R.id.title));
        this.icon = ((ImageView)hasViews.findViewById(R.id.icon));

    }
}
