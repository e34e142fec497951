/*
 * Row view of the rank list, inflated from its layout with its child views bound by id. The
 * adapter sets its activity, download storage and view action when the row is created. It sets its
 * app, position and tracking strings on every bind, and BaseViewAction fills the title, rating,
 * icon and button. Tapping the info area opens the app's detail screen with the row's tracking
 * tag. The action button hands its clicks to the view action, and refreshDownloadInfo looks up the
 * app's download in the background.
 */
package com.brivivan.android.pc.ui.market.ranklist;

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

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.app_ranklist_item_view)
public class RankListViewItem extends LinearLayout {
    @ViewById
    TextView titleView;
    @ViewById
    TextView subtitleView;
    @ViewById
    ImageView iconView;
    @ViewById
    RatingBar ratingBar;
    @ViewById
    AppActionButton actionButton;

    public App app;
    public MainActivity mainActivity;
    BaseViewAction viewAction;
    DownloadStorage downloadStorage;
    public DownloadInfo downloadInfo;
    int position;
    String trackingTag;
    String trackingPath;

    public RankListViewItem(Context context) {
        super(context);
    }

    public RankListViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Repeats the binding steps of RankListAdapter.getView; position 5 gives the tag "ranklist/5"
     * and the path "m/ranklist/5".
     */
    private void bindApp(App app, int position) {
        this.app = app;
        this.position = position;
        this.trackingTag = "ranklist/" + this.position;
        this.trackingPath = "m/ranklist/" + this.position;
        viewAction.bindAppInfo(this.app, this.titleView, this.ratingBar, this.iconView);
        viewAction.updateButtonState(this.app, this.subtitleView, this.actionButton, this.mainActivity, position, trackingPath);
    }

    @Click(R.id.framelayout_info)
    private void openDetail() {
        AppDetailActivity_
                .intent(mainActivity)
                .packageName(app.packageName)
                .appName(app.title)
                .from(this.trackingTag)
                .start();
        // Applies the transition animation pair right after the detail screen is started.
        mainActivity.overridePendingTransition(2130968578, 2130968577);
    }

    @Background
    void refreshDownloadInfo() {
        // Runs off the main thread through @Background; app must already be bound, since its
        // package name is the lookup key.
        DownloadInfo info = downloadStorage.getByPackage(app.packageName);
        viewAction.startDownloadInfoTask(app, this.subtitleView, this.actionButton, this.mainActivity, info);
    }

    @Click
    private void onActionClick() {
        // Position and trackingPath tell the view action which row and tracking path the click
        // came from.
        viewAction.handleButtonClick(app, this.subtitleView, this.actionButton, this.mainActivity, position, trackingPath);
    }
}
