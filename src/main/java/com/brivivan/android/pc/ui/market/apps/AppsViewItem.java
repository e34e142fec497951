package com.brivivan.android.pc.ui.market.apps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.AppCircularButton;
import com.brivivan.android.pc.ui.market.BaseViewAction;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(2130903113)
public class AppsViewItem extends LinearLayout {

	@ViewById
	public TextView titleView;

	@ViewById
	public ImageView iconView;

	@ViewById
	public TextView statusView;

	@ViewById
	public TextView versionView;

	@ViewById
	public TextView categoryView;

	@ViewById
	public TextView sizeView;
	
	@ViewById
	public TextView ratingView;

	@ViewById
	public AppCircularButton actionButton;

	@ViewById
	public TextView progressView;

	public LinearLayout actionLayout;
	public FrameLayout actionFrame;
	String category;
	public App app;
	int position;
	String detailPath;
	String detailUrl;

	BaseViewAction viewAction;

	public AppsActivity activity;

	DownloadStorage downloadStorage;

	public AppsViewItem(Context context) {
		super(context);
	}

	public AppsViewItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Picks the detail path from type first; only when type is neither 1 nor 2 is category
	 * consulted, so category must be non-null then or equals throws. Any other category falls
	 * through to the last path.
	 */
	private void bindData(int type, String category, App app, int position) {
		this.category = category;
		this.app = app;
		this.position = position;
		if (type == 1) {
			detailPath = "m/game/wangyou/";
		} else if (type == 2) {
			detailPath = "m/app/bibei/";
		} else {
			if (category.equals("tools")) {
				detailPath = "m/app/xitong/";
			} else if (category.equals("social")) {
				detailPath = "m/app/shejiao/";
			} else {
				detailPath = "m/game/hanhua/";
			}
		}
		// The detail URL is the chosen path with the list position appended, e.g. path
		// "m/app/bibei/" and position 7 give "m/app/bibei/7".
		detailUrl = detailPath + this.position;
		// viewAction and activity must be set before binding; neither is assigned in this class.
		viewAction.showTitleAndIcon(this.app, titleView, iconView);
		BaseViewAction.showVersion(this.app, versionView, activity);
		viewAction.showStatus(this.app, statusView, actionButton, progressView, activity, position, detailUrl);
		viewAction.showDetails(this.app, categoryView, sizeView, ratingView);
	}

	@Click
	private void openDetail() {
		AppDetailActivity_.intent(activity).packageName(app.packageName).appName(app.title).from(detailPath).start();
		activity.overridePendingTransition(2130968588, 2130968587);

	}

	/**
	 * Runs off the UI thread, so viewAction.showDownloadInfo is called from a background thread
	 * here.
	 */
	@Background
	void loadDownloadInfo() {
		DownloadInfo downloadInfo = downloadStorage.getDownloadInfo(app.packageName);
		viewAction.showDownloadInfo(app, statusView, actionButton, progressView, activity, downloadInfo);
	}

	@Click
	private void onActionClick() {
		viewAction.handleAction(app, statusView, actionButton, progressView, activity, position, detailUrl, iconView, actionLayout, actionFrame);
	}

	/**
	 * Same action as the button, so tapping the label and the button behave alike.
	 */
	@Click
	private void onLabelClick() {
		viewAction.handleAction(app, statusView, actionButton, progressView, activity, position, detailUrl, iconView, actionLayout, actionFrame);
	}
}
