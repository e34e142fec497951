/*
 * Opens one page in an embedded web view and mirrors the page's state in the surrounding views.
 * afterViews must run after the views are bound. It applies configureSettings first, so a subclass
 * override is in place before any load, then installs the clients, then loads mUrl. Page start and
 * progress show the loading bar; page finish and received titles update the title; a load error or
 * an empty mUrl swaps the main layout for the error layout. onBackPressed and the back button
 * share onBackClicked, and onDestroy releases the web view.
 */
package com.brivivan.android.pc.ui.market.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.ui.base.TuiWebView;

import dagger.ObjectGraph;

import org.androidannotations.annotations.EActivity;
import org.apache.log4j.Logger;

/**
 * The in-app browser: opens the page given as the "url" extra in a TuiWebView, with a loading bar,
 * the page's title in the top bar and an error panel when the page can't be loaded. Back goes back
 * in the page history first; close leaves at once. WebBrowserActivity_ reads the extra and binds
 * the views.
 */
@EActivity(R.layout.activity_web_browser)
public class WebBrowserActivity extends BaseActivity
{
    public static Logger logger = Logger.getLogger("WebBrowserActivity");

    TuiWebView mWebView;
    ProgressBar mLoadingBar;
    TextView mTitleView;
    RelativeLayout mMainLayout;
    LinearLayout mErrorLayout;
    Toolbar mTopToolbar;
    String mUrl;

    public ObjectGraph objectGraph;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The activity's graph extends the application graph with a WebBrowserActivityModule for
        // this activity, and injection happens right away in onCreate.
        objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new WebBrowserActivityModule(this));
        objectGraph.inject(this);
    }

    /** Sets up the web view once the views are bound, then loads mUrl. */
    void afterViews()
    {
        configureSettings(mWebView.getSettings());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Links stay in this browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                mLoadingBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                mLoadingBar.setVisibility(View.GONE);
                // Blank titles are skipped, so the title bar keeps the URL that afterViews set
                // until the page gives a real title.
                if (!TextUtils.isEmpty(view.getTitle()))
                {
                    mTitleView.setText(view.getTitle());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                // showError hides the main layout for a failed load as well as for a missing URL.
                showError();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                mLoadingBar.setProgress(newProgress);
                // The bar disappears once progress reaches 100. For example, 60 shows the bar at
                // 60 percent, and 100 hides it.
                mLoadingBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title)
            {
                if (!TextUtils.isEmpty(title))
                {
                    mTitleView.setText(title);
                }
            }
        });
        // With a null or empty URL nothing is loaded and the error panel shows. The clients are
        // still installed first.
        if (TextUtils.isEmpty(mUrl))
        {
            showError();
            return;
        }
        mErrorLayout.setVisibility(View.GONE);
        mMainLayout.setVisibility(View.VISIBLE);
        // The URL serves as the title until onReceivedTitle or onPageFinished supplies the page's
        // own.
        mTitleView.setText(mUrl);
        mWebView.loadUrl(mUrl);
    }

    /** Plain pages: JavaScript on, pages fit the screen. */
    void configureSettings(WebSettings settings)
    {
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    void showError()
    {
        mLoadingBar.setVisibility(View.GONE);
        mMainLayout.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    void onBackClicked()
    {
        // Back walks the page history first and leaves the activity only when there is no earlier
        // page.
        if (mWebView != null && mWebView.canGoBack())
        {
            mWebView.goBack();
        } else
        {
            finish();
        }
    }

    void onCloseClicked()
    {
        finish();
    }

    @Override
    public void onBackPressed()
    {
        onBackClicked();
    }

    @Override
    protected void onDestroy()
    {
        // The web view is destroyed before super.onDestroy, and only if it was ever bound.
        if (mWebView != null)
        {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
