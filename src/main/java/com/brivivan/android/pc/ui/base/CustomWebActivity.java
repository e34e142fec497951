/*
 * Builds a full-screen TuiWebView in code, picks the action bar title from the type extra and
 * loads the url extra. The back key first walks back through the page's own history and only then
 * leaves the screen.
 */
package com.brivivan.android.pc.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.actionbarsherlock.app.ActionBar;
import com.brivivan.android.pc.R;

/**
 * Shows one web page in the app: the intent gives the page in the extra "url" and what it is for
 * in "type" ("forget": the forgotten-password page), which chooses the title.
 */
public class CustomWebActivity extends BaseSherlockFragmentActivity {
    public TuiWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new TuiWebView(this);
        setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String type = getIntent().getStringExtra("type");
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            // Calling equals on the literal handles a null extra; a missing or different type
            // gives the app name as title.
            bar.setTitle("forget".equals(type) ? R.string.web_title_forget_password : R.string.app_name);
        }
        String url = getIntent().getStringExtra("url");
        // With no url, or an empty one, nothing is loaded and the screen stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        // With no history left, the base class handles back, which finishes the screen and plays
        // its fade.
        super.onBackPressed();
    }
}
