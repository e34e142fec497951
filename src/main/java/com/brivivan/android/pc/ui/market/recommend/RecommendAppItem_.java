/*
 * Concrete RecommendAppItem that inflates market_recommend_list_app_item into itself, finds its
 * child views and wires their clicks. initNotifier registers this object on its own notifier.
 * onFinishInflate inflates once and fires that notifier, which calls onViewChanged to assign the
 * view fields, attach click listeners and inject dependencies. Outside code should create tiles
 * with build(Context), because the Context-only constructor is private and build also triggers the
 * inflation.
 */
package com.brivivan.android.pc.ui.market.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.AppActionButton;
import com.brivivan.android.pc.ui.market.main.MainActivity;

import dagger.ObjectGraph;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * A app item in app card.
 */
public final class RecommendAppItem_
        extends RecommendAppItem
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return RecommendAppItem_.this.findViewById(id);
        }
    }


    /**
     * Set on the first onFinishInflate, so a second call, from build or from an XML inflater,
     * doesn't inflate the layout twice.
     */
    private boolean hasInflated = false;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    private RecommendAppItem_(Context context) {
        super(context);
        initNotifier();
    }

    public RecommendAppItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNotifier();
    }

    /**
     * Listener registration goes through a static current notifier. This object's notifier is
     * swapped in, this object is registered on it, and the previous notifier is restored, so other
     * views being built at the same time are unaffected.
     */
    private void initNotifier() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * A view made in code gets no onFinishInflate from an inflater, so build calls it to inflate
     * the layout and bind the views before returning.
     */
    public static RecommendAppItem build(Context context) {
        RecommendAppItem_ tmp_market_recommend_list_app_item = new RecommendAppItem_(context);
        tmp_market_recommend_list_app_item.onFinishInflate();
        return tmp_market_recommend_list_app_item;
    }

    private static RecommendAppItem build(Context context, AttributeSet attrs) {
        RecommendAppItem_ tmp_market_recommend_list_app_item = new RecommendAppItem_(context, attrs);
        tmp_market_recommend_list_app_item.onFinishInflate();
        return tmp_market_recommend_list_app_item;
    }

    @Override
    public final void onFinishInflate() {
        if (!hasInflated) {
            hasInflated = true;
            inflate(getContext(), R.layout.market_recommend_list_app_item, this);
            viewChangedNotifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // The icon maps to R.id.image, the button to R.id.action and the container to
        // R.id.container. onActionClick switches on these same ids.
        icon = (SimpleDraweeView) hasViews.findViewById(R.id.image);
        titleView = ((TextView) hasViews.findViewById(R.id.title));
        sizeView = ((TextView) hasViews.findViewById(R.id.size));
        actionButton = ((AppActionButton) hasViews.findViewById(R.id.action));
        container = ((LinearLayout) hasViews.findViewById(R.id.container));
        // A listener is attached only when its view exists in the layout, so a missing id leaves
        // that click unhandled instead of throwing.
        if (actionButton != null) {
            actionButton.setOnClickListener(new RecommendAppItem_$1(this));
        }
        if (container != null) {
            container.setOnClickListener(new RecommendAppItem_$2(this));
        }

        // Fills the @Inject fields from the host activity's graph. A context that isn't a
        // MainActivity throws ClassCastException here.
        MainActivity activity = ((MainActivity) getContext());
        ObjectGraph og = activity.getObjectGraph();
        og.inject(this);
        this.activity = activity;
    }

}
