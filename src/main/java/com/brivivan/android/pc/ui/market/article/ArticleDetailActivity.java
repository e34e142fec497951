/*
 * Shows a web article and drives it from native controls. initViews wires the chrome and view
 * clients, which feed the progress bar and the action-bar subtitle, then loads url only when
 * online. The bar's handlers turn taps into javascript: calls on the same web view. onBackPressed
 * unwinds the comment box, then the page history, then the activity, in that order.
 */
package com.brivivan.android.pc.ui.market.article;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.ui.base.widget.ScrollWebView;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.json.JSONObject;

/**
 * One article: the page at url in a web view, with a loading bar, the article's title, a
 * "no network" hint, and a bar whose buttons hand the reader's actions (comment, award, favourite,
 * share) to the page's own scripts, as the share button in ArticleDetailActivity_ does.
 */
@EActivity(R.layout.activity_article_detail)
public class ArticleDetailActivity extends BaseActivity {
    /**
     * A null or empty url shows the no-network view and loads nothing.
     */
    @Extra
    String url;
    /**
     * When null, the text view keeps whatever text the layout gives it.
     */
    @Extra
    String titleName;

    ProgressBar progressBar;
    ScrollWebView webView;
    RelativeLayout submitLayout;
    EditText contentEdit;
    RelativeLayout inputLayout;
    TextView sendView;
    TextView quitView;
    TextView textView;
    RelativeLayout noNetworkView;
    LinearLayout menuLayout;

    /** Runs once the views are bound (ArticleDetailActivity_.onViewChanged). */
    @SuppressLint("SetJavaScriptEnabled")
    void initViews() {
        if (titleName != null) {
            textView.setText(titleName);
        }
        // The comment box starts hidden; onSkedClick shows it and onSendClick or Back hides it
        // again.
        inputLayout.setVisibility(View.GONE);
        // Needed because every bar action is a javascript: URL that calls a function defined by
        // the loaded page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The WebView reports 0 to 100 here; updateProgress hides the bar once the value
                // reaches 100.
                updateProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title goes under the list's title, which stays.
                setSubtitle(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                // Either this pair of page events or the progress value can toggle the bar, so the
                // last event to arrive decides whether it shows.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                progressBar.setVisibility(View.GONE);
            }
        });
        // Offline and a missing url end the same way. The clients are already set, so a later
        // loadUrl would still drive the bar and subtitle.
        if (!NetWorkHelper.isConnected(this) || TextUtils.isEmpty(url)) {
            noNetworkView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            return;
        }
        noNetworkView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    @UiThread
    void updateProgress(int progress) {
        progressBar.setProgress(progress);
        // For example, 99 keeps the bar visible and 100 hides it.
        progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }

    @UiThread
    void setTitle(String title) {
        textView.setText(title);
    }

    @UiThread
    void setSubtitle(String subtitle) {
        // With no action bar the subtitle is dropped.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subtitle);
        }
    }

    /** Sends the typed comment to the page; an empty one is refused. */
    void onSendClick() {
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, R.string.comment_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // JSONObject.quote wraps the text in double quotes and escapes quotes, backslashes and
        // control characters, so it is a valid JS string literal. For example, the text say "hi"
        // becomes comment("say \"hi\"").
        webView.loadUrl("javascript:comment(" + JSONObject.quote(content) + ");");
        // The box is cleared and closed only after a send; an empty comment leaves it open with
        // its text.
        contentEdit.setText("");
        inputLayout.setVisibility(View.GONE);
    }

    void onAwardClick() {
        // Calls the page's award(); nothing comes back to the activity.
        webView.loadUrl("javascript:award();");
    }

    void onFavoriteClick() {
        webView.loadUrl("javascript:favorite();");
    }

    /** Opens the comment box. */
    void onSkedClick() {
        inputLayout.setVisibility(View.VISIBLE);
        // Focus moves to the field so the keyboard types into the comment box.
        contentEdit.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the comment box, then steps back in the page, then leaves.
        if (inputLayout != null && inputLayout.getVisibility() == View.VISIBLE) {
            inputLayout.setVisibility(View.GONE);
        } else if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
