/*
 * Shows one app as a list row: bind stores the app and its position, derives the source and stat
 * paths from that position, and lets viewAction fill the title, rating, icon and action button. A
 * row click opens the app's detail screen, and a button click goes back to viewAction with the
 * same stat path. loadDownloadInfo, marked to run in the background, fetches the app's download
 * record by package name and hands it to viewAction.
 */
package com.brivivan.android.pc.ui.market.appmust;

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
import com.brivivan.android.pc.ui.market.MainActivity;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(2130903075)
public class AppMustItem extends LinearLayout {
    public static Logger logger = Logger.getLogger("AppMustItem");
    public App app;
    int position;
    String sourcePath;
    String statPath;

    @ViewById
    public TextView titleView;

    @ViewById
    public TextView infoView;
    @ViewById
    public ImageView iconView;
    @ViewById
    public AppActionButton actionButton;
    public MainActivity activity;

    /**
     * This class never assigns viewAction, downloadStorage or activity, so they must be set before
     * bind or any click, or those calls fail on null.
     */
    BaseViewAction viewAction;
    @ViewById
    RatingBar ratingBar;
    DownloadStorage downloadStorage;

    public AppMustItem(Context context) {
        super(context);
    }

    public AppMustItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 打开详情
     */
    @Click(2131296389)
    private void openDetail() {
        // Reads app and sourcePath as the last bind left them.
        AppDetailActivity_.intent(activity).packageName(app.packageName).appName(
                app.title).from(sourcePath).start();
        activity.overridePendingTransition(2130968578, 2130968577);
    }

    void bind(App app, int pos) {
        this.app = app;
        position = pos;
        // For position 3 the paths are appmust/3 and m/appmust/3.
        sourcePath = "appmust/" + position;
        statPath = "m/appmust/" + position;
        viewAction.bindAppInfo(this.app, this.titleView, this.ratingBar, this.iconView);
        viewAction.updateButtonState(this.app, this.infoView, this.actionButton, activity, pos,
                this.statPath);
    }

    @Background
    void loadDownloadInfo() {
        // Reads app, which only bind sets, so bind must run first.
        DownloadInfo downloadInfo = downloadStorage.getByPackage(this.app.packageName);
        viewAction.startDownloadInfoTask(this.app, this.infoView, this.actionButton, activity, downloadInfo);
    }

    @Click
    private void onActionClick() {
        viewAction.handleButtonClick(this.app, this.infoView, this.actionButton, activity, position,
                this.statPath);
    }
}
