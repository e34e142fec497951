/*
 * Shows one recommended app as a row with its icon, name, size, download count, rating, category
 * and an action button, and hands clicks and download-state refreshes to a shared BaseViewAction.
 * bind stores the app, its position and the source tag, and fills every view. Later,
 * refreshIfPackageMatches and refreshDownloadState redraw only the button state for that app.
 * Tapping the row opens the app's detail screen, while the action tap and the button tap both go
 * to the same click handler.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.BaseViewAction;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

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
    AppActionButton actionButton;

    /**
     * viewAction, imageLoader, displayOptions, imageLoadingListener, detailActivity and
     * downloadStorage are not set in this class. They must be assigned before bind or any click,
     * since those methods use them directly.
     */
    BaseViewAction viewAction;

    ImageLoader imageLoader;

    DisplayImageOptions displayOptions;

    SimpleImageLoadingListener imageLoadingListener;

    public AppDetailActivity detailActivity;

    private App app;
    private int position = 0;
    /**
     * Tag for where the row was shown; it is passed on to the button handling and to the detail
     * screen's from extra.
     */
    String source;

    DownloadStorage downloadStorage;

    // Formats the download count; it holds no state but its number formats.
    final FormatHelper formatHelper = new FormatHelper();

    public AppRecommendItemList(Context context) {
        super(context);
    }

    public AppRecommendItemList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(String source, App app, int position) {
            this.app = app;
            this.position = position;
            this.source = source;
            actionButton.setTag(app.packageName);
            // The button shows the download state and progress itself; infoView gets the state's text.
            viewAction.updateButtonState(app, infoView, actionButton, detailActivity, position, this.source);
            nameView.setText(Html.fromHtml(app.title));
            imageLoader.displayImage(app.icons != null ? app.icons.px78 : null, iconView, displayOptions, imageLoadingListener);
            // Without an APK record the size text is left untouched, so it keeps whatever an
            // earlier bind put there.
            if (app.latestApk != null)
                sizeView.setText(Formatter.formatFileSize(detailActivity, app.latestApk.bytes));
            // Counts over 10000 are shown in units of 10000, as the price detail's subtitle does.
            downloadCountView.setText(formatHelper.formatCount(app.downloadCount) + getResources().getString(
                    app.downloadCount > 10000 ? R.string.unit_times : R.string.unit_counts));
            // likesRate is a percentage; shown as a mark out of 5, as bindAppInfo's rating bar does.
            ratingView.setText(String.valueOf(app.likesRate * 5 / 100));
            categoryView.setText(app.category);
    }

    public void refreshIfPackageMatches(String packageName) {
        // Does nothing before the first bind; TextUtils.equals also treats two null names as a
        // match.
        if (app != null && TextUtils.equals(packageName, app.packageName)) {
            viewAction.updateButtonState(app, infoView, actionButton, detailActivity, position, source);
        }
    }

    @Click
    final void onItemClick() {
        // Opens the detail screen for this row's package, passing the title as appName and the
        // row's source as from.
        AppDetailActivity_.intent(detailActivity)
                .packageName(app.packageName)
                .appName(app.title)
                .from(source)
                .start();
        // Must follow the start call to apply to that transition, with bottom_up for the entering
        // screen and hold for this one.
        detailActivity.overridePendingTransition(R.anim.bottom_up, R.anim.hold);
    }
    @Click
    final void onActionClick() {
        // Same handler and arguments as onButtonClick, so the action view and the button behave
        // alike.
        viewAction.handleButtonClick(app, infoView, actionButton, detailActivity, position, source);
    }

    @Click
    final void onButtonClick() {
        viewAction.handleButtonClick(app, infoView, actionButton, detailActivity, position, source);
    }

    public void refreshDownloadState() {
        // Needs a bound app, because it reads app.packageName. It looks up the stored download
        // record for that package and lets viewAction update the button from it.
        DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
        viewAction.startDownloadInfoTask(app, infoView, actionButton, detailActivity, downloadInfo);
    }

    private void hideViews() {
        iconView.setVisibility(View.GONE);
        nameView.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
    }
}
