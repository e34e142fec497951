package com.brivivan.android.pc.ui.market.appignore;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that inflates the item layout and wires its child views.
 */
public final class AppIgnoreItem_ extends AppIgnoreItem
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    /** Named (not anonymous), so its class name can't clash with the AppIgnoreItem_$1 file beside it. */
    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return AppIgnoreItem_.this.findViewById(id);
        }
    }


    /**
     * Guards against inflating twice when onFinishInflate is called both by create and by the
     * framework.
     */
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private AppIgnoreItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * Construction outside XML never triggers onFinishInflate, so create calls it directly to
     * inflate.
     */
    public static AppIgnoreItem create(Context context) {
        AppIgnoreItem_ appignoreitem_ = new AppIgnoreItem_(context);
        appignoreitem_.onFinishInflate();
        return appignoreitem_;
    }

    @Override
    public final void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), 0x7f03002b, this);
            notifier.notifyViewChanged(viewFinder_);
        }
        // Runs on every call so the base class still sees each finish-inflate event.
        super.onFinishInflate();
    }

    private void init_() {
        // Register this view with our notifier, then restore the previously active one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void onViewChanged(HasViews hasviews) {
        nameView = (TextView)hasviews.findViewById(0x7f090094);
        sizeView = (TextView)hasviews.findViewById(0x7f090096);
        timeView = (TextView)hasviews.findViewById(0x7f090095);
        iconView = (ImageView)hasviews.findViewById(0x7f090042);
        ignoreButton = (Button)hasviews.findViewById(0x7f090097);
        // The click listener is only attached when the layout has the button.
        if (ignoreButton != null) {
            ignoreButton.setOnClickListener(new AppIgnoreItem_$1(this));
        }
    }
}
