/*
 * Builds a SearchSuggestItem from its layout and binds its views. Construction registers the item
 * as a view-changed listener on its own notifier. onFinishInflate then inflates the layout once
 * and fires that notifier, whose callback looks up each child by id, attaches the two click
 * forwarders and injects dependencies from the hosting SearchActivity. build creates an instance
 * and calls onFinishInflate directly, because an item made in code is never inflated from XML.
 */
package com.brivivan.android.pc.ui.market.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.AppActionButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchSuggestItem_ extends SearchSuggestItem
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return SearchSuggestItem_.this.findViewById(id);
        }
    }


    /**
     * Prevents a second inflation when onFinishInflate is reached both from build and from the
     * framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SearchSuggestItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    private SearchSuggestItem_(Context context) {
        super(context);
        init_();
    }

    private static SearchSuggestItem build(Context context, AttributeSet attrs) {
        SearchSuggestItem_ instance = new SearchSuggestItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SearchSuggestItem build(Context context) {
        SearchSuggestItem_ instance = new SearchSuggestItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), 2130903232, this);
            onViewChangedNotifier_.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this item's notifier makes the static registration attach the listener to it
        // alone. Restoring the previous notifier afterward leaves any enclosing registration
        // untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        iconView = (SimpleDraweeView) hasViews.findViewById(R.id.appIconView);
        titleView = (TextView) hasViews.findViewById(R.id.titleView);
        infoView = (TextView) hasViews.findViewById(R.id.infoView);
        descView = (TextView) hasViews.findViewById(R.id.descView);
        giftView = (TextView) hasViews.findViewById(R.id.giftView);
        actionButton = (AppActionButton) hasViews.findViewById(R.id.actionButton);
        // The container has no field, so it is looked up only to attach its click forwarder. Each
        // listener is skipped when the layout lacks that id.
        View view_container = hasViews.findViewById(R.id.container);
        if (view_container != null) {
            view_container.setOnClickListener(new SearchSuggestItem_$1(this));
        }
        if (actionButton != null) {
            actionButton.setOnClickListener(new SearchSuggestItem_$2(this));
        }

        ((SearchActivity) getContext()).getObjectGraph().inject(this);
        activity = (SearchActivity) getContext();
    }
}
