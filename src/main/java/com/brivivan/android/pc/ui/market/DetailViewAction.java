/*
 * Detail-screen variant of BaseViewAction that sets the install button state for an App and writes
 * its info line. updateInstallButton compares the installed version code with latestApk. For an
 * installed app with an update, it checks the signature, the ignore list and the stored download
 * before picking a label. setFormattedInfo appends the latest version name to the shared app-info
 * text.
 */
package com.brivivan.android.pc.ui.market;

import android.app.Activity;
import android.widget.TextView;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

public class DetailViewAction extends BaseViewAction{
    @Override
    public final void updateInstallButton(App app, AppActionButton actionButton, Activity activity){
        
        // The update path needs all three conditions: a latest APK, an installed version code
        // below it, and the package recorded as installed. E.g. installed 5 with latest 7
        // qualifies, while installed 7 fails and falls to showWaiting.
        if(app.latestApk != null && DeviceHelper.getAppVersionCode(activity, app.packageName) < app.latestApk.versionCode && installedStorage.isInstalled(app.packageName)){
                       //not equal signature, cant update
                       if(!DeviceHelper.isSignatureMismatched(activity, app) && !updateStorage.isIgnored(app)) {
                           // The download record is looked up by package name. The first label is
                           // shown only if its file check passes, its version code equals the
                           // latest one and its status is completed.
                           DownloadInfo di = downloadStorage.getByPackage(app.packageName);
                           //check file is exists
                           if(di != null && MyDownloadManager.isPathEmptyOrExists(di.local_path) && di.version_code == app.latestApk.versionCode && di.status == DownloadStorage.STATUS_COMPLETED) {
                               actionButton.showLabel(activity.getResources().getString(2131493143));
                           } else {
                               // if exist difference patch
                               if(app.patch != null) {
                                   // With a patch available, the label is formatted with the patch
                                   // size; without one, the plain upgrade state is shown.
                                   actionButton.showLabel(String.format(activity.getResources().getString(2131492910), app.patch.size));
                               } else {
                                   actionButton.showUpgrade();
                               }
                           }
                       } else {
                           // A signature mismatch or an ignored update both leave the button
                           // waiting instead of offering the update.
                           actionButton.showWaiting();
                       }
               } else {
                 actionButton.showWaiting();
               }
       
    }

    @Override
    public final void setFormattedInfo(App app, TextView textView, Activity activity){
        // A null latestApk gives an empty version, e.g. "info  ,  V"; updateInstallButton shows
        // waiting for it.
        String appInfo = formatHelper.formatAppInfo(activity,app) 
                        + "  ,  V" + (app.latestApk != null ? app.latestApk.versionName : "");
               
        // Logged before it is set, so the exact text, including an empty version, shows up in
        // debug output.
        logger.debug("appInfo:" + appInfo);
                textView.setText(appInfo);
    }
}
