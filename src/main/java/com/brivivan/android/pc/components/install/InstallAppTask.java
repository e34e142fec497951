/*
 * One queued root install. execute opens a shell through ApkCmdsExec, sends "pm install -r" with
 * the quoted apk path, sends exit and waits for the shell to finish. On success, the stored
 * download for the package is marked completed and the root-install preference is recorded. On a
 * failed command or any exception, the record is also marked completed and the apk is handed to
 * AppManager.install, which opens the system installer. The apk path and package name must be set
 * before execute runs.
 */
package com.brivivan.android.pc.components.install;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivivan.android.pc.base.ApkCmdsExec;
import com.brivivan.android.pc.base.CommonPrefsHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;

import javax.inject.Inject;

public class InstallAppTask implements AppManageTask {
    private static final int MSG_SHOW_TOAST = 2;
    @Inject
    Context context;
    @Inject
    ApkCmdsExec cmdsExec;
    @Inject
    AppManager appManager;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    CommonPrefsHelper prefsHelper;
    private String apkPath;
    private Handler handler = new InstallAppTask$1(this);
    private String packageName;

    @Inject
    public InstallAppTask() {
    }

    private String getApkPath() {
        return this.apkPath;
    }

    String getPackageName() {
        return this.packageName;
    }

    public final void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public final void execute() {
        new StringBuilder("install apk: ").append(this.apkPath);
        try {
            this.cmdsExec.init();
            this.cmdsExec.exec("pm install -r " + shellQuote(this.apkPath));
            // The exit command ends the shell session that waitFor then waits on.
            this.cmdsExec.exec("exit\n");
            this.cmdsExec.waitFor();
            if (this.cmdsExec.isSucceeded()) {
                // The lookup can find no record, for example for an apk that was never downloaded,
                // so every branch checks for null before setting the status.
                DownloadInfo installedInfo = this.downloadStorage.getByPackage(this.packageName);
                if (installedInfo != null) {
                    installedInfo.status = DownloadStorage.STATUS_COMPLETED;
                }
                // This sets the flag that AppManager reads through isRootInstall to choose between
                // the root queue and the system installer for later downloads.
                this.prefsHelper.markRootInstall(this.context);
            } else {
                // Root install failed, fall back to the system installer
                DownloadInfo failedInfo = this.downloadStorage.getByPackage(this.packageName);
                if (failedInfo != null) {
                    failedInfo.status = DownloadStorage.STATUS_COMPLETED;
                }
                // Marking the record completed first stops RootAppManager's timeout check, which
                // only reports status 32, from also posting a failure.
                this.appManager.install(this.apkPath);
            }
        } catch (Exception e) {
            DownloadInfo errorInfo = this.downloadStorage.getByPackage(this.packageName);
            if (errorInfo != null) {
                errorInfo.status = DownloadStorage.STATUS_COMPLETED;
            }
            this.appManager.install(this.apkPath);
        } finally {
            try {
                // Errors from destroy are swallowed so that cleanup cannot replace the install
                // outcome with an exception.
                this.cmdsExec.destroy();
            } catch (Exception ignored) {
            }
        }
    }

    private static String shellQuote(String value) {
        // Wraps the value in single quotes and turns each inner quote into '\'' so the shell sees
        // one literal argument; for example, a'b.apk becomes 'a'\''b.apk'. A null path becomes the
        // text null through String.valueOf.
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }

    private void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
