/*
 * Extends AppRankViewItem to inflate the rank-row layout into itself, fill its view fields and
 * attach the click handlers. The constructors register the item with its own
 * OnViewChangedNotifier. onFinishInflate then inflates the layout once and notifies, which runs
 * onViewChanged to look up the child views and set the listeners. The listeners hand the status
 * button and status label taps to viewAction, and the detail tap opens the detail screen. build
 * creates an item in code and calls onFinishInflate itself. refreshDownloadStatus runs the
 * parent's storage lookup on BackgroundExecutor.
 */
package com.brivivan.android.pc.ui.market.apprank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppRankViewItem_ extends AppRankViewItem
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppRankViewItem_.this.findViewById(id);
        }
    };


    /**
     * Stops a second inflation: build calls onFinishInflate directly and the framework calls it
     * after XML inflation, so without this flag the layout's children could be added twice.
     */
    private boolean alreadyInflated_;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Private, so code creates items through build(), which also inflates the layout.
     */
    private AppRankViewItem_(Context context)
    {
        super(context);
        alreadyInflated_ = false;
        init_();
    }


    /**
     * Used for XML inflation; the framework calls onFinishInflate afterwards, which inflates the
     * children.
     */
    public AppRankViewItem_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        alreadyInflated_ = false;
        init_();
    }

    public static AppRankViewItem build(Context context)
    {
        AppRankViewItem_ apprankviewitem = new AppRankViewItem_(context);
        // Nothing calls onFinishInflate for a view made in code, so it is called here; bind needs
        // the fields to be set before it runs.
        apprankviewitem.onFinishInflate();
        return apprankviewitem;
    }

    private static AppRankViewItem buildWithAttributes(Context context, AttributeSet attributeset)
    {
        AppRankViewItem_ apprankviewitem = new AppRankViewItem_(context, attributeset);
        apprankviewitem.onFinishInflate();
        return apprankviewitem;
    }

    private void init_()
    {
        // Makes this item's notifier current so the registration lands on it, then puts the
        // previous notifier back.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public void onFinishInflate()
    {
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children directly to this
            // LinearLayout.
            inflate(getContext(), R.layout.app_rank_item_rank, this);
            // This must follow inflate, because onViewChanged looks up the views that were just
            // added.
            viewChangedNotifier_.notifyViewChanged(viewFinder_);
        }
        // super runs on every call, even when inflation was skipped.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // An id missing from the layout leaves its field null; only the views that get click
        // listeners below are checked for null.
        downloadProgressView = (TextView)hasviews.findViewById(R.id.downloadProgressView);
        categoryView = (TextView)hasviews.findViewById(R.id.categoryView);
        tagView = (TextView)hasviews.findViewById(R.id.tagView);
        statusTextView = (TextView)hasviews.findViewById(R.id.statusTextView);
        mark = (ImageView)hasviews.findViewById(R.id.mark);
        subtitleView = (TextView)hasviews.findViewById(R.id.subtitleView);
        statusButton = (AppActionButton)hasviews.findViewById(R.id.statusButton);
        iconView = (ImageView)hasviews.findViewById(R.id.iconView);
        titleView = (TextView)hasviews.findViewById(R.id.titleView);
        View view;
        // The listeners read app, position and sourceWithPosition when clicked, so they use the
        // values from the latest bind. The same row can be reused for different entries.
        if (statusButton != null)
        {
            statusButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    viewAction.handleButtonClick(app, statusTextView, statusButton, activity, position, sourceWithPosition);
                }
            });
        }
        // statusLabel is not stored in a field; it only gets the same click action as the status
        // button.
        view = hasviews.findViewById(R.id.statusLabel);
        if (view != null)
        {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    viewAction.handleButtonClick(app, statusTextView, statusButton, activity, position, sourceWithPosition);
                }
            });
        }
        view = hasviews.findViewById(R.id.goDetail);
        if (view != null)
        {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    // Passes source without the position as the "from" value, unlike the button
                    // handlers, which pass sourceWithPosition.
                    AppDetailActivity_.intent(activity).packageName(app.packageName).appName(app.title).from(source).start();
                    activity.overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                }
            });
        }
    }

    @Override
    public void refreshDownloadStatus()
    {
        // The parent's download-storage lookup runs on a background thread here instead of on the
        // caller's thread. Any error is forwarded to the default uncaught handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute()
            {
                try
                {
                    AppRankViewItem_.super.refreshDownloadStatus();
                }
                catch (Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

}
