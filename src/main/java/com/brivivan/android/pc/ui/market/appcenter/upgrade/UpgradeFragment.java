/*
 * onCreate injects the storages and the download manager; afterViews then wires the adapter and
 * starts loadUpgrades. loadUpgrades builds a fresh row list in the background, stores it in
 * loadedInfos with pendingCount, and showUpgradeList copies it into upgradeInfos on the UI thread.
 * "Update all" queues the missing downloads and requestUpgrades fetches their urls. Every change,
 * whether requestUpgrades, a row action or an ignore, ends in a recount and another
 * showUpgradeList. loadedInfos is always replaced whole, never changed in place, because
 * background and UI code both read it.
 */
package com.brivivan.android.pc.ui.market.appcenter.upgrade;

import android.app.DownloadManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.requests.DownLoadStatAllHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.storage.beans.DownloadUrl;
import com.brivivan.android.pc.ui.market.appcenter.AppManagerActivity;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

/**
 * The "updates" tab of the app center: the installed apps that the last update check found newer
 * versions of (ignored ones left out), each row with its own action button, and one button that
 * queues every update that is not downloaded yet. The generated subclass runs the loads on a
 * background thread and the view updates on the UI thread.
 */
@EFragment(R.layout.fragment_upgrade)
public class UpgradeFragment extends Fragment {
    Logger logger = Logger.getLogger("UpgradeFragment");

    @Pref
    CommonPrefs_ commonPrefs;
    @ViewById
    RecyclerView recyclerView;
    @ViewById
    Button buttonUpgrade;
    @ViewById
    LinearLayout layoutContent;
    @ViewById
    LinearLayout layoutEmpty;
    @ViewById
    ProgressBar progressBar;

    @Inject
    UpdateStorage updateStorage;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    MyDownloadManager myDownloadManager;
    @Inject
    DownLoadStatAllHttpHandler downLoadStatAllHttpHandler;

    /** The rows shown; the adapter keeps this very list. */
    final List<UpgradeInfo> upgradeInfos = new ArrayList<UpgradeInfo>();
    /** Rows read by the last background load, applied to upgradeInfos on the UI thread. */
    volatile List<UpgradeInfo> loadedInfos = new ArrayList<UpgradeInfo>();
    /** How many updates still wait for a download; the button shows it. */
    volatile int pendingCount;
    UpgradeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppManagerActivity) getActivity()).getObjectGraph().inject(this);
    }

    @AfterViews
    void afterViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds upgradeInfos itself, so rows change only by mutating that list and
        // calling notifyDataSetChanged.
        adapter = new UpgradeAdapter(getActivity(), upgradeInfos);
        recyclerView.setAdapter(adapter);
        // The progress bar stays up until showUpgradeList hides it.
        showLoading();
        loadUpgrades();
    }

    /** Reads the updates that the last check stored, leaving out ignored apps. */
    @Background
    public void loadUpgrades() {
        // A new list, so the upgradeInfos the adapter reads on the UI thread is never touched from
        // this thread.
        List<UpgradeInfo> infos = new ArrayList<UpgradeInfo>();
        for (App app : updateStorage.getVisibleApps()) {
            // Later code reads latestApk.id and latestApk.versionCode unchecked; this filter is
            // what keeps latestApk non-null there.
            if (app.isIgnore || app.latestApk == null) {
                continue;
            }
            UpgradeInfo info = new UpgradeInfo();
            info.app = app;
            info.packageName = app.packageName;
            info.label = app.title == null ? "" : app.title;
            String installed = DeviceHelper.getInstalledVersionName(getActivity(), app.packageName);
            // With "1.2" installed and "1.3" latest this gives "1.2 -> 1.3". With nothing
            // installed it is just "1.3", and with both missing it is "".
            info.versionName = (TextUtils.isEmpty(installed) ? "" : installed + " -> ")
                    + (app.latestApk.versionName == null ? "" : app.latestApk.versionName);
            info.changeLog = TextUtils.isEmpty(app.changelog)
                    ? getString(R.string.update_changelog_empty) : app.changelog;
            info.updateTitle = info.versionName;
            info.updateSummary = app.latestApk.size == null ? "" : app.latestApk.size;
            infos.add(info);
        }
        // The whole list is published through one volatile write, so a reader sees either the old
        // rows or the new ones.
        loadedInfos = infos;
        pendingCount = countPending(infos);
        showUpgradeList();
    }

    /** Recounts the updates that still wait for a download, after a row changed state. */
    @Background
    protected void refreshUpgrades() {
        // Same rows as before, but their download states may have changed since the last count.
        pendingCount = countPending(loadedInfos);
        showUpgradeList();
    }

    private int countPending(List<UpgradeInfo> infos) {
        int count = 0;
        for (UpgradeInfo info : infos) {
            if (!isQueued(info.app)) {
                count++;
            }
        }
        return count;
    }

    /** True when the app's latest version already has a download (running or done). */
    private boolean isQueued(App app) {
        DownloadInfo info = downloadStorage.getByPackage(app.packageName);
        // A download counts only for the exact latest versionCode and when it has not failed. For
        // example, a stored download of code 40 while 41 is latest, or a failed one, leaves the
        // update pending.
        return info != null && app.latestApk != null && info.version_code == app.latestApk.versionCode
                && info.status != DownloadManager.STATUS_FAILED;
    }

    /** Applies the rows read in the background and shows the list, or the empty view. */
    @UiThread
    public void showUpgradeList() {
        // The view may already be gone when this posted task runs; there is nothing to show then.
        if (progressBar == null) {
            return;
        }
        hideLoading();
        upgradeInfos.clear();
        // Copied, not shared, so later replacements of loadedInfos never disturb the adapter's
        // list.
        upgradeInfos.addAll(loadedInfos);
        adapter.notifyDataSetChanged();
        if (upgradeInfos.isEmpty()) {
            showEmpty();
            return;
        }
        layoutEmpty.setVisibility(View.GONE);
        layoutContent.setVisibility(View.VISIBLE);
        // The count covers only updates not queued yet; at zero the button is disabled.
        buttonUpgrade.setText(getString(R.string.upgrade_all_count, pendingCount));
        buttonUpgrade.setEnabled(pendingCount > 0);
    }

    @UiThread
    protected void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        layoutContent.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
    }

    @UiThread
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @UiThread
    protected void showEmpty() {
        hideLoading();
        layoutContent.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.VISIBLE);
    }

    @UiThread
    protected void showNotice(String notice) {
        // The posted task may run after the fragment has detached, when getActivity() is null.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), notice, Toast.LENGTH_SHORT).show();
        }
    }

    /** "Update all": every update without a download is queued; the urls are asked for at once. */
    @Click
    void onUpgradeBtnClicked() {
        ArrayList<App> apps = new ArrayList<App>();
        StringBuilder ids = new StringBuilder();
        for (UpgradeInfo info : upgradeInfos) {
            App app = info.app;
            // The same test countPending uses, so the apps queued here are the ones the button's
            // count showed.
            if (isQueued(app)) {
                continue;
            }
            apps.add(app);
            // a patch is asked for when there is one, else the whole apk
            if (app.patch != null && !TextUtils.isEmpty(app.patch.id)) {
                ids.append(app.patch.id).append(',');
            } else {
                ids.append(app.latestApk.id).append(',');
            }
            // Queued before any url is known; requestUpgrades cancels the ones that get none.
            myDownloadManager.addPendingDownload(app);
        }
        if (apps.isEmpty()) {
            return;
        }
        showNotice(getString(R.string.download_queue));
        // Stays disabled until the recount after requestUpgrades sets it by pendingCount.
        buttonUpgrade.setEnabled(false);
        // Drops the trailing comma, e.g. "12,34," becomes "12,34". apps is non-empty here, so at
        // least one id and comma were appended.
        requestUpgrades(apps, ids.substring(0, ids.length() - 1));
    }

    /**
     * Asks the backend for the download urls of the given ids (comma-joined) and hands each app
     * with its url to the download manager; apps without a url leave the queue again.
     */
    @Background
    public void requestUpgrades(ArrayList<App> apps, String serial) {
        ArrayList<DownloadUrl> urls = downLoadStatAllHttpHandler.loadDownloadUrls(serial, "m/u/appupgrade/all");
        ArrayList<App> started = new ArrayList<App>();
        // A null answer starts nothing, so the loop below cancels every queued app.
        if (urls != null) {
            for (DownloadUrl url : urls) {
                for (App app : apps) {
                    // Matched by package name. started keeps a second url for the same package
                    // from starting it again, and an app counts as started only when
                    // downloadFromUrl returns true.
                    if (TextUtils.equals(url.packageName, app.packageName) && !started.contains(app)) {
                        app.isAutoDownload = false;
                        if (myDownloadManager.downloadFromUrl(app, url.url)) {
                            started.add(app);
                        }
                    }
                }
            }
        }
        for (App app : apps) {
            if (!started.contains(app)) {
                myDownloadManager.cancelPendingDownload(app);
            }
        }
        // The failure notice shows only when nothing started; a partial success shows none.
        if (started.isEmpty()) {
            showNotice(getString(R.string.get_url_fail));
        } else {
            // After any start, the updated package names from updateStorage are written to the
            // shared preference.
            commonPrefs.updateAppNameField().put(updateStorage.getPackageNames());
        }
        refreshUpgrades();
    }

    /** A row was ignored: it leaves the list (the row itself stores the ignore). */
    public void ignoreUpgrade(UpgradeInfo info) {
        // Copy, remove and replace, so a background recount still iterating the old list sees it
        // unchanged. remove drops the first element equal to info.
        List<UpgradeInfo> rest = new ArrayList<UpgradeInfo>(loadedInfos);
        rest.remove(info);
        loadedInfos = rest;
        pendingCount = countPending(rest);
        showUpgradeList();
    }

    /** A row's action button was used: the "update all" count follows. */
    public void onActionClick() {
        // Runs the recount in the background, since it reads downloadStorage for every row.
        refreshUpgrades();
    }
}
