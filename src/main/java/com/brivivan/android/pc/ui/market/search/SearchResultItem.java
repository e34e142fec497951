/*
 * One row of the search result list, inflated from p_def_search_result_item. bind stores the app
 * and its list position, derives two tracking strings from the position, and hands all display
 * work to BaseViewAction. Tapping the row opens the app's detail screen, while the action button
 * is passed to BaseViewAction's click handling. loadDownloadInfo looks up the app's DownloadInfo
 * on a background thread so the button state can be refreshed. viewAction, activity and
 * downloadStorage must be set before these methods run.
 */
package com.brivivan.android.pc.ui.market.search;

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
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(R.layout.p_def_search_result_item)
public class SearchResultItem extends LinearLayout {
    Logger log = Logger.getLogger("SearchResultItem");
    BaseViewAction viewAction;
    @ViewById
    public TextView titleView;
    @ViewById
    public TextView statusView;
    @ViewById
    public TextView infoView;
    @ViewById
    RatingBar ratingBar;
    @ViewById
    public ImageView iconView;
    @ViewById
    public AppActionButton actionButton;
    public SearchActivity activity;
    DownloadStorage downloadStorage;
    String trackingPath;
    String trackingReferer;
    public App app;
    int position;

    public SearchResultItem(Context context) {
        super(context);
    }

    public SearchResultItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * The position feeds both tracking strings. For example, position 5 gives "search/5" and
     * "m/search/5".
     */
    private void bind(App app, int postion){
        this.app = app;
        this.position = postion;
        trackingPath = "search/" + this.position;
        trackingReferer = "m/search/" + this.position;
        viewAction.bindAppInfo(this.app, titleView, ratingBar, iconView);
        BaseViewAction.setDescription(this.app, infoView, activity);
        viewAction.updateButtonState(this.app, statusView, actionButton, activity, postion, trackingReferer);

    }
    
    @Click
    void openDetail() {
        // Opens the detail activity for this row's app, passing trackingPath as its source.
        AppDetailActivity_.intent(activity).packageName(app.packageName).appName(app.title).from(trackingPath)
                .start();
        activity.overridePendingTransition(R.anim.still, R.anim.alpha_out);
    }

    @Background
    void loadDownloadInfo() {
        DownloadInfo info = downloadStorage.getByPackage(app.packageName);
        viewAction.startDownloadInfoTask(app, statusView, actionButton, activity, info);
    }

    @Click
    void performAction() {
        // Passes the stored position and the tracking referer set by bind, so these come from the
        // last bind call.
        viewAction.handleButtonClick(app, statusView, actionButton, activity, position,trackingReferer);
    }

}
