/*
 * Shows one row of the app-center download list and turns taps on it into actions on its download
 * task. Once the layout is inflated, initAfterViews injects the dependencies from the activity's
 * object graph. bindInfo then sets the name and icon and passes the progress text, state view,
 * action view and progress bar to stateRefresh. A tap on the action view is routed by that view's
 * current state to pause, launch, install, resume or recreate the task. The popup menu offers
 * details and deletion. State changes are sent to the injected download managers and also written
 * into the DownloadInfo held here or the copy returned by downloadStorage.
 */
package com.brivivan.android.pc.ui.market.appcenter.download;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.download.DownloadApi;
import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FileHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.base.WallPaperHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.components.tpkinstall.TpkInstallActivity;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.storage.beans.DownloadUrl;
import com.brivivan.android.pc.ui.market.appcenter.AppManagerActivity;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.brivivan.android.pc.utils.ShowActivityUtil;
import com.brivivan.db.DataPackDao;
import com.garlator.downloads.SupportDownloadManager;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

/**
 * One row of the download list; bindInfo may be called again with another task, so the handlers
 * read the current downloadInfo, except the delete confirmation, which keeps the task it opened for.
 */
@EViewGroup(R.layout.app_center_download_item)
public class DownloadItem extends FrameLayout {
    public Logger logger = Logger.getLogger(getClass().getSimpleName());
    /**
     * The injected fields are package-private so the generated adapter can assign them; they stay
     * null until initAfterViews has run.
     */
    @Inject
    DownloadFragment fragment;
    @Inject
    MyDownloadManager downloadManager;
    @Inject
    SupportDownloadManager supportDownloadManager;
    @Inject
    PackageManager packageManager;
    @Inject
    FormatHelper formatHelper;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    NetWorkHelper netWorkHelper;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    AppManager appManager;
    @Inject
    ConfigHelper configHelper;
    @Inject
    InstalledStorage installedStorage;
    @Inject
    FileHelper fileHelper;
    @Inject
    DownloadApi downloadApi;
    @Inject
    WallPaperHelper wallPaperHelper;
    @Inject
    DataPackDao dataPackDao;
    @Inject
    DownloadStateRefresh stateRefresh;


    @ViewById
    LinearLayout container;
    @ViewById
    TextView nameText;
    @ViewById
    TextView progressText;
    @Pref
    CommonPrefs_ prefs;
    @ViewById
    public ImageView menuButton;
    @ViewById
    ProgressBar progressBar;
    @ViewById
    SimpleDraweeView iconView;
    @ViewById
    DownloadActionView actionView;
    @ViewById
    DownloadStateView stateView;

    /**
     * The menu is created on the first tap and reused for later taps on the same row.
     */
    private PopupMenu popupMenu;
    /**
     * position is used only to build the "from" tag in openDetail.
     */
    private int position;
    /**
     * The task this row currently shows; it is replaced by each bindInfo call and can be null.
     */
    DownloadInfo downloadInfo;
    AppManagerActivity activity;

    public DownloadItem(Context context) {
        super(context);
    }

    public DownloadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AfterViews
    protected final void initAfterViews() {
        ((AppManagerActivity) getContext()).getObjectGraph().inject(this);
        activity = (AppManagerActivity) getContext();
    }

    public final void bindInfo(DownloadInfo info, int position) {
        this.downloadInfo = info;
        this.position = position;
        // With a null info the previous name and icon stay on screen, but stateRefresh is still
        // called with null.
        if (downloadInfo != null) {
            logger.debug(downloadInfo.name + " " + downloadInfo.icon);
            nameText.setText(downloadInfo.name);
            // A null or empty icon string falls back to the default drawable instead of loading an
            // empty URI.
            if (!TextUtils.isEmpty(downloadInfo.icon)) {
                iconView.setImageURI(Uri.parse(downloadInfo.icon));
            } else {
                iconView.setImageResource(R.drawable.default_headphoto);
            }
        }
        stateRefresh.updateState(progressText, stateView, actionView, activity, downloadInfo, progressBar);
    }

    @Click({R.id.menuButton, R.id.actionView, R.id.container})
    protected final void handleClick(View view) {
        switch (view.getId()) {
            case R.id.menuButton:
                showPopupMenu();
                break;
            case R.id.actionView:
                performAction();
                break;
            case R.id.container:
                // This case has no break, so it falls into default, which does nothing.
                openDetail();
            default:
                break;
        }
    }

    private void showPopupMenu() {
        if (popupMenu == null) {
            popupMenu = new PopupMenu(getContext(), menuButton);
            popupMenu.getMenuInflater().inflate(R.menu.download_item, popupMenu.getMenu());
        }
        // The listener is set again on every show, but its handlers read the row's current fields
        // when an item is clicked, not when the menu was opened.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_details:
                        openDetail();
                        break;
                    case R.id.action_delete:
                        showConfirmDialog();
                        break;
                }
                // Returning true marks every menu click as handled, including ids that match no
                // case.
                return true;
            }
        });
        popupMenu.show();
    }

    @UiThread
    public void showToast(String toast) {
        // @UiThread lets background work such as startDownloadTask show toasts; null or empty
        // messages are skipped.
        if (!TextUtils.isEmpty(toast))
            Toast.makeText(activity, toast, Toast.LENGTH_LONG).show();
    }

    final void openDetail() {
        // For example, position 3 gives the tag "m/task/3"; downloadInfo must be non-null here.
        String from = "m/task/" + position;
        ShowActivityUtil.showAppDetail(activity, iconView, downloadInfo.identity, downloadInfo.name, 0, from, downloadInfo.icon);
    }

    /**
     * The confirm handler deletes the captured finalApp, so a row rebound meanwhile does not change
     * which task is deleted.
     */
    private void showConfirmDialog() {
        if (downloadInfo != null) {
            final DownloadInfo finalApp = downloadInfo;
            // status 32: the package is being installed
            if (finalApp.status == 32) {
                showToast(getResources().getString(R.string.my_apps_delete_toast));
            } else {
                new AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.my_apps_delete_title))
                        .setMessage(activity.getString(R.string.my_apps_delete_message))
                        .setPositiveButton(activity.getString(R.string.dialog_alert_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (finalApp != null) {
                                    fragment.deleteDownload(finalApp);
                                }
                            }
                        })
                        .setNegativeButton(activity.getString(R.string.dialog_alert_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        }
    }

    private void performAction() {
        try {
            // The order of the checks decides the action: an active or waiting task is paused
            // first, and an idle task goes through installDownloaded, which falls back to
            // retryTask when no completed file exists.
            if (actionView.isDownloadingState() || actionView.isWaitingState()) {
                pauseTask();
            } else if (actionView.isInstalledState()) {
                launchApp();
            } else if (actionView.isFinishedState()) {
                installDownloaded();
            } else if (actionView.isFailedState() || actionView.isPausedState()) {
                checkAndStart();
            } else if (actionView.isStateIdle()) {
                installDownloaded();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(getResources().getString(R.string.opreate_failed));
        }
    }

    private void launchApp() {
        if (!TextUtils.isEmpty(downloadInfo.identity)) {
            // Installation is checked again at tap time rather than trusting the action state;
            // this app's own package is never launched from its own list.
            boolean isOpen = DeviceHelper.isAppInstalled(activity, downloadInfo.identity);
            if (isOpen) {
                if (!downloadInfo.identity.equals(activity.getPackageName())) {
                    DeviceHelper.launchApp(activity, downloadInfo.identity);
                } else {
                    showToast(getResources().getString(R.string.myapps_self_open));
                }
            } else {
                showToast(getResources().getString(R.string.error_state_not_installed));
            }
        }
    }

    private void installDownloaded() {
        logger.debug("status:" + downloadInfo.status);
        // Both the completed status and the file's presence are required; if the file has been
        // deleted, the task is recreated through retryTask.
        if (downloadInfo.status == DownloadStorage.STATUS_COMPLETED && FileHelper.fileExists(downloadInfo.local_path)) {
            // resType 0 is a plain apk, 3 is a tpk package
            if (downloadInfo.resType == 0) {
                // A resType 0 task whose path does not end in ".apk", for example
                // "a.apk.download", is restarted instead of installed.
                if (downloadInfo.local_path.endsWith(".apk")) {
                    appManager.install(downloadInfo);
                } else {
                    restartDownload();
                }
            } else if (downloadInfo.resType == 3) {
                Intent intent = new Intent(activity, TpkInstallActivity.class);
                intent.putExtra("info", downloadInfo);
                activity.startActivity(intent);
                // Status 32 makes the delete confirmation refuse this task while
                // TpkInstallActivity runs; the entry is stored under its url.
                downloadInfo.status = 32;
                downloadStorage.putDownload(downloadInfo.url, downloadInfo);
            }
        } else {
            showToast(activity.getString(R.string.download_file_not_found));
            retryTask();
        }
    }

    private void restartDownload() {
        logger.debug("restartDownload " + downloadInfo.id);
        // Only the stored entry looked up by package is updated below, not this row's
        // downloadInfo; for example, "/x/a.apk" becomes "/x/a.apk.download".
        supportDownloadManager.restartDownload(downloadInfo.id);
        DownloadInfo info = downloadStorage.getByPackage(downloadInfo.identity);
        if (info != null) {
            // a running download writes to the ".apk.download" file
            if (info.resType == 0) {
                info.local_path = info.local_path.replace(".apk", ".apk.download");
            }
            info.status = DownloadStorage.STATUS_STARTED;
        }
    }

    private void checkAndStart() {
        // A size of 0 skips the space check; the mobile-data limit comes next and opens a dialog
        // instead of starting the download.
        if (downloadInfo.size != 0 && !DeviceHelper.hasEnoughSpace(downloadInfo.size)) {
            showToast(activity.getResources().getString(R.string.toast_no_space));
        } else if (downloadManager.isRemainingOverMobileLimit(downloadInfo.id)) {
            // The dialog's confirm button goes to DiaLogClick, which starts the download with
            // isRecommend set to true.
            downloadManager.showConfirmDialog(activity, new DiaLogClick(downloadInfo), downloadInfo.id);
        } else if (downloadInfo.reason != 1010) {
            startDownload(downloadInfo, false);
        } else {
            // a task paused for reason 1010 cannot be resumed, so it is recreated
            retryTask();
        }
    }

    /**
     * Keeps the task captured when the dialog opened, so rebinding the row meanwhile does not
     * change which task is started.
     */
    public class DiaLogClick extends MaterialDialog.ButtonCallback implements DialogInterface.OnClickListener {
        private DownloadInfo info;

        public DiaLogClick(DownloadInfo info) {
            this.info = info;
        }

        @Override
        public void onPositive(MaterialDialog dialog) {
            startDownload(info, true);
            dialog.dismiss();
        }

        /** The same confirmation when it comes from a plain alert dialog. */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            startDownload(info, true);
            dialog.dismiss();
        }
    }

    /**
     * With isRecommend the manager's updateRecommendSize is called for the id; otherwise the task
     * is resumed. Failures are ignored, so the row shows the downloading state either way.
     */
    public final void startDownload(DownloadInfo downloadInfo, boolean isRecommend) {
        try {
            if (isRecommend) {
                supportDownloadManager.updateRecommendSize(downloadInfo.id, true);
            } else {
                supportDownloadManager.resumeDownload(downloadInfo.id);
            }
        } catch (Exception e) {
        }
        actionView.setDownloadingState();
        stateView.setDownloadingState();
        // this. writes to the row's current task and not to the parameter, which has the same
        // name.
        this.downloadInfo.status = DownloadStorage.STATUS_WAITING;
    }

    private void retryTask() {
        logger.debug("retryTask " + downloadInfo.id);
        // The old file and the old manager entry are removed first; id -1 and status 64 mark the
        // task as new before the fragment moves it, and the message returned by redownload is
        // shown as a toast.
        fileHelper.deleteRecursive(downloadInfo.local_path);
        downloadManager.cancelDownload(downloadInfo.id);
        downloadInfo.id = -1;
        downloadInfo.status = 64;
        fragment.moveToActive(downloadInfo);
        showToast(downloadManager.redownload(downloadInfo));
    }

    @Background
    protected void startDownloadTask(App app) {
        try {
            DownloadUrl durl = downloadApi.fetchDownloadUrl(app, "m/task/");
            if (durl != null && downloadManager.downloadApk(app, durl)) {
                showToast(activity.getResources().getString(R.string.app_start_download_non_wifi) + app.title);
            } else {
                if (durl == null) {
                    showToast(activity.getResources().getString(R.string.cannot_down_title));
                }
                downloadManager.cancelPendingDownload(app);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pauseTask() {
        // The views switch to paused before the manager call, so the row shows paused even if
        // pauseDownload throws; the stored entry is then marked paused by package.
        actionView.setPausedState();
        stateView.setPausedState();
        try {
            supportDownloadManager.pauseDownload(downloadInfo.id);
        } catch (Exception e) {
        }
        DownloadInfo info = downloadStorage.getByPackage(downloadInfo.identity);
        if (info != null) {
            info.status = DownloadStorage.STATUS_PAUSED;
        }
    }
}
