/*
 * Inflates the item layout into itself, then binds views, click listeners and injection.
 * Construction registers the item with its own notifier. onFinishInflate inflates once and fires
 * onViewChanged, which looks up the five views, attaches forwarding click listeners and calls
 * inject2. The build methods call onFinishInflate themselves for items created in code.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.AppActionButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailRecommendAppItem_
        extends DetailRecommendAppItem
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return DetailRecommendAppItem_.this.findViewById(id);
        }
    }

    /**
     * Stops the layout from being inflated twice when onFinishInflate is called by build and then
     * again later.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private DetailRecommendAppItem_(Context context) {
        super(context);
        init_();
    }

    public DetailRecommendAppItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    private static DetailRecommendAppItem build(Context context, AttributeSet attrs) {
        DetailRecommendAppItem_ instance = new DetailRecommendAppItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The notifier is swapped only around the registration, so this listener ends up on the
        // item's own notifier and the previous one is restored at once.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static DetailRecommendAppItem build(Context context) {
        DetailRecommendAppItem_ instance = new DetailRecommendAppItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates the same layout resource named in the parent's EViewGroup annotation and
            // attaches its children to this frame.
            inflate(getContext(), 2130903088, this);
            onViewChangedNotifier_.notifyViewChanged(viewFinder_);
        }
        // The superclass call runs every time, even when inflation was skipped.
        super.onFinishInflate();
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        icon = ((SimpleDraweeView) hasViews.findViewById(R.id.icon));
        title = ((TextView) hasViews.findViewById(R.id.title));
        size = ((TextView) hasViews.findViewById(R.id.size));
        actionButton = ((AppActionButton) hasViews.findViewById(R.id.actionButton));
        container = ((LinearLayout) hasViews.findViewById(R.id.container));
        // The null checks let the layout leave out either clickable view without failing here.
        if (actionButton!= null) {
            actionButton.setOnClickListener(new DetailRecommendAppItem_$1(this));
        }
        if (container!= null) {
            container.setOnClickListener(new DetailRecommendAppItem_$2(this));
        }
        // Injection runs last, after every view field is set; refreshState and changeAction are
        // null before this point.
        inject2();
    }

}
