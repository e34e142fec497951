/*
 * A list row showing one App within a category. bind stores the category name, app and position,
 * derives two path strings, and hands name, rating, icon, description, button state and up to two
 * tags to a BaseViewAction. viewAction, activity and downloadStorage are not set in this class and
 * must be assigned before bind, loadDownloadInfo or a click runs. The @ViewById fields are filled
 * by the generated subclass after inflation, and loadDownloadInfo fetches stored download info for
 * the app's package off the main thread.
 */
package com.brivivan.android.pc.ui.market.category;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.base.widget.TagView;
import com.brivivan.android.pc.ui.market.BaseViewAction;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.category_list_view_item)
public class CategoryListViewItem extends LinearLayout {
	BaseViewAction viewAction;
	public App app;
	public CategoryTabActivity activity;
	String fromPath;
	String statsPath;
	int position;
	@ViewById
	public TextView nameView;
	@ViewById
	public TextView statusView;
	@ViewById
	public TextView detailView;
	@ViewById
	RatingBar ratingBar;
	@ViewById
	public ImageView iconView;
	@ViewById
	public AppActionButton actionButton;
	@ViewById
	TagView firstTagView;
	@ViewById
	TagView secondTagView;
	DownloadStorage downloadStorage;
	String categoryName;

	public CategoryListViewItem(Context context) {
		super(context);
	}

	public CategoryListViewItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void bind(String categoryName, App app, int position) {
		this.categoryName = categoryName;
		this.app = app;
		this.position = position;
		// Example: category "game" at position 3 gives fromPath "category/game/3" and statsPath
		// "m/categories/game/3"; fromPath goes with the detail screen launch, statsPath with
		// button state and clicks.
		fromPath = "category/" + this.categoryName + "/" + this.position;
		statsPath = "m/categories/" + this.categoryName + "/" + this.position;
		this.viewAction.bindAppInfo(this.app, this.nameView, this.ratingBar, this.iconView);
		BaseViewAction.setDescription(this.app, this.detailView, this.activity);
		this.viewAction.updateButtonState(this.app, this.statusView, this.actionButton, this.activity, this.position, this.statsPath);
		// Runs on every bind, so the tag views always reflect the app just bound.
		showTags(this.app, this.firstTagView, this.secondTagView);
	}

	/** The app's first two tags; a tag view with no tag to show is hidden. */
	private static void showTags(App app, TagView first, TagView second) {
		TagView[] views = {first, second};
		for (int i = 0; i < views.length; i++) {
			// A null tag list hides both views; a list with one tag hides the second view; tags
			// past the second are never shown.
			if (app.tags != null && i < app.tags.size() && !TextUtils.isEmpty(app.tags.get(i).tag)) {
				views[i].setText(app.tags.get(i).tag);
				views[i].setVisibility(VISIBLE);
			} else {
				// Each view is set either visible or gone on every call, so a reused row never
				// keeps a tag left over from its previous app.
				views[i].setVisibility(GONE);
			}
		}
	}

	@Background
	void loadDownloadInfo() {
		// Reads app.packageName, so bind must have run first; the result is passed on without a
		// null check.
		DownloadInfo downloadInfo = this.downloadStorage.getByPackage(this.app.packageName);
		this.viewAction.startDownloadInfoTask(this.app, this.statusView, this.actionButton, this.activity, downloadInfo);
	}

	@Click
	private void openDetail() {
		// Opens the detail screen with the package name, title and fromPath left by the last bind.
		AppDetailActivity_.intent(this.activity).packageName(this.app.packageName).appName(this.app.title).from(fromPath).start();
		this.activity.overridePendingTransition(2130968578, 2130968577);
	}

	@Click
	private void onActionClick() {
		// Uses the same position and statsPath that bind computed, so the click is reported under
		// the row's current place.
		this.viewAction.handleButtonClick(this.app, this.statusView, this.actionButton, this.activity, this.position, this.statsPath);
	}
}
