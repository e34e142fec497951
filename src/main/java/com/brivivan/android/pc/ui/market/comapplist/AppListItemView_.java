/*
 * AndroidAnnotations subclass that builds the row in code. init registers this view with its own
 * OnViewChangedNotifier, swapping the static current notifier only for that call. build then calls
 * onFinishInflate, which inflates a_app_item6 once and notifies. That makes onViewChanged look up
 * each child, attach the click listeners and inject dependencies. The inflated flag stops a later
 * onFinishInflate from inflating the layout twice.
 */
package com.brivivan.android.pc.ui.market.comapplist;

import android.app.Activity;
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

public final class AppListItemView_ extends AppListItemView implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return AppListItemView_.this.findViewById(id);
        }
    }

    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    /**
     * Private, so code creates rows through build.
     */
    private AppListItemView_(Context context) {
        super(context);
        init();
    }

    public AppListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * A constructor alone would leave the children uninflated and every view field null; build
     * runs the inflation and injection before returning.
     */
    public static AppListItemView build(Context context) {
        AppListItemView_ instance = new AppListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Passing this as the root attaches the layout's children directly to this
            // LinearLayout.
            inflate(getContext(), R.layout.a_app_item6, this);
            notifier.notifyViewChanged(viewFinder_);
        }
        // super runs on every call, including repeats that skip inflation.
        super.onFinishInflate();
    }

    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static AppListItemView build(Context context, AttributeSet attrs) {
        AppListItemView_ instance = new AppListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume the layout's ids have these types. An id that is absent leaves its
        // field null.
        iconView = ((ImageView) hasViews.findViewById(R.id.iconView));
        iconImage = ((SimpleDraweeView) hasViews.findViewById(R.id.iconImage));
        actionButton = ((AppActionButton) hasViews.findViewById(R.id.actionButton));
        titleView = ((TextView) hasViews.findViewById(R.id.titleView));
        sizeView = ((TextView) hasViews.findViewById(R.id.sizeView));
        giftView = ((TextView) hasViews.findViewById(R.id.giftView));
        commentView = ((TextView) hasViews.findViewById(R.id.commentView));
        View view_itemLayout = hasViews.findViewById(R.id.itemLayout);
        // Each listener is attached only if its view exists in the layout.
        if (view_itemLayout != null) {
            view_itemLayout.setOnClickListener(new AppListItemView_$1(this));
        }
        if (actionButton != null) {
            actionButton.setOnClickListener(new AppListItemView_$2(this));
        }
        ((ComAppListActivity) getContext()).getObjectGraph().inject(this);
        activity = (Activity) getContext();
    }
}
