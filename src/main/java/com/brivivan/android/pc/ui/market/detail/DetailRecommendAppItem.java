/*
 * Shows one recommended app as an icon, title, size and action button on a detail screen. bind
 * stores the app and its slot position, fills the views and asks the injected RefreshDownloadState
 * to set up the button. Clicks on the button go to the injected ChangeDownloadAction; clicks on
 * the container open that app's own detail screen. The host context must be an AppDetailActivity,
 * whose object graph supplies both helpers once the views are ready.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.ui.market.AppActionButton;
import com.brivivan.android.pc.ui.market.ChangeDownloadAction;
import com.brivivan.android.pc.ui.market.RefreshDownloadState;
import com.brivivan.android.pc.utils.ShowActivityUtil;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(2130903088)
public class DetailRecommendAppItem extends FrameLayout {
    @ViewById
    SimpleDraweeView icon;

    @ViewById
    TextView title;

    @ViewById
    TextView size;

    @ViewById
    AppActionButton actionButton;

    @ViewById
    LinearLayout container;

    private App app;

    private int position;

    private AppDetailActivity activity;

    /**
     * Source tag passed along with every download and detail request; it stays empty until bind
     * sets it.
     */
    private String from = "";

    @Inject
    RefreshDownloadState refreshState;
    @Inject
    ChangeDownloadAction changeAction;

    @AfterViews
    protected final void inject2() {
        // The cast throws ClassCastException in any other context. refreshState and changeAction
        // stay null until this injection has run.
        AppDetailActivity activity1 = (AppDetailActivity) getContext();
        activity1.getObjectGraph().inject(this);
        activity = (AppDetailActivity) getContext();
    }

    public DetailRecommendAppItem(Context context) {
        super(context);
    }

    public DetailRecommendAppItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void bind(App app, int positon) {
        // A null app is ignored, and the item keeps its previous app and views.
        if (app != null) {
            this.app = app;
            this.position = positon;
            from = "m/detail/recommend/";
            if (app.icons != null) {
                // Prefers px256 and falls back to px78 when it is null or empty. With no icons at
                // all, the image is left as it was.
                String uri = app.icons.px256;
                if (TextUtils.isEmpty(uri)) {
                    uri = app.icons.px78;
                }
                icon.setImageURI(Uri.parse(uri));
            }
            title.setText(Html.fromHtml(app.title));
            // Without latestApk, the size view keeps its previous text.
            if (this.app.latestApk != null) {
                size.setText(Formatter.formatFileSize(getContext(), app.latestApk.bytes));
            }

            refreshDownloadState();
        }
    }

    public final void refreshDownloadState() {
        // Uses the app, position and from set by bind; before the first bind these are null, 0 and
        // empty.
        refreshState.refreshDownloadButton(app, actionButton, activity, position, from);
    }

    @Click({ R.id.actionButton, R.id.container })
    public final void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.actionButton:
                changeAction.handleButtonClick(app, actionButton, activity, position, from);
                break;
            case R.id.container:
                // Makes the same icon choice as bind so the detail screen gets the URI that was
                // shown; the URI is empty when the app has no icons.
                String iconUri = "";
                if (app.icons != null) {
                    iconUri = app.icons.px256;
                    if (TextUtils.isEmpty(iconUri)) {
                        iconUri = app.icons.px78;
                    }
                }
                ShowActivityUtil.showAppDetail(activity, icon, app.packageName, app.title, position, from, iconUri);
                break;
        }
    }
}
