/*
 * Defines one row of the app list. Its @ViewById fields are filled by the generated
 * AppsListViewItem_, while the adapter assigns the activity, download storage, view action and the
 * per-row app, category and position. Clicks run the view action's button handler or open the
 * detail screen for the row's app. loadDownloadInfo looks up the app's download record off the
 * main thread.
 */
package com.brivivan.android.pc.ui.market.apps;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.BaseViewAction;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(2130903094)
public class AppsListViewItem extends LinearLayout
{
    @ViewById
    public TextView titleView;
    @ViewById
    public TextView sizeView;
    @ViewById
    public TextView downloadCountView;
    @ViewById
    RatingBar ratingBar;
    @ViewById
    public ImageView iconView;
    @ViewById
    public AppActionButton actionButton;
    /**
     * Set by the adapter, not by injection; every handler below dereferences it.
     */
    BaseViewAction viewAction;
    public Activity activity;
    DownloadStorage downloadStorage;
    String category;
    public App app;
    int position;
    String trackingTag;
    String statsPath;

    public AppsListViewItem(Context context)
    {
        super(context);
    }

    public AppsListViewItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private void bind(String category, App app, int position)
    {
        this.category = category;
        this.app = app;
        this.position = position;
        // trackingTag becomes the detail screen's origin and statsPath goes to the view action.
        // With category "tools" at position 0 they read "category/tools/0" and
        // "m/categories/tools/0".
        this.trackingTag = ("category/" + this.category + "/" + this.position);
        this.statsPath = ("m/categories/" + this.category + "/" + this.position);
        this.viewAction.bindAppInfo(this.app, this.titleView, this.ratingBar, this.iconView);
        this.viewAction.setFormattedInfo(this.app, this.downloadCountView, this.activity);
        this.viewAction.updateButtonState(this.app, this.sizeView, this.actionButton, this.activity, position, this.statsPath);
    }

    @Background
    void loadDownloadInfo()
    {
        DownloadInfo downloadInfo = this.downloadStorage.getByPackage(this.app.packageName);
        this.viewAction.startDownloadInfoTask(this.app, this.sizeView, this.actionButton, this.activity, downloadInfo);
    }

    @Click
    private void onActionClick()
    {
        this.viewAction.handleButtonClick(this.app, this.sizeView, this.actionButton, this.activity, this.position, this.statsPath);
    }

    @Click
    private void onItemClick()
    {
        // The row's tracking tag is passed as the origin of the detail screen, then a custom
        // transition replaces the default animation.
        AppDetailActivity_.intent(this.activity).packageName(this.app.packageName).appName(this.app.title).from(this.trackingTag).start();
        this.activity.overridePendingTransition(2130968578, 2130968577);
    }
}
