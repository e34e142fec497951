/*
 * Applies one fixed set of WebSettings in every constructor, so a TuiWebView behaves the same
 * whether it is made in code or inflated from XML.
 */
package com.brivivan.android.pc.ui.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The app's WebView: JavaScript, DOM storage and zooming are on, pages fit the screen width,
 * and links open inside the view.
 */
public class TuiWebView extends WebView {
    public TuiWebView(Context context) {
        super(context);
        init();
    }

    public TuiWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TuiWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        // In the layout editor the settings calls are skipped, since no page is loaded there.
        if (isInEditMode()) {
            return;
        }
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode zooms out to fit the page's own width when
        // it loads.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // A plain client keeps links inside the view; screens that show a loading dialog set a
        // TbWebViewClient of their own.
        setWebViewClient(new android.webkit.WebViewClient());
    }
}
