/*
 * Binds the web browser screen's views and URL for its superclass. During onCreate, this
 * instance's notifier is made current, so init_ registers the activity and loads the "url" extra
 * into mUrl before super.onCreate runs. Each setContentView call makes the notifier call
 * onViewChanged. That method looks up the views, routes the back and close clicks to onBackClicked
 * and onCloseClicked, then calls afterViews. setIntent reads the URL again from the new Intent.
 */
package com.brivivan.android.pc.ui.market.web;

import com.brivivan.android.pc.R;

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

import com.brivivan.android.pc.ui.base.TuiWebView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebBrowserActivity_ extends WebBrowserActivity implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    /**
     * Passes lookups to the activity's findViewById, which returns null for ids that are not in
     * the current layout.
     */
    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return WebBrowserActivity_.this.findViewById(id);
        }
    }

    /**
     * Key shared with the intent builder's setUrl and the literal used in readUrlFromIntent.
     */
    public static final String URL_EXTRA = "url";
    /**
     * A notifier for this instance; it gets listeners only while it is the current notifier during
     * onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The notifier has to be current while init_ registers the listener, and it is swapped
        // back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        this.init_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, so the views are bound and afterViews runs once the
        // layout is set.
        this.setContentView(2130903256);
    }

    private void init_()
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.readUrlFromIntent();
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Every later content change binds the views again and calls afterViews again.
        this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    public static WebBrowserActivity_$IntentBuilder_ intent(Context context)
    {
        return new WebBrowserActivity_$IntentBuilder_(context);
    }

    /**
     * Private factory; outside callers use the Context or support-Fragment variants.
     */
    private static WebBrowserActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new WebBrowserActivity_$IntentBuilder_(fragment);
    }

    public static WebBrowserActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment)
    {
        return new WebBrowserActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        // An id that is not in the layout leaves its field null, because casting null succeeds.
        this.mWebView = (TuiWebView) hasViews.findViewById(R.id.web);
        this.mLoadingBar = (ProgressBar) hasViews.findViewById(R.id.pb_loading_bar);
        this.mTitleView = (TextView) hasViews.findViewById(R.id.tv_top_title);
        this.mMainLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_main);
        this.mErrorLayout = (LinearLayout) hasViews.findViewById(R.id.ll_error);
        this.mTopToolbar = (Toolbar) hasViews.findViewById(R.id.top_toolbar);
        View view_back = hasViews.findViewById(R.id.rl_back);
        View view_close = hasViews.findViewById(R.id.tv_close);
        // Click listeners are attached only to the views that exist in the layout.
        if (view_back != null) {
            view_back.setOnClickListener(new WebBrowserActivity_$1(this));
        }

        if (view_close != null) {
            view_close.setOnClickListener(new WebBrowserActivity_$2(this));
        }

        // Called after all fields are assigned, so afterViews can rely on them.
        this.afterViews();
    }

    private void readUrlFromIntent()
    {
        Intent intent = this.getIntent();
        Bundle args = intent.getExtras();
        // With no extras or no "url" key, mUrl keeps its earlier value.
        if(args != null) {
            if(args.containsKey("url")) {
                this.mUrl = args.getString("url");
            }
        }

    }

    @Override
    public final void setIntent(Intent newIntent)
    {
        // After the new Intent is stored, getIntent returns it, so the URL comes from the new
        // Intent.
        super.setIntent(newIntent);
        this.readUrlFromIntent();
    }

}
