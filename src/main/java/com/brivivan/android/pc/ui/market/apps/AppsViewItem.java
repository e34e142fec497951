/*
 * A list row that shows one App's title, icon, version, category, size and rating, plus an action
 * button whose state and clicks are handled by a BaseViewAction. bindData picks a detail path from
 * the type and category, then builds detailUrl from that path and the row position. The click
 * handlers and loadDownloadInfo later read the fields set here (app, position, detailPath,
 * detailUrl), together with activity and viewAction. loadDownloadInfo looks up the download record
 * by package name off the UI thread and passes it to the view action.
 */
package com.brivivan.android.pc.ui.market.apps;

import android.content.Context;
import android.text.Html;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.BaseViewAction;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.apps_item_rank)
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
	public AppActionButton actionButton;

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
	 * Types 1 and 2 get fixed paths, and any other type is chosen by category. For example, type 0
	 * with "social" gives "m/app/shejiao/", and at position 7 detailUrl becomes "m/app/shejiao/7".
	 * For other types category must not be null, because equals is called on it.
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
		detailUrl = detailPath + this.position;
		titleView.setText(Html.fromHtml(this.app.title));
		// When icons is null a null URL is passed, so a missing icons object does not throw here.
		ImageLoader.getInstance().displayImage(this.app.icons != null ? this.app.icons.px78 : null, iconView);
		versionView.setText(this.app.versionName);
		// The button shows the download state and progress itself (BaseViewAction's button).
		viewAction.updateButtonState(this.app, statusView, actionButton, activity, position, detailUrl);
		categoryView.setText(this.app.category);
		// When there is no latest APK, sizeView keeps whatever text it already had.
		if (this.app.latestApk != null)
			sizeView.setText(Formatter.formatFileSize(activity, this.app.latestApk.bytes));
		// likesRate is a percentage; shown as a mark out of 5, as bindAppInfo's rating bar does.
		ratingView.setText(String.valueOf(this.app.likesRate * 5 / 100));
	}

	/**
	 * Opens the detail screen with the package name, title and detailPath.
	 * overridePendingTransition has to come after start so the bottom-up animation applies to that
	 * launch.
	 */
	@Click
	private void openDetail() {
		AppDetailActivity_.intent(activity).packageName(app.packageName).appName(app.title).from(detailPath).start();
		activity.overridePendingTransition(R.anim.bottom_up, R.anim.hold);

	}

	/**
	 * Runs off the UI thread, so viewAction.startDownloadInfoTask is called from a background
	 * thread here.
	 */
	@Background
	void loadDownloadInfo() {
		// This may be null when storage has no record, and it is passed to the view action
		// unchanged.
		DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
		viewAction.startDownloadInfoTask(app, statusView, actionButton, activity, downloadInfo);
	}

	/**
	 * The action button and its label both go to the same handleButtonClick call with the same
	 * arguments.
	 */
	@Click
	private void onActionClick() {
		viewAction.handleButtonClick(app, statusView, actionButton, activity, position, detailUrl);
	}

	@Click
	private void onLabelClick() {
		viewAction.handleButtonClick(app, statusView, actionButton, activity, position, detailUrl);
	}
}
