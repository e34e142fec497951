/*
 * Shows one app as a list row and routes its clicks. After the layout's views are bound,
 * initFromActivity injects the download helpers from the hosting activity's object graph. bind
 * then fills title, icon, size line and description from an App and lets refreshDownloadState set
 * up the action button. Action-button clicks go to changeDownloadAction, container clicks to
 * ShowActivityUtil.showAppDetail, and onDetailClick starts AppDetailActivity_, each using the
 * position and category path kept from bind.
 */
package com.brivivan.android.pc.ui.market.applist;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.AppActionButton;
import com.brivivan.android.pc.ui.market.ChangeDownloadAction;
import com.brivivan.android.pc.ui.market.RefreshDownloadState;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;
import com.brivivan.android.pc.utils.ShowActivityUtil;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.app_list_item)
public class AppListViewItem extends LinearLayout
{

    @ViewById
    public SimpleDraweeView icon;
    @ViewById
    public AppActionButton actionButton;
    @ViewById
    public TextView titleView;
    @ViewById
    public TextView sizeView;
    @ViewById
    public TextView descriptionView;
    @ViewById
    public TextView subtitleView;
    @ViewById
    public TextView giftView;
    @ViewById
    public TextView badgeView;
    @ViewById
    public TextView tagView;
    @Inject
    ChangeDownloadAction changeDownloadAction;
    @Inject
    RefreshDownloadState refreshDownloadState;
    @Inject
    DownloadStorage downloadStorage;
    String fromCategory;
    public LinearLayout layoutLeft;
    public LinearLayout layoutRight;
    public App app;
    String categoryPath;
    private AppListActivity activity;
    int position;

    public AppListViewItem(Context context)
    {
        super(context);
    }

    public AppListViewItem(Context context, AttributeSet attr)
    {
        super(context, attr);
    }

    @AfterViews
    public final void initFromActivity()
    {
        // The context must be an AppListActivity, and any other host makes this cast throw; the
        // kept activity is handed to the helpers and intents below.
        activity = (AppListActivity) getContext();
        // Fills the @Inject fields, so changeDownloadAction, refreshDownloadState and
        // downloadStorage are null until this runs.
        activity.getObjectGraph().inject(this);
    }

    /**
     * Must follow initFromActivity, since it ends by calling the injected refreshDownloadState.
     */
    final void bind(String fromCategory, App app, int pos)
    {
        this.fromCategory = fromCategory;
        this.app = app;
        position = pos;
        // Only a type of "app", compared ignoring case, takes the app path, so "APP" does too;
        // "game", an empty type or a null type all fall to the game path.
        if (!TextUtils.isEmpty(app.type) && app.type.equalsIgnoreCase("app"))
            categoryPath = "m/app/category/";
        else
            categoryPath = "m/game/category/";
        titleView.setText(Html.fromHtml(this.app.title));
        // icon
        if (this.app.icons != null)
        {
            // Prefers the larger icon and falls back to px78 when px256 is null or empty; with no
            // icons object the view's current image is left as it is.
            String url = this.app.icons.px256;
            if (TextUtils.isEmpty(url))
                url = this.app.icons.px78;
            icon.setImageURI(Uri.parse(url));
        }
        String categoryValue = "";
        // With category "Tools" and an APK, the line reads "Tools | " followed by the formatted
        // size. With no category only the size shows, and with no latestApk the text is set to an
        // empty string.
        if (!TextUtils.isEmpty(this.app.category) && this.app.latestApk != null)
            categoryValue = (new StringBuilder())
                    .append(this.app.category)
                    .append(" | ")
                    .append(Formatter.formatFileSize(getContext(), this.app.latestApk.bytes))
                    .toString();
        else
        if (TextUtils.isEmpty(this.app.category) && this.app.latestApk != null)
            categoryValue = Formatter.formatFileSize(getContext(), this.app.latestApk.bytes);
        sizeView.setText(categoryValue);
        // The editor comment wins over the description; when both are empty, a fixed placeholder
        // string is shown.
        if (!TextUtils.isEmpty(this.app.editorComment))
            descriptionView.setText(Html.fromHtml(this.app.editorComment));
        else
        if (!TextUtils.isEmpty(this.app.description))
            descriptionView.setText(Html.fromHtml(this.app.description));
        else
            descriptionView.setText(getResources().getString(R.string.app_no_description));
        // Runs last, after every text field is filled, and passes the same position and category
        // path that onButtonClick later uses.
        refreshDownloadState.refreshDownloadButton(this.app, actionButton, activity, pos, categoryPath);
    }

    private void bindIcon() {
        if (app.icons != null) {
            String url = this.app.icons.px256;
            if (TextUtils.isEmpty(url))
                url = this.app.icons.px78;
            icon.setImageURI(Uri.parse(url));
        }
    }

    private void bindSize() {
        String categoryValue = "";
        if (!TextUtils.isEmpty(app.category) && app.latestApk != null) {
            categoryValue = (new StringBuilder())
                    .append(app.category)
                    .append(" | ")
                    .append(Formatter.formatFileSize(getContext(), app.latestApk.bytes))
                    .toString();
        } else if (TextUtils.isEmpty(app.category) && app.latestApk != null) {
            categoryValue = Formatter.formatFileSize(getContext(), app.latestApk.bytes);
        }
        sizeView.setText(categoryValue);
    }

    private void bindDescription() {
        if (!TextUtils.isEmpty(app.editorComment)) {
            descriptionView.setText(Html.fromHtml(app.editorComment));
        } else if (!TextUtils.isEmpty(app.description)) {
            descriptionView.setText(Html.fromHtml(app.description));
        } else {
            descriptionView.setText(getResources().getString(R.string.app_no_description));
        }
    }

    private void bindGift() {
        if (app != null) {
            // Shown only when IsHasGift is non-zero.
            giftView.setVisibility(app.IsHasGift != 0?View.VISIBLE: View.GONE);
        } else {
            giftView.setVisibility(View.GONE);
        }
    }
    
    @Click
    final void onDetailClick () {
        // Opens the detail activity for this row's package, with the title as the name and
        // categoryPath as the source, so app must already be set by bind.
        AppDetailActivity_.intent(activity).packageName(app.packageName).appName(app.title).from(categoryPath).start();
    }

    @Background
    void loadDownloadInfo() {
        // Runs on a background thread through the subclass override, which keeps the storage read
        // off the UI thread; the looked-up record is passed to queryDownloadState as returned.
        DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
        refreshDownloadState.queryDownloadState(app, actionButton, activity, downloadInfo);
    }

    @Click({R.id.container, R.id.actionButton})    
    protected final void onButtonClick(View view)
    {
        
        // Both registered views share this handler, so the view id decides the branch; any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.actionButton:
                changeDownloadAction.handleButtonClick(app, actionButton, activity, position, categoryPath);
                break;
            case R.id.container:
                // Stays empty when the app has no icons; otherwise it uses the same
                // px256-then-px78 choice as bind.
                String iconUrl = "";
                if (app.icons != null) {
                    String url = this.app.icons.px256;
                    if (TextUtils.isEmpty(url))
                        url = this.app.icons.px78;
                    iconUrl = url;
                }
                // The icon view itself is passed along together with the position, categoryPath
                // and the chosen URL.
                ShowActivityUtil.showAppDetail(activity,icon, app.packageName, app.title, position, categoryPath, iconUrl);
                break;
        }
    }
}
