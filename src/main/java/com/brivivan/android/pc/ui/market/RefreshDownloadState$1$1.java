/*
 * Runs on the main thread with one progress snapshot taken by the background query task and
 * updates the action button to match. The snapshot array holds downloaded amount, total amount,
 * status code and failure reason at indexes 0 to 3. A running download shows a percentage and
 * persists the progress, a failure may reset the button and is reported to analytics, a paused
 * download shows resume progress, and a pending one shows the progress state.
 */
package com.brivivan.android.pc.ui.market;

import android.text.TextUtils;

import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.brivivan.android.pc.base.UmengHelper;

class RefreshDownloadState$1$1 implements Runnable {
    final RefreshDownloadState$1 outer;
    final int[] results;

    RefreshDownloadState$1$1(RefreshDownloadState$1 task, int[] results) {
        this.outer = task;
        this.results = results;
    }

    @Override
    public void run() {
        // The tag is the package name written in refreshDownloadButton; in a recycled list row it
        // may already belong to another app by the time this runs.
        String pkg = (String)this.outer.button.getTag();
        // Only update the button if it still shows the same app
        if (!TextUtils.isEmpty(pkg) && pkg.equals(this.outer.app.packageName)) {
            // Statuses not matched here, including 8, leave the button untouched.
            switch (this.results[2]) {
                case 2:
                    this.outer.state.logger.debug("STATUS_RUNNING " + this.outer.app.title);
                    this.outer.button.setDownloadingLabel(MyDownloadManager.calculatePercent(this.results[0], this.results[1]) + "%");
                    // The downloaded amount is saved into the stored record so later reads of the
                    // download storage see current progress.
                    this.outer.info.progress_size = this.results[0];
                    this.outer.state.downloadStorage.putDownload(this.outer.info.url, this.outer.info);
                    break;
                case 16:
                    this.outer.state.logger.debug("STATUS_FAILED " + this.results[3] + " " + this.outer.app.title);
                    // Only the listed failure reasons put the button back into the pending state;
                    // any other reason leaves the button as it was, but the failure is still
                    // reported below.
                    switch (this.results[3]) {
                        case 1001:
                        case 1002:
                        case 1004:
                        case 1005:
                        case 1008:
                            this.outer.button.setPendingState();
                            break;
                    }
                    // The reason code is turned into a string by concatenating it with an empty
                    // string.
                    UmengHelper.trackDownloadFailure(this.outer.activity, this.outer.app.packageName, this.outer.app.title, this.outer.info.url, this.results[3] + "");
                    break;
                case 4:
                    this.outer.state.logger.debug("STATUS_PAUSED " + this.outer.app.title);
                    this.outer.button.setResumingProgress(MyDownloadManager.calculatePercent(this.results[0], this.results[1]));
                    break;
                case 1:
                    this.outer.state.logger.debug("STATUS_PENDING " + this.outer.app.title);
                    this.outer.button.setProgressState();
                    break;
            }
        }
    }
}
