/*
 * A list row showing one pending app upgrade, with a collapsible changelog, an action button and
 * an ignore control. The annotation-generated subclass inflates the layout, finds the views and
 * injects services from the hosting activity's object graph. After that, bind fills the row from
 * an UpgradeInfo and position, and every later handler reads that stored info. Clicks toggle
 * between the package-name line and the changelog, start the download action, open the app detail
 * screen, or ignore the update. Ignoring notifies the fragment and an event bus, then replaces the
 * stored ignore record off the UI thread.
 */
package com.brivivan.android.pc.ui.market.appcenter.upgrade;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FileHelper;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.IgnoreAddEvent;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.AppActionButton;
import com.brivivan.android.pc.ui.market.ChangeDownloadAction;
import com.brivivan.android.pc.ui.market.RefreshDownloadState;
import com.brivivan.android.pc.ui.market.appcenter.AppManagerActivity;
import com.brivivan.android.pc.utils.ShowActivityUtil;
import com.brivivan.db.AppUpdateIgnore;
import com.brivivan.db.AppUpdateIgnoreDao;

import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

/**
 * The layout named here is inflated by the generated subclass, so instances must come from
 * UpgradeItem_.
 */
@EViewGroup(R.layout.app_manager_upgrade_listview_item)
public class UpgradeItem extends LinearLayout {
	public Logger logger = Logger.getLogger("AppManagerItem");

	public UpgradeItem(Context context) {
		super(context);
	}

	public UpgradeItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Statistics path of this list position
	String statPath;
	@ViewById
	TextView titleView;
	@ViewById
	TextView summaryView;

	@ViewById
	SimpleDraweeView iconView;
	
	@Inject
	DownloadStorage downloadStorage;
	@Inject
	PackageManager packageManager;
	@Inject
	DeviceHelper deviceHelper;
	/**
	 * Taken from getContext, so the row must be created with an AppManagerActivity context or the
	 * cast throws.
	 */
	public AppManagerActivity activity;
	private int position;
	private UpgradeInfo upgradeInfo;
	/**
	 * True while the brief line is shown. A toggle with it true reveals the changelog.
	 */
	public boolean expanded = true;
	@ViewById
	TextView infoView;
	@ViewById
	TextView briefView;
	@ViewById
	TextView detailView;
	@ViewById
	TextView versionView;
	@ViewById
	TextView expandView;
	@ViewById
	ImageView arrowView;
	@ViewById
	AppActionButton actionButton;
	@ViewById
	LinearLayout containerLayout;
	@ViewById
	FrameLayout expandFrame;
	@ViewById
	RelativeLayout clickLayout;
	@Inject
	AppUpdateIgnoreDao ignoreDao;
	@Inject
	UpdateStorage updateStorage;
	@Inject
	DownloadStorage downloadStorageAlt;
	@Inject
	FileHelper fileHelper;
	@Inject
	InstalledStorage installedStorage;
	@Inject
	RefreshDownloadState refreshState;
	@Inject
	ChangeDownloadAction changeDownloadAction;
	@Inject
	UpgradeFragment upgradeFragment;

	@AfterViews
	private void initActivity() {
		activity = (AppManagerActivity) getContext();
		activity.getObjectGraph().inject(this);

	}

	/**
	 * Rows may be reused for another position, so the expand state, arrow and visibilities are
	 * reset on every call. For example, position 3 gives statPath "m/u/appupgrade/3", which is
	 * passed to the button and detail handlers.
	 */
	final void bind(UpgradeInfo info, int position) {
		upgradeInfo = info;
		this.position = position;
		statPath = "m/u/appupgrade/" + position;
		expanded = true;
		arrowView.setImageResource(R.drawable.ic_expand_more_grey);
		expandView.setVisibility(View.GONE);
		versionView.setText(upgradeInfo.versionName);
		briefView.setVisibility(View.VISIBLE);
		detailView.setVisibility(View.GONE);
		briefView.setText(upgradeInfo.packageName);
		detailView.setText(upgradeInfo.changeLog);

		infoView.setText(upgradeInfo.updateTitle);
		titleView.setText(upgradeInfo.app.title);
		// A null app.icons clears the icon; openAppDetail likewise allows icons to be null.
		iconView.setImageURI(upgradeInfo.app.icons != null ? Uri.parse(upgradeInfo.app.icons.px78) : null);

		summaryView.setText(upgradeInfo.updateSummary);

		// Button state comes from the shared RefreshDownloadState helper, using the same statPath
		// as the click handlers.
		refreshState.refreshDownloadButton(upgradeInfo.app, actionButton, activity, position, statPath);
	}

	@UiThread
	public void showToast(String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}

	@UiThread
	void adjustForLineCount(TextView textView) {
		int lines = textView.getLineCount();
		if (lines <= 1) {
			arrowView.setVisibility(View.GONE);
			clickLayout.setClickable(false);
			expandFrame.setClickable(false);
			expandView.setVisibility(View.VISIBLE);
		} else {
			arrowView.setVisibility(View.VISIBLE);
			clickLayout.setClickable(true);
			expandFrame.setClickable(true);
		}
	}

	@Click(value = { R.id.clickLayout, R.id.expandFrame })
	final void toggleExpanded() {
		if (expanded) {
			briefView.setVisibility(View.GONE);
			detailView.setVisibility(View.VISIBLE);
			expandView.setVisibility(View.VISIBLE);
		} else {
			briefView.setVisibility(View.VISIBLE);
			detailView.setVisibility(View.GONE);
			expandView.setVisibility(View.GONE);
		}
		updateArrowImage(arrowView);
		expanded = !expanded;

	}

	/**
	 * Must be called before expanded is flipped. With expanded true it shows the up arrow that
	 * matches the just-opened changelog.
	 */
	private void updateArrowImage(ImageView imageView) {
		if (expanded) {
			imageView.setImageResource(R.drawable.ic_expand_up_grey);
		} else {
			imageView.setImageResource(R.drawable.ic_expand_more_grey);
		}
	}

	@Click(value = { R.id.expandView })
	final void ignoreUpdate() {

		upgradeFragment.ignoreUpgrade(upgradeInfo);
		upgradeInfo.app.isIgnore = true;
		EventBusProvider.getInstance().post(new IgnoreAddEvent(upgradeInfo.app));
		addIgnoreRecord();
	}

	@Background
	protected void addIgnoreRecord() {
		AppUpdateIgnore appUpdateIgnore = new AppUpdateIgnore();
		appUpdateIgnore.setPackageName(upgradeInfo.app.packageName);

		// Replace any existing ignore entries for this package
		Query<AppUpdateIgnore> query = QueryBuilder.internalCreate(ignoreDao).where(AppUpdateIgnoreDao.Properties.PackageName.eq(upgradeInfo.app.packageName)).build();

		ignoreDao.deleteInTx(query.list());
		ignoreDao.insertOrReplace(appUpdateIgnore);
	}

	/**
	 * Reads upgradeInfo.app, so bind must have run first.
	 */
	public final void refreshDownloadState() {
		DownloadInfo downloadInfo = downloadStorage.getByPackage(upgradeInfo.app.packageName);
		refreshState.queryDownloadState(upgradeInfo.app, actionButton, activity, downloadInfo);
	}

	/**
	 * Stops at the first entry whose package matches this row. Each entry must have a non-null
	 * packageName, or equals throws.
	 */
	public final void updateActionState(ArrayList<App> apps) {
		if (upgradeInfo != null && upgradeInfo.app != null) {
			Iterator<App> iterator = apps.iterator();
			while (iterator.hasNext()) {
				App app = iterator.next();
				if (app.packageName.equals(upgradeInfo.app.packageName)) {
					actionButton.setWaitingState();
					return;
				}
			}
		}
	}

	@Click(value = { R.id.actionButton })
	final protected void onButtonClick(View view) {
		switch (view.getId()) {
		case R.id.actionButton:
			changeDownloadAction.handleButtonClick(upgradeInfo.app, actionButton, activity, position, statPath);
			upgradeFragment.onActionClick();
			break;
		}
	}

	@Click
	final void openAppDetail() {
		if (!TextUtils.isEmpty(upgradeInfo.app.title)) {
			String iconUrl = "";
			if (upgradeInfo.app.icons != null) {
				iconUrl = upgradeInfo.app.icons.px256;
				if (TextUtils.isEmpty(iconUrl)) {
					iconUrl = upgradeInfo.app.icons.px78;
				}
			}
			ShowActivityUtil.showAppDetail(activity, iconView, upgradeInfo.app.packageName, upgradeInfo.app.title, position, statPath, iconUrl);
		}
	}
}
