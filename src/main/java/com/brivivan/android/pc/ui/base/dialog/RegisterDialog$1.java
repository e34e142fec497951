/*
 * WebViewClient for the register dialog. It loads every clicked link in the same WebView and
 * returns true, so the link is handled here.
 */
package com.brivivan.android.pc.ui.base.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class RegisterDialog$1 extends WebViewClient {
    final RegisterDialog dialog;

    RegisterDialog$1(RegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
