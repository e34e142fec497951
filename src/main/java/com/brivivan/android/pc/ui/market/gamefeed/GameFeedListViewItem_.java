/*
 * Subclass that inflates the row layout into itself, looks up the child views by id, installs the
 * click listeners, and runs refreshDownloadState on the BackgroundExecutor. Each instance owns an
 * OnViewChangedNotifier. init registers this object with it, and onFinishInflate fires it once
 * after inflation so that onViewChanged fills the view fields. Instances come from build(context)
 * in code or from the attribute constructor when inflated from XML, and both paths end in
 * onFinishInflate.
 */
package com.brivivan.android.pc.ui.market.gamefeed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.BackgroundExecutor.Task;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GameFeedListViewItem_ extends GameFeedListViewItem implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return GameFeedListViewItem_.this.findViewById(id);
        }
    };

    /**
     * Guards against inflating the layout twice, since build calls onFinishInflate itself and the
     * framework may call it again for an XML-inflated instance.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    private GameFeedListViewItem_(Context context)
    {
        super(context);
        // The notifier field is already set at this point, because field initializers run right
        // after the super constructor returns.
        init();
    }

    public GameFeedListViewItem_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public static GameFeedListViewItem build(Context context)
    {
        GameFeedListViewItem_ instance = new GameFeedListViewItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate()
    {
        if (!inflated)
        {
            inflated = true;
            // The layout is added as children of this view. The notifier must fire only after
            // that, or every lookup in onViewChanged would return null.
            inflate(getContext(), 2130903094, this);
            viewChangedNotifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void init()
    {
        // registerOnViewChangedListener adds to whichever notifier is current. This instance's
        // notifier is therefore swapped in for the registration, and the previous one is put back
        // afterwards.
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
    }

    private static GameFeedListViewItem build(Context context, AttributeSet attrs)
    {
        GameFeedListViewItem_ instance = new GameFeedListViewItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        // A cast throws ClassCastException if the view found is of another type. A missing id
        // gives null, which the two listener blocks below check for before use.
        categoryView = (TextView) hasViews.findViewById(2131296433);
        iconView = (ImageView) hasViews.findViewById(2131296322);
        infoView = (TextView) hasViews.findViewById(2131296417);
        actionButton = (AppActionButton) hasViews.findViewById(2131296435);
        ratingBar = (RatingBar) hasViews.findViewById(2131296434);
        titleView = (TextView) hasViews.findViewById(2131296404);
        if (actionButton != null)
        {
            actionButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    viewAction.handleButtonClick(app, infoView, actionButton, activity, position, statPage);
                }

            }
);
        }
        // This repeats the body of openDetail directly, because that method is private in the
        // parent and can't be called from this class.
        View view = hasViews.findViewById(2131296335);
        if (view != null)
        {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v)
                {
                    AppDetailActivity_.intent(activity).packageName(app.packageName).appName(app.title).from(fromPage).start();
                    activity.overridePendingTransition(2130968578, 2130968577);
                }

            }
);
        }
    }

    @Override
    public final void refreshDownloadState()
    {
        // The super call runs on an executor thread. Any Throwable it raises is passed to the
        // default uncaught-exception handler rather than being lost.
        BackgroundExecutor.execute(new Task("", 0L, "") {

            @Override
            public final void execute()
            {
                try
                {
                    GameFeedListViewItem_.super.refreshDownloadState();
                }
                catch (Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
);
    }

}
