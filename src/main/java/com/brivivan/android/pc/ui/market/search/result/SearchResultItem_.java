/*
 * Concrete row view that inflates its layout into itself, binds views by id, wires click listeners
 * and injects dependencies. Both constructors register this instance on a private notifier.
 * onFinishInflate inflates once and then fires that notifier, which calls onViewChanged to do the
 * binding, listener and injection work. build creates an instance and calls onFinishInflate
 * itself, so rows made in code get the same setup as rows inflated from XML.
 */
package com.brivivan.android.pc.ui.market.search.result;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.AppActionButton;
import com.brivivan.android.pc.ui.market.search.SearchActivity;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchResultItem_ extends SearchResultItem
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return SearchResultItem_.this.findViewById(id);
        }
    };


    /**
     * Guards the inflate so the layout is added only once, even if onFinishInflate runs both from
     * build and from the framework.
     */
    private boolean viewsInjected = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private SearchResultItem_(Context context) {
        super(context);
        registerViewNotifier();
    }

    public SearchResultItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerViewNotifier();
    }

    /**
     * The one-argument constructor is private, so this is the public way to create a row in code.
     * The framework calls onFinishInflate only for XML inflation, so build calls it directly.
     */
    public static SearchResultItem build(Context context) {
        SearchResultItem_ instance = new SearchResultItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate() {
        if (!viewsInjected) {
            viewsInjected = true;
            // Inflates with this as the root, so the layout's children are added directly to this
            // LinearLayout.
            inflate(getContext(), 2130903141, this);
            notifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void registerViewNotifier() {
        // registerOnViewChangedListener registers on the current static notifier. So this
        // instance's notifier is swapped in first and the previous one is restored afterwards;
        // without the swap the listener would land on whichever notifier happened to be current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static SearchResultItem build(Context context, AttributeSet attrs) {
        SearchResultItem_ instance = new SearchResultItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onViewChanged(HasViews finder) {
        thumbnailView = ((SimpleDraweeView) finder.findViewById(R.id.thumbnail_view));
        actionButton = ((AppActionButton) finder.findViewById(R.id.action_button));
        titleView = ((TextView) finder.findViewById(R.id.title_view));
        sizeView = ((TextView) finder.findViewById(R.id.size_view));
        commentView = ((TextView) finder.findViewById(R.id.comment_view));
        tagView = ((TextView) finder.findViewById(R.id.tag_view));
        giftView = ((TextView) finder.findViewById(R.id.gift_view));
        priceView = ((TextView) finder.findViewById(R.id.price_view));
        ratingView = ((TextView) finder.findViewById(R.id.rating_view));
        // The thumbnail click target is looked up by its own id and gets a listener only if the
        // layout has it; actionButton gets the same null check.
        View view_thumbnail = finder.findViewById(R.id.view_thumbnail);
        if (view_thumbnail!= null) {
            view_thumbnail.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(android.view.View view) {
                    SearchResultItem_.this.onItemClick(view);
                }

            });
        }
        if (actionButton!= null) {
            actionButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(android.view.View view) {
                	SearchResultItem_.this.onItemClick(view);
                }

            });
        }
        ((SearchActivity) getContext()).getObjectGraph().inject(SearchResultItem_.this);
		// Relies on the hosting context being a SearchActivity, as does the graph injection on the
		// line above.
		searchActivity = (SearchActivity) getContext();
    }

}
