/*
 * Subclass that builds the view's content and binds its fields. Each constructor creates an
 * OnViewChangedNotifier and registers this object on it. onFinishInflate then inflates the layout
 * that @EViewGroup names into this view, once, and notifies, which makes onViewChanged look up the
 * views and wire the search button. The build methods construct an instance and call
 * onFinishInflate themselves, so their instances are bound without XML inflation.
 */
package com.brivivan.android.pc.ui.market.main.search;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ToolbarSearchView_ extends ToolbarSearchView implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return ToolbarSearchView_.this.findViewById(id);
        }
    }


    /**
     * Makes onFinishInflate inflate and bind only on its first call, whether that call comes from
     * build or from the framework after XML inflation.
     */
    private boolean inflated;
    private final OnViewChangedNotifier notifier;

    private ToolbarSearchView_(Context context) {
        super(context);
        inflated = false;
        notifier = new OnViewChangedNotifier();
        init();
    }

    public ToolbarSearchView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflated = false;
        notifier = new OnViewChangedNotifier();
        init();
    }

    private static ToolbarSearchView build(Context context) {
        ToolbarSearchView_ instance = new ToolbarSearchView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private static ToolbarSearchView build(Context context, AttributeSet attrs) {
        ToolbarSearchView_ instance = new ToolbarSearchView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), 2130903213, this);
            notifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Puts this view's notifier in place as the static current one just long enough to
        // register this object. The previous notifier is then restored, so any other view being
        // set up keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // A view missing from the layout comes back null from findViewById and leaves its field
        // null; the click listener is attached only if searchBtn exists.
        searchInput = (EditText)hasViews.findViewById(R.id.searchInput);
        cardView = (CardView)hasViews.findViewById(R.id.cardView);
        resultsContainer = (FrameLayout)hasViews.findViewById(R.id.resultsContainer);
        resultsList = (ListView)hasViews.findViewById(R.id.resultsList);
        View view = hasViews.findViewById(R.id.searchBtn);
        if (view != null) {
            view.setOnClickListener(new ToolbarSearchView_$1(this));
        }
    }

}
