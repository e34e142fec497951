/*
 * Shows one app row: title, icon, category and size, comment, an optional gift label and a
 * download action button, and handles taps on the row and the button. The generated subclass
 * AppListItemView_ inflates the layout, fills the @ViewById fields, routes both click targets to
 * handleClick and injects the @Inject fields from the ComAppListActivity object graph. The adapter
 * writes app, position and source directly before the row is shown, and handleClick reads them.
 * The private bind helpers repeat that binding for a single row, piece by piece.
 */
package com.brivivan.android.pc.ui.market.comapplist;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.AppActionButton;
import com.brivivan.android.pc.ui.market.ChangeDownloadAction;
import com.brivivan.android.pc.ui.market.RefreshDownloadState;
import com.brivivan.android.pc.utils.ShowActivityUtil;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * The processor generates AppListItemView_, which inflates a_app_item6 into this LinearLayout.
 */
@EViewGroup(R.layout.a_app_item6)
public class AppListItemView extends LinearLayout {
    @ViewById
    ImageView iconView;
    @ViewById
    SimpleDraweeView iconImage;
    @ViewById
    AppActionButton actionButton;
    @ViewById
    TextView titleView;
    @ViewById
    TextView sizeView;
    @ViewById
    TextView giftView;
    @ViewById
    TextView commentView;

    /**
     * Set by the members injector from the activity's object graph once the views are found.
     */
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    FormatHelper formatHelper;
    @Inject
    ChangeDownloadAction changeDownloadAction;
    @Inject
    RefreshDownloadState refreshDownloadState;
    public DownloadInfo downloadInfo;
    public App app;
    /**
     * The view's own context cast to Activity; it is passed to the download button logic and the
     * detail screen.
     */
    public Activity activity;
    /**
     * The adapter writes position and source on each bind, and the click handler passes them on
     * unchanged.
     */
    int position;
    String source;
    String extra;


    public AppListItemView(Context context) {
        super(context);
    }

    public AppListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Throws ClassCastException if the context is not a ComAppListActivity.
     */
    @AfterViews
    private void injectDependencies() {
        ((ComAppListActivity) getContext()).getObjectGraph().inject(this);
        activity = (Activity) getContext();
    }

    /**
     * Binds in the same order as the adapter: title, icon, size line, comment, then button state.
     * app must be non-null because its title is read at once.
     */
    private void bindItem(String source, App app, int position) {
        this.app = app;
        this.position = position;
        this.source = source;
        titleView.setText(Html.fromHtml(this.app.title));
        if (this.app.icons != null) {
            String px256 = this.app.icons.px256;
            if (TextUtils.isEmpty(px256)) {
                px256 = this.app.icons.px78;
            }
            if (!TextUtils.isEmpty(px256)) {
                iconImage.setImageURI(Uri.parse(px256));
            }
        }

        String sizeText = "";
        if (!TextUtils.isEmpty(this.app.category) && this.app.latestApk != null) {
            sizeText = this.app.category + " | "
                    + Formatter.formatFileSize(getContext(), this.app.latestApk.bytes);
        } else if (TextUtils.isEmpty(this.app.category) && this.app.latestApk != null) {
            sizeText = Formatter.formatFileSize(getContext(), this.app.latestApk.bytes);
        }
        sizeView.setText(sizeText);

        if (!TextUtils.isEmpty(this.app.editorComment)) {
            commentView.setText(Html.fromHtml(this.app.editorComment));
        } else if (!TextUtils.isEmpty(this.app.description)) {
            commentView.setText(Html.fromHtml(this.app.description));
        } else {
            commentView.setText(getResources().getString(R.string.ui_view_app_list_view_none_des));
        }
        // Passes the position argument, which is the same value just stored in this.position.
        refreshDownloadState.refreshDownloadButton(this.app, actionButton, activity, position, this.source);
    }

    /**
     * Uses the app field already set. If both icon URLs are empty, the image shown before is left
     * in place.
     */
    private void bindIcon() {
        if (app.icons != null) {
            String px256 = app.icons.px256;
            if (TextUtils.isEmpty(px256)) {
                px256 = app.icons.px78;
            }
            if (!TextUtils.isEmpty(px256)) {
                iconImage.setImageURI(Uri.parse(px256));
            }
        }
    }

    /**
     * Same three cases as the adapter: "category | size", the size alone, or empty when latestApk
     * is null.
     */
    private void bindSize() {
        String sizeText = "";
        if (!TextUtils.isEmpty(app.category) && app.latestApk != null) {
            sizeText = app.category + " | "
                    + Formatter.formatFileSize(getContext(), app.latestApk.bytes);
        } else if (TextUtils.isEmpty(app.category) && app.latestApk != null) {
            sizeText = Formatter.formatFileSize(getContext(), app.latestApk.bytes);
        }
        sizeView.setText(sizeText);
    }

    private void bindComment() {
        if (!TextUtils.isEmpty(app.editorComment)) {
            commentView.setText(Html.fromHtml(app.editorComment));
        } else if (!TextUtils.isEmpty(app.description)) {
            commentView.setText(Html.fromHtml(app.description));
        } else {
            commentView.setText(getResources().getString(R.string.ui_view_app_list_view_none_des));
        }
    }

    /**
     * The label shows for any nonzero IsHasGift, such as 1 or -1. It is hidden for 0 or when no
     * app is bound.
     */
    private void bindGift() {
        if (app != null) {
            if (app.IsHasGift != 0) {
                giftView.setVisibility(VISIBLE);
            } else {
                giftView.setVisibility(GONE);
            }
        } else {
            giftView.setVisibility(View.GONE);
        }
    }


    /**
     * A row tap opens the detail screen. The icon URL is chosen as in binding: the 256 px URL,
     * else the 78 px URL, else "". A button tap goes to the download action. Both use the fields
     * set at bind time, so app must be non-null.
     */
    @Click({R.id.itemLayout, R.id.actionButton})
    protected final void handleClick(View view) {
        String px256;
        switch (view.getId()) {
            case R.id.itemLayout:
                // Stays an empty string when the app has no icons object.
                String icon = "";
                if (app.icons != null) {
                    px256 = app.icons.px256;
                    icon = TextUtils.isEmpty(px256) ? app.icons.px78 : px256;
                }
                ShowActivityUtil.showAppDetail(activity, iconImage, app.packageName, app.title, position, source, icon);
                break;
            case R.id.actionButton:
                changeDownloadAction.handleButtonClick(app, actionButton, activity, position, source);
                break;

            default:
                break;
        }
    }

    private void refreshDownloadInfo() {
        // Reads this app's download record by package name and hands it to RefreshDownloadState to
        // update the button.
        DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
        refreshDownloadState.queryDownloadState(app, actionButton, activity, downloadInfo);
    }

}
