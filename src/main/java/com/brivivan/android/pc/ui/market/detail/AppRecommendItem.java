/*
 * Shows one recommended app as a row of icon, title and action button, and sends taps to the
 * detail screen or to the shared action handler. bind stores the app and its list position and
 * builds the referer string that the button-state, click and detail-screen calls reuse, so bind
 * must run before refreshIfSamePackage, the click methods or updateDownloadInfo. The handler,
 * image loader, display options and download storage are package-private fields that these methods
 * call directly, so they must be set before bind. refreshIfSamePackage lets a list redraw only the
 * row whose package changed.
 */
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
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.BaseViewAction;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(2130903093)
public class AppRecommendItem extends LinearLayout
{

    @ViewById
    ImageView icon;

    @ViewById
    TextView title;

    @ViewById
    AppActionButton actionButton;

    public AppDetailActivity activity;

    Logger log = Logger.getLogger(AppRecommendItem.class.getSimpleName());

    private App app;

    /**
     * List index of this row; it is appended to the referer and passed to every action handler
     * call except startDownloadInfoTask.
     */
    private int position = 0;

    DownloadStorage downloadStorage;

    BaseViewAction actionHandler;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
    SimpleImageLoadingListener imageListener;

    /**
     * Built by bind and passed as the source both to the handler and to the detail screen opened
     * by onDetailClick.
     */
    String referer;
    public AppRecommendItem(Context context)
    {
        super(context);
    }

    public AppRecommendItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * The referer is the pattern with the position appended, so pattern "x/" and position 3 give
     * "x/3"; a null or empty pattern falls back to "m/reco/" plus the position, so position 0
     * gives "m/reco/0".
     */
    public final void bind(String refererPattern, App app, int position) {
        this.app = app;
        this.position = position;
        if (!TextUtils.isEmpty(refererPattern)) {
            this.referer = refererPattern + position;
        } else {
            this.referer = "m/reco/" + position;
        }
        // The button is tagged with the package name before updateButtonState runs, so the handler
        // sees this item's package.
        this.actionButton.setTag(app.packageName);
        actionHandler.updateButtonState(this.app, null, this.actionButton, this.activity, this.position, this.referer);
        // When app.icons is null the loader gets a null URI instead of the code failing on the
        // field access.
        imageLoader.displayImage(app.icons != null ? app.icons.px78 : null, this.icon, this.displayOptions, this.imageListener);
        this.title.setText(app.title);
    }

    private void refresh()
    {
        this.actionHandler.updateButtonState(this.app, null, this.actionButton, this.activity, this.position, this.referer);
    }

    /**
     * TextUtils.equals makes a null packageName match only an app whose package name is also null;
     * before bind, when app is still null, nothing happens.
     */
    public final void refreshIfSamePackage(String packageName) {
        if ((this.app != null) && (TextUtils.equals(packageName, this.app.packageName)))
            this.actionHandler.updateButtonState(this.app, null, this.actionButton, this.activity, this.position, this.referer);
    }

    @Click
    final void onDetailClick()
    {
        // Opens the detail screen for this app and hands it the referer as its from value.
        AppDetailActivity_.intent(activity).packageName(app.packageName).appName(app.title).from(referer).start();
        // The transition is set right after start so the new screen uses these animations instead
        // of the default ones.
        activity.overridePendingTransition(2130968588, 2130968587);
    }

    @Click
    final void onDownloadClick()
    {
        // The handler gets the same app, button, position and referer it used to draw the button
        // state.
        actionHandler.handleButtonClick(this.app, null, this.actionButton, this.activity, this.position, this.referer);
    }


    public final void updateDownloadInfo()
    {
        // The stored download record is looked up by package name, so app must already be set by
        // bind, because a null app fails on this access.
        DownloadInfo dbInfo = this.downloadStorage.getByPackage(this.app.packageName);
        this.actionHandler.startDownloadInfoTask(this.app, null, this.actionButton, this.activity, dbInfo);
    }

    private void hideViews()
    {
        this.icon.setVisibility(View.GONE);
        this.title.setVisibility(View.GONE);
        this.actionButton.setVisibility(View.GONE);
    }
}
