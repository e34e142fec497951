/*
 * Adds view binding, intent-extra reading and main-thread dispatch to the article detail activity
 * through AndroidAnnotations. onCreate reads the "url" and "titleName" extras into the inherited
 * fields, runs the parent's onCreate, and then sets the layout. Each setContentView variant fires
 * the notifier, which calls onViewChanged to look up the views, wire the click handlers and
 * finally call initViews. updateProgress, setTitle and setSubtitle queue the parent's version on a
 * main-looper Handler.
 */
package com.brivivan.android.pc.ui.market.article;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.widget.ScrollWebView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArticleDetailActivity_ extends ArticleDetailActivity implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return ArticleDetailActivity_.this.findViewById(id);
        }
    };


    public static final String URL_EXTRA = "url";
    public static final String TITLE_NAME_EXTRA = "titleName";
    /**
     * Only listeners registered while this notifier is installed get the view-changed callback
     * that setContentView fires.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle bundle) {
        // Installs this activity's notifier so the registration below lands in it. The previous
        // notifier is restored after super.onCreate, so later registrations go back to that one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Extras are read before super.onCreate so that url and titleName are already set when the
        // parent's onCreate runs.
        readExtras();
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the previous notifier is restored, but viewChangedNotifier is a field
        // that already holds this listener, so the notification still reaches onViewChanged.
        setContentView(R.layout.activity_article_detail);
    }

    private void reinitialize() {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readExtras();
    }

    @Override
    public final void setContentView(int i) {
        super.setContentView(i);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    /**
     * Entry point for other screens: chain url(...) and titleName(...) on the returned builder,
     * then start it.
     */
    public static ArticleDetailActivity_$IntentBuilder_ intent(Context context) {
        return new ArticleDetailActivity_$IntentBuilder_(context);
    }

    private static ArticleDetailActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ArticleDetailActivity_$IntentBuilder_(fragment);
    }

    private static ArticleDetailActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new ArticleDetailActivity_$IntentBuilder_(fragment);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Below API level 5 the platform does not call onBackPressed, so the first press of Back
        // (repeat count 0) triggers it here. The event is still passed on to super.
        if (android.os.Build.VERSION.SDK_INT < 5 && keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Each lookup searches the current layout by id. An id the layout lacks yields null, and
        // the casts assume the layout's view types.
        progressBar = (ProgressBar) hasViews.findViewById(R.id.progress_bar);
        webView = (ScrollWebView) hasViews.findViewById(R.id.webview);
        submitLayout = (RelativeLayout) hasViews.findViewById(R.id.layout_submit);
        contentEdit = (EditText) hasViews.findViewById(R.id.et_content);
        inputLayout = (RelativeLayout) hasViews.findViewById(R.id.layout_input);
        sendView = (TextView) hasViews.findViewById(R.id.btn_send);
        quitView = (TextView) hasViews.findViewById(R.id.btn_quit_page2);
        textView = (TextView) hasViews.findViewById(R.id.text2);
        noNetworkView = (RelativeLayout) hasViews.findViewById(R.id.no_network_hint_view);
        menuLayout = (LinearLayout) hasViews.findViewById(R.id.layout_menu);
        // Click handlers are attached only to views that exist, so a layout without a given button
        // simply leaves that action off.
        if (sendView != null) {
            sendView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSendClick();
                }
            });
        }
        {
            View view = hasViews.findViewById(R.id.btn_detail_award);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAwardClick();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_detail_favorite);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onFavoriteClick();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_detail_sked);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onSkedClick();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_detail_share);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Runs the page's own share() JavaScript function inside the web view.
                        // webView is read at click time, so it must have been found above.
                        webView.loadUrl("javascript:share();");
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_detail_back);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }
        }
        // Called last, so initViews sees every field assigned above.
        initViews();
    }

    private void readExtras() {
        // Each key is read only when present, so an intent without it keeps the earlier field
        // value. A null extras bundle changes nothing.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("url")) {
                this.url = extras_.getString("url");
            }
            if (extras_.containsKey("titleName")) {
                this.titleName = extras_.getString("titleName");
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so url and titleName follow the new intent; the views are not
        // rebound.
        readExtras();
    }

    // Runs the superclass implementation on the main thread
    @Override
    public final void updateProgress(final int progress_) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ArticleDetailActivity_.super.updateProgress(progress_);
            }
        });
    }

    @Override
    public final void setTitle(final String title_) {
        // Posted like updateProgress, so the title is applied on the main thread after this call
        // returns, in posting order.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ArticleDetailActivity_.super.setTitle(title_);
            }
        });
    }

    @Override
    public final void setSubtitle(final String subtitle_) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ArticleDetailActivity_.super.setSubtitle(subtitle_);
            }
        });
    }
}
