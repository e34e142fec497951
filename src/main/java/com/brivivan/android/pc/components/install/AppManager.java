package com.brivivan.android.pc.components.install;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivivan.android.pc.base.CommonPrefsHelper;
import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.components.apkupdate.PatchThread;
import com.brivivan.android.pc.otto.DownloadToInstallEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.log4j.Logger;

/**
 * Chooses between the system installer and the root install queue for downloaded apps.
 */
@Singleton
public class AppManager {

    public static Logger LOG = Logger.getLogger("RootAppManager");

    @Inject
    Context context;

    @Inject
    RootAppManager rootAppManager;

    @Inject
    DownloadStorage downloadStorage;

    @Inject
    ConfigHelper configHelper;

    @Inject
    CommonPrefsHelper prefsHelper;
    @Inject
    PatchThread patchThread;

    /**
     * Created when the manager is constructed, so it binds to that thread's looper.
     */
    Handler handler = new AppManager$1(this);

    public AppManager() {
    }

    private void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the system package installer for a local file; empty paths are ignored and start
     * failures are only printed.
     */
    public final void install(String apkPath) {
        if (!TextUtils.isEmpty(apkPath)) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse("file://" + apkPath),
                        "application/vnd.android.package-archive");
                // This value is Intent.FLAG_ACTIVITY_NEW_TASK, required when starting an activity
                // from a non-activity context.
                intent.setFlags(268435456);
                this.context.startActivity(intent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Installs through the root queue ("pm install -r" in a su shell); InstallAppTask falls back
     * to the system installer when that fails.
     */
    public final void silentInstall(String apkPath, String packageName) {
        if ((!TextUtils.isEmpty(apkPath)) && (!TextUtils.isEmpty(packageName))) {
            try {
                // Status 32 is set before queueing; RootAppManager$WaitTask later treats 32 as
                // still installing. An apk that is no download (the PC's install route) has none.
                DownloadInfo info = this.downloadStorage.getByPackage(packageName);
                if (info != null) {
                    info.status = 32;
                }
                rootAppManager.enqueueInstall(apkPath, packageName);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requires a non-empty package name and a local path ending in .apk; otherwise nothing
     * happens.
     */
    public final void installDownloaded(final DownloadInfo info) {
        String packageName = info.package_name;
        String localPath = info.local_path;
        if ((!TextUtils.isEmpty(localPath))
                && (localPath.endsWith(".apk"))
                && (!TextUtils.isEmpty(packageName))) {
            // Uses the system installer only when root install is set but not yet marked; every
            // other case goes to the root queue.
            if ((this.prefsHelper.isSetRootInstall(this.context))
                    && (!this.prefsHelper.isRootInstall(this.context))) {
                install(localPath);
                // Status 8 is set right after launching the installer, without waiting for the
                // result.
                info.status = DownloadStorage.STATUS_COMPLETED;
                EventBusProvider.getBus().post(new DownloadToInstallEvent(info));
            } else if ((!TextUtils.isEmpty(localPath)) && (!TextUtils.isEmpty(packageName))) {
                try {
                    DownloadInfo storedInfo = this.downloadStorage.getByPackage(packageName);
                    storedInfo.status = 32;
                    this.rootAppManager.enqueueInstall(localPath, packageName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * True when installDownloaded would take the root queue for a download, as callers that
     * install a path directly decide between install and silentInstall.
     */
    public final boolean canSilentInstall() {
        return !(this.prefsHelper.isSetRootInstall(this.context) && !this.prefsHelper.isRootInstall(this.context));
    }

    public final boolean isSilentInstallEnabled() {
        return canSilentInstall();
    }

    /**
     * Installs a finished download: a patch is first applied on the patch thread, whose result
     * AppManager$1 installs; an apk is installed at once.
     */
    public final void install(DownloadInfo info) {
        if (info == null) {
            return;
        }
        if (info.isPatch || (info.local_path != null && info.local_path.endsWith(".patch"))) {
            applyPatch(info);
        } else {
            installDownloaded(info);
        }
    }

    /** Installs the apk a TPK package was unpacked into (local_path names it). */
    public final void installApp(DownloadInfo info) {
        installDownloaded(info);
    }

    public final void applyPatch(DownloadInfo info) {
        // A worker of its own per patch: a shared one would run with the next patch's download info
        PatchThread patchThread = new PatchThread();
        patchThread.context = this.patchThread.context;
        patchThread.setDownloadInfo(info);
        patchThread.setHandler(this.handler);
        new Thread(patchThread).start();
    }
}
