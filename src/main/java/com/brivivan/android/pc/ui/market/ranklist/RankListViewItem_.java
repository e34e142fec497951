/*
 * Extends RankListViewItem with view setup. It inflates the rank-list row layout, binds its child
 * views into the inherited fields, wires the action button and the info area to click handlers,
 * and moves refreshDownloadInfo onto a background thread. Each constructor registers the instance
 * with its own OnViewChangedNotifier. Later, onFinishInflate inflates the layout and fires that
 * notifier, which calls back onViewChanged with a finder over this view. Instances built in code
 * go through create, which calls onFinishInflate itself, so the fields are bound before the view
 * is returned.
 */
package com.brivivan.android.pc.ui.market.ranklist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RankListViewItem_ extends RankListViewItem
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return RankListViewItem_.this.findViewById(id);
        }
    };


    /**
     * Guards inflation so the layout is added only once, even if onFinishInflate is called both by
     * create and again later; repeat calls only reach the superclass.
     */
    private boolean inflated = false;
    /**
     * Holds the listener registered in the constructors; notifyViewChanged in onFinishInflate is
     * what triggers onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Reached only through create, which must call onFinishInflate itself because no layout
     * inflater will do so for a view built in code.
     */
    private RankListViewItem_(Context context)
    {
        super(context);
        openDetail();
    }

    public RankListViewItem_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        openDetail();
    }

    public static RankListViewItem create(Context context)
    {
        RankListViewItem_ instance = new RankListViewItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The order matters: the layout is inflated, then the views are bound, and only then does the
     * superclass run, so it sees populated fields.
     */
    public final void onFinishInflate()
    {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.app_ranklist_item_view, this);
            viewChangedNotifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    /**
     * Swaps in this instance's notifier so the static register call attaches this view to it, then
     * restores the previous notifier so later registrations go where they did before.
     */
    private void openDetail() {
        OnViewChangedNotifier onviewchangednotifier = 
                OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    /**
     * Same as create, but passes the given attributes to the two-argument constructor.
     */
    private static RankListViewItem createWithAttributes(Context context, AttributeSet attrs) {
        RankListViewItem_ instance = new RankListViewItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        // Each cast relies on the layout's view type; a wrong type throws ClassCastException, and
        // an absent id leaves the field null.
        titleView = (TextView)hasViews.findViewById(R.id.app_title);
        iconView = (ImageView)hasViews.findViewById(R.id.app_icon);
        subtitleView = (TextView)hasViews.findViewById(R.id.tv_subtitle);
        actionButton = (AppActionButton)hasViews.findViewById(R.id.app_download_btn);
        ratingBar = (RatingBar)hasViews.findViewById(R.id.ratingBar);
        // The null check means a layout without this button simply gets no click handler.
        if (actionButton != null) 
            actionButton.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View view) {
                    // The fields are read at click time, so the handler uses whatever app,
                    // position and paths are set when the user taps.
                    viewAction.handleButtonClick(app, subtitleView, actionButton, mainActivity, position, trackingPath);
                }
            });

        // Tapping the info area opens the detail screen for the current app, passing its package
        // name, title and trackingTag.
        View view = hasViews.findViewById(R.id.framelayout_info);
        if (view != null) 
            view.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View view) {
                    AppDetailActivity_
                    .intent(mainActivity)
                    .packageName(app.packageName)
                    .appName(app.title)
                    .from(trackingTag)
                    .start();
                    mainActivity.overridePendingTransition(2130968578, 2130968577);
                }
            });
    }

    // Runs the superclass refresh on a background thread.
    @Override
    public final void refreshDownloadInfo()
    {
        // Returns at once; the inherited refresh runs later on a BackgroundExecutor thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
        {
            @Override
            public final void execute() { 
                try {
                    RankListViewItem_.super.refreshDownloadInfo();
                } catch(Throwable e) {
                    // A Throwable from the inherited refresh is handed to the default
                    // uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }


}
