/*
 * A WebViewClient that keeps link navigation inside the WebView, shows the given loading dialog
 * while a page loads and hides it when loading finishes. It finishes the host activity when a
 * finished URL contains the tbpay dismiss marker.
 */
package com.brivivan.android.pc.ui.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivivan.android.pc.ui.base.dialog.LoadingDialog;

public class TbWebViewClient extends WebViewClient {
    private Activity activity;
    private LoadingDialog loadingDialog;

    public TbWebViewClient(Activity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView that the load was handled here.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        loadingDialog.hide();
        // The check runs after the dialog is hidden, so the dialog is not left showing when the
        // activity finishes.
        finishIfDismissed(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        loadingDialog.show();
        // This is applied each time a page starts loading, letting touches outside the dialog
        // reach the window behind it.
        loadingDialog.setNotTouchModal();
    }

    private void finishIfDismissed(String url) {
        if (url.contains("#tbpay://dismiss")) {
            activity.finish();
        }
    }
}
