/*
 * Fills the views of one row in an update list: the title, a line showing the installed version
 * and the latest one, the icon, a size line and the install button. The version line puts the
 * locally known version name before the server's and colors the server part green. The size line
 * strikes through the full APK size when a completed download or a patch is available, and adds
 * text saying which applies. Storage, image loading and updateInstallButton come from
 * BaseViewAction.
 */
package com.brivivan.android.pc.ui.market;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

public class UpdateViewAction extends BaseViewAction
{

    public final void bindAppInfo(App app, TextView title, TextView desc,
                        ImageView icon, Activity activity)
    {
        title.setText(app.title);
        // Without a latestApk the description is left as it was.
        if (app.latestApk != null)
        {
            // The installed storage's name takes priority; the installed name from DeviceHelper is
            // used only when that is empty. Spaces are removed so "1.2 " and "1.2" compare equal.
            String local_version = installedStorage.getVersionName(app.packageName);
            local_version = local_version.replace(" ", "");
            if (TextUtils.isEmpty(local_version)) {
                local_version = DeviceHelper.getInstalledVersionName(activity, app.packageName);
                local_version = local_version.replace(" ", "");
            }
            String server_version = app.latestApk.versionName.replace(" ", "");
            // Equal names get the version code appended, e.g. "1.2 -> 1.2(15)", so the line still
            // shows a difference.
            if (local_version.equals(server_version))
            {
                server_version = app.latestApk.versionName + "(" + app.latestApk.versionCode + ")";
            }
            String finalTxt = local_version + " -> " + server_version;
            finalTxt = Html.fromHtml(finalTxt).toString();
            SpannableString styledText = new SpannableString(finalTxt);
            // The span starts at local_version.length() + 3. For "1.2 -> 1.3" that is index 6, the
            // space before 1.3, so the green covers " 1.3". The value 18 is
            // Spannable.SPAN_INCLUSIVE_INCLUSIVE.
            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#008000")), local_version.length() + 3, finalTxt.length(), 18);
            desc.setText(styledText);
        }
        String millLogoUrl = null;
        if (app.icons != null)
        {
            // The icon URL comes from the px78 field. null is passed on when the app has no icons.
            millLogoUrl = app.icons.px78;
        }
        imageLoader.displayImage(millLogoUrl, icon, displayOptions, loadingListener);
    }

    /**
     * Builds the same version line as bindAppInfo, without the title or icon.
     */
    private void setVersionText(App app, TextView desc, Activity activity)
    {
        if (app.latestApk != null)
        {
            String local_version = installedStorage.getVersionName(app.packageName);
            local_version = local_version.replace(" ", "");
            if (TextUtils.isEmpty(local_version)) {
                local_version = DeviceHelper.getInstalledVersionName(activity, app.packageName);
                local_version = local_version.replace(" ", "");
            }
            String server_version = app.latestApk.versionName.replace(" ", "");
            if (local_version.equals(server_version))
            {
                server_version = app.latestApk.versionName + "(" + app.latestApk.versionCode + ")";
            }
            String finalTxt = local_version + " -> " + server_version;
            finalTxt = Html.fromHtml(finalTxt).toString();
            SpannableString styledText = new SpannableString(finalTxt);
            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#008000")), local_version.length() + 3, finalTxt.length(), 18);
            desc.setText(styledText);
        }
    }

    /**
     * Builds the same size line as bindSizeAndAction, without touching the install button.
     */
    private void setSizeText(App app, TextView size, Activity activity)
    {
        if (app.latestApk != null)
        {
            String apkSize = app.latestApk.size;
            size.setText(apkSize);
            DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
            if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.local_path) && downloadInfo.local_path.endsWith(".apk") && MyDownloadManager.isPathEmptyOrExists(downloadInfo.local_path) && downloadInfo.status == DownloadStorage.STATUS_COMPLETED)
            {
                String installed = activity.getResources().getString(2131492990);
                String origin = apkSize + "&nbsp;&nbsp;" + installed;
                String finalTxt = Html.fromHtml(origin).toString();
                SpannableString styledText = new SpannableString(finalTxt);
                styledText.setSpan(new StrikethroughSpan(), 0, apkSize.length(), 33);
                styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#008000")), apkSize.length() + 2, finalTxt.length(), 18);
                size.setText(styledText);
            } else if (app.patch != null && !TextUtils.isEmpty(app.patch.size))
            {
                String patchSize = app.patch.size;
                String installed = activity.getResources().getString(2131492951);
                String origin = apkSize + "&nbsp;&nbsp;" + installed + ":" + patchSize;
                String finalTxt = Html.fromHtml(origin).toString();
                SpannableString styledText = new SpannableString(finalTxt);
                styledText.setSpan(new StrikethroughSpan(), 0, apkSize.length(), 33);
                styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#008000")), apkSize.length() + 2, finalTxt.length(), 18);
                size.setText(styledText);
            }
        }
    }

    public final void bindSizeAndAction(App app, TextView size, AppActionButton button,
                        Activity activity)
    {
        if (app.latestApk != null)
        {
            String apkSize = app.latestApk.size;
            size.setText(apkSize);
            DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
            // The download counts only if its stored path is non-empty, ends in .apk and passes
            // isPathEmptyOrExists, and its status is STATUS_COMPLETED.
            if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.local_path) && downloadInfo.local_path.endsWith(".apk") && MyDownloadManager.isPathEmptyOrExists(downloadInfo.local_path) && downloadInfo.status == DownloadStorage.STATUS_COMPLETED)
            {
                String installed = activity.getResources().getString(2131492990);
                // The two &nbsp; entities become two non-breaking spaces after Html.fromHtml,
                // which is why the green span starts at apkSize.length() + 2.
                String origin = apkSize + "&nbsp;&nbsp;" + installed;
                String finalTxt = Html.fromHtml(origin).toString();
                SpannableString styledText = new SpannableString(finalTxt);
                // Example: a size of "5.2MB" is struck through over 0..5, the spaces sit at 5 and
                // 6, and the green runs from 7 to the end. The value 33 is
                // Spannable.SPAN_EXCLUSIVE_EXCLUSIVE.
                styledText.setSpan(new StrikethroughSpan(), 0, apkSize.length(), 33);
                styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#008000")), apkSize.length() + 2, finalTxt.length(), 18);
                size.setText(styledText);
            } else if (app.patch != null && !TextUtils.isEmpty(app.patch.size))
            {
                String patchSize = app.patch.size;
                String installed = activity.getResources().getString(2131492951);
                String origin = apkSize + "&nbsp;&nbsp;" + installed + ":" + patchSize;
                String finalTxt = Html.fromHtml(origin).toString();
                SpannableString styledText = new SpannableString(finalTxt);
                styledText.setSpan(new StrikethroughSpan(), 0, apkSize.length(), 33);
                styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#008000")), apkSize.length() + 2, finalTxt.length(), 18);
                size.setText(styledText);
            }
        }
        // The button is updated even when the app has no latestApk.
        updateInstallButton(app, button, activity);
    }
}
