/*
 * Feeds a pinned-header sectioned list from appManagers, where each group in appManager is one
 * section and its apps are that section's rows. getItemView reuses or builds a row, gives a new
 * row the adapter's injected collaborators, and resets its expandable state. It then fills the row
 * in up to two ways, chosen by the section's name: an update layout with changelog and action
 * button, or an installed-package layout with label, icon, version and APK size read from the
 * device. getSectionHeaderView shows the section name. Lookups that miss give a null item or an
 * empty title instead of throwing.
 */
package com.brivivan.android.pc.ui.market.appmanager;

import android.content.Context;
import com.brivivan.android.pc.R;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.AppManagers;
import com.brivivan.android.pc.ui.market.UpdateViewAction;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.db.AppUpdateIgnoreDao;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

public class AppManagerAdapter extends SectionedBaseAdapter {
    public Logger logger = Logger.getLogger("AppManagerAdapter");
    /**
     * Starts empty, so the list has no sections until this object or its list is replaced.
     */
    AppManagers appManagers = new AppManagers();
    public Context context;
    @Inject
    AppManagerActivity activity;
    @Inject
    PackageManager packageManager;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    AppUpdateIgnoreDao appUpdateIgnoreDao;
    @Inject
    UpdateStorage updateStorage;
    @Inject
    UpdateViewAction updateViewAction;
    AppManagerItem sharedItemView;

    @Inject
    public AppManagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public final long getItemId(int section, int position) {
        return 0;
    }

    /**
     * Returns null when there are no sections, and also when either index is out of range, because
     * the exception is caught; for example, position 5 in a section of 3 apps prints a stack trace
     * and gives null.
     */
    private App getApp(int index, int app) {
        App app2 = null;
        if (this.appManagers.appManager.size() > 0) {
            try {
                app2 = this.appManagers.appManager.get(index).apps.get(app);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return app2;
    }

    @Override
    public final int getSectionCount() {
        return this.appManagers.appManager.size();
    }

    @Override
    public final int getCountForSection(int index) {
        // Gives 0 when there are no sections at all.
        return this.appManagers.appManager.size() > 0 ? this.appManagers.appManager.get(index).apps.size() : 0;
    }

    @Override
    public final Object getItem(int section, int position) {
        return getApp(section, position);
    }

    @Override
    public final View getItemView(int itemType, int position, View convertView, ViewGroup parent) {
        AppManagerAdapter$ViewHolder holder;
        // A new row gets the adapter's collaborators only here, so a recycled row keeps the ones
        // it was given when first built.
        if (convertView == null) {
            holder = new AppManagerAdapter$ViewHolder(this);
            // sharedItemView only holds the row currently being bound; it is
            // overwritten on every call.
            sharedItemView = AppManagerItem_.create(this.activity);
            sharedItemView.activity = this.activity;
            sharedItemView.packageManager = this.packageManager;
            sharedItemView.downloadStorage = this.downloadStorage;
            sharedItemView.deviceHelper = this.deviceHelper;
            sharedItemView.ignoreDao = this.appUpdateIgnoreDao;
            sharedItemView.updateStorage = this.updateStorage;
            sharedItemView.updateViewAction = this.updateViewAction;
            holder.actionButton = (AppActionButton) sharedItemView.findViewById(R.id.app_action_button);
            holder.infoText = (TextView) sharedItemView.findViewById(R.id.version_info);
            sharedItemView.setTag(holder);
        } else {
            // The recycled row is used as it is; the holder stored in its tag is not read back.
            sharedItemView = (AppManagerItem) convertView;
        }
        // getApp returns null for a row that a background reload has just taken away; the row
        // stays blank until that reload's notifyDataSetChanged lays the list out again.
        App app = getApp(itemType, position);
        if (app == null) {
            return sharedItemView;
        }
        // Resets the collapse state, arrow, source text and expand label, because a recycled row
        // may still show a different app's expanded state.
        sharedItemView.collapsed = true;
        sharedItemView.expandArrow.setImageResource(2130837640);
        sharedItemView.apkSourceText.setText("");
        sharedItemView.expandText.setVisibility(View.GONE);
        // The action button now carries the package name of the app this row shows.
        sharedItemView.actionButton.setTag(app.packageName);

        if (this.appManagers.appManager.size() > 0) {
            String headerName = this.appManagers.appManager.get(itemType).name;
            AppManagerItem itemView = sharedItemView;
            itemView.app = app;
            itemView.itemType = itemType;
            itemView.position = position;
            // Both are fixed labels for this screen; pagePath is passed on to updateButtonState
            // below.
            itemView.source = "appmanager";
            itemView.pagePath = "m/u/appmanager";
            // Compared below against the first five characters of the section name to pick the
            // installed-package layout.
            String downloadManager = itemView.getResources().getString(2131492886);
            if (!TextUtils.isEmpty(headerName)) {
                // A section whose name contains this resource string gets the update layout.
                if (headerName.contains(itemView.getResources().getString(2131492956))) {
                    itemView.updateViewAction.bindAppInfo(itemView.app, itemView.appName, itemView.statusText, itemView.iconView, itemView.activity);
                    try {
                        itemView.statusContainer.setVisibility(View.GONE);
                        itemView.actionButton.setVisibility(View.VISIBLE);
                        itemView.statusText.setVisibility(View.VISIBLE);
                        // Throws when the package is not installed; the catch then sets
                        // installedVersion to "" and skips the changelog setup, but
                        // updateButtonState below still runs.
                        PackageInfo packageInfo = itemView.packageManager.getPackageInfo(itemView.app.packageName, PackageManager.GET_ACTIVITIES);
                        if ((packageInfo != null) & (itemView.installedVersion != null)) {
                            itemView.installedVersion = packageInfo.versionName;
                        }
                        // The source label appears only when apkfrom is non-empty and differs from
                        // this resource string.
                        if ((!TextUtils.isEmpty(itemView.app.latestApk.apkfrom)) && (!itemView.app.latestApk.apkfrom.equals(itemView.getResources().getString(2131492889)))) {
                            itemView.apkSourceText.setText(String.format(itemView.activity.getResources().getString(2131492888), itemView.app.latestApk.apkfrom));
                        }
                        // The default text is written back into the App object, so it stays there
                        // after this call.
                        if (itemView.app != null && TextUtils.isEmpty(itemView.app.changelog)) {
                            itemView.app.changelog = itemView.activity.getResources().getString(2131492885);
                        }
                        itemView.changelogContainer.setVisibility(View.VISIBLE);
                        itemView.changelogIcon.setVisibility(View.VISIBLE);
                        // Strips all whitespace, including spaces between words, then removes
                        // doubled <br/> pairs; for example "Fix <br/><br/> crash" becomes
                        // "Fixcrash".
                        String changelog = itemView.app.changelog.replaceAll("\\s+", "").replaceAll("<br/>*<br/>", "").trim();
                        // The short form drops the h3, br and p tags before Html.fromHtml turns
                        // what remains into plain text, which gives one unbroken line.
                        String shortChangelog = Html.fromHtml(changelog.replaceAll("<h3>", "").replaceAll("</h3>", "").replaceAll("<br/>", "").replaceAll("<p>", "").replaceAll("</p>", "")).toString();
                        // Drops one trailing <br/>, five characters, so the full text does not end
                        // with a line break.
                        if (changelog.endsWith("<br/>")) {
                            changelog = changelog.substring(0, changelog.length() - 5);
                        }
                        String fullChangelog = Html.fromHtml(changelog).toString();
                        itemView.changelogShort.setText(shortChangelog);
                        itemView.changelogFull.setText(fullChangelog);
                        // The changelog starts collapsed, matching collapsed = true above: the
                        // short text shows and the full text is hidden.
                        itemView.changelogShort.setVisibility(View.VISIBLE);
                        itemView.changelogFull.setVisibility(View.GONE);
                    } catch (Exception e22) {
                        e22.printStackTrace();
                        itemView.installedVersion = "";
                    }
                    itemView.updateViewAction.updateButtonState(app, itemView.versionInfo, itemView.actionButton, itemView.activity, position, itemView.pagePath);
                }
                // Matches on the first five characters of the header; a header shorter than five
                // characters does not match.
                if (headerName.length() >= 5 && headerName.substring(0, 5).equals(downloadManager)) {
                    // Installed-package layout: the changelog and action button are hidden, and
                    // the status area is shown instead.
                    itemView.changelogContainer.setVisibility(View.GONE);
                    itemView.changelogIcon.setVisibility(View.GONE);
                    itemView.statusText.setVisibility(View.GONE);
                    itemView.statusContainer.setVisibility(View.VISIBLE);
                    itemView.actionButton.setVisibility(View.GONE);
                    try {
                        // If a lookup here throws, the fields set before the failure keep their
                        // new values and the rest keep what the row showed before.
                        itemView.appName.setText(DeviceHelper.getAppLabel(itemView.activity, itemView.app.packageName));
                        itemView.iconView.setImageDrawable(DeviceHelper.getAppIcon(itemView.activity, itemView.app.packageName));
                        // For example, versionName "1.2" gives "V1.2" followed by a fullwidth
                        // comma and the APK size, formatted for the activity's locale.
                        itemView.versionInfo.setText("V" + itemView.app.versionName + " \uff0c " + Formatter.formatFileSize(itemView.activity, DeviceHelper.getApkFileSize(itemView.activity, itemView.app.packageName)));
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }
        return sharedItemView;
    }

    @Override
    public final View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        AppManagerHeaderView sectionView = null;
        if (convertView == null) {
            sectionView = AppManagerHeaderView_.build(this.activity);
        } else {
            sectionView = (AppManagerHeaderView) convertView;
        }
        // An empty list, or a section index that throws, gives an empty title, so a recycled
        // header never keeps an old name.
        if (this.appManagers.appManager.size() > 0) {
            try {
                sectionView.setTitle(this.appManagers.appManager.get(section).name);
                return sectionView;
            } catch (Exception e) {
                e.printStackTrace();
                sectionView.setTitle("");
                return sectionView;
            }
        }
        sectionView.setTitle("");
        return sectionView;
    }
}
