/*
 * Shows one paid app as a list row: title, icon, a cleaned-up description, price, a status line
 * and an action button whose look decides what a tap does. bind fills the views and maps the app's
 * stored download record, or the lack of one, to a status text and a button look.
 * refreshDownloadState and updateDownloadProgress later turn live download progress into the same
 * two views. A tap on the button dispatches on its current look to pause, resume, queue, launch or
 * start a download, so each look set here fixes the next action. The view fields, click wiring and
 * threading come from the PricingViewItem_ subclass.
 */
package com.brivivan.android.pc.ui.market.pricing;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

import java.util.HashMap;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Laid out from v_pricing_item; the subclass inflates that layout into this LinearLayout and fills
 * the view fields below.
 */
@EViewGroup(R.layout.v_pricing_item)
public class PricingViewItem extends LinearLayout implements ImageLoadingListener {

    /**
     * Set by the subclass's onViewChanged from the layout ids; each stays null until inflation, so
     * bind and the click paths need an inflated row.
     */
    @ViewById
    public TextView titleView;

    @ViewById
    public TextView statusView;

    @ViewById
    public ImageView iconView;

  @ViewById
  public AppActionButton actionButton;

  @ViewById
    public TextView priceView;

  @ViewById
    public TextView descriptionView;

    FormatHelper formatHelper;

    DeviceHelper deviceHelper;

    AppManager appManager;

    MyDownloadManager downloadManager;
    DownloadStorage downloadStorage;
    /**
     * Replaced on every bind; the click, status and progress paths all read app, so they rely on a
     * prior bind.
     */
    public App app;
    public MainActivity activity;
    String pricingPath = "pricing/" + this.position;
    String mPricingPath = "m/pricing/" + this.position;

    ImageLoader imageLoader;

    SimpleImageLoadingListener imageListener;
    DisplayImageOptions displayOptions;

    int position;

    /**
     * The record found by package name in the latest bind or updateStatus, or null;
     * refreshDownloadState reads its id on a background thread.
     */
    public DownloadInfo downloadInfo;
    /**
     * Package name to installed version code; a present key makes the status paths treat the app
     * as installed, and updateInstalledState compares the value with the latest APK's versionCode.
     */
    HashMap<String, Integer> installedVersions = new HashMap<String, Integer>();

    public PricingViewItem(Context context) {
        super(context);
    }

    public PricingViewItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Must run on the UI thread after inflation. With a stored record the look follows its status
     * code, STARTED or PAUSED deferring to live progress; without one the formatted download info
     * is shown with an upgrade, waiting or install look. An empty package name, or a status
     * matching no branch, leaves the status text and button look as they were.
     */
    final void bind(App app__, int position)
    {
        this.app = app__;
        this.position = position;

        titleView.setText(app.title);
        // A missing icon set gives a null URL, which is passed to the image loader as is.
        String iconUrl = app.icons != null ? app.icons.px78 : null;
        imageLoader.displayImage(iconUrl, iconView, displayOptions, imageListener);

        // The h3, br and p tags are removed as literal strings before HTML parsing, so headings
        // and paragraph breaks don't render; a tag with attributes, such as a p with a class,
        // doesn't match and still reaches fromHtml.
        descriptionView.setText(Html.fromHtml(app.description.replaceAll("<h3>", "").replaceAll("</h3>", "")
                .replaceAll("<br />", "").replaceAll("<p>", "").replaceAll("</p>", "")));
          priceView.setText("$" + formatHelper.formatTwoDecimals(app.price));
          App app = this.app;
          // Reset before the status branches because the status 32 branch turns clicking off, and
          // the same row can be bound again for another app.
          actionButton.setClickable(true);
        if (!TextUtils.isEmpty(app.packageName)) {
            downloadInfo = downloadStorage
                    .getByPackage(app.packageName);
            if (downloadInfo != null) {
                int status = downloadInfo.status;

                // Code 64 gets the waiting text with the resume look, the same pair installApp
                // sets after queuing.
                if (status == 64) {
                    statusView.setText(getResources().getString(R.string.dl_state_waiting));
                    actionButton.showResume();
                } else if (status == DownloadStorage.STATUS_STARTED
                        || status == DownloadStorage.STATUS_PAUSED) {
                    // Text and look arrive later through updateDownloadProgress once the progress
                    // query runs off the UI thread; until then the previous text stays.
                    refreshDownloadState();

                } else if (status == DownloadStorage.STATUS_WAITING) {
                    statusView.setText(getResources().getString(R.string.detail_pending_download_status));
                    actionButton.showDisabled();
                } else if (status == 16) {
                    statusView.setText(getResources().getString(R.string.detail_pending_install_status));
                    actionButton.showPending();
                } else if (status == 32) {
                    statusView.setText(getResources().getString(R.string.detail_installed_status));
                    actionButton.showOpen();
                    actionButton.setClickable(false);

                } else if (status == DownloadStorage.STATUS_COMPLETED) {
                    // A completed download of an app already in installedVersions gets the upgrade
                    // or waiting look instead of install.
                    if(installedVersions.containsKey(this.app.packageName)) {
                        updateInstalledState();
                    }else {
                        statusView.setText(formatHelper.formatDownloadInfo(activity, this.app));
                        actionButton.showInstall();
                    }
                }
            } else {
                statusView.setText(formatHelper.formatDownloadInfo(activity, app));
                if (installedVersions.containsKey(app.packageName)) {
                    updateInstalledState();
                } else {
                    actionButton.showInstall();
                }
            }
        }


    }

    /**
     * Null or empty text shows nothing; the subclass posts this call to the main thread.
     */
    @UiThread
    public void showToast(String string) {
        if (!TextUtils.isEmpty(string))
            Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
    }

    /**
     * Repeats bind's status mapping without touching title, icon, description or price; the lookup
     * uses the argument while the COMPLETED branch reads this.app.
     */
    private void updateStatus(App app) {
        actionButton.setClickable(true);
        if (!TextUtils.isEmpty(app.packageName)) {
            downloadInfo = downloadStorage
                    .getByPackage(app.packageName);
            if (downloadInfo != null) {
                int status = downloadInfo.status;
                if (status == 64) {
                    statusView.setText(getResources().getString(R.string.dl_state_waiting));
                    actionButton.showResume();
                }else if (status == DownloadStorage.STATUS_STARTED
                        || status == DownloadStorage.STATUS_PAUSED) {
                    refreshDownloadState();

                } else if (status == DownloadStorage.STATUS_WAITING) {
                    statusView.setText(getResources().getString(R.string.detail_pending_download_status));
                    actionButton.showDisabled();
                } else if (status == 16) {
                    statusView.setText(getResources().getString(R.string.detail_pending_install_status));
                    actionButton.showPending();
                }  else if (status == 32) {
                    statusView.setText(getResources().getString(R.string.detail_installed_status));
                    actionButton.showOpen();
                    actionButton.setClickable(false);
                } else if (status == DownloadStorage.STATUS_COMPLETED) {
                    if(installedVersions.containsKey(this.app.packageName)) {
                        updateInstalledState();
                    }else {
                        statusView.setText(formatHelper.formatDownloadInfo(activity, this.app));
                        actionButton.showInstall();
                    }
                }
            } else {
                statusView.setText(formatHelper.formatDownloadInfo(activity, app));
                if(installedVersions.containsKey(app.packageName)) {
                    updateInstalledState();
                }else {
                    actionButton.showInstall();
                }
            }
        }
    }

    /**
     * The same mapping as bind's record branch, driven by a status the caller supplies rather than
     * a storage lookup; COMPLETED reads this.app, so a bound app is needed.
     */
    private void updateByStatus(int status) {
        if (status == 64) {
            statusView.setText(getResources().getString(R.string.dl_state_waiting));
            actionButton.showResume();
        } else if (status == DownloadStorage.STATUS_STARTED
                || status == DownloadStorage.STATUS_PAUSED) {
            refreshDownloadState();

        } else if (status == DownloadStorage.STATUS_WAITING) {
            statusView.setText(getResources().getString(R.string.detail_pending_download_status));
            actionButton.showDisabled();
        } else if (status == 16) {
            statusView.setText(getResources().getString(R.string.detail_pending_install_status));
            actionButton.showPending();
        } else if (status == 32) {
            statusView.setText(getResources().getString(R.string.detail_installed_status));
            actionButton.showOpen();
            actionButton.setClickable(false);
        } else if (status == DownloadStorage.STATUS_COMPLETED) {
            if(installedVersions.containsKey(this.app.packageName)) {
                updateInstalledState();
            }else {
                statusView.setText(formatHelper.formatDownloadInfo(activity, this.app));
                actionButton.showInstall();
            }
        }
    }

    /**
     * Shows upgrade only when an older version is installed and the signatures match; otherwise
     * the waiting look, which a tap turns into launchApp. For example, installed 3 and latest 5
     * with matching signatures gives upgrade, while installed 5 and latest 5 gives waiting.
     */
    private void updateInstalledState() {
        statusView.setText(formatHelper.formatDownloadInfo(activity, app));
        if (installedVersions.get(app.packageName) < app.latestApk.versionCode
                && !DeviceHelper.isSignatureMismatched(activity, app)) {
            actionButton.showUpgrade();
        } else {
            actionButton.showWaiting();
        }
    }

    /**
     * Opens the detail screen for this app with pricingPath as its source; the subclass's listener
     * runs this same body.
     */
    @Click(R.id.app_detail_layout)
    private void onDetailClicked() {
        AppDetailActivity_.intent(activity).packageName(app.packageName)
                .appName(app.title).from(pricingPath).start();

        // Called right after start, so the fade animations replace the default activity
        // transition.
        activity.overridePendingTransition(R.anim.alpha_form_nothing, R.anim.alpha_to_nothing);
    }

    /**
     * Only a record with a positive id is queried; the subclass runs this on a background
     * executor, and updateDownloadProgress posts the result back to the main thread.
     */
    @Background
    void refreshDownloadState() {
        if (downloadInfo != null && downloadInfo.id > 0) {
            updateDownloadProgress(downloadManager.getDownloadProgress(downloadInfo.id));
        }
    }

    /**
     * Reads progress as two counts for calculatePercent at indexes 0 and 1, a state code at 2,
     * and, in state 4, an extra code at 3. For example, a state code of 2 with counts 512 and 1024
     * shows the downloading text and the button percent from calculatePercent(512, 1024).
     */
    @UiThread
    public void updateDownloadProgress(int[] progress) {

        // A row whose app has no download task is left unchanged.
        if(downloadManager.hasDownloadTask(app)) {
            if (progress[2] == 2) {
                statusView.setText(getResources().getString(R.string.detail_downloading_status));
                actionButton.showPercent(MyDownloadManager.calculatePercent(progress[0], progress[1]));
            } else if (progress[2] == 4) {
                statusView
                                .setText(getResources().getString(R.string.download_paused));
                // In state 4 an extra code of 195 swaps the paused text for the no-download text;
                // the button still shows retry with the percent.
                if (progress[3] == 195) {
                    statusView
                            .setText(getResources().getString(R.string.detail_no_download_status));
                }
                actionButton.showRetryProgress(MyDownloadManager.calculatePercent(progress[0], progress[1]));
            } else if (progress[2] == 16) {
                statusView.setText(getResources().getString(R.string.detail_pending_install_status));

                actionButton.showPending();
            } else {
                statusView.setText(getResources().getString(R.string.detail_pending_download_status));
                actionButton.showDisabled();
            }
        }
    }

    /**
     * Checks for a download URL first, then routes on the button look; the first matching look
     * wins, so a button reporting several looks takes the earlier branch.
     */
    @Click
    private void actionButtonClicked() {

        try {

            // Without a latest APK or its URL, no download action is possible, so a message is
            // shown and nothing else runs.
            if (app.latestApk == null || TextUtils.isEmpty(app.latestApk.downloadUrl)) {
                showToast(getResources().getString(2131492895));
                return;
            }

            if (actionButton.isDisabled()) {
                pauseDownload();
            } else if (actionButton.isWaiting()) {

                launchApp();

            } else if (actionButton.isInstall() || actionButton.isUpgrade()) {

                installIfConnected();

            } else if (actionButton.isRetry() || actionButton.isPending()) {

                startDownload();
            } else {
                // The resume look of a queued app (the open look turns clicks off): its download
                // starts from the app's own URL.
                downloadManager.downloadFromUrl(app, app.latestApk.downloadUrl);
            }
        } catch (Exception e) {
            // Any failure in the chosen action is logged and reported with a toast instead of
            // leaving the click handler.
            e.printStackTrace();
            showToast(getResources().getString(2131492877));
        }
    }


    private void launchApp()
    {
        DeviceHelper.launchApp(activity, app.packageName);
    }

    /**
     * Switches the look to retry and the text to paused before asking the manager to pause, so a
     * second tap goes to startDownload.
     */
    private void pauseDownload() {
        actionButton.showRetry();
        statusView.setText(getResources().getString(R.string.download_paused));
        downloadManager.downloadManager.pauseDownload(downloadManager.getDownloadId(app));
        // Sets the status field of the record getById returns, when there is one, so a later bind
        // sees PAUSED and asks for live progress.
        if(downloadStorage.getById(downloadManager.getDownloadId(app)) != null) {
            downloadStorage.getById(downloadManager.getDownloadId(app))
                    .status = DownloadStorage.STATUS_PAUSED;
        }
    }

    /**
     * Needs room for the APK's byte size; then resumes the stored download, asking first through a
     * dialog when the remaining amount is over the mobile limit.
     */
    private void startDownload() {
        if (!DeviceHelper.hasEnoughSpace(app.latestApk.bytes)) {
            showToast(getResources().getString(R.string.pricing_no_enough_space));
        } else {
            DownloadInfo downloadInfo = downloadStorage.getById(downloadManager.getDownloadId(app));
            // With no stored record for the app's download id, nothing happens and no message is
            // shown.
            if (downloadInfo != null) {
                if (downloadManager.isRemainingOverMobileLimit(downloadInfo.id)) {
                    downloadManager.showConfirmDialog(activity, dialogClickListener,
                            downloadInfo.id);

                } else {
                    resumeDownload();
                }
            }
        }
    }

    /**
     * Only queues the app; the row shows the waiting text and the resume look, whose tap starts
     * the download, until a later refresh changes it.
     */
    private void installApp() {

        statusView.setText(getResources().getString(R.string.dl_state_waiting));
        actionButton.showResume();
        downloadManager.addPendingDownload(app);
    }

    /**
     * Resumes, then dismisses, for any button wired to it, since which is not checked.
     */
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            resumeDownload();

            dialog.dismiss();
        }
    };

  /**
   * The mirror of pauseDownload: the disabled look, whose tap pauses, the downloading text, a
   * resume call, and STARTED on the stored record when one exists.
   */
  public final void resumeDownload()
  {
        actionButton.showDisabled();
        statusView.setText(getResources().getString(R.string.detail_downloading_status));
        downloadManager.downloadManager.resumeDownload(downloadManager.getDownloadId(app));
        if(downloadStorage.getById(downloadManager.getDownloadId(app)) != null) {
            downloadStorage.getById(downloadManager.getDownloadId(app))
                    .status = DownloadStorage.STATUS_STARTED;
        }
    }

    /**
     * Queues the app only when the manager reports a network; otherwise the row keeps its look and
     * a toast asks the user to check the network.
     */
    private void installIfConnected() {

        if (!downloadManager.isNetworkAvailable())
             {
                showToast(getResources().getString(R.string.networkerror_toast_please_check_network));
            } else {
                installApp();
            }
    }

    // Image loading callbacks: only a completed load needs handling.
    @Override
    public final void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {}

    @Override
    public final void onLoadingStarted(String imageUri, View view) {}

    /**
     * Puts the loaded bitmap straight into iconView.
     */
    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        iconView.setImageBitmap(bitmap);
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {}

}
