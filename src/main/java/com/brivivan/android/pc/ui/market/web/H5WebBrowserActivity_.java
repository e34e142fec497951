/*
 * Binds the H5 browser screen's views and URL for its superclass, which holds the fields and the
 * handlers. onCreate makes this instance's notifier current, so that init_ registers the activity
 * as a listener and reads the "url" extra into mUrl before super.onCreate runs. Every
 * setContentView call then makes the notifier call onViewChanged. That method looks up the views,
 * attaches the back and close click listeners and finally calls afterViews. setIntent reads the
 * URL again, so a new Intent replaces mUrl when it carries a "url" extra.
 */
package com.brivivan.android.pc.ui.market.web;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.TuiWebView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class H5WebBrowserActivity_ extends H5WebBrowserActivity implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    /**
     * Passes each lookup to the activity's own findViewById, which returns null for an id that is
     * not in the current layout.
     */
    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return H5WebBrowserActivity_.this.findViewById(id);
        }
    }

    /**
     * Extra key shared with the intent builder's setUrl; readUrlFromIntent uses the same literal.
     */
    public final static String URL_EXTRA = "url";
    /**
     * Each activity has its own notifier; listeners reach it only while it is the current notifier
     * during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The notifier must be current before init_ registers the listener; restoring the previous
        // one after super.onCreate keeps registrations made elsewhere off this notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the overridden setContentView, so the views are bound and afterViews runs
        // once the layout is set.
        setContentView(2130903256);
    }

    private void init_()
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readUrlFromIntent();
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Each later setContentView call binds the views again and reruns afterViews; two calls
        // mean two afterViews runs.
        onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    public static H5WebBrowserActivity_$IntentBuilder_ intent(Context context)
    {
        return new H5WebBrowserActivity_$IntentBuilder_(context);
    }

    /**
     * Private factory for platform fragments; callers outside this class use the Context or
     * support-Fragment variants.
     */
    private static H5WebBrowserActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new H5WebBrowserActivity_$IntentBuilder_(fragment);
    }

    public static H5WebBrowserActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment)
    {
        return new H5WebBrowserActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        // Any id missing from the layout leaves its field null, because casting null succeeds.
        mWebView = (TuiWebView) hasViews.findViewById(R.id.web);
        mLoadingBar = (ProgressBar) hasViews.findViewById(R.id.pb_loading_bar);
        mTitleView = (TextView) hasViews.findViewById(R.id.tv_top_title);
        mMainLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_main);
        mErrorLayout = (LinearLayout) hasViews.findViewById(R.id.ll_error);
        mTopToolbar = (Toolbar) hasViews.findViewById(R.id.top_toolbar);
        View view_back = hasViews.findViewById(R.id.rl_back);
        View view_close = hasViews.findViewById(R.id.tv_close);
        // setOnClickListener keeps only the last listener set, so the second listener is the one
        // that stays; both call onBackClicked.
        if (view_back != null)
        {
            view_back.setOnClickListener(new H5WebBrowserActivity_$1(this));
            view_back.setOnClickListener(new H5WebBrowserActivity_$2(this));
        }
        if (view_close != null)
        {
            // Here the second listener also replaces the first; both call finish().
            view_close.setOnClickListener(new H5WebBrowserActivity_$3(this));
            view_close.setOnClickListener(new H5WebBrowserActivity_$4(this));
        }
        // Runs only after every field above is assigned, so afterViews can use them.
        afterViews();
    }

    private void readUrlFromIntent()
    {
        Intent intent = getIntent();
        Bundle args = intent.getExtras();
        // With no extras, or no "url" key, mUrl keeps its earlier value.
        if (args != null)
        {
            if (args.containsKey("url"))
            {
                mUrl = args.getString("url");
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent)
    {
        // Once the new Intent is stored, getIntent returns it, so the URL is read from that
        // Intent.
        super.setIntent(newIntent);
        readUrlFromIntent();
    }
}
