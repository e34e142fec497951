/*
 * A dialog that shows a web page from a given URL in a WebView, with a close image. The
 * constructor inflates the layout, starts loading the URL and installs RegisterDialog$1 so that
 * followed links stay in the WebView. It also puts RegisterDialog$2 on the close image.
 */
package com.brivivan.android.pc.ui.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.brivivan.android.pc.R;

public class RegisterDialog extends Dialog {
    private Context context;
    private LayoutInflater inflater;

    public RegisterDialog(Context context, String url) {
        super(context, 2131558518);
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View container = inflater.inflate(2130903140, null);
        WebView webView = (WebView) container.findViewById(R.id.webView);
        webView.loadUrl(url);
        // Loading has already begun when this client is set; later link clicks go through
        // RegisterDialog$1.
        webView.setWebViewClient(new RegisterDialog$1(this));
        ImageView closeBtn = (ImageView) container.findViewById(R.id.registerCloseBtn);
        closeBtn.setOnClickListener(new RegisterDialog$2(this));
        setContentView(container);
    }
}
