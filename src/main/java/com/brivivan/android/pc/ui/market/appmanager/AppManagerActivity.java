/*
 * Activity showing installed apps and their available updates in one pinned-header list, with a
 * bar that downloads all updates at once. When it is the base activity of the top task, it
 * restores finished download records and starts a background update check whose result broadcast
 * calls loadInstalledApps; otherwise loadInstalledApps runs at once. That method fills the
 * installed section, splits updatableApps into official and non-official sections, and hands all
 * three to the adapter once both ready flags are set. Afterwards bus events, a download content
 * observer and broadcasts keep the shared lists and the adapter in step, and onDestroy releases
 * all three.
 */
package com.brivivan.android.pc.ui.market.appmanager;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.base.TalkingDataHelper;
import com.brivivan.android.pc.otto.ApkCacheFinishEvent;
import com.brivivan.android.pc.otto.AppPackageAddEvent;
import com.brivivan.android.pc.otto.AppPackageRemoveEvent;
import com.brivivan.android.pc.otto.DownloadCompleteEvent;
import com.brivivan.android.pc.otto.DownloadRunningEvent;
import com.brivivan.android.pc.otto.DownloadToInstallEvent;
import com.brivivan.android.pc.otto.DownloadToTaskEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.IgnoreRemoveEvent;
import com.brivivan.android.pc.otto.PatchFinishEvent;
import com.brivivan.android.pc.otto.UpdateAllEvent;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.requests.AppUpdateHttpHandler;
import com.brivivan.android.pc.requests.DownLoadStatAllHttpHandler;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.AppManager;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.storage.beans.DownloadUrl;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.base.dialog.LoadingDialog;
import com.brivivan.android.pc.ui.market.ActionBarTitleView;
import com.brivivan.android.pc.ui.market.ActionBarTitleView_;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.brivivan.android.pc.utils.CheckAppUpdateUtil;
import com.brivivan.android.pc.utils.SizeFormatUtil;
import com.brivivan.db.AppUpdateIgnoreDao;
import com.squareup.otto.Subscribe;
import com.garlator.downloads.Downloads;
import com.garlator.downloads.SupportDownloadManager;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

import za.co.immedia.pinnedheaderlistview.PinnedHeaderListView;

/**
 * Screen listing installed apps and available updates in pinned sections: updates from official
 * sources, updates from other sources, then installed apps. List data is loaded and applied to the
 * adapter only on the UI thread, once both the installed and update lists
 * report ready.
 */
@EActivity(R.layout.app_manager)
public class AppManagerActivity extends BaseSherlockFragmentActivity {

    /**
     * Activity-scoped graph, made in initObjectGraph by extending the application's graph.
     */
    private ObjectGraph objectGraph;
    /**
     * Created once by registerDownloadObserver; the null check there stops onCreate and onResume
     * from registering it twice.
     */
    private DownloadChangeObserver downloadChangeObserver;

    private ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    /**
     * Built in onCreate and installed as the action bar's custom view in onCreateOptionsMenu,
     * which therefore relies on onCreate having already run.
     */
    private ActionBarTitleView actionBarTitleView;

    public Logger logger = Logger.getLogger("AppManagerActivity");

    /**
     * Set by the installed-list and update-list loaders. finishLoadingIfReady applies the sections
     * only when both are true and then resets both to false, so each pair of loads is applied
     * once.
     */
    public boolean installedReady = false;
    public boolean updateReady = false;

    /**
     * These are the list sections. installedManager holds installed apps, while officialManager
     * and unofficialManager hold the updates split by App.isOfficial. The adapter's section list
     * holds these same objects, so changing their apps lists changes what it shows after
     * notifyDataSetChanged.
     */
    AppManager installedManager = new AppManager();
    ArrayList<App> installedApps = new ArrayList<App>();
    AppManager officialManager = new AppManager();
    AppManager unofficialManager = new AppManager();
    /**
     * Set to the last App taken out of the installed section by a removal event.
     */
    App removedApp = null;

    /**
     * Updates currently shown, rebuilt by loadUpdatableApps and trimmed by install and uninstall
     * events; the official and non-official sections are derived from it by splitOfficialApps.
     */
    ArrayList<App> updatableApps = new ArrayList<App>();
    List<PackageInfo> installedPackages = new ArrayList<PackageInfo>();

    /**
     * Download ids gathered by onDownloadRunningEvent and read by the content observer; the
     * HashSet drops repeats, and no shown code removes entries.
     */
    HashSet<Integer> runningDownloadIds = new HashSet<Integer>();
    private EventHandler eventHandler = new EventHandler();
    /**
     * The finish action is handed to checkAppsUpdate; both actions are in updateReceiver's filter,
     * where either one triggers a full reload through loadInstalledApps.
     */
    public final static String checkUpdateFinishAction = "com.garlator.tui.action.CHECK_UPDATE_FINISH_BY_MANAGER";
    public final static String checkUpdateFailedAction = "com.garlator.tui.action.CHECK_UPDATE_FAILED_BY_MANAGER";
    /**
     * Shown in onCreate and dismissed by finishLoadingIfReady once the first full set of sections
     * is applied.
     */
    public LoadingDialog loadingDialog;
    @Extra
    public boolean fromIntent;
    @org.androidannotations.annotations.App
    MyApplication myApplication;
    @ViewById
    public Button updateButton;
    @ViewById
    PinnedHeaderListView pinnedListView;
    @ViewById
    LinearLayout bottomLayout;
    @Inject
    SizeFormatUtil sizeFormatUtil;
    @Inject
    NetWorkHelper netWorkHelper;
    @Inject
    AppManagerAdapter appManagerAdapter;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppUpdateHttpHandler appUpdateHttpHandler;
    @Inject
    PackageManager packageManager;
    @Inject
    MyDownloadManager myDownloadManager;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    DownLoadStatHttpHandler downLoadStatHttpHandler;
    @Inject
    DownLoadStatAllHttpHandler downLoadStatAllHttpHandler;
    @Inject
    com.brivivan.android.pc.components.install.AppManager installAppManager;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    UpdateStorage updateStorage;
    @Inject
    AppUpdateIgnoreDao appUpdateIgnoreDao;
    @Inject
    InstalledStorage installedStorage;
    @Inject
    CheckAppUpdateUtil checkAppUpdateUtil;
    @Pref
    CommonPrefs_ commonPrefs;
    @Inject
    SupportDownloadManager supportDownloadManager;
    @Inject
    TalkingDataHelper talkingDataHelper;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Hides home, up and the text title so that only the custom title view appears, stretched
        // to full width.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        actionBarTitleView.setTitle(this.getResources().getString(R.string.appManageTitle));
        getSupportActionBar().setCustomView(
                actionBarTitleView,
                new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                        ActionBar.LayoutParams.WRAP_CONTENT));
        return true;
    }

    /**
     * Runs once the views are bound and depends on appManagerAdapter and imageLoader already being
     * injected. The listener keeps loading images during a touch scroll but pauses loading during
     * a fling.
     */
    @AfterViews
    private void initListView() {
        pinnedListView.setAdapter(appManagerAdapter);
        pinnedListView.setOnScrollListener(new PauseOnScrollListener(imageLoader, false, true));
    }

    private void initObjectGraph() {
        objectGraph = myApplication.getObjectGraph().plus(
                new AppManagerActivityModule(this));
        objectGraph.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);
            initObjectGraph();
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            actionBarTitleView = ActionBarTitleView_.build(this);
            // Asks for the top task only. When that task's base activity class name equals this
            // activity's local name, download records are restored and a fresh update check
            // starts, which later leads to loadInstalledApps through updateReceiver; otherwise the
            // list is loaded at once from what storage already holds.
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(1);
            if (rti.size() > 0 && rti.get(0).baseActivity.getClassName().equals(getLocalClassName())) {
                restoreDownloadInfos();
                checkInstalledApps();
            } else {
                loadInstalledApps();
            }
            // The bus handler is registered once, here, and unregistered in onDestroy (the bus
            // refuses a second register of the same object). registerUpdateReceiver is also
            // called in onResume and registers the receiver only once.
            EventBusProvider.getBus().register(eventHandler);
            registerDownloadObserver();
            registerUpdateReceiver();
        } catch (Exception e) {
            // Any exception during setup is printed and swallowed, leaving the activity open with
            // only the steps that ran before the failure.
            e.printStackTrace();
        }
    }

    /**
     * 恢复下载记录
     */
    @Background
    public void restoreDownloadInfos() {

        // Runs off the UI thread and copies each finished download known to myDownloadManager into
        // downloadStorage, keyed by URL. Ids already stored are skipped, so repeated launches add
        // no duplicates.
        ArrayList<DownloadInfo> completedDownloads = myDownloadManager.getCompletedDownloads();
        if (completedDownloads.size() > 0) {
            for (DownloadInfo downloadInfo : completedDownloads) {
                if (downloadStorage.getById(downloadInfo.id) == null) {
                    downloadStorage.putDownload(downloadInfo.url, downloadInfo);
                }
            }
        }
    }

    /**
     * 检查更新
     */
    @Background
    void checkInstalledApps() {
        // Runs in the background and replaces installedPackages with the current package list. If
        // that call throws, the list has already been cleared, so no apps are checked.
        try {
            installedPackages.clear();
            installedPackages = getPackageManager().getInstalledPackages(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<App> visibleApps = new ArrayList<App>();
        for (PackageInfo pi : installedPackages) {
            App app = new App();
            app.packageName = pi.packageName;
            app.versionCode = pi.versionCode;
            app.versionName = pi.versionName;
            // The MD5 of each installed apk is sent to the update check together with its version.
            app.md5 = DeviceHelper.getApkMd5(this, app.packageName);
            // This app's own package is left out of the check.
            if (!app.packageName.equals(getPackageName())) {
                visibleApps.add(app);
            }
        }
        // Passes checkUpdateFinishAction, the same action updateReceiver listens for and answers
        // by calling loadInstalledApps.
        checkAppUpdateUtil.checkAppsUpdate(visibleApps, checkUpdateFinishAction);
    }

    private void reloadInstalledPackages() {
        try {
            installedPackages.clear();
            installedPackages = getPackageManager().getInstalledPackages(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新升级功能子标题
     */
    public final void refreshUpdateTitle() {
        // 计算被忽略应用列表的个数
        List<App> ignoreApps = updateStorage.getIgnoredApps();
        // Example: three ignored apps give the R.string.updateIgnore text followed by "(3)", and
        // with none the subtitle is hidden. getIgnoredApps is read twice, once for the test and
        // once for the count.
        if (ignoreApps.size() > 0) {
            actionBarTitleView.setSubTitleVisible(true);
            actionBarTitleView.setSubTitle(getResources().getString(
                    R.string.updateIgnore)
                    + "("
                    + updateStorage.getIgnoredApps().size()
                    + ")");
        } else {
            actionBarTitleView.setSubTitleVisible(false);
        }
    }

    //
    // 加载软件列表
    //

    @UiThread
    public void loadInstalledApps() {
        // Runs on the UI thread and begins by emptying the adapter's section list, so the list
        // shows nothing until finishLoadingIfReady adds the sections back.
        appManagerAdapter.appManagers.appManager.clear();
        // A missing network only produces a toast; loading continues from local storage.
        if (!NetWorkHelper.isNetworkAvailable(AppManagerActivity.this)) {
            showToast(getResources().getString(R.string.checkNetWork));
        }
        installedManager.apps.clear();

        // Prefers the stored installed list and builds the list from PackageManager only when the
        // stored one is empty.
        installedApps = installedStorage.getInstalledApps();
        if (installedApps.size() > 0) {

            installedManager.apps = installedApps;
            // The section header is the label plus the count; for example, 12 apps give the label
            // followed by "(12)".
            installedManager.name = getResources().getString(
                    R.string.installedManager)
                    + "(" + installedManager.apps.size() + ")";

        } else {
            loadInstalledFromSystem();
        }
        installedReady = true;
        installedManager = installedManager;
        // Update loading runs on the same thread and sets updateReady. Both flags are
        // therefore true when finishLoadingIfReady runs.
        loadUpdatableApps();
        // With both flags set, this call adds the installed section, places the update sections in
        // front of it, updates the bar and dismisses the loading dialog.
        finishLoadingIfReady();
    }

    private void refreshInstalledApps() {
        installedManager.apps.clear();
        installedApps = installedStorage.getInstalledApps();
        if (installedApps.size() > 0) {

            installedManager.apps = installedApps;
            installedManager.name = getResources().getString(
                    R.string.installedManager)
                    + "(" + installedManager.apps.size() + ")";

        } else {
            loadInstalledFromSystem();
        }
        installedReady = true;
        installedManager = installedManager;
    }

    private AppManager loadInstalledManager() {
        installedApps = installedStorage.getInstalledApps();
        if (installedApps.size() > 0) {

            installedManager.apps = installedApps;
            installedManager.name = getResources().getString(
                    R.string.installedManager)
                    + "(" + installedManager.apps.size() + ")";

        } else {
            loadInstalledFromSystem();
        }
        installedReady = true;
        return installedManager;
    }

    /**
     * Builds the installed list from PackageManager. Every application is looked up as a
     * PackageInfo, and any that vanish between the two calls are skipped. The results are sorted
     * newest update first, and each becomes an App unless it is a system app or this app itself.
     */
    private void loadInstalledFromSystem() {
        List<PackageInfo> installedList = new ArrayList<PackageInfo>();
        installedList.clear();
        installedApps.clear();
        // This local list shadows the installedApps field, which is why the field is reached
        // through this. further down.
        List<ApplicationInfo> installedApps = packageManager.getInstalledApplications(PackageManager.GET_ACTIVITIES);
        for (ApplicationInfo appInfo : installedApps) {
            try {
                PackageInfo pInfo = packageManager.getPackageInfo(appInfo.packageName, 0);
                installedList.add(pInfo);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        try {
            // Sorting errors are printed and ignored, which leaves the list in lookup order.
            Collections.sort(installedList, new AppManagerActivity.AppInstallDataComparator());
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (PackageInfo packageInfo : installedList) {
            App app = new App();
            app.packageName = packageInfo.packageName;
            app.versionCode = packageInfo.versionCode;
            app.versionName = packageInfo.versionName;
            app.changelog = "";

            // The branch is empty on purpose: system apps and this package fall through without
            // being added.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0
                    || packageInfo.packageName.equals(getPackageName())) {
            } else {
                this.installedApps.add(app);
            }
        }
        logger.debug("------------mAppManagerInstall" + this.installedApps.size());
        // If nothing survives the filter, installedManager's list and name are left untouched.
        if (this.installedApps.size() > 0) {
            installedManager.apps = this.installedApps;
            installedManager.name = getResources().getString(
                    R.string.installedManager)
                    + "(" + installedManager.apps.size() + ")";
        }
    }

    @UiThread
    void applyInstalledManager() {
        // An empty installed section is not added, so the list can end up holding update sections
        // only.
        if (installedManager.apps.size() > 0) {
            appManagerAdapter.appManagers.appManager.add(installedManager);
        }
        appManagerAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds updatableApps from updateStorage's visible apps. An app goes to the front when its
     * stored download is completed, is an .apk path that passes isPathEmptyOrExists, and matches
     * the latest version code; all other apps are appended. Example: visible A, B, C, with B and C
     * already downloaded, gives C, B, A, because each front insert lands before the previous one.
     */
    public final void loadUpdatableApps() {
        updatableApps.clear();
        for (App app : updateStorage.getVisibleApps()) {
            DownloadInfo downloadInfo = downloadStorage
                    .getByPackage(app.packageName);
            if (downloadInfo != null
                    && !TextUtils.isEmpty(downloadInfo.local_path)
                    && downloadInfo.local_path.endsWith(".apk")
                    && MyDownloadManager.isPathEmptyOrExists(downloadInfo.local_path)
                    && downloadInfo.version_code == app.latestApk.versionCode
                    && downloadInfo.status == DownloadStorage.STATUS_COMPLETED) {
                // 已经下载了最新升级包
                updatableApps.add(0, app);
            } else {
                updatableApps.add(app);
            }
        }

        // Marks the update half of loading as done before the split, so that finishLoadingIfReady
        // may apply it.
        updateReady = true;
        splitOfficialApps(updatableApps);
    }

    /**
     * Clears both update sections and refills them from source in its order, according to
     * App.isOfficial. Each header is set to its label plus its count; for example, 2 official apps
     * and no others give "(2)" and "(0)".
     */
    private void splitOfficialApps(ArrayList<App> source) {
        // 先清空
        officialManager.apps.clear();
        unofficialManager.apps.clear();
        // 分割
        for (App app : source) {
            if (app.isOfficial) {
                officialManager.apps.add(app);
            } else {
                unofficialManager.apps.add(app);
            }
        }
        officialManager.name = getResources().getString(
                R.string.officialManager)
                + "(" + officialManager.apps.size() + ")";
        unofficialManager.name = getResources().getString(
                R.string.unofficialManager)
                + "("
                + unofficialManager.apps.size() + ")";
    }

    /**
     * 重新刷新升级列表区域的UI
     */
    final void addUpdateSections() {
        // Inserts the update sections ahead of whatever the adapter already holds: official at
        // index 0 and non-official at index 1, or non-official at index 0 when there are no
        // official apps. Its callers, loadInstalledApps and onIgnoreRemoveEvent, clear the section
        // list first.
        int count = updatableApps.size();
        if (count > 0) {
            if (officialManager.apps.size() > 0) {
                appManagerAdapter.appManagers.appManager.add(0, officialManager);
                if (unofficialManager.apps.size() > 0) {
                    appManagerAdapter.appManagers.appManager.add(1, unofficialManager);
                }
            } else if (unofficialManager.apps.size() > 0) {
                appManagerAdapter.appManagers.appManager.add(0, unofficialManager);
            }
        }
        // The bar is refreshed even when count is 0, and in that case updateUpdateButton hides it.
        updateUpdateButton(count);
    }

    @UiThread
    void finishLoadingIfReady() {
        // The flags are reset before applying, so a later call does nothing until both halves are
        // loaded again. Adding the installed section first and the updates in front of it leaves
        // the installed section last.
        try {
            if (installedReady && updateReady) {
                installedReady = false;
                updateReady = false;
                applyInstalledManager();
                addUpdateSections();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean hasPendingDownloads() {
        for (App app : updatableApps) {
            DownloadInfo downloadInfo = downloadStorage
                    .getByPackage(app.packageName);
            if ((downloadInfo != null && downloadInfo.status == DownloadManager.STATUS_SUCCESSFUL)
                    || downloadInfo == null) {
                return true;
            }
        }
        return false;
    }

    @UiThread
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Click(R.id.btUpdateAllApp)
    void onUpdateAllClick() {
        // Asks for confirmation first; only the positive button calls updateAllApps, and the
        // negative one just closes the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(getResources().getString(
                R.string.updateAllAppDiaMessage));
        alertDialog.setTitle(getResources().getString(
                R.string.updateAllAppDiaTitle));
        alertDialog.setPositiveButton(
                getResources().getString(R.string.dialogOkButton),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        updateAllApps();
                    }
                });
        alertDialog.setNegativeButton(
                (getResources().getString(R.string.loadingDialogCancel)),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
        alertDialog.create().show();
    }

    private void updateAllApps() {
        logger.debug("test--btUpdateAppAction()");
        // Hides the update-all bar, posts UpdateAllEvent for other bus subscribers, and then
        // queues the downloads.
        bottomLayout.setVisibility(View.GONE);
        EventBusProvider.getBus().post(new UpdateAllEvent());
        checkUpdateStatus();
    }

    private void checkUpdateStatus() {
        logger.debug("test--getUpdateByStatus()");

        // Does nothing when there are no updates. Download states are refreshed for both sections
        // before queueing, so a record whose file is gone is removed first and then queued again
        // by queueDownloads. The official batch collects into appDownloadData and the other
        // section into a new list. Because the String is passed by value, each queueDownloads call
        // builds its own id list starting from an empty idList.
        if (updatableApps.size() > 0) {
            ArrayList<App> appDownloadData = new ArrayList<App>();
            String idList = "";
            updateDownloadStates(officialManager);
            updateDownloadStates(unofficialManager);
            queueDownloads(appDownloadData, idList, officialManager);
            queueDownloads(new ArrayList<App>(), idList, unofficialManager);

        }
    }

    /**
     * 更新下载状态
     */
    public final void updateDownloadStates(AppManager appManager) {
        // Walks one section by index. For each app it asks the adapter for a row view in the
        // section chosen by getFromType2 and takes that view's ViewHolder from its tag.
        if (appManager.apps.size() > 0) {
            for (int i = 0; i < appManager.apps.size(); i++) {
                App app = appManager.apps.get(i);
                DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
                int fromType = getFromType2(app);
                View convertView = this.appManagerAdapter.getItemView(fromType, i, null, null);
                AppManagerAdapter$ViewHolder holder = (AppManagerAdapter$ViewHolder) convertView.getTag();
                // A successful download whose file is still found is installed when the installed
                // version is older than the latest; otherwise the row shows Open.
                if (isDownloadFinished(app, downloadInfo)) {
                    if (installedStorage.getVersionCode(app.packageName) < app.latestApk.versionCode) {
                        refreshDownloadedItem(holder, app);
                    } else {
                        showOpenState(holder);
                    }
                }
                // 下载记录存在但安装包文件已不存在
                if (downloadInfo != null && downloadInfo.status == DownloadManager.STATUS_SUCCESSFUL && TextUtils.isEmpty(myDownloadManager.getLocalFilePath(app.title))) {
                    // A success is recorded but no local file is found. When an update is still
                    // needed, the record is removed and the download cancelled, so queueDownloads
                    // later sees no record and fetches the package again; when the app is already
                    // current, the row shows Open.
                    try {
                        logger.debug("test--下载过安装包删除了");
                        if (installedStorage.getVersionCode(app.packageName) < app.latestApk.versionCode) {
                            downloadStorage.removeById(downloadInfo.id);
                            myDownloadManager.cancelDownload(downloadInfo.id);
                            talkingDataHelper.trackEvent(app.latestApk.id, "3", "11061");
                        } else {
                            showOpenState(holder);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }
    }

    public final void queueDownloads(ArrayList<App> appDownloadData,
                                     String idList, AppManager appManager) {
        // For each app with nothing usable downloaded (see isNotDownloaded), it adds the app to
        // the batch and appends its patch id when a patch exists, or else its latest apk id, each
        // followed by a comma. It then marks the app pending in myDownloadManager and shows its
        // row as queued.
        if (appManager.apps.size() > 0) {
            for (int i = 0; i < appManager.apps.size(); i++) {
                App app = appManager.apps.get(i);
                DownloadInfo downloadInfo = downloadStorage
                        .getByPackage(app.packageName);
                int fromType = getFromType2(app);
                View convertView = this.appManagerAdapter.getItemView(fromType, i, null, null);
                AppManagerAdapter$ViewHolder holder = (AppManagerAdapter$ViewHolder) convertView
                        .getTag();
                if (isNotDownloaded(app, downloadInfo)) {
                    logger.debug("test--isNotDownload:");
                    // 不是已下载,未安装的
                    appDownloadData.add(app);
                    if (app.patch != null
                            && !TextUtils.isEmpty(app.patch.id)) {
                        idList += app.patch.id + ",";
                    } else {
                        idList += app.latestApk.id + ",";
                    }
                    myDownloadManager.addPendingDownload(app);
                    showPendingState(holder);
                }
            }
            // If nothing was queued, idList stays empty and no request is made. Otherwise the
            // trailing comma is dropped, so "12,34," becomes "12,34", before the URLs are fetched
            // in the background.
            if (!TextUtils.isEmpty(idList)) {
                showToast(getResources().getString(R.string.download_queue));
                logger.debug("test--idList():" + idList);
                fetchDownloadUrls(appDownloadData, idList.substring(0, idList.length() - 1));
            }
        }
    }

    /**
     * Returns the section index of the app's row. Official apps get 0. Non-official apps get 1
     * when an official section exists and 0 when it does not, matching the order addUpdateSections
     * uses.
     */
    private int getFromType2(App app) {
        int fromType = 0;
        if (officialManager.apps.size() > 0) {
            if (!app.isOfficial) {
                fromType = 1;
            }
        }
        logger.debug("test--getFromType():" + fromType);
        return fromType;
    }

    private boolean isDownloadFinished(App app, DownloadInfo downloadInfo) {
        // True only for a successful download whose local file path, looked up by app title, is
        // non-empty.
        boolean status = false;
        if (downloadInfo != null && downloadInfo.status == DownloadManager.STATUS_SUCCESSFUL && !TextUtils.isEmpty(myDownloadManager.getLocalFilePath(app.title))) {
            status = true;
        }
        logger.debug("test--isDownloadFinish():" + status);
        return status;
    }

    private void refreshDownloadedItem(AppManagerAdapter$ViewHolder holder, App app) {
        // 安装已下载的升级包
        DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
        if (downloadInfo != null) {
            // Starts installing the stored package, resets the row to the idle upgrade state, and
            // records a tracking event.
            installAppManager.installDownloaded(downloadInfo);
            refreshStateIdle(holder);
            talkingDataHelper.trackEvent(app.latestApk.id, "4", "11060");
        }
    }

    private void refreshStateIdle(AppManagerAdapter$ViewHolder holder) {
        holder.actionButton.showUpgrade();
        holder.infoText.setText(getResources().getString(R.string.free_download));
    }

    /**
     * Decides whether the app must be fetched. No record gives true. A successful record gives
     * true when the file path is empty or does not end in ".apk", and false for an existing .apk,
     * so a path of "x.zip" gives true. Any other status gives false, so running or failed
     * downloads are not queued again.
     */
    private boolean isNotDownloaded(App app, DownloadInfo downloadInfo) {
        boolean status = false;
        if (downloadInfo != null) {
            if (downloadInfo.status == DownloadManager.STATUS_SUCCESSFUL) {
                String localPath = myDownloadManager.getLocalFilePath(app.title);
                if (TextUtils.isEmpty(localPath)) {
                    status = true;
                } else if (!TextUtils.isEmpty(localPath) && !localPath.endsWith(".apk")) {
                    status = true;
                } else {
                    status = false;
                }
            }
        } else {
            status = true;
        }
        logger.debug("test--isNotDownload():" + status);
        return status;
    }

    private void showPendingState(AppManagerAdapter$ViewHolder holder) {
        holder.actionButton.showPending();
        holder.infoText.setText(getResources().getString(R.string.queued));
    }

    private void showOpenState(AppManagerAdapter$ViewHolder holder) {
        logger.debug("test--refreshStateOpen:");
        holder.actionButton.showOpen();
        holder.infoText.setText(getResources().getString(R.string.openApp));
    }

    /**
     * Runs in the background and makes one request for all ids. Each returned URL is matched to
     * the batch apps by package name. Apps whose download starts are refreshed on the UI thread
     * and tracked with one of two codes, chosen by whether loadid exceeds 100000000.
     */
    @Background
    public void fetchDownloadUrls(ArrayList<App> appDownloadData, String idList) {
        logger.debug("test--getDownUrlAll():");
        ArrayList<DownloadUrl> downloadUrls = downLoadStatAllHttpHandler.loadDownloadUrls(idList, "m/u/appmanager/all");
        if (downloadUrls.size() > 0) {
            // Apps with no matching URL are left in their pending state.
            for (DownloadUrl downloadUrl : downloadUrls) {
                for (App app : appDownloadData) {
                    if (downloadUrl.packageName.equals(app.packageName)) {
                        app.isAutoDownload = false;
                        if (myDownloadManager.downloadFromUrl(app, downloadUrl.url)) {
                            refreshApp(app);
                            talkingDataHelper.trackEvent(app.latestApk.id, "3", Integer.valueOf(downloadUrl.loadid) > 100000000 ? "11062" : "11061");
                        }
                    }
                }
            }
            // After a non-empty answer, the current update package names are saved to preferences.
            String pkgs = updateStorage.getPackageNames();
            commonPrefs.updateAppNameField().put(pkgs);
        } else {
            // An empty answer is treated as failure: every app in the batch leaves the pending
            // state and is redrawn, and then an error toast is shown.
            for (App app : appDownloadData) {
                myDownloadManager.cancelPendingDownload(app);
                refreshApp(app);
            }
            showToast(getResources().getString(R.string.get_url_fail));
        }
    }

    /**
     * 刷新数据
     */
    @UiThread
    public void refreshApp(App app) {
        // Runs on the UI thread, so fetchDownloadUrls may call it from its background thread.
        myDownloadManager.showSizeWarning(app);
        appManagerAdapter.notifyDataSetChanged();
    }

    private void registerDownloadObserver() {
        if (downloadChangeObserver == null) {
            // The Handler is bound to the calling thread, here the UI thread from onCreate or
            // onResume, so onChange is delivered there. Passing true also watches every row
            // beneath the downloads content URI.
            downloadChangeObserver = new DownloadChangeObserver(new Handler());
            getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true, downloadChangeObserver);
        }
    }

    private void unregisterDownloadObserver() {
        getContentResolver().unregisterContentObserver(downloadChangeObserver);
    }

    @UiThread
    public void notifyAdapterChanged() {
        appManagerAdapter.notifyDataSetChanged();
    }

    private void onPackageRemoved(AppPackageRemoveEvent event) {
        App removed = null;
        if (installedManager.apps.size() > 0) {
            for (int i = 0; i < installedManager.apps.size(); i++) {
                App app = installedManager.apps.get(i);
                if (app.packageName.equals(event.getPackageName())) {
                    // 已安装列表移除
                    removedApp = app;
                    removed = app;
                    installedManager.apps.remove(i);
                    break;
                }
            }
            installedManager.name = getResources().getString(
                    R.string.installedManager)
                    + "("
                    + installedManager.apps.size() + ")";
        }
        notifyAdapterChanged();
        // 检查需不需要移除升级列表
        for (int i = 0; i < updatableApps.size(); i++) {
            App afterRemoved = updatableApps.get(i);
            if (removed != null
                    && removed.packageName.equals(afterRemoved.packageName)) {
                // 已卸载的已安装软件在升级列表中，把它移除
                updatableApps.remove(afterRemoved);
                updateUpdateButton(updatableApps.size());
                break;
            }
        }
        refreshUpdateLists();
        notifyAdapterChanged();
    }

    /**
     * 处理安装
     */
    private void onPackageAdded(AppPackageAddEvent event) {
        // Handles a newly installed package, and ignores system apps. If the package was in
        // updatableApps, it is removed there and that same App object becomes the installed entry;
        // otherwise a fresh App built from the PackageInfo is used.
        App added = new App();
        try {
            PackageInfo pInfo = packageManager.getPackageInfo(
                    event.getPackageName(), 0);
            // 系统应用不处理
            if ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return;
            }

            added.packageName = pInfo.packageName;
            added.versionCode = pInfo.versionCode;
            added.versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, added keeps only its default values, but the update
            // list is still checked.
            e.printStackTrace();
        }
        // 检查需不需要移除升级列表
        for (int i = 0; i < updatableApps.size(); i++) {
            App afterAdded = updatableApps.get(i);
            if (afterAdded.packageName.equals(event.getPackageName())) {
                // 已已安装的软件有更新，把它移除
                updatableApps.remove(i);
                added = afterAdded;
                break;
            }
        }
        // Re-splits the updates and drops any section that has become empty before the adapter
        // redraws.
        refreshUpdateLists();
        this.appManagerAdapter.notifyDataSetChanged();
        // 从已安装列表中新增
        if (installedManager.apps.size() > 0) {
            boolean isExisted = false;
            for (int i = 0; i < installedManager.apps.size(); i++) {
                App app = installedManager.apps.get(i);
                if (app.packageName.equals(event.getPackageName())) {
                    isExisted = true;
                    break;
                }
            }
            if (!isExisted) {
                installedManager.apps.add(0, added);
            }
            installedManager.name = getResources().getString(
                    R.string.installedManager)
                    + "("
                    + installedManager.apps.size() + ")";
        }
        this.appManagerAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新官方与非官方列表,对应集合为空,则从adapter中移除
     */
    public final void refreshUpdateLists() {
        // Removes a section from the adapter once it is empty. It never adds one back, so a
        // section that gains apps again shows only after a rebuild such as onIgnoreRemoveEvent.
        splitOfficialApps(updatableApps);
        if (officialManager.apps.size() == 0) {
            appManagerAdapter.appManagers.appManager.remove(officialManager);
        }
        if (unofficialManager.apps.size() == 0) {
            appManagerAdapter.appManagers.appManager.remove(unofficialManager);
        }
    }

    @UiThread
    void updateUpdateButton(int count) {
        // The bar is shown only when count is non-zero and at least one update has either no
        // download record or a successful one. If every update is running or failed, the bar is
        // hidden.
        boolean hasPendingDownloads = false;
        for (App app : updatableApps) {
            DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
            if ((downloadInfo != null && downloadInfo.status == DownloadManager.STATUS_SUCCESSFUL) || downloadInfo == null) {
                hasPendingDownloads = true;
                break;
            }
        }
        if (hasPendingDownloads && count != 0) {
            bottomLayout.setVisibility(View.VISIBLE);
            // 判断是否需要增量更新
            if (updateStorage.getTotalPatchBytes() != 0) {
                String used = Formatter.formatFileSize(this, sizeFormatUtil.getUsedSize());
                String remainTotal = Formatter.formatFileSize(this, sizeFormatUtil.getTotalSize() - sizeFormatUtil.getReducedSize());
                if (sizeFormatUtil.getUsedSize() == 0) {
                    used = "0 MB";
                }
                updateButton.setText(String.format(getResources().getString(R.string.btUpdateAllPatchApp), used, remainTotal));
                updateButton.setTextSize(14);
            } else {
                updateButton.setTextSize(20);
                updateButton.setText(this.getResources().getString(R.string.btUpdateAllApp) + "(" + count + ")");
            }
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    private void removeUpdatable(App ignoredApp) {
        for (int i = 0; i < updatableApps.size(); i++) {
            if (updatableApps.get(i).packageName.equals(ignoredApp.packageName)) {
                updatableApps.remove(i);
            }
        }
        updateUpdateButton(updatableApps.size());
        refreshUpdateLists();
        notifyAdapterChanged();
    }

    /**
     * Redraws one row's download state in place, where position is the row within its section. For
     * section 1, the row count of section 0 plus one is added first; the child index is then
     * position minus the first visible position plus one. Example: section 1, position 2, three
     * rows in section 0, first visible 4 gives 2+3+1=6, and child 6-4+1=3. Rows that are off
     * screen or are not AppManagerItem views are skipped.
     */
    public final void refreshItemAt(int fromType, int position) {
        int firstVisibleIndex = pinnedListView.getFirstVisiblePosition();
        if (fromType > 0) {
            position += this.appManagerAdapter.getCountForSection(fromType - 1);
            position += 1;
        }
        int commonIndex = position - firstVisibleIndex + 1;
        if (commonIndex >= 0) {
            View currentChild = pinnedListView.getChildAt(commonIndex);
            if (currentChild instanceof AppManagerItem) {
                AppManagerItem appManagerItem = (AppManagerItem) currentChild;
                DownloadInfo downloadInfo = appManagerItem.downloadStorage.getByPackage(appManagerItem.app.packageName);
                appManagerItem.updateViewAction.startDownloadInfoTask(appManagerItem.app, appManagerItem.versionInfo,
                        appManagerItem.actionButton, appManagerItem.activity, downloadInfo);
            }
        }
    }

    /**
     * The registration calls are guarded, so repeating them on every resume adds nothing. The
     * subtitle and list are refreshed in case ignores or downloads changed while the activity was
     * paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerDownloadObserver();
        refreshUpdateTitle();
        registerUpdateReceiver();
        notifyAdapterChanged();
    }

    private boolean updateReceiverRegistered = false;

    /**
     * The flag is never reset in the shown code, so after the first call the receiver stays
     * registered until onDestroy unregisters it.
     */
    private void registerUpdateReceiver() {
        if (updateReceiverRegistered) {
            return;
        }
        updateReceiverRegistered = true;
        IntentFilter finishFilter = new IntentFilter();
        finishFilter.addAction("com.garlator.tui.action.CHECK_UPDATE_MD5_FINISH");
        finishFilter.addAction(checkUpdateFinishAction);
        finishFilter.addAction(checkUpdateFailedAction);
        registerReceiver(updateReceiver, finishFilter);
    }

    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The MD5 finish action only refreshes the bar and the list, while the two
            // check-update actions rebuild everything through loadInstalledApps.
            if (intent.getAction().equals("com.garlator.tui.action.CHECK_UPDATE_MD5_FINISH")) {
                updateUpdateButton(updatableApps.size());
                appManagerAdapter.notifyDataSetChanged();
            } else {
                loadInstalledApps();
            }
        }
    };

    class DownloadChangeObserver extends ContentObserver {
        public DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // On every change to the downloads table, each recorded download id is passed as a row
            // position in section 0, and also in section 1 when both update sections exist.
            for (int downloadId : runningDownloadIds) {
                refreshItemAt(0, downloadId);
                if (officialManager.apps.size() > 0 && unofficialManager.apps.size() > 0) {
                    refreshItemAt(1, downloadId);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The three releases share one try block, so an exception from one of them skips those
        // after it.
        try {
            EventBusProvider.getBus().unregister(eventHandler);
            getContentResolver().unregisterContentObserver(downloadChangeObserver);
            unregisterReceiver(updateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class EventHandler {
        /**
         * Otto subscriber registered in onCreate; its methods read and change the activity's lists
         * directly.
         */
        @Subscribe
        public void onAppPackageAddEvent(AppPackageAddEvent event) {
            logger.debug("test--onAppPackageAddEvent():");
            onPackageAdded(event);

            // Recounts the bar after the install may have removed an update.
            updateUpdateButton(updatableApps.size());
            notifyAdapterChanged();
        }

        @Subscribe
        public void onAppPackageRemoveEvent(AppPackageRemoveEvent event) {
            // Removes the package from the installed section and remembers it in removedApp. The
            // update entry is removed only if the package was found in the installed section, and
            // then the bar is refreshed.
            App removed = null;
            if (installedManager.apps.size() > 0) {
                for (int i = 0; i < installedManager.apps.size(); i++) {
                    App app = installedManager.apps.get(i);
                    if (app.packageName.equals(event.getPackageName())) {
                        // 已安装列表移除
                        removedApp = app;
                        removed = app;
                        installedManager.apps.remove(i);
                        break;
                    }
                }
                installedManager.name = getResources().getString(
                        R.string.installedManager)
                        + "("
                        + installedManager.apps.size() + ")";
            }
            notifyAdapterChanged();

            // 检查需不需要移除升级列表
            for (int i = 0; i < updatableApps.size(); i++) {
                App afterRemoved = updatableApps.get(i);
                if (removed != null
                        && removed.packageName.equals(afterRemoved.packageName)) {
                    // 已卸载的已安装软件在升级列表中，把它移除
                    updatableApps.remove(afterRemoved);
                    updateUpdateButton(updatableApps.size());
                    break;
                }
            }
            refreshUpdateLists();
            notifyAdapterChanged();
        }

        @Subscribe
        public void onDownloadToInstallEvent(DownloadToInstallEvent event) {
            notifyAdapterChanged();
        }

        @Subscribe
        public void onDownloadCompleteEvent(DownloadCompleteEvent event) {
            // A completed download keeps a successful status, which updateUpdateButton still
            // counts, so the bar is recomputed.
            notifyAdapterChanged();
            // 刷新一键升级按钮
            updateUpdateButton(updatableApps.size());
        }

        @Subscribe
        public void onDownloadToTaskEvent(DownloadToTaskEvent event) {
            notifyAdapterChanged();
        }

        @Subscribe
        public void onIgnoreRemoveEvent(IgnoreRemoveEvent event) {
            // Rebuilds the adapter's sections: installed first, then loadUpdatableApps reloads the
            // updates and addUpdateSections puts them in front. Unlike finishLoadingIfReady, this
            // adds the installed section even when it is empty.
            appManagerAdapter.appManagers.appManager.clear();
            appManagerAdapter.appManagers.appManager.add(installedManager);
            loadUpdatableApps();
            addUpdateSections();
            updateUpdateButton(updatableApps.size());
            appManagerAdapter.notifyDataSetChanged();
        }

        @Subscribe
        public void onDownloadRunningEvent(DownloadRunningEvent event) {
            String downloadName = event.getDownloadName();
            // Only downloads whose name contains "appmanager" are recorded for the content
            // observer.
            if (!TextUtils.isEmpty(downloadName)) {
                if (downloadName.contains("appmanager")) {
                    int downloadId = event.getDownloadId();
                    runningDownloadIds.add(downloadId);
                }
            }
        }

        @Subscribe
        public void onPatchFinishEvent(PatchFinishEvent event) {
            notifyAdapterChanged();
        }

        @Subscribe
        public void onApkCacheFinishEvent(ApkCacheFinishEvent event) {
            // posted from the apk cache thread: the list is refreshed on the UI thread
            notifyAdapterChanged();
        }
    }

    /**
     * Raw Comparator over PackageInfo objects; any other type causes a ClassCastException, which
     * loadInstalledFromSystem catches around the sort.
     */
    class AppInstallDataComparator implements Comparator {
        public int compare(Object object1, Object object2) {

            PackageInfo package1;
            PackageInfo package2;
            package1 = (PackageInfo) object1;
            package2 = (PackageInfo) object2;
            return compareInstallTime(package1, package2);
        }
    }

    /**
     * Orders packages newest lastUpdateTime first: times 200 and 100 give -1, so the 200 package
     * comes first, and equal times give 0. lastUpdateTime exists only from API 9, so on older
     * platforms every pair returns 1.
     */
    private static int compareInstallTime(PackageInfo package1,
                                          PackageInfo package2) {
        if (Build.VERSION.SDK_INT >= 9) {
            return package1.lastUpdateTime > package2.lastUpdateTime ? -1
                    : package1.lastUpdateTime < package2.lastUpdateTime ? 1 : 0;
        } else {
            return 1;
        }
    }
}
