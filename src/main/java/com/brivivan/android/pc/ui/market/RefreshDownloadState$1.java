/*
 * Background task that reads the live progress of one stored download and hands it to the main
 * thread. It is tagged with the app's package name so refreshDownloadButton can cancel it through
 * BackgroundExecutor. The fresh status is written back to storage before any UI work, and the
 * button update is posted only while a record for the package still exists.
 */
package com.brivivan.android.pc.ui.market;

import android.app.Activity;

import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;

import org.androidannotations.api.BackgroundExecutor;

class RefreshDownloadState$1 extends BackgroundExecutor.Task {
    final App app;
    final RefreshDownloadState state;
    final DownloadInfo info;
    final Activity activity;
    final AppActionButton button;

    RefreshDownloadState$1(RefreshDownloadState state, String id, String serial, DownloadInfo info, App app, AppActionButton button, Activity activity) {
        // Arguments are the task id (the package name), a delay of 0 milliseconds, and an empty
        // serial string.
        super(id, 0L, serial);
        this.state = state;
        this.info = info;
        this.app = app;
        this.button = button;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        // Only records that have a positive download id can be queried.
        if ((info != null) && (info.id > 0L)) {
            final int[] results = state.downloadManager.getDownloadProgress(info.id);
            state.logger.debug(results + "  state");
            // The status is stored even if the button has since been rebound, so storage stays
            // current without the UI.
            info.status = results[2];
            state.downloadStorage.putDownload(info.url, info);
            // The record is looked up again, so if it was removed while the query ran, the button
            // is left alone.
            if ((state.downloadStorage.getByPackage(app.packageName) != null)) {
                state.handler.post(new RefreshDownloadState$1$1(this, results));
            }
        }
    }
}
