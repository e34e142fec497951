/*
 * Drives the action button and status text shown for one app, mapping stored download state to
 * button states and turning button clicks into open, install, download, pause or resume
 * operations. Clicks enter through onActionClick, which dispatches on the button's current state.
 * Redraws go through refreshActionButton, which reads the stored DownloadInfo and either shows a
 * fixed state or schedules a DownloadTask that polls progress. Progress polling and URL fetching
 * run as BackgroundExecutor tasks, and their results are posted through a main-looper Handler as
 * ProgressRunnable or UrlRunnable, so view updates happen on the UI thread. Every dependency
 * arrives by field injection.
 */
package com.brivivan.android.pc.ui.market;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.download.DownloadApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FileHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.otto.DownloadRunningEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.ReStartDownloadEvent;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.storage.beans.DownloadUrl;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.garlator.downloads.SharedPrefHelper;
import com.garlator.downloads.SupportDownloadManager;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.api.BackgroundExecutor;
import org.apache.log4j.Logger;

public class BaseViewActionOld {

	Logger logger = Logger.getLogger("BaseViewAction");
	@Inject
	FormatHelper formatHelper;
	@Inject
	MyDownloadManager downloadManager;
	@Inject
	DeviceHelper deviceHelper;
	@Inject
	AppManager appManager;
	@Inject
	DownloadStorage downloadStorage;
	@Inject
	DownloadApi downloadApi;
	@Inject
	ImageLoader imageLoader;
	@Inject
	@Named("icon")
	DisplayImageOptions iconOptions;
	@Inject
	UpdateStorage updateStorage;
	@Inject
	InstalledStorage installedStorage;
	@Inject
	Context context;
	@Inject
	FileHelper fileHelper;
	@Inject
	SupportDownloadManager supportDownloadManager;
	/**
	 * Bound to the main looper so that runnables posted from background tasks touch views only on
	 * the UI thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * refreshButtonForInfo calls this with the same view that otherwise shows download status, so
	 * it replaces any status text with the formatted app info. A null view is skipped.
	 */
	public void showDescription(App app, TextView view_description,
			Activity activity) {

		if (view_description != null) {

			// description
			view_description.setText(FormatHelper.formatAppInfo(activity, app));
		}
	}

	/**
	 * Update is shown only when the installed version code is below the latest APK's, the update
	 * store reports an update, and neither the device-level nor the stored ignore flag is set.
	 * Example: installed 10, latest 12, update listed and not ignored gives Update. A missing
	 * latestApk, any other combination, or any exception falls back to Open.
	 */
	public void refreshInstallState(App app, AppActionButton button,
			Activity activity) {
		try {
			if (app.latestApk != null) {
				if (installedStorage.getVersionCode(app.packageName) < app.latestApk.versionCode
						&& updateStorage.hasUpdate(app)) {
					if (DeviceHelper.isUpdateIgnored(activity, app)
							|| updateStorage.isIgnored(app)) {
						button.showOpen();
					} else {
						button.showUpdate();
					}
				} else {
					button.showOpen();
				}
			} else {
				button.showOpen();
			}
		} catch (Exception e) {
			e.printStackTrace();
			button.showOpen();
		}
	}

	public final void bindAppHeader(App app, final TextView app_name,
			RatingBar ratingBar, ImageView app_icon) {
		app_name.setText(Html.fromHtml(app.title));
		if (ratingBar != null) {
			// Maps likesRate onto the five-star bar by multiplying by 5 and dividing by 100; for
			// example, 80 gives 4 stars.
			ratingBar.setRating(app.likesRate * 5 / 100);
		}
		// When the app has no icons object, a null URL is passed to the image loader.
		String icon_url = app.icons != null ? app.icons.px78 : null;
		imageLoader.displayImage(icon_url, app_icon, iconOptions);
	}

	/**
	 * Prefers the editor comment, then the description, then a fixed string resource. The pattern
	 * \s* removes every whitespace character, including the spaces between words, before the text
	 * is parsed as HTML.
	 */
	private static void showComment(App app, TextView commentTv,
			Activity activity) {
		String showComment = "";
		if (!TextUtils.isEmpty(app.editorComment)) {
			showComment = app.editorComment;
			showComment = showComment.replaceAll("\\s*", "");
			commentTv.setText(Html.fromHtml(showComment));
		} else if (!TextUtils.isEmpty(app.description)) {
			showComment = app.description;
			showComment = showComment.replaceAll("\\s*", "");
			commentTv.setText(Html.fromHtml(showComment));
		} else {
			commentTv.setText(activity.getResources().getString(R.string.disc5));
		}
	}

	/**
	 * A null app hides all three badges. Otherwise each badge is visible only when its field is
	 * non-zero, and the guide badge text is replaced only when type equals "app", ignoring case.
	 */
	private void updateBadges(App app, TextView CircleBadge,
			TextView GiftBadge, TextView GuideBadge, TextView size) {
		if (app != null) {
			if (!TextUtils.isEmpty(app.type)) {
				if (app.type.equalsIgnoreCase("app")) {
					GuideBadge.setText(context.getResources().getString(
							R.string.img_txt_3));
				}
			}

			CircleBadge.setVisibility(app.CircleId != 0 ? View.VISIBLE
					: View.GONE);
			GiftBadge.setVisibility(app.IsHasGift != 0 ? View.VISIBLE
					: View.GONE);
			GuideBadge.setVisibility(app.IsHasGuide != 0 ? View.VISIBLE
					: View.GONE);

			// True when at least two of the three badge fields are non-zero; for example, circle
			// and gift set with no guide. In that case the size view receives the formatted APK
			// size, which reads app.latestApk, so latestApk must be set.
			if ((app.CircleId != 0 && app.IsHasGift != 0)
					|| (app.CircleId != 0 && app.IsHasGuide != 0)
					|| (app.IsHasGuide != 0 && app.IsHasGift != 0)) {
				size.setText(Formatter.formatFileSize(context,
						app.latestApk.bytes));
			}
		} else {
			CircleBadge.setVisibility(View.GONE);
			GiftBadge.setVisibility(View.GONE);
			GuideBadge.setVisibility(View.GONE);
		}
	}

	/**
	 * The button-state checks run in a fixed order (downloading, open, install, download or
	 * update, paused or failed), and only the first match acts. Any exception that escapes a
	 * branch, including a non-numeric sdkVersion, ends in the network-timeout toast.
	 */
	public final void onActionClick(App app, TextView view,
			AppActionButton button, Activity activity, String actionUrl) {
		try {
			if (button.isDownloading()) {

				pauseDownload(view, button, activity, app);

			} else if (button.isOpen()) {
				openAppDetail(activity, app);

			} else if (button.isInstall()) {
				DownloadInfo info = downloadStorage
						.findByPackageName(app.packageName);
				// Installs from the stored record for the package, then redraws so the button
				// reflects the new stored status.
				appManager.install(info);
				refreshActionButton(app, view, button, activity, 0, actionUrl);
			} else if (button.isDownload() || button.isUpdate()) {
				// On the channel named Googleplay, when the stored to-play flag is 0, download and
				// update clicks send the user to the store instead of downloading. An empty
				// package name does nothing.
				if (deviceHelper.getChannel(activity)
						.equalsIgnoreCase("Googleplay")
						&& getToPlayFlag() == 0) {
					if (!TextUtils.isEmpty(app.packageName)) {
						try {
							// Tries the market: scheme first; if no activity can handle it,
							// startActivity throws and the store web page for the package opens
							// instead.
							openMarketDetail(activity, app.packageName);
						} catch (Exception e) {
							// no market app, open the store page instead
							openWebUrl(activity,
									"http://play.google.com/store/apps/details?id="
											+ app.packageName);
						}
					}
				} else {
					if (app.latestApk == null) {
						showToast(
								activity,
								activity.getResources().getString(
										R.string.img_txt_8));
					} else if (!TextUtils.isEmpty(app.latestApk.sdkVersion)
							&& Integer.parseInt(app.latestApk.sdkVersion
									.trim()) > Build.VERSION.SDK_INT) {
						showToast(
								activity,
								activity.getResources().getString(
										R.string.button_4));
					} else {
						// updates are requested through the "m/u/" path
						String requestUrl = actionUrl;
						// The startsWith guard keeps an already-prefixed URL such as m/u/app/42
						// from becoming m/u/u/app/42; an unprefixed m/app/42 becomes m/u/app/42.
						if (button.isUpdate() && !actionUrl.startsWith("m/u/")) {
							requestUrl = actionUrl.replace("m/", "m/u/");
						}
						retryOrRestartDownload(app, view, button, activity, 0,
								requestUrl);
					}

				}
			} else if (button.isPaused() || button.isFailed()) {// 重试下载
				// Paused and failed buttons take the existing-record path, which checks free space
				// before resuming or restarting.
				handleExistingDownload(app, view, button, activity, 0,
						actionUrl);
			}
		} catch (Exception e) {
			e.printStackTrace();
			BaseViewActionOld.showToast(activity, activity.getResources()
					.getString(R.string.network_time_out));
		}
	}

	/**
	 * Reads the stored record for the package and chooses the button state. A record that is not
	 * an auto-download and is started or paused gets a progress poll plus a DownloadRunningEvent
	 * carrying index and s. Its other statuses map to fixed states. Auto-download records and
	 * missing records go to refreshButtonForInfo, except status 32, which locks the button. A null
	 * app or empty package name only re-enables the button.
	 */
	public final void refreshActionButton(App app, TextView view,
			AppActionButton button, Activity activity, int index, String s) {
		// The button is re-enabled first because the status-32 branches disable it, and a later
		// refresh must undo that.
		button.setClickable(true);
		if (app != null && !TextUtils.isEmpty(app.packageName)) {
			DownloadInfo info = downloadStorage
					.findByPackageName(app.packageName);

			if (info != null && !info.isAutoDownload) {
				int status = info.status;
				if (status == DownloadStorage.STATUS_STARTED
						|| status == DownloadStorage.STATUS_PAUSED) {

					startDownloadTask(app, view, button, activity, info);
					EventBusProvider.getBus().post(new DownloadRunningEvent(index, s));

				} else {
					// Cancels background tasks registered under the package name as id; false lets
					// a task that is already running finish.
					BackgroundExecutor.cancelAll(app.packageName, false);
					if (status == 64) {

						if (view != null) {
							view.setText(activity.getResources().getString(
									R.string.img_txt_0));
						}

						button.showDownloading();

					} else if (status == DownloadStorage.STATUS_WAITING) {
						if (view != null) {
							view.setText(activity.getResources().getString(
									R.string.img_txt_15));
						}
						button.showWaiting();
					} else if (status == DownloadStorage.STATUS_ERROR) {
						if (view != null) {
							view.setText(activity.getResources().getString(
									R.string.img_txt_5));
						}
						button.showFailed();
					} else if (status == 32) {

						if (view != null) {
							view.setText(activity.getResources().getString(
									R.string.img_txt_7));
						}
						button.showInstalling();
						button.setClickable(false);

					} else if (status == DownloadStorage.STATUS_COMPLETED) {

						// Completed downloads choose between Install, Open/Update and Download
						// through the file and install checks in refreshButtonForInfo.
						refreshButtonForInfo(info, app, view, button, activity);
					}
				}
			} else {

				if (info != null) {
					if (info.status == 32) {
						if (view != null) {
							view.setText(activity.getResources().getString(
									R.string.img_txt_7));
						}
						button.showInstalling();
						button.setClickable(false);
					} else {
						refreshButtonForInfo(info, app, view, button, activity);
					}
				}

				else {

					refreshButtonForInfo(null, app, view, button, activity);

				}
			}
		}
	}

	/**
	 * Uses the same status-to-state mapping as the non-auto branch of refreshActionButton, but
	 * takes the record as an argument instead of looking it up.
	 */
	private void handleDownloadStatus(DownloadInfo info, App app, TextView view,
			AppActionButton button, Activity activity, int index, String s) {
		int status = info.status;
		if (status == DownloadStorage.STATUS_STARTED
				|| status == DownloadStorage.STATUS_PAUSED) {

			startDownloadTask(app, view, button, activity, info);
			EventBusProvider.getBus().post(new DownloadRunningEvent(index, s));

		} else {
			BackgroundExecutor.cancelAll(app.packageName, false);
			if (status == 64) {

				if (view != null) {
					view.setText(activity.getResources().getString(
							R.string.img_txt_0));
				}

				button.showDownloading();

			} else if (status == DownloadStorage.STATUS_WAITING) {
				if (view != null) {
					view.setText(activity.getResources().getString(
							R.string.img_txt_15));
				}
				button.showWaiting();
			} else if (status == DownloadStorage.STATUS_ERROR) {
				if (view != null) {
					view.setText(activity.getResources().getString(
							R.string.img_txt_5));
				}
				button.showFailed();
			} else if (status == 32) {

				if (view != null) {
					view.setText(activity.getResources().getString(
							R.string.img_txt_7));
				}
				button.showInstalling();
				button.setClickable(false);

			} else if (status == DownloadStorage.STATUS_COMPLETED) {

				refreshButtonForInfo(info, app, view, button, activity);
			}
		}
	}

	private void startDownloadTask(App app, TextView view,
			AppActionButton button, Activity activity, DownloadInfo info) {
		// Schedules a single progress poll with zero delay; nothing here repeats it, so each
		// refresh yields one poll.
		BackgroundExecutor.execute(new DownloadTask("", "", info, app, view, button,
				activity));
	}

	/**
	 * Installed apps get Open or Update through refreshInstallState. Otherwise Install is shown
	 * only for a completed record whose path ends in .apk and whose file passes the APK check.
	 * Every other case shows Download, including a null info.
	 */
	private void refreshButtonForInfo(DownloadInfo info, App app,
			TextView view, AppActionButton button, Activity activity) {

		showDescription(app, view, activity);

		if (installedStorage.isInstalled(app.packageName)) {
			refreshInstallState(app, button, activity);

		} else {
			if (info != null && !TextUtils.isEmpty(info.local_path)
					&& info.local_path.endsWith(".apk")
					&& info.status == DownloadStorage.STATUS_COMPLETED
					&& FileHelper.isValidApk(info.local_path)) {
				button.showInstall();

			} else {
				button.showDownload();
			}
		}
	}

	/**
	 * Runs a one-shot background poll: it reads the download manager's progress for the record's
	 * id and passes it to the UI thread. A null record or an id of 0 or below is skipped.
	 */
	class DownloadTask extends BackgroundExecutor.Task {

		private TextView view;
		private AppActionButton button;

		private Activity activity;
		private App app;
		DownloadInfo info;

		public DownloadTask(String id, String tag, DownloadInfo info, App asset,
				TextView view, AppActionButton button, Activity activity) {
			super(id, 0, tag);
			this.info = info;
			this.app = asset;
			this.view = view;
			this.button = button;
			this.activity = activity;

		}

		@Override
		public final void execute() {

			if (info != null && info.id > 0) {
				// In the progress array, [0] is what gets stored as progress_size, [0] and [1]
				// feed formatProgress, [2] selects the state branch in ProgressRunnable, and [3]
				// is read only in the state-4 branch.
				int[] progress = downloadManager.getProgress(info.id);

				postProgressUpdate(app, view, button, activity, progress, info);
			}
		}
	}

	private void postProgressUpdate(App app, TextView view,
			AppActionButton button, Activity activity, int[] progress,
			final DownloadInfo info) {
		try {
			// Posts only while the app still has a stored download record, so a record that was
			// deleted in the meantime does not repaint the button.
			if (downloadStorage.contains(app)) {
				handler.post(new ProgressRunnable(button, app, progress, view,
						activity, info));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class ProgressRunnable implements Runnable {

		AppActionButton button;
		App app;
		int[] progress;
		TextView view;
		Activity activity;
		DownloadInfo info;

		ProgressRunnable(AppActionButton button, App app, int[] progress,
				TextView view, Activity activity, DownloadInfo info) {
			super();
			this.button = button;
			this.app = app;
			this.progress = progress;
			this.view = view;
			this.activity = activity;
			this.info = info;
		}

		@Override
		public void run() {
			// The button's tag must still equal this app's package name. If the button has since
			// been bound to another app or has no tag, the update is dropped.
			String targetPackageName = (String) button.getTag();
			if (!TextUtils.isEmpty(targetPackageName)
					&& targetPackageName.equals(app.packageName)) {
				if (progress[2] == 2) {
					if (view != null) {

						view.setText(activity.getResources().getString(
								R.string.img_txt_1));
					}
					button.setDownloadProgress(FormatHelper.formatProgress(
							progress[0], progress[1]));

					// The state-2 branch also saves the current progress on the record, so each
					// such poll writes to storage from the UI thread.
					info.progress_size = progress[0];
					downloadStorage.save(info);

				} else if (progress[2] == 4) {

					if (view != null) {

						view.setText(activity.getResources().getString(
								R.string.img_txt_c));

					}

					// Within this branch, secondary code 195 replaces the text just set with
					// img_txt_2.
					if (progress[3] == 195
							&& view != null) {

						view.setText(activity.getResources().getString(
								R.string.img_txt_2));
					}
					button.setPausedProgress(FormatHelper
							.formatProgress(progress[0], progress[1]));
				} else if (progress[2] == 16) {

					if (view != null) {

						view.setText(activity.getResources().getString(
								R.string.img_txt_5));
					}
					button.showFailed();
				} else if (progress[2] == 1) {
					if (view != null) {
						view.setText(activity.getResources().getString(
								R.string.img_txt_15));

					}
					button.showWaiting();
				}
			}
		}
	}

	public static void showToast(Activity activity, String msg) {
		// Null or empty messages are skipped.
		if (!TextUtils.isEmpty(msg)) {
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		}
	}

	private static void openMarketDetail(Activity activity, String pn) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse("market://details?id=" + pn);
		intent.setData(uri);
		activity.startActivity(intent);
	}

	private void openAppDetail(Activity activity, App app) {
		// Launches the app only when it has a package name that differs from this application's
		// own; otherwise a toast is shown.
		if (app != null && !TextUtils.isEmpty(app.packageName)
				&& !app.packageName.equals(context.getPackageName())) {
			DeviceHelper.launchApp(activity, app.packageName);
		} else {
			showToast(activity, activity.getResources().getString(R.string.app_version_newest));
		}
	}

	private static void openWebUrl(Activity activity, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(url);
		intent.setData(uri);
		activity.startActivity(intent);
	}

	private void pauseDownload(TextView view, AppActionButton button,
			Activity activity, App app) {
		// The UI switches to Paused before the manager is told to pause. The stored record is then
		// marked paused so that later refreshes agree.
		button.showPaused();
		if (view != null) {

			view.setText(activity.getResources().getString(R.string.img_txt_c));
		}

		long downId = downloadManager.getDownloadId(app);

		downloadManager.supportManager.pauseDownload(downId);

		DownloadInfo info = downloadStorage.findByPackageName(app.packageName);
		if (info != null) {
			info.status = DownloadStorage.STATUS_PAUSED;
			downloadStorage.save(info);
		}

	}

	private void retryOrRestartDownload(App app, TextView view,
			AppActionButton button, Activity activity, int index, String s) {

		// A completed .apk record whose file passes the APK check is installed directly. A
		// completed record whose file fails the check is restarted in the support manager. The
		// re-read record then gets the .apk.download suffix and started status, and a
		// ReStartDownloadEvent is posted. Any other case starts a fresh download if the network is
		// available.
		DownloadInfo info = downloadStorage.findByPackageName(app.packageName);
		if (info != null && !TextUtils.isEmpty(info.local_path)
				&& info.local_path.endsWith(".apk")
				&& info.status == DownloadStorage.STATUS_COMPLETED) {
			// 文件完整，直接安装
			if (FileHelper.isValidApk(info.local_path)) {
				appManager.install(info);
				refreshActionButton(app, view, button, activity, index, s);
			} else {

				supportDownloadManager.restartDownload(info.id);

				DownloadInfo info2 = downloadStorage
						.findByPackageName(info.package_name);
				if (info2 != null) {
					info2.local_path = info2.local_path.replace(".apk",
							".apk.download");
					info2.status = DownloadStorage.STATUS_STARTED;
				}

				refreshActionButton(app, view, button, activity, index, s);
				EventBusProvider.getBus().post(new ReStartDownloadEvent());

			}

		} else {
			logger.debug("---test--info == null ");
			if (!NetWorkHelper.isNetworkAvailable(downloadApi.context)) {
				showToast(activity, activity.getResources().getString(R.string.network_not_available));
			} else {

				// Marks the request as user-started; refreshActionButton branches on the stored
				// isAutoDownload flag.
				app.isAutoDownload = false;
				startDownload(app, view, button, activity, index, s);
			}
		}
	}

	private void startDownloadInBackground(App app, TextView view,
			AppActionButton button, Activity activity, int index, String s) {
		BackgroundExecutor.execute(new RetryTask("", "", app, s, view, button,
				activity, index));
	}

	/**
	 * Shows Downloading and marks the app pending at once, before any URL is fetched. The real
	 * enqueue happens later in UrlRunnable on the UI thread.
	 */
	private void startDownload(App app, TextView view, AppActionButton button,
			Activity activity, int index, String s) {
		if (view != null) {
			view.setText(activity.getResources().getString(R.string.img_txt_0));
		}
		button.showDownloading();
		downloadManager.markPending(app);
		startDownloadInBackground(app, view, button, activity, index, s);
	}

	/**
	 * Fetches the download URL off the UI thread, then hands it to UrlRunnable through the
	 * handler.
	 */
	class RetryTask extends BackgroundExecutor.Task {

		private App app;
		private String url;
		private TextView view;
		private AppActionButton button;
		private Activity activity;
		private int index;

		public RetryTask(String id, String tag, App asset, String url,
				TextView view, AppActionButton button, Activity activity,
				int index) {
			super(id, 0, tag);
			this.app = asset;
			this.url = url;
			this.view = view;
			this.button = button;
			this.activity = activity;
			this.index = index;
		}

		@Override
		public final void execute() {
			App targetApp = app;
			// If the update store holds an entry with the same package name, that entry is sent to
			// getDownloadUrl in place of the passed app. The original app is still the one passed
			// on for the UI refresh.
			if (updateStorage.getUpdates().size() > 0) {
				ArrayList<App> apps = (ArrayList<App>) updateStorage
						.getUpdates();
				for (int i = 0; i < apps.size(); i++) {
					if (app.packageName.equals(apps.get(i).packageName)) {
						targetApp = apps.get(i);
						break;
					}
				}
			}
			DownloadUrl downloadUrl = downloadApi.getDownloadUrl(targetApp, url);

			postDownloadUrl(app, view, button, activity, index, downloadUrl,
					url);
		}
	}

	private void postDownloadUrl(App app, TextView view,
			AppActionButton button, Activity activity, int index,
			DownloadUrl downloadUrl, String s) {
		handler.post(new UrlRunnable(downloadUrl, app, activity, view, button,
				index, s));
	}

	class UrlRunnable implements Runnable {

		DownloadUrl url;
		App app;
		Activity activity;
		TextView view;
		AppActionButton button;
		int index;
		String s;

		UrlRunnable(DownloadUrl downloadUrl, App app, Activity activity,
				TextView view, AppActionButton button, int index, String s) {
			super();
			this.url = downloadUrl;
			this.app = app;
			this.activity = activity;
			this.view = view;
			this.button = button;
			this.index = index;
			this.s = s;
		}

		@Override
		public void run() {
			// A null URL or a false enqueue both count as failure and lead to a toast plus
			// onEnqueueFailed. Either way the button is redrawn afterwards from storage.
			if (url != null && downloadManager.enqueue(app, url)) {
				downloadManager.onEnqueued(app);
			} else {
				// 下载地址不存在
				showToast(activity, activity.getResources().getString(R.string.error_iclick));
				downloadManager.onEnqueueFailed(app);
			}
			refreshActionButton(app, view, button, activity, index, s);
		}
	}

	private void handleExistingDownload(App app, TextView view,
			AppActionButton button, Activity activity, int index, String s) {
		// Checks free space against the APK size first, so app.latestApk must be set. With no
		// stored record, nothing else happens.
		if (!DeviceHelper.hasEnoughSpace(app.latestApk.bytes)) {

			showToast(activity, activity.getResources().getString(R.string.img_txt_d));
		} else {
			DownloadInfo info = downloadStorage.findByPackageName(app.packageName);
			if (info != null) {
				// A running download opens a resume dialog. A stopped download resumes unless its
				// downloadStatus is 499. In that case, network permitting, the record, its file
				// and the manager entry are removed, and a fresh download starts.
				boolean isDowning = downloadManager.isRunning(info.id);
				if (isDowning) {
					downloadManager.showResumeDialog(activity, new DiaLogClick(button, view,
							app, activity), info.id);
				} else {
					if (info.downloadStatus != 499) {
						resumeDownload(app, view, activity);
					} else {
						if (!NetWorkHelper.isNetworkAvailable(downloadApi.context)) {
							showToast(activity, activity.getResources().getString(R.string.network_not_available));
						} else {

							DownloadInfo info1 = downloadStorage.findByPackageName(app.packageName);
							downloadStorage.delete(info1);
							FileHelper.deleteFile(info1.local_path);
							downloadManager.remove(info1.id);
							if (view != null) {
								view.setText(activity.getResources().getString(R.string.img_txt_0));
							}
							app.isAutoDownload = false;
							startDownload(app, view, button, activity, index, s);

						}

					}
				}
			}
		}
	}

	/**
	 * Repeats the reset steps of the 499 branch: it deletes the record, its file and the manager
	 * entry, then starts a fresh user-started download. This happens only when the network is
	 * available.
	 */
	private void resetAndRestartDownload(App app, TextView view,
			AppActionButton button, Activity activity, int index, String s) {
		if (!NetWorkHelper.isNetworkAvailable(downloadApi.context)) {
			showToast(activity, activity.getResources().getString(R.string.network_not_available));
		} else {

			DownloadInfo info = downloadStorage.findByPackageName(app.packageName);
			downloadStorage.delete(info);
			FileHelper.deleteFile(info.local_path);
			downloadManager.remove(info.id);
			if (view != null) {
				view.setText(activity.getResources().getString(R.string.img_txt_0));
			}
			app.isAutoDownload = false;
			startDownload(app, view, button, activity, index, s);

		}
	}

	public final void resumeDownload(App app, TextView view, Activity activity) {
		if (view != null) {

			view.setText(activity.getResources().getString(R.string.img_txt_1));
		}

		Long downTime = downloadManager.getDownloadId(app);
		downloadManager.supportManager.resumeDownload(downTime);

		DownloadInfo info = downloadStorage.findByPackageName(app.packageName);
		if (info != null) {
			// Stores Waiting when more downloads are running than the configured limit, and
			// Started otherwise. For example, with a limit of 2, three running gives Waiting and
			// two running gives Started.
			if (downloadManager.getRunningCount() > getDownloadLimit2()) {
				info.status = DownloadStorage.STATUS_WAITING;
			} else {
				info.status = DownloadStorage.STATUS_STARTED;
			}
			downloadStorage.save(info);
		}

	}

	/**
	 * Dialog callback whose b method resumes the download and then closes the dialog.
	 */
	public class DiaLogClick extends MaterialDialog.ButtonCallback {

		private AppActionButton button;
		private TextView view;
		private App app;
		private Activity activity;

		public DiaLogClick(AppActionButton button, TextView view, App app,
				Activity activity) {
			super();
			this.button = button;
			this.view = view;
			this.app = app;
			this.activity = activity;
		}

		@Override
		public final void b(MaterialDialog dialog) {
			resumeDownload(app, view, activity);
			dialog.dismiss();
		}

	}

	private int getToPlayFlag() {
		// Reads the to-play flag through a new preferences helper on each call; onActionClick
		// treats 0 as the signal to send the user to the store.
		SharedPrefHelper s = new SharedPrefHelper(context);
		return s.getToPlay();
	}

	private int getDownloadLimit2() {
		// Reads the download limit afresh on each call, so a changed setting applies from the next
		// resume.
		SharedPrefHelper s = new SharedPrefHelper(context);
		return s.getDownloadLimit();
	}
}
