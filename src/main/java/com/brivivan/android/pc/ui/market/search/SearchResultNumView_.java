/*
 * Concrete subclass that inflates the row layout into itself and binds countView. The constructor
 * registers this view with its own notifier by briefly making that notifier the current one and
 * then restoring the previous one. create then calls onFinishInflate, which inflates once and
 * notifies the listener, and onViewChanged looks up countView.
 */
package com.brivivan.android.pc.ui.market.search;

import com.brivivan.android.pc.R;
import android.content.Context;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchResultNumView_ extends SearchResultNumView implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return SearchResultNumView_.this.findViewById(id);
        }
    };

    /**
     * Guards against inflating the layout a second time if onFinishInflate runs again after create
     * has already called it.
     */
    private boolean inflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private SearchResultNumView_(Context context) {
        super(context);
        // registerOnViewChangedListener adds to whichever notifier is current, so this swap and
        // restore sends the registration to this view's notifier without disturbing an outer one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * A newly constructed view has no children yet, so create calls onFinishInflate itself right
     * after construction.
     */
    private static SearchResultNumView create(Context context) {
        SearchResultNumView_ instance_ = new SearchResultNumView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!this.inflated_) {
            this.inflated_ = true;
            // Inflates the layout with this view as the parent and attaches the children, then
            // notifies the listener so that countView can be found among them.
            inflate(getContext(), 2130903231, this);
            this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void registerViewChangedListener() {
        // Repeats the same swap, register and restore sequence that the constructor uses.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after inflation; until it does, countView is null.
        this.countView = (TextView) hasViews.findViewById(R.id.countView);
    }
}
