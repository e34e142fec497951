/*
 * Inflates and wires a GiftListItem. Both constructors register the item with its own
 * OnViewChangedNotifier. onFinishInflate inflates list_gift_item into this layout once and fires
 * the notifier, so onViewChanged looks up the views, attaches the click handler and injects
 * dependencies from the GiftActivity context. The static build methods construct an item and call
 * onFinishInflate directly, which is how an item made in code gets its views.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GiftListItem_ extends GiftListItem
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return GiftListItem_.this.findViewById(id);
        }
    }


    /**
     * Makes repeated onFinishInflate calls skip inflation, so the layout is added to this view
     * only once.
     */
    private boolean initialized_;
    private final OnViewChangedNotifier notifier_ = new OnViewChangedNotifier();

    private GiftListItem_(Context context) {
        super(context);
        init_();
    }

    public GiftListItem_(Context context, AttributeSet attrss) {
        super(context, attrss);
        init_();
    }

    public static com.brivivan.android.pc.ui.market.gift.GiftListItem build(Context context) {
        GiftListItem_ giftListItem_ = new GiftListItem_(context);
        giftListItem_.onFinishInflate();
        return giftListItem_;
    }

    @Override
    public final void onFinishInflate() {
        if (!initialized_) {
            initialized_ = true;
            inflate(getContext(), R.layout.list_gift_item, this);
            notifier_.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this item's notifier just long enough to register, then restores the previous
        // one, so the registration doesn't land on a shared notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static com.brivivan.android.pc.ui.market.gift.GiftListItem build(Context context, AttributeSet attrs) {
        GiftListItem_ build = new GiftListItem_(context, attrs);
        build.onFinishInflate();
        return build;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        imageView= ((SimpleDraweeView) hasViews.findViewById(R.id.imageView));
        titleView= ((TextView) hasViews.findViewById(R.id.titleTextView));
        countView= ((TextView) hasViews.findViewById(R.id.countView));
        contentView= ((TextView) hasViews.findViewById(R.id.contentView));
        // The click handler goes on layout_item only if the layout contains it; without that view,
        // the row has no tap action.
        View view = hasViews.findViewById(R.id.layout_item);
        if (view != null) {
            view.setOnClickListener(new GiftListItem_$1(this));
        }
        // The context must be a GiftActivity, or this cast throws.
        activity = (GiftActivity) getContext();
        activity.getObjectGraph().inject(this);
    }


}
