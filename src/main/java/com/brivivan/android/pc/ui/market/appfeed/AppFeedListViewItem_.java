/*
 * Wraps the feed row view so that its layout is inflated once, its child views are looked up by id
 * into the inherited fields, and click handlers are attached. Each constructor registers this
 * object with its own notifier. onFinishInflate then inflates the row layout into this view and
 * fires that notifier, which calls onViewChanged with a finder that searches this view. The
 * factory methods construct the view and call onFinishInflate themselves, because a view built in
 * code does not get that callback from an inflater.
 */
package com.brivivan.android.pc.ui.market.appfeed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppFeedListViewItem_
        extends AppFeedListViewItem
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppFeedListViewItem_.this.findViewById(id);
        }
    };


    /**
     * Guards onFinishInflate so the layout is inflated and the views bound only on the first call;
     * later calls skip straight to the superclass.
     */
    private boolean alreadyInflated = false;

    /**
     * Per-instance notifier; the listener registered in onItemClick waits here until
     * onFinishInflate fires it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private AppFeedListViewItem_(Context context) {
        super(context);
        onItemClick();
    }

    public AppFeedListViewItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        onItemClick();
    }

    /**
     * Builds a row from code: the private constructor plus an explicit onFinishInflate call, so
     * the returned view already has its children bound and its listeners set.
     */
    public static AppFeedListViewItem create(Context context) {
        AppFeedListViewItem_ instance = new AppFeedListViewItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            // Attaches the row layout as children of this view (root is this), which is why the
            // finder can search this view afterwards.
            inflate(getContext(), R.layout.market_appfeed_item, this);
            notifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void onItemClick() {
        // Temporarily makes this instance's notifier the current one so the static register call
        // adds this object to it, then puts the previous notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static AppFeedListViewItem build(Context context, AttributeSet attrs) {
        AppFeedListViewItem_ instance = new AppFeedListViewItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Fields are filled by id from the inflated layout; an id absent from it leaves the field
        // null, which is why both listener blocks below check for null.
        iconView = (ImageView) hasViews.findViewById(R.id.iv_icon);
        categoryView = (TextView) hasViews.findViewById(R.id.tv_category);
        nameView = (TextView) hasViews.findViewById(R.id.tv_name);
        ratingBar = (RatingBar) hasViews.findViewById(R.id.rb_app_rating);
        titleView = (TextView) hasViews.findViewById(R.id.tv_title);
        actionButton = (AppActionButton) hasViews.findViewById(R.id.action_button);
        View view_detail_layout = hasViews.findViewById(R.id.detail_root_layout);
        {
            if (view_detail_layout != null) {
                view_detail_layout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Reads app and detailPath when clicked rather than when bound, so a row
                        // later reused for another app opens that app's detail screen.
                        AppDetailActivity_.intent(mainActivity)
                                .packageName(app.packageName)
                                .appName(app.title)
                                .from(detailPath)
                                .start();
                        mainActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
                    }
                });
            }
        }
        {
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Passes the row's current app, title view, button, activity, position and
                        // statPath to the shared viewAction at click time.
                        viewAction.handleButtonClick(app, titleView, actionButton, mainActivity, position, statPath);
                    }
                });
            }
        }
    }
}
