/*
 * Renders one download task row in the task manager list and turns taps on it into download
 * actions. The host activity calls bind with a DownloadInfo and its group and item positions; bind
 * fills in the name and icon, runs refreshStatus, and restores the selection mark from the
 * activity's selectedIds. refreshStatus maps the stored status to button and text state. For
 * status 2 or 4 it hands off to queryProgress, which reads live progress off the UI thread and
 * passes it to updateProgress. onActionClick then acts on the button's current state to pause,
 * resume, restart, install or launch, and keeps the cached status in DownloadStorage in step.
 */
package com.brivivan.android.pc.ui.market.task;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.otto.DownloadDeleteEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.garlator.downloads.SupportDownloadManager;

import java.util.Iterator;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(R.layout.item_task_manager)
public class TaskManagerItem extends LinearLayout {
    public Logger logger = Logger.getLogger("TaskManagerItem");
    @ViewById
    LinearLayout rowLayout;
    @ViewById
    LinearLayout expandLayout;
    @ViewById
    LinearLayout infoLayout;
    @ViewById
    LinearLayout deleteLayout;
    @ViewById
    LinearLayout selectedMark;
    @ViewById
    LinearLayout actionsLayout;
    @ViewById
    LinearLayout sizeLayout;
    @ViewById
    TextView nameText;
    @ViewById
    TextView sizeText;
    @ViewById
    TextView statusText;
    @ViewById
    public ImageView iconView;
    @ViewById
    public ImageView expandView;
    @ViewById
    ProgressBar progressBar;
    @ViewById
    AppActionButton actionButton;
    /**
     * Task shown by this row; every bind replaces it, and all listeners read this field, so a
     * reused row acts on the task bound most recently.
     */
    public DownloadInfo downloadInfo;
    /**
     * Positions in the activity's grouped list; they are used only to build the source string
     * passed to the detail screen.
     */
    int groupPosition;
    int itemPosition;
    /**
     * Host screen holding selectedIds and actionMode, which bind and the row listeners read and
     * change, so it must be set before bind or any click.
     */
    public TaskManagerActivity activity;
    MyDownloadManager downloadManager;
    SupportDownloadManager supportDownloadManager;
    ImageLoader imageLoader;
    FormatHelper formatHelper;
    DeviceHelper deviceHelper;
    PackageManager packageManager;
    NetWorkHelper netWorkHelper;
    DownloadStorage downloadStorage;
    DisplayImageOptions imageOptions;
    InstalledStorage installedStorage;
    AppManager appManager;
    ConfigHelper configHelper;
    /**
     * Compared with the formatted current size in updateProgress; when the two match, the speed
     * shown is forced to 0KB/s.
     */
    String lastProgressText = "";
    /**
     * Passed to MyDownloadManager.showConfirmDialog when the remaining size is over the
     * mobile-data limit; confirming resumes the download and closes the dialog.
     */
    DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            resumeDownload();
            dialog.dismiss();
        }
    };

    public TaskManagerItem(Context context) {
        super(context);
    }

    public TaskManagerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    final void bind(DownloadInfo info, int group, int item) {
        downloadInfo = info;
        groupPosition = group;
        itemPosition = item;
        // Name and icon are refreshed only for a task with a positive id; otherwise those views
        // keep whatever the previous binding set.
        if (downloadInfo != null && downloadInfo.id > 0) {
            nameText.setText(downloadInfo.name);
            imageLoader.displayImage(downloadInfo.icon, iconView, imageOptions);
        }

        refreshStatus();
        // The mark is cleared first and shown again only when this task's id is found in
        // selectedIds, so a reused row never carries another task's mark.
        selectedMark.setVisibility(GONE);
        if (activity.selectedIds.size() > 0) {
            Iterator it = activity.selectedIds.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (((Long)it.next()).longValue() == info.id) {
                    selectedMark.setVisibility(VISIBLE);
                    break;
                }
            }
        }
        // A long press starts selection only when no action mode is running; returning true
        // consumes the event, so the plain click listener does not also fire.
        rowLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            @SuppressLint("AppCompatMethod")
            public boolean onLongClick(View v) {
                if (activity.actionMode == null) {
                    select();
                    activity.updateActionMode();
                }
                return true;
            }
        });
        rowLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SuppressLint("AppCompatMethod")
            public void onClick(View v) {
                // While an action mode is active, a tap toggles this row in selectedIds instead of
                // expanding it, and updateActionMode is called after each change.
                if (activity.actionMode != null) {
                    if (selectedMark.getVisibility() == GONE) {
                        select();
                    } else if (selectedMark.getVisibility() == VISIBLE) {
                        selectedMark.setVisibility(GONE);
                        activity.selectedIds.remove(downloadInfo.id);
                    }
                    activity.updateActionMode();
                } else if (expandLayout.getVisibility() == VISIBLE) {
                    expandView.setImageResource(R.drawable.ic_task_manager_pull_down);
                    expandLayout.setVisibility(GONE);
                } else {
                    expandView.setImageResource(R.drawable.ic_task_manager_pull_up);;
					expandLayout.setVisibility(VISIBLE);
                }
            }
        });
    }

    /**
     * Adds this row's task to the selection. Actions are disabled and the panel collapsed through
     * setActionsClickable, which in TaskManagerItem_ runs later on the main thread.
     */
    public final void select() {
        setActionsClickable(false);
        selectedMark.setVisibility(VISIBLE);
        activity.selectedIds.add(downloadInfo.id);
    }

    /**
     * Besides setting whether the actions can be clicked, this always collapses the expand panel
     * and resets the arrow, whatever value is passed.
     */
    @UiThread
    public void setActionsClickable(boolean clickable) {
        actionsLayout.setClickable(clickable);
        actionButton.setClickable(clickable);
        expandView.setClickable(clickable);
        expandView.setImageResource(R.drawable.ic_task_manager_pull_down);
        expandLayout.setVisibility(GONE);
    }

    @UiThread
    public void showToast(String msg) {
        // Null or empty messages are dropped; the toast uses the activity as its context.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Updates the progress bar, status text and action button from downloadInfo.status, but does
     * nothing unless the action button's tag is a non-empty String equal to the task's package
     * name. Status 2 or 4 requests live progress; 1 shows the finished button; 16 shows pending;
     * 32 hides the bar and size and shows the failed state; 8 shows the install state and then
     * checks the installed app's version.
     */
    private void refreshStatus() {
        String packageName = (String) actionButton.getTag();
        if (TextUtils.isEmpty(packageName) || !packageName.equals(downloadInfo.package_name)) {
            return;
        }
        progressBar.setVisibility(VISIBLE);
        statusText.setVisibility(VISIBLE);
        int status = downloadInfo.status;
        if (status == 2 || status == 4) {
            // Progress is read in the background and applied later through updateProgress, so the
            // bar is not yet final when this method returns.
            queryProgress();
        } else if (status == 1) {
            sizeText.setVisibility(GONE);
            actionButton.showFinished();
           statusText.setText(getResources().getString(2131493008));
        } else if (status == 16) {
        	actionButton.showPending();
        	statusText.setText(getResources().getString(R.string.txt_download_pending_unstart));
        } else if (status == 32) {
            progressBar.setVisibility(GONE);
            sizeText.setVisibility(GONE);
            showFailed();
        } else if (status == 8) {
            progressBar.setVisibility(GONE);
            sizeText.setVisibility(GONE);
            showNeedDownload();

            // For an installed app, a lower local version code turns the row into an upgrade. For
            // example, task version 12 against installed 10 shows the upgrade text, while 12
            // against 12 shows the downloaded text and the waiting button. An app that is not
            // installed keeps the install state.
            if (DeviceHelper.isAppInstalled(activity, downloadInfo.package_name)) {
                int version = downloadInfo.version_code;
                int localVersion = DeviceHelper.getAppVersionCode(activity, downloadInfo.package_name);
                if (localVersion < version) {
                    statusText.setText(getResources().getString(R.string.txt_update));
                    actionButton.showUpgrade();
                } else {
                    statusText.setText(getResources().getString(R.string.txt_downloaded));
                    actionButton.showWaiting();
                }
            }
        }
    }

    private void refreshUpdateStatus() {
        int version = downloadInfo.version_code;
        int localVersion = DeviceHelper.getAppVersionCode(activity, downloadInfo.package_name);
        if (localVersion < version) {
            statusText.setText(getResources().getString(R.string.txt_update));
            actionButton.showUpgrade();
        } else {
            statusText.setText(getResources().getString(R.string.txt_downloaded));
            actionButton.showWaiting();
        }
    }

    /**
     * Fetches the progress array for the task id and forwards it. Any exception is printed and the
     * row keeps its current display. TaskManagerItem_ runs this on a background executor.
     */
    @Background
    public void queryProgress() {
        try {
            if (downloadInfo != null && downloadInfo.id > 0) {
                updateProgress(downloadManager.getDownloadProgress(downloadInfo.id));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The array holds current bytes at index 0, total at 1, state at 2, a code at 3 that is
     * checked against 195, and speed at 4; state 2 needs all five entries.
     */
    @UiThread
    public void updateProgress(int[] progress) {
        progressBar.setMax(progress[1]);
        progressBar.setProgress(progress[0]);
        if (progress[2] == 2) {
            actionButton.showFinished();
            // The clamp affects only the text, because the bar was already set above; for example,
            // 1200 of 1000 is displayed as 1000 of 1000.
            if (progress[1] < progress[0]) {
                progress[0] = progress[1];
            }
            String progressMax = Formatter.formatFileSize(activity, progress[1]);
            String progressNow = Formatter.formatFileSize(activity, progress[0]);
            // When both formatted sizes start with "0", such as "0 B" for an empty download, the
            // resume text is shown instead of the sizes and speed.
            if (progressNow.startsWith("0") && progressMax.startsWith("0")) {
                statusText.setText(getResources().getString(R.string.btn_resume));
            } else {
                sizeText.setVisibility(VISIBLE);
                sizeText.setText(progressNow + "/" + progressMax);
                // If "current/total" wraps onto two or more lines, only the current size is kept,
                // followed by an ellipsis.
                if (sizeText.getLineCount() >= 2) {
                    sizeText.setText(progressNow + "...");
                }
                String speed = FormatHelper.formatSpeed(progress[4]);
                if (lastProgressText.equals(progressNow)) {
                    speed = "0KB/s";
                }
                // The speed text is coloured green over its whole length.
                SpannableString span = new SpannableString(speed);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#008000")), 0, speed.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                statusText.setText(span);
            }
        } else if (progress[2] == 4) {
            actionButton.showInstalling();
            // For state 4, code 195 at index 3 selects the network-error text and any other code
            // selects the pause text; the size text is cleared either way.
            if (progress[3] == 195) {
                statusText.setText(getResources().getString(R.string.txt_network_error));
            } else {
                statusText.setText(getResources().getString(R.string.txt_pause));
            }
            sizeText.setText("");
        } else if (progress[2] == 16) {
        	actionButton.showPending();
        	statusText.setText(getResources().getString(R.string.txt_download_pending_unstart));
        	sizeText.setText("");
        } else if (progress[2] == 1) {
            sizeText.setVisibility(GONE);
            actionButton.showFinished();
            statusText.setText(getResources().getString(2131493008));
        }
    }

    private void showWaiting() {
        statusText.setText(getResources().getString(R.string.txt_downloaded));
        actionButton.showWaiting();
    }

    private void showNeedDownload() {
        statusText.setText(getResources().getString(R.string.btn_install));
        actionButton.showInstall();
    }

    private void showUpdate() {
        statusText.setText(getResources().getString(R.string.txt_update));
        actionButton.showUpgrade();
    }

    private void showFailed() {
        statusText.setText(getResources().getString(R.string.txt_download_error));
        actionButton.showOpen();
        expandView.setClickable(false);
    }

    /**
     * Performs the same toggle as the row click outside action mode; TaskManagerItem_ repeats this
     * body in its expandView listener.
     */
    @Click
    private void togglePanel() {
        if (expandLayout.getVisibility() == VISIBLE) {
            expandView.setImageResource(R.drawable.ic_task_manager_pull_down);
            expandLayout.setVisibility(GONE);
        } else {
            expandView.setImageResource(R.drawable.ic_task_manager_pull_up);
            expandLayout.setVisibility(VISIBLE);
        }
    }

    @Click
    private void openDetail() {
        // The source has the form "task/group/item"; for example, group 1 and item 3 give
        // "task/1/3". TaskManagerItem_ repeats this body in its infoLayout listener.
        String source = "task/" + groupPosition + "/" + itemPosition;
        AppDetailActivity_.intent(activity).packageName(downloadInfo.package_name).appName(downloadInfo.name).from(source).start();
        activity.overridePendingTransition(R.anim.activity_open_enter,
                R.anim.activity_open_exit);
    }

    @Click
    private void confirmDelete() {
        // Status 32 blocks deletion with a toast. Otherwise a confirm dialog is shown, the status
        // is checked again when the positive button is pressed, and the deletion itself is left to
        // whoever handles DownloadDeleteEvent on the bus.
        if (downloadInfo != null && downloadInfo.status == 32) {
            showToast(getResources().getString(R.string.txt_delete_fail_toast));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(getResources().getString(R.string.txt_delete_dialog_msg));
            builder.setTitle(getResources().getString(R.string.txt_delete_dialog_title));
            builder.setPositiveButton(getResources().getString(R.string.txt_delete_dialog_btn_positive), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    if (downloadInfo != null && downloadInfo.status == 32) {
                        showToast(getResources().getString(R.string.txt_delete_fail_toast));
                    } else {
                        EventBusProvider.getBus().post(new DownloadDeleteEvent(downloadInfo));
                        if (expandLayout != null) {
                            expandLayout.setVisibility(GONE);
                            expandView.setImageResource(R.drawable.ic_task_manager_pull_down);
                        }
                    }
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.txt_delete_dialog_btn_negative), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Acts on the action button's state, checked in this order. Finished pauses; waiting launches
     * the installed app; install or upgrade installs the local file or restarts the download;
     * installing or pending resumes after the space and mobile-data checks. Any exception is
     * printed and reported with the download-failed toast.
     */
    @Click
    final void onActionClick() {
        try {
            if (actionButton.isFinished()) {
                actionButton.showInstalling();
                sizeText.setText(getResources().getString(R.string.txt_pause));
                downloadManager.downloadManager.pauseDownload(downloadInfo.id);
                // The stored DownloadInfo for this id, when one exists, gets the paused status
                // too, so the stored copy matches the download.
                if (downloadStorage.getById(Long.valueOf(downloadInfo.id)) != null) {
                    downloadStorage.getById(Long.valueOf(downloadInfo.id)).status = DownloadStorage.STATUS_PAUSED;
                }
            } else if (actionButton.isWaiting()) {
                if (!TextUtils.isEmpty(downloadInfo.package_name)) {
                    if (DeviceHelper.isAppInstalled(activity, downloadInfo.package_name)) {
                        DeviceHelper.launchApp(activity, downloadInfo.package_name);
                    } else {
                        showToast(getResources().getString(R.string.txt_open_faild));
                    }
                }
            } else if (actionButton.isInstall() || actionButton.isUpgrade()) {
                if (!TextUtils.isEmpty(downloadInfo.local_path)) {
                    try {
                        // isPathEmptyOrExists decides between installing from local_path and
                        // restarting the download; an empty local_path skips both.
                        if (MyDownloadManager.isPathEmptyOrExists(downloadInfo.local_path)) {
                            appManager.installDownloaded(downloadInfo);
                            refreshStatus();
                        } else {
                            supportDownloadManager.restartDownload(downloadInfo.id);
                            if (downloadStorage.getById(Long.valueOf(downloadInfo.id)) != null) {
                                downloadStorage.getById(Long.valueOf(downloadInfo.id)).status = DownloadStorage.STATUS_STARTED;
                            }
                            // After a restart, the whole task list is asked to refresh, not only
                            // this row.
                            activity.refreshTasks();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (actionButton.isInstalling() || actionButton.isPending()) {
                // A size of 0 skips the free-space check, so such a task goes straight to the
                // mobile-data check.
                if (downloadInfo.size != 0 && !DeviceHelper.hasEnoughSpace(downloadInfo.size)) {
                    showToast(getResources().getString(R.string.nospce));
                } else {
                    // When the remaining size is over the mobile limit, resuming waits for the
                    // confirm dialog, whose positive button runs dialogListener.
                    if (downloadManager.isRemainingOverMobileLimit(downloadInfo.id)) {
                        downloadManager.showConfirmDialog(activity, dialogListener, downloadInfo.id);
                    } else {
                        resumeDownload();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(getResources().getString(R.string.txt_download_faild));
        }
    }

    private void resumeLocalDownload() {
        if (!TextUtils.isEmpty(downloadInfo.local_path)) {
            try {
                if (MyDownloadManager.isPathEmptyOrExists(downloadInfo.local_path)) {
                    appManager.installDownloaded(downloadInfo);
                    refreshStatus();
                } else {
                    supportDownloadManager.restartDownload(downloadInfo.id);
                    if (downloadStorage.getById(Long.valueOf(downloadInfo.id)) != null) {
                        downloadStorage.getById(Long.valueOf(downloadInfo.id)).status = DownloadStorage.STATUS_STARTED;
                    }
                    activity.refreshTasks();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void installLocal() {
        appManager.installDownloaded(downloadInfo);
        refreshStatus();
    }

    private void restartDownload() {
        supportDownloadManager.restartDownload(downloadInfo.id);
        if (downloadStorage.getById(Long.valueOf(downloadInfo.id)) != null) {
            downloadStorage.getById(Long.valueOf(downloadInfo.id)).status = DownloadStorage.STATUS_STARTED;
        }
        activity.refreshTasks();
    }

    private void startDownload() {
        if (downloadInfo.size != 0 && !DeviceHelper.hasEnoughSpace(downloadInfo.size)) {
            showToast(getResources().getString(R.string.nospce));
        } else {
            if (downloadManager.isRemainingOverMobileLimit(downloadInfo.id)) {
                downloadManager.showConfirmDialog(activity, dialogListener,
                        downloadInfo.id);
            } else {
                resumeDownload();
            }
        }
    }

    /**
     * Switches the button to its finished state before resuming, then marks the stored task as
     * started. It is called directly from onActionClick or through dialogListener.
     */
    public final void resumeDownload() {
        actionButton.showFinished();
        downloadManager.downloadManager.resumeDownload(downloadInfo.id);
        if (downloadStorage.getById(Long.valueOf(downloadInfo.id)) != null) {
            downloadStorage.getById(Long.valueOf(downloadInfo.id)).status = DownloadStorage.STATUS_STARTED;
        }
    }

    private void pauseDownload() {
        actionButton.showInstalling();
        sizeText.setText(getResources().getString(R.string.txt_pause));
        downloadManager.downloadManager.pauseDownload(downloadInfo.id);
        if (downloadStorage.getById(Long.valueOf(downloadInfo.id)) != null) {
            downloadStorage.getById(Long.valueOf(downloadInfo.id)).status = DownloadStorage.STATUS_PAUSED;
        }
    }

    private void openOrInstall() {
        if (!TextUtils.isEmpty(downloadInfo.package_name)) {
            if (DeviceHelper.isAppInstalled(activity, downloadInfo.package_name)) {
                DeviceHelper.launchApp(activity, downloadInfo.package_name);
            } else {
                showToast(getResources().getString(R.string.txt_open_faild));
            }
        }
    }
}
