package com.brivivan.android.pc.ui.market.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.AppCircularButton;
import com.brivivan.android.pc.ui.market.BaseViewAction;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Row showing a recommended app with a download action; viewAction, imageLoader, detailActivity
 * and downloadStorage must be set before bind or clicks.
 */
@EViewGroup(value=R.layout.item_appreclist)
public class AppRecommendItemList extends LinearLayout  {

    @ViewById
    ImageView iconView;

    @ViewById
    TextView nameView;

    @ViewById
    TextView infoView;

    @ViewById
    TextView sizeView;

    @ViewById
    TextView downloadCountView;

    @ViewById
    TextView ratingView;

    @ViewById
    TextView categoryView;

    @ViewById
    TextView statusView;

    @ViewById
    AppCircularButton actionButton;

    BaseViewAction viewAction;

    ImageLoader imageLoader;

    DisplayImageOptions displayOptions;

    SimpleImageLoadingListener imageLoadingListener;

    public AppDetailActivity detailActivity;

    private App app;
    private int position = 0;
    String source;

    DownloadStorage downloadStorage;

    public AppRecommendItemList(Context context) {
        super(context);
    }

    public AppRecommendItemList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * position and source are stored so later refreshes and clicks pass the same values to
     * viewAction.
     */
    public void bind(String source, App app, int position) {
            this.app = app;
            this.position = position;
            this.source = source;
            // Tagging the button with the package name lets callers find the row's button for a
            // given app.
            actionButton.setTag(app.packageName);
            viewAction.updateActionButton(app, infoView, actionButton, statusView, detailActivity, position, this.source);
            viewAction.bindNameAndIcon(app, nameView, iconView);
            BaseViewAction.bindSize(app, sizeView, detailActivity);
            viewAction.bindStats(app, downloadCountView, ratingView, categoryView);
    }

    /**
     * Ignores calls before bind and for other packages; TextUtils.equals treats two nulls as
     * equal.
     */
    public void refreshIfPackageMatches(String packageName) {
        if (app != null && TextUtils.equals(packageName, app.packageName)) {
            // Passes a null info view so only the button and status are refreshed.
            viewAction.updateActionButton(app, null, actionButton, statusView, detailActivity, position, source);
        }
    }

    @Click
    final void onItemClick() {
        // Needs a bound app; a click before bind would hit a null app.
        AppDetailActivity_.intent(detailActivity)
                .withPackageName(app.packageName)
                .withTitle(app.title)
                .withSource(source)
                .start();
        // Must follow start so the slide-up animation applies to the new activity.
        detailActivity.overridePendingTransition(R.anim.bottom_up, R.anim.hold);
    }
    @Click
    final void onActionClick() {
        viewAction.handleActionClick(app, null, actionButton, statusView, detailActivity, position, source);
    }

    @Click
    final void onButtonClick() {
        viewAction.handleActionClick(app, null, actionButton, statusView, detailActivity, position, source);
    }

    /**
     * Needs a bound app, unlike refreshIfPackageMatches which checks for null.
     */
    public void refreshDownloadState() {
        DownloadInfo downloadInfo = downloadStorage.getDownloadInfo(app.packageName);
        viewAction.updateDownloadState(app, null, actionButton, statusView, detailActivity, downloadInfo);
    }

    private void hideViews() {
        iconView.setVisibility(View.GONE);
        nameView.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
    }
}
