/*
 * Subclass of SearchResultItem that binds its layout and reroutes download loading. Construction
 * registers the instance on its own view-changed notifier. onFinishInflate inflates the item
 * layout once and fires that notifier, so onViewChanged binds the child views and attaches the two
 * click listeners before the base onFinishInflate runs. loadDownloadInfo queues a background task,
 * which returns through callSuperLoadDownloadInfo to the base implementation.
 */
package com.brivivan.android.pc.ui.market.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivivan.android.pc.ui.market.apps.AppActionButton;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchResultItem_ extends SearchResultItem
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return SearchResultItem_.this.findViewById(id);
        }
    }


    /**
     * Guards inflation so a second onFinishInflate call does not add the layout's children twice.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // Lets the background task run the base class implementation.
    static void callSuperLoadDownloadInfo(SearchResultItem_ item)
    {
        // superLoadDownloadInfo is private, and the task is a separate class, so it needs this
        // package-level static to reach it.
        item.superLoadDownloadInfo();
    }

    private SearchResultItem_(Context context)
    {
        super(context);
        init_();
    }

    public SearchResultItem_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        init_();
    }

    /**
     * No XML inflater calls onFinishInflate for a view made in code, so build calls it directly to
     * inflate and bind before returning.
     */
    public static SearchResultItem build(Context context)
    {
        SearchResultItem_ searchresultitem_ = new SearchResultItem_(context);
        searchresultitem_.onFinishInflate();
        return searchresultitem_;
    }

    private static SearchResultItem build(Context context, AttributeSet attributeset)
    {
        SearchResultItem_ searchresultitem_ = new SearchResultItem_(context, attributeset);
        searchresultitem_.onFinishInflate();
        return searchresultitem_;
    }

    @Override
    public final void onFinishInflate()
    {
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            inflate(getContext(), 0x7f030036, this);
            onViewChangedNotifier_.notifyViewChanged(viewFinder_);
        }
        // Runs on every call, after binding, so the base class sees its view fields already set.
        super.onFinishInflate();
    }

    @Override
    public final void onViewChanged(HasViews hasviews)
    {
        actionButton = (AppActionButton)hasviews.findViewById(0x7f0900b3);
        titleView = (TextView)hasviews.findViewById(0x7f090094);
        iconView = (ImageView)hasviews.findViewById(0x7f090042);
        ratingBar = (RatingBar)hasviews.findViewById(0x7f0900b2);
        statusView = (TextView)hasviews.findViewById(0x7f0900a1);
        infoView = (TextView)hasviews.findViewById(0x7f0900b1);
        // The null checks let a layout without these ids still bind; the listeners are then simply
        // not attached.
        if (actionButton != null)
            actionButton.setOnClickListener(new SearchResultItem_$1(this));
        View view = hasviews.findViewById(0x7f09004f);
        if (view != null)
            view.setOnClickListener(new SearchResultItem_$2(this));
    }

    private void init_()
    {
        // replaceNotifier installs this instance's notifier as the current one and returns the
        // previous one. Registering while it is installed ties this listener to
        // onViewChangedNotifier_, and restoring the previous notifier leaves other views under
        // construction unaffected.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public final void loadDownloadInfo()
    {
        // The empty id and serial strings are passed to the task unchanged.
        BackgroundExecutor.execute(new SearchResultItem_$3(this, "", ""));
    }

    private void superLoadDownloadInfo()
    {
        super.loadDownloadInfo();
    }

}
