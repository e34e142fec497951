/*
 * Header subclass used by the adapter through build. build constructs the view and calls
 * onFinishInflate, which inflates the layout into it once and notifies the view-changed listener.
 * That listener is this view itself, so onViewChanged binds titleView. init registers the view on
 * its own notifier during construction. alreadyInflated stops a second onFinishInflate, such as
 * the one the framework calls after inflating the view from XML, from inflating the layout again.
 */
package com.brivivan.android.pc.ui.market.appmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppManagerHeaderView_ extends AppManagerHeaderView implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppManagerHeaderView_.this.findViewById(id);
        }
    };

    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private AppManagerHeaderView_(Context context) {
        super(context);
        init();
    }

    public AppManagerHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Use this rather than the private constructor: it is the path that inflates the layout and
     * binds titleView before setTitle is called.
     */
    public static AppManagerHeaderView build(Context context) {
        AppManagerHeaderView_ instance = new AppManagerHeaderView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate() {
        // Guards against a second inflation, which would add the children a second time.
        if (!this.alreadyInflated) {
            this.alreadyInflated = true;
            inflate(getContext(), 2130903074, this);
            // Notification comes after inflation, because findViewById can only find the title
            // once the children exist.
            this.notifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    // Registers this view as a listener on its own notifier, then restores the previous one.
    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static AppManagerHeaderView build(Context context, AttributeSet attrs) {
        AppManagerHeaderView_ instance = new AppManagerHeaderView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Called from the notifier once the layout is inflated; titleView is null before this
        // runs.
        this.titleView = (TextView) hasViews.findViewById(2131296388);
    }
}
