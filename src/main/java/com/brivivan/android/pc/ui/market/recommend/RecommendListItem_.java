/*
 * Subclass that inflates the list-item layout into itself and binds its title, more button and
 * apps container. The constructors register the view on its own notifier, and onFinishInflate
 * inflates once and notifies. onViewChanged then looks up the three views and calls init, so init
 * runs with them set.
 */
package com.brivivan.android.pc.ui.market.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecommendListItem_
        extends RecommendListItem
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return RecommendListItem_.this.findViewById(id);
        }
    };


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keeps inflation to one pass even though build calls onFinishInflate itself and XML inflation
     * calls it as well.
     */
    private boolean alreadyInflated_ = false;

    private RecommendListItem_(Context context) {
        super(context);
        init_();
    }

    public RecommendListItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static RecommendListItem build(Context context) {
        RecommendListItem_ instance = new RecommendListItem_(context);
        // A view created in code gets no inflation callback, so this call inflates the layout and
        // runs init.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.fragment_recommend_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration happens while this view's notifier is swapped in, and the previous notifier
        // is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static RecommendListItem build(Context context, AttributeSet attrs) {
        RecommendListItem_ instance = new RecommendListItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids are looked up in this view's own tree; init must come after these assignments
        // because it adds cells to appsContainer.
        this.titleView = ((TextView) hasViews.findViewById(R.id.title));
        this.moreButton = ((TextView) hasViews.findViewById(R.id.more_button));
        this.appsContainer = ((LinearLayout) hasViews.findViewById(R.id.apps_container));
        init();
    }
}
