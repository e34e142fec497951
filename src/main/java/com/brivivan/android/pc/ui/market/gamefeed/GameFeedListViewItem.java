/*
 * Displays one app row in the game feed list. bind stores the app and its row position, derives
 * the page tags from that position, and hands the row's views to the shared viewAction helper,
 * which sets the button state and the app info. A click on the row opens the detail screen, and a
 * click on the action button goes to the same helper with the stored position and statPage.
 * refreshDownloadState looks up the package's download record off the main thread.
 */
package com.brivivan.android.pc.ui.market.gamefeed;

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

@EViewGroup(2130903094)
public class GameFeedListViewItem extends LinearLayout
{

	public GameFeedListViewItem(Context context)
	{
		super(context);
	}

	public GameFeedListViewItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MainActivity activity;
	public App app;
	public DownloadInfo downloadInfo;

	@ViewById
	public TextView titleView;
	@ViewById
	public TextView infoView;
	@ViewById
	public TextView categoryView;
	@ViewById
	RatingBar ratingBar;
	@ViewById
	public ImageView iconView;
	@ViewById
	public AppActionButton actionButton;

	DownloadStorage downloadStorage;
	BaseViewAction viewAction;

	int position;
	String fromPage;
	String statPage;

	@Click
	private void openDetail()
	{
		AppDetailActivity_.intent(activity).packageName(app.packageName).appName(app.title).from(fromPage).start();
		activity.overridePendingTransition(2130968578, 2130968577);
	}

	/**
	 * activity and viewAction must be set before this is called, because both are dereferenced
	 * here. For position 3, fromPage becomes "gamefeed/3" and statPage becomes "m/gamefeed/3".
	 * fromPage is later passed to the detail screen, and statPage goes to every helper call.
	 */
	void bind(App app, int position)
	{
		this.app = app;
		this.position = position;
		this.fromPage = "gamefeed/" + this.position;
		this.statPage = "m/gamefeed/" + this.position;
		viewAction.updateButtonState(this.app, infoView, actionButton, activity, position, statPage);
		viewAction.bindAppInfo(this.app, titleView, ratingBar, iconView);
		categoryView.setText(this.app.category);
	}

	@Click
	private void actionButtonClicked()
	{
		viewAction.handleButtonClick(app, infoView, actionButton, activity, position, statPage);
	}

	/**
	 * The subclass runs this on an executor thread, so the storage lookup happens there and its
	 * result goes straight to startDownloadInfoTask.
	 */
	@Background
	void refreshDownloadState()
	{
		DownloadInfo info = downloadStorage.getByPackage(app.packageName);
		viewAction.startDownloadInfoTask(app, infoView, actionButton, activity, info);
	}
}
