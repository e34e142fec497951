/*
 * Subclass that inflates the recommended-app row's layout, looks up its views and connects their
 * clicks to AppRecommendItem's handlers. Both constructors register the instance as a listener on
 * its own OnViewChangedNotifier. The first onFinishInflate inflates the layout into this view and
 * fires that notifier, which calls onViewChanged to assign icon, title and actionButton and attach
 * click listeners. createItem builds a row in code and calls onFinishInflate itself.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppRecommendItem_ extends AppRecommendItem
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppRecommendItem_.this.findViewById(id);
        }
    };

    /**
     * Set on the first onFinishInflate so later calls skip inflation and notification and only run
     * the superclass step.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private AppRecommendItem_(Context context)
    {
        super(context);
        init();
    }

    public AppRecommendItem_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    /**
     * A row made in code must come through here, because otherwise only the framework calls
     * onFinishInflate after inflating from XML.
     */
    public static AppRecommendItem createItem(Context context) {
        AppRecommendItem_ item = new AppRecommendItem_(context);
        item.onFinishInflate();
        return item;
    }

    @Override
    public final void onFinishInflate()
    {
        if (!this.inflated) {
            this.inflated = true;
            // Passing this as the root attaches the layout's children to this LinearLayout, so
            // findViewById on this view finds them.
            inflate(getContext(), 2130903093, this);
            this.notifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    // Registers this view with its own notifier, then restores the previous one
    private void init()
    {
        // replaceNotifier swaps the static current notifier and returns the old one; registering
        // in between puts this listener on this instance's notifier only, and restoring keeps an
        // outer view's notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static AppRecommendItem createItemWithAttributes(Context context, AttributeSet attrs) {
        AppRecommendItem_ item = new AppRecommendItem_(context, attrs);
        item.onFinishInflate();
        return item;
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        // findViewById returns null for an id not present in the inflated layout, which is why
        // listeners below are attached only to views that were found.
        this.title = ((TextView)hasViews.findViewById(R.id.title));
        this.actionButton = ((AppActionButton)hasViews.findViewById(R.id.actionButton));
        this.icon = ((ImageView)hasViews.findViewById(R.id.icon));

        // Tapping the icon opens the detail screen and tapping the action button runs the download
        // action; the title gets no listener.
        if (this.icon != null) {
            this.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDetailClick();
                }
            });
        }
        if (this.actionButton != null) {
            this.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDownloadClick();
                }
            });
        }
    }
}
