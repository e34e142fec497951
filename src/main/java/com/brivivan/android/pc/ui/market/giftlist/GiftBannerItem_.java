/*
 * Builds GiftBannerItem views: create constructs the view and calls onFinishInflate itself, so the
 * banner layout is inflated into it even when it is built in code. The inflated flag lets the
 * layout be inflated and the notifier fired only on the first onFinishInflate, whether create or a
 * layout inflater calls it.
 */
package com.brivivan.android.pc.ui.market.giftlist;

import android.content.Context;

import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GiftBannerItem_ extends GiftBannerItem
    {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return GiftBannerItem_.this.findViewById(id);
        }
    };


    /**
     * Guards against adding the layout's children a second time if onFinishInflate runs again.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    private GiftBannerItem_(Context context) {
        super(context);
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The constructor is private, so code builds the view only through this method;
     * GiftListFragment uses it for the list header.
     */
    public static GiftBannerItem create(Context context) {
        GiftBannerItem_ instance = new GiftBannerItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Passing this as the root attaches the layout's children directly to this
            // LinearLayout.
            inflate(getContext(), R.layout.list_item_gift_banner, this);
            viewChangedNotifier.notifyViewChanged(viewFinder_);
        }
        // super runs on every call, whether or not the layout was inflated this time.
        super.onFinishInflate();
    }

    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

}
