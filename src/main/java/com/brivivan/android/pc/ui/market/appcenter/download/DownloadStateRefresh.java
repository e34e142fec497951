/*
 * Maps a DownloadInfo onto a row's progress text, progress bar and its two state views.
 * updateState runs on the main thread and branches on info.status. The completed, waiting and
 * installed statuses are drawn at once, while the four active statuses start a background task
 * that asks MyDownloadManager for a progress array and posts the result back through a main-looper
 * Handler. The code reads that array as downloaded size, total size, status, a reason code and
 * speed, at indexes 0 to 4. Before drawing, the posted code checks that actionView's tag still
 * equals info.identity, so a row rebound to another app keeps its own state.
 */
package com.brivivan.android.pc.ui.market.appcenter.download;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

import javax.inject.Inject;

import org.androidannotations.api.BackgroundExecutor;

public class DownloadStateRefresh {
    /**
     * These fields are filled by DownloadStateRefresh$$InjectAdapter; on an object made with new
     * they stay null, and the completed branch needs installedStorage while the active branches
     * need downloadManager.
     */
    @Inject
    InstalledStorage installedStorage;
    @Inject
    UpdateStorage updateStorage;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    MyDownloadManager downloadManager;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    FormatHelper formatHelper;
    /**
     * Bound to the main looper, so results from background tasks are applied on the UI thread
     * whatever thread built this object.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Touches views directly, so call it on the main thread. A null info or an empty identity
     * returns without changing anything, the tag included; a status with no matching case only
     * updates the tag.
     */
    public final void updateState(final TextView progressText, final DownloadStateView stateView, final DownloadActionView actionView, final Activity activity, final DownloadInfo info, final ProgressBar progressBar) {
        if ((info != null) && (!TextUtils.isEmpty(info.identity))) {
            // The tag records which app the row shows now, and the posted runnable compares
            // against it later.
            actionView.setTag(info.identity);

            switch (info.status) {
                case DownloadStorage.STATUS_WAITING:
                case DownloadStorage.STATUS_STARTED:
                case DownloadStorage.STATUS_PAUSED:
                case DownloadStorage.STATUS_ERROR: {

                    progressBar.setVisibility(View.VISIBLE);

                    // The task uses the app identity as its id and has no delay, so the manager
                    // query runs off the main thread.
                    BackgroundExecutor.execute(new BackgroundExecutor.Task(info.identity, 0L, "") {
                        @Override
                        public final void execute() {
                            // An id of 0 or below skips the query, which leaves the bar visible
                            // and the views as they were.
                            if ((info != null) && (info.id > 0L)) {
                                final int[] progress = downloadManager.getDownloadProgress(info.id);
                                // Writes the latest status back into the shared DownloadInfo from
                                // the background thread, so the next updateState call switches on
                                // it.
                                info.status = progress[2];

                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        String tag = (String) actionView.getTag();
                                        // If the row now holds tag "b" while info.identity is "a",
                                        // the progress belongs to another app and nothing is
                                        // drawn.
                                        if (!TextUtils.isEmpty(tag) && tag.equals(info.identity)) {
                                            final int downloaded = progress[0];
                                            final int total = progress[1];

                                            progressBar.setMax(progress[1]);
                                            progressBar.setProgress(progress[0]);
                                            // The secondary bar runs 10 units ahead of the real
                                            // progress: with 500 of 1000 done, the secondary value
                                            // is 510.
                                            progressBar.setSecondaryProgress(progress[0] + 10);
                                            switch (progress[2]) {

                                                // Status 1 hides the size text and shows loading on
                                                // both views.
                                                case 1:
                                                    progressText.setVisibility(View.GONE);
                                                    actionView.setLoadingState();
                                                    stateView.setLoadingState();
                                                    break;

                                                // Status 2 shows the sizes and a speed line; a
                                                // download of 0 is written as "0.0B" instead of
                                                // being formatted.
                                                case 2:
                                                    String downloadedStr = (downloaded == 0) ? "0.0B"
                                                            : Formatter.formatFileSize(activity, downloaded);
                                                    String totalStr = Formatter.formatFileSize(activity,
                                                            total);

                                                    // both sizes still empty: show the loading state instead
                                                    if (totalStr.startsWith("0") && downloadedStr.startsWith("0")) {
                                                        // This is reached when both strings start with "0",
                                                        // for example with 0 downloaded and 0 total.
                                                        actionView.setLoadingState();
                                                        stateView.setLoadingState();
                                                    } else {
                                                        progressText.setVisibility(View.VISIBLE);
                                                        // If "12.3 MB/45.6 MB" wraps to two or more lines,
                                                        // the next step cuts it to "12.3 MB...".
                                                        progressText.setText(downloadedStr + "/" + totalStr);
                                                        //   limit text line
                                                        if (progressText.getLineCount() >= 2)
                                                            progressText.setText(downloadedStr + "...");
                                                    }
                                                    String speed = FormatHelper.formatSpeed(progress[4]);
                                                    SpannableString ss = new SpannableString(speed);
                                                    // The span covers the whole string, so all of the
                                                    // speed text is drawn in #008000.
                                                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#008000")), 0, speed.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                                    stateView.setText(ss);

                                                    actionView.setDownloadingState();
                                                    break;

                                                case 4:
                                                    // progress[3] goes to the views as the cause, and
                                                    // stateView turns it into a message; for example, 3
                                                    // selects the dl_paused_wifi string.
                                                    actionView.setProgressState(progress[3]);
                                                    stateView.setProgressState(progress[3]);
                                                    progressText.setText("");
                                                    break;

                                                case 16:
                                                    // progress[3] is shown as an error code; for
                                                    // example, 1001 selects dl_error_file.
                                                    actionView.setErrorState(progress[3]);
                                                    stateView.setErrorState(progress[3]);
                                                    progressText.setText("");
                                                    break;

                                                case 64:
                                                    actionView.setInstalledState();
                                                    stateView.setInstalledState();
                                                    // Leaves the size text visible, holding whatever
                                                    // text it had before.
                                                    progressText.setVisibility(View.VISIBLE);
                                                    break;
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    });
                }

                break;
                // Both progress widgets are hidden before the version comparison picks the state.
                case DownloadStorage.STATUS_COMPLETED: {
                    progressText.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);

                    // A finished download counts as finished if no version or an older version is
                    // installed; an equal or newer one shows installed, a negative lookup result failed.
                    if (installedStorage.isInstalled(info.identity)) {
                        int newVersionCode = info.version_code;
                        int oldVersionCode = DeviceHelper.getVersionCode(activity, info.identity);

                        // With version 5 installed and 7 downloaded, the row shows finished; with
                        // 7 or 8 installed, it shows installed; a lookup of -1 shows failed.
                        if ((oldVersionCode >= 0) && (oldVersionCode < newVersionCode)) {
                            actionView.setFinishedState();
                            stateView.setFinishedState();
                        } else if (oldVersionCode >= newVersionCode) {
                            actionView.setInstalledState();
                            stateView.setInstalledState();
                        } else {
                            actionView.setFailedState();
                            stateView.setFailedState();
                        }
                    } else {
                        // A finished download that is not installed is shown as finished.
                        actionView.setFinishedState();
                        stateView.setFinishedState();
                    }

                }
                break;
                // Status 32 hides both progress widgets and shows waiting, without a manager
                // query.
                case 32: {
                    progressBar.setVisibility(View.GONE);
                    progressText.setVisibility(View.GONE);
                    stateView.setWaitingState();
                    actionView.setWaitingState();
                }
                break;
                // Status 64 is drawn as installed at once, without asking the manager.
                case 64: {
                    progressBar.setVisibility(View.GONE);
                    progressText.setVisibility(View.GONE);

                    actionView.setInstalledState();
                    stateView.setInstalledState();
                }
                break;
            }
        }
    }

    /**
     * Does the same background query and drawing as the active branch of updateState, but it
     * neither sets the tag nor shows the bar, so the tag must already hold info.identity;
     * info.identity is read before the null check, so info must not be null.
     */
    private void startRefresh(final TextView progressText, final DownloadStateView stateView, final DownloadActionView actionView, final Activity activity, final DownloadInfo info, final ProgressBar progressBar) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task(info.identity, 0L, "") {
            @Override
            public final void execute() {
                if ((info != null) && (info.id > 0L)) {
                    final int[] progress = downloadManager.getDownloadProgress(info.id);
                    info.status = progress[2];

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            String tag = (String) actionView.getTag();
                            if (!TextUtils.isEmpty(tag) && tag.equals(info.identity)) {
                                final int downloaded = progress[0];
                                final int total = progress[1];

                                progressBar.setMax(progress[1]);
                                progressBar.setProgress(progress[0]);
                                progressBar.setSecondaryProgress(progress[0] + 10);
                                switch (progress[2]) {

                                    case 1:
                                        progressText.setVisibility(View.GONE);
                                        actionView.setLoadingState();
                                        stateView.setLoadingState();
                                        break;

                                    case 2:
                                        String downloadedStr = (downloaded == 0) ? "0.0B"
                                                : Formatter.formatFileSize(activity, downloaded);
                                        String totalStr = Formatter.formatFileSize(activity,
                                                total);

                                        // both sizes still empty: show the loading state instead
                                        if (totalStr.startsWith("0") && downloadedStr.startsWith("0")) {
                                            actionView.setLoadingState();
                                            stateView.setLoadingState();
                                        } else {
                                            progressText.setVisibility(View.VISIBLE);
                                            progressText.setText(downloadedStr + "/" + totalStr);
                                            //   limit text line
                                            if (progressText.getLineCount() >= 2)
                                                progressText.setText(downloadedStr + "...");
                                        }
                                        String speed = FormatHelper.formatSpeed(progress[4]);
                                        SpannableString ss = new SpannableString(speed);
                                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#008000")), 0, speed.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                        stateView.setText(ss);

                                        actionView.setDownloadingState();
                                        break;

                                    case 4:
                                        actionView.setProgressState(progress[3]);
                                        stateView.setProgressState(progress[3]);
                                        progressText.setText("");
                                        break;

                                    case 16:
                                        actionView.setErrorState(progress[3]);
                                        stateView.setErrorState(progress[3]);
                                        progressText.setText("");
                                        break;

                                    case 64:
                                        actionView.setInstalledState();
                                        stateView.setInstalledState();
                                        progressText.setVisibility(View.VISIBLE);
                                        break;
                                }
                            }
                        }
                    });
                }
            }
        });
    }
}
