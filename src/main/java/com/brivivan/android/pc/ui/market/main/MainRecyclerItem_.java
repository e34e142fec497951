/*
 * Subclass of MainRecyclerItem that inflates main_recycler_item into itself and fills its view
 * fields, click listeners and injected helpers. create builds an instance and calls
 * onFinishInflate, which inflates once and fires this instance's notifier. The notifier calls
 * onViewChanged through viewFinder_, which looks up the views, routes clicks to onButtonClick, and
 * injects from the MainActivity object graph. init registers this instance as the notifier's
 * listener inside the constructor, so registration is in place before any inflation.
 */
package com.brivivan.android.pc.ui.market.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.AppActionButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainRecyclerItem_ extends MainRecyclerItem implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return MainRecyclerItem_.this.findViewById(id);
        }
    };

    /**
     * Keeps inflation to one pass: onFinishInflate is called by create and can also be called by
     * Android when the attribute constructor is used from XML.
     */
    private boolean hasInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private MainRecyclerItem_(Context context) {
        super(context);
        init();
    }

    public MainRecyclerItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * A view built in code gets no onFinishInflate from Android, so create calls it directly to
     * inflate and bind.
     */
    public static MainRecyclerItem create(Context context) {
        MainRecyclerItem_ builder = new MainRecyclerItem_(context);
        builder.onFinishInflate();
        return builder;
    }

    @Override
    public void onFinishInflate() {
        if (!hasInflated) {
            hasInflated = true;
            // Passing this as the root attaches the layout's children directly to this
            // RelativeLayout.
            inflate(getContext(), R.layout.main_recycler_item, this);
            notifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Swaps the static current notifier for this instance's own so the listener registers
        // there, then puts the previous one back so other views under construction keep their
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static MainRecyclerItem createWithAttrs(Context context, AttributeSet attrs) {
        MainRecyclerItem_ builder = new MainRecyclerItem_(context, attrs);
        builder.onFinishInflate();
        return builder;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null for ids missing from the inflated layout, and each view is cast to
        // the type the parent declares.
        badgeView = (ImageView) hasViews.findViewById(R.id.badgeView);
        iconView = (SimpleDraweeView) hasViews.findViewById(R.id.iconView);
        actionButton = (AppActionButton) hasViews.findViewById(R.id.actionButton);
        titleText = (TextView) hasViews.findViewById(R.id.titleText);
        infoText = (TextView) hasViews.findViewById(R.id.infoText);
        descriptionText = (TextView) hasViews.findViewById(R.id.descriptionText);
        giftText = (TextView) hasViews.findViewById(R.id.giftText);
        // Both click listeners check for null and forward to onButtonClick, which then branches on
        // the clicked view's id.
        View view_itemLayout = hasViews.findViewById(R.id.itemLayout);
        if (view_itemLayout != null) {
            view_itemLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onButtonClick(view);
                }
            });
        }
        if (actionButton != null) {
            actionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onButtonClick(view);
                }
            });
        }
        ((MainActivity) getContext()).getObjectGraph().inject(this);
        activity = ((MainActivity) getContext());
    }
}
