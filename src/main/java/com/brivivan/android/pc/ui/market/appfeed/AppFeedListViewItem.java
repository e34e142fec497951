/*
 * Shows one feed entry with app name, title, category, icon, rating and an action button. The
 * adapter fills in mainActivity, downloadStorage and viewAction. bind stores the app and position,
 * derives the stat and detail paths, and hands the views to viewAction for button state and app
 * info. A click on the item opens the app's detail screen, and a click on the action button goes
 * to viewAction's handler; both use the paths from the latest bind.
 */
package com.brivivan.android.pc.ui.market.appfeed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.BaseViewAction;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(R.layout.market_appfeed_item)
public class AppFeedListViewItem extends LinearLayout {

    public static Logger log = Logger.getLogger("AppFeedListViewItem");

    @ViewById
    public TextView nameView;

    @ViewById
    public TextView titleView;

    @ViewById
    public TextView categoryView;

    @ViewById
    public ImageView iconView;

    @ViewById
    public AppActionButton actionButton;

    @ViewById
    RatingBar ratingBar;

    /**
     * Set by AppFeedAdapter when the row is created; serves as the context for navigation and is
     * passed into every viewAction call.
     */
    public MainActivity mainActivity;

    DownloadStorage downloadStorage;

    App app;

    int position = 0;

    String detailPath;

    String statPath;

    BaseViewAction viewAction;

    public AppFeedListViewItem(Context context) {
        super(context);
    }

    public AppFeedListViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(App app, int position) {
        this.app = app;
        this.position = position;
        // For position 5, statPath is m/appfeed/5 and detailPath is appfeed/5.
        statPath = "m/appfeed/" + this.position;
        detailPath = "appfeed/" + this.position;
        viewAction.updateButtonState(app, titleView, actionButton, mainActivity, this.position, statPath);
        viewAction.bindAppInfo(app, nameView, ratingBar, iconView);
        categoryView.setText(app.category);
    }

    /**
     * Uses the app and detailPath from the last bind, so it relies on bind having run.
     */
    @Click
    private void onItemClick() {
        AppDetailActivity_.intent(mainActivity).packageName(app.packageName).appName(app.title).from(detailPath).start();
        mainActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    @Click
    private void onActionClick() {
        viewAction.handleButtonClick(app, titleView, actionButton, mainActivity, position, statPath);
    }

    /**
     * Reads the download record for this package and starts viewAction's task with it; nothing
     * here moves the lookup off the calling thread.
     */
    private void refreshDownloadState() {
        DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
        viewAction.startDownloadInfoTask(app, titleView, actionButton, mainActivity, downloadInfo);
    }

}
