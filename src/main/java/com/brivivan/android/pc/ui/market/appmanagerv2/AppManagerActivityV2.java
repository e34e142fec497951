/*
 * Lists the device's apps in a pinned-header list with two sections: apps that have updates, shown
 * above user-installed apps. onCreate injects services and shows a loading dialog. A background
 * load then reads installed packages, splits them into user and system apps and posts both lists
 * to the update server; once both load flags are set, the UI thread adds the sections, sets up the
 * update bar and dismisses the dialog. The upgrade button queues downloads or installs for each
 * updatable row, and bus events and download content changes keep the sections and counts current.
 * installedManager, updateManager, updates and the load flags are shared by background and
 * UI-thread methods.
 */
package com.brivivan.android.pc.ui.market.appmanagerv2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.brivivan.android.pc.otto.AppPackageAddEvent;
import com.brivivan.android.pc.otto.AppPackageRemoveEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.requests.AppUpdateHttpHandler;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.AppManager;
import com.brivivan.android.pc.storage.beans.DownloadUrlV2;
import com.brivivan.android.pc.storage.beans.Updates;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.base.dialog.LoadingDialog;
import com.brivivan.android.pc.ui.market.ActionbarBackView;
import com.brivivan.android.pc.ui.market.ActionbarBackView_;
import com.brivivan.android.pc.ui.market.download.DownloadReceiver;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.garlator.downloads.Downloads;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.Collections;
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

@EActivity(R.layout.activity_appmanager)
public class AppManagerActivityV2 extends BaseSherlockFragmentActivity {
    public Logger logger = Logger.getLogger("AppManagerActivityV2");
    @Pref
    CommonPrefs_ commonPrefs;
    @ViewById
    PinnedHeaderListView listView;
    @ViewById
    LinearLayout updateBar;
    @ViewById
    public Button upgradeButton;
    /**
     * Filled by the object graph in onCreate; these stay null until objectGraph.inject runs, so
     * nothing may use them before that.
     */
    @Inject
    AppManagerAdapter adapter;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppUpdateHttpHandler appUpdateHttpHandler;
    @Inject
    PackageManager packageManager;
    @Inject
    MyDownloadManager downloadManager;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    DownLoadStatHttpHandler downLoadStatHttpHandler;
    @Inject
    com.brivivan.android.pc.components.install.AppManager installAppManager;
    @Inject
    DeviceHelper deviceHelper;
    @org.androidannotations.annotations.App
    MyApplication myApplication;
    @Extra
    public boolean fromUpdateNotice;

    private ActionbarBackView actionBarBackView;

    private ObjectGraph objectGraph;
    private ObjectGraph getObjectGraph() {
        return objectGraph;
    }
    
    public LoadingDialog loadingDialog;

    /**
     * Installed section; after a load its apps list is the same object as installedApps, so
     * clearing one empties the other.
     */
    AppManager installedManager = new AppManager();
    ArrayList<App> installedApps = new ArrayList<App>();
    /**
     * Apps with the system flag, plus this app itself; they are sent to the update server as
     * sysApps but are not added as a section here.
     */
    ArrayList<App> systemApps = new ArrayList<App>();
    /**
     * Set by the loaders and reset by refreshIfLoaded; the UI is rebuilt only after both flags are
     * true.
     */
    public boolean installLoaded = false;

    /**
     * Update section; when updates exist, its apps list is a new list copied from the server's
     * user and system entries, not one of the lists held in updates.
     */
    AppManager updateManager = new AppManager();
    /**
     * Last server response, read again by onUpgradeClick to build the stored package string.
     */
    Updates updates = new Updates();
    public boolean updateLoaded = false;
    private AppManagerActivityV2$EventHandler eventHandler = new AppManagerActivityV2$EventHandler(this);
    /**
     * Last entry taken out of the installed list by onPackageRemoved, kept so that onPackageAdded
     * can put it back.
     */
    App removedApp = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity module is layered on the application graph, and inject fills every @Inject
        // field here and in the base activity; this must happen before the adapter is cleared
        // below.
        objectGraph = myApplication.getApplicationGraph().plus(new AppManagerActivityModuleV2(AppManagerActivityV2.this));
        objectGraph.inject(AppManagerActivityV2.this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        actionBarBackView = ActionbarBackView_.build(this);
        // Empties the adapter's section list, so the sections added by the later refresh are the
        // only ones shown.
        adapter.appManagers.appManager.clear();
        // Runs on a background thread; the loading dialog stays up until refreshIfLoaded dismisses
        // it.
        loadAllApps();
    }

    private void rebuildObjectGraph() {
        // Swaps in a new graph and reassigns every @Inject field from it.
        objectGraph = myApplication.getApplicationGraph().plus(new AppManagerActivityModuleV2(AppManagerActivityV2.this));
        objectGraph.inject(AppManagerActivityV2.this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Hides the standard home icon and title so that only the custom back view, stretched to
        // full width, fills the bar; this needs actionBarBackView to have been built in onCreate.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        actionBarBackView.setTitle(getResources().getString(R.string.appManager));
        getSupportActionBar().setCustomView(actionBarBackView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        return true;
    }

    @AfterViews
    private void setupListView() {
        listView.setAdapter(adapter);
        // Pauses image loading while the user drags the list, but keeps loading during a fling.
        PauseOnScrollListener listener = new PauseOnScrollListener(imageLoader, true, false);
        listView.setOnScrollListener(listener);
    } 

    @Override
    public void onResume() {
        super.onResume();
        // Registered on resume but unregistered only on destroy: the bus ignores a second
        // register of the same handler, and the observer is registered only once.
        EventBusProvider.getBus().register(eventHandler);
        registerDownloadObserver();
    }

    @Background
    public void loadAllApps() {
        // Installed apps must load first, because fetchUpdates sends installedApps and systemApps,
        // which only loadInstalledApps fills.
        installedManager.apps.clear();
        installedManager = loadInstalledApps();
        updateManager.apps.clear();
        updateManager = loadUpdateApps();
        // The first posted call finds both flags true, rebuilds the UI and resets the flags; the
        // second call then finds them false and does nothing.
        refreshIfLoaded();
        refreshIfLoaded();
    }

    private void refreshInstalledManager() {
        installedManager.apps.clear();
        // loadInstalledApps returns the same installedManager object, so this assignment keeps the
        // instance the adapter may already hold.
        installedManager = loadInstalledApps();
    }

    private AppManager loadInstalledApps() {
        logger.a("------------getInstallAppManager()");
        // 获得应用列表
        List<PackageInfo> packageInfos = new ArrayList<PackageInfo>();
        packageInfos.clear();
        installedApps.clear();
        systemApps.clear();

        // A package that disappears between the listing and the lookup throws
        // NameNotFoundException and is left out of the list.
        for (ApplicationInfo applicationInfo : packageManager.getInstalledApplications(PackageManager.GET_ACTIVITIES)) {
            try {
                packageInfos.add(packageManager.getPackageInfo(applicationInfo.packageName, 0));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        try {
			// Newest update first, so both the installed section and the lists sent to the server
			// follow that order.
			Collections.sort(packageInfos, new AppManagerActivityV2$AppInstallDataComparator());
		} catch (Exception e) {
			e.printStackTrace();
		}
        List<PackageInfo> packageInfosCopy = packageInfos;
        for(PackageInfo packageInfo : packageInfosCopy) {
            App app = new App();
            app.packageName = packageInfo.packageName;
            app.versionCode = packageInfo.versionCode;
            app.versionName = packageInfo.versionName;
            app.changelog = "";

            // Masking the flags with FLAG_SYSTEM gives 0 for ordinary apps; a set bit, or this
            // app's own package, sends the entry to systemApps.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0 && !packageInfo.packageName.equals(getPackageName())) {// 非系统应用，非自己
                installedApps.add(app);
            } else {
                systemApps.add(app);
            }
        }
        logger.a("------------mAppManagerInstall" + installedApps.size());

        // With no user apps, the name is left as it was and installedManager.apps keeps its
        // cleared list; the flag is still set, so the refresh is not held back.
        if (installedApps.size() > 0) {
            installedManager.apps = installedApps;
            // Example: 12 user apps give the installed label followed by "(12)".
            installedManager.name = getResources().getString(R.string.appManagerInstalled) + "(" + installedManager.apps.size() + ")";
        }
        installLoaded = true;
        return installedManager;
    }

    @UiThread
    void refreshInstalledUi() {
    	int size = installedManager.apps.size();
        logger.a("------------refreshInstallUi" + size);
        if(size > 0){
            // Appended at the end; refreshUpdateUi then inserts the update section at index 0, so
            // updates appear above installed apps.
            adapter.appManagers.appManager.add(installedManager);
        }
        adapter.notifyDataSetChanged();
    }

    private AppManager loadUpdateApps() {
        logger.a("------------getUpdateAppManager()");
        ArrayList<App> needUpdates = new ArrayList<App>();
        // When offline, no request is made and needUpdates stays empty, so the update section is
        // not added.
        if (AppUpdateHttpHandler.isNetworkAvailable(this)) {
            updates.userApps.clear();
            updates.sysApps.clear();
            updates = fetchUpdates();
            needUpdates = toAppList(updates);
        }
        logger.a("------------mAppManagerUpdate" + needUpdates.size());
        if (needUpdates.size() > 0) {
            updateManager.apps = needUpdates;
            updateManager.name = getResources().getString(R.string.appManagerNeedUpdate) + "(" + updateManager.apps.size() + ")";
        }
        updateLoaded = true;
        return updateManager;
    }

    private Updates fetchUpdates() {
        Updates updates = new Updates ();
        try {
            Updates param = new Updates();

            if (installedApps.size() > 0) {
                param.userApps = installedApps;
            }
            if (systemApps.size() > 0) {
                param.sysApps = systemApps;
            }
            // Lists that are left empty keep the new Updates object's own defaults in the JSON.
            String paramJson = param.toJson();
            // If serializing or the request throws, the exception is printed and the empty Updates
            // created above is returned.
            updates = appUpdateHttpHandler.requestUpdates(false, paramJson);
            logger.a("------------mAppManagerUpdate " + "mNeedUpdates" + updates.userApps.size() + updates.sysApps.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updates;
    }

    private static ArrayList<App> toAppList(Updates updates) {
        ArrayList<App> needUpdates = new ArrayList<App>();
        needUpdates.clear();
        // User-app updates come first, then system ones: 2 user entries and 1 system entry give
        // three entries in that order.
        if (updates.userApps.size() > 0) {
            needUpdates.addAll(updates.userApps);
        }
        if (updates.sysApps.size() > 0) {
            needUpdates.addAll(updates.sysApps);
        }
        return needUpdates;
    }

    private void reloadUpdateApps() {
        updateManager.apps.clear();
        logger.a("------------getUpdateAppManager()");
        // 获得更新列表
        ArrayList<App> needUpdates = new ArrayList<App>();
        if (AppUpdateHttpHandler.isNetworkAvailable(this)) {
            updates.userApps.clear();
            updates.sysApps.clear();
            updates = fetchUpdates();
            needUpdates = toAppList(updates);
        }
        logger.a("------------mAppManagerUpdate" + needUpdates.size());

        if (needUpdates.size() > 0) {
            updateManager.apps = needUpdates;
            updateManager.name = getResources().getString(R.string.appManagerNeedUpdate) + "(" + updateManager.apps.size() + ")";
        }
        updateLoaded = true;
        updateManager = updateManager;

        // Only updateLoaded is set here, so this refresh goes ahead only when installLoaded is
        // still true as well.
        refreshIfLoaded();
    }

    @UiThread
    void refreshUpdateUi() {
    	int size = updateManager.apps.size();
        if (size > 0) {
            // Inserted at index 0 so the update section is section 0, which hasPendingUpdates and
            // onUpgradeClick rely on.
            adapter.appManagers.appManager.add(0, updateManager);
        }

        // The bar shows only if some row's button reads as an update; with 4 entries the button
        // then reads the update label plus "(4)", and if every button shows other text the bar
        // stays hidden.
        if(!hasPendingUpdates()){
            updateBar.setVisibility(View.GONE);
        }else{
            updateBar.setVisibility(View.VISIBLE);
            upgradeButton.setText(getResources().getString(R.string.menu_update) + "(" + size + ")");
        }

        adapter.notifyDataSetChanged();
    }

    @UiThread
    void refreshIfLoaded() {
        if (installLoaded && updateLoaded) {
            // The flags are reset before the refresh, so a later load has to set both again.
            installLoaded = false;
            updateLoaded = false;
            // Installed goes first and updates second, so the index-0 insert puts updates on top.
            refreshInstalledUi();
            refreshUpdateUi();
            if(loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
    }

    private boolean hasPendingUpdates() {
        boolean hasPending = false;
        if (updateManager.apps.size() > 0) {
            for (int index = 0; index < updateManager.apps.size(); index++) {
                // Builds a fresh row view for section 0 with no view to reuse and reads its button
                // text; this costs one view per update entry and assumes section 0 is the update
                // section.
                AppManagerAdapter.ViewHolder viewHolder = (AppManagerAdapter.ViewHolder) adapter.buildItemView(0,
                        index, null).getTag();
                String name = viewHolder.actionButton.getText().toString();
                if (name.contains(getResources().getString(R.string.appManagerUpdate))) {
                    hasPending = true;
                    break;
                }
            }
        }
        return hasPending;
    }

    @UiThread
    public void showToast(String msg) {
        Toast.makeText(AppManagerActivityV2.this, msg, Toast.LENGTH_SHORT).show();
    }

    private String joinUpdatePackages() {
        String updatePackages = "";
        if (updates.userApps.size() > 0) {
            ArrayList<App> userApps = updates.userApps;
            for (int index = 0; index < updates.userApps.size(); index++) {
                updatePackages += userApps.get(index).packageName;
            }
        }
        if (updates.sysApps.size() > 0) {
            ArrayList<App> sysApps = updates.sysApps;
            for (int index = 0; index < updates.sysApps.size(); index++) {
                updatePackages += sysApps.get(index).packageName;
            }
        }
        return updatePackages;
    }

    @Click(R.id.upgradeButton)
    final void onUpgradeClick() {
        String packages = "";
        if (updates.userApps.size() > 0) {
            ArrayList<App> userApps = updates.userApps;
            for (int index = 0; index < updates.userApps.size(); index++) {
                packages += userApps.get(index).packageName;
            }
        }
        if (updates.sysApps.size() > 0) {
            ArrayList<App> sysApps = updates.sysApps;
            for (int index = 0; index < updates.sysApps.size(); index++) {
                packages += sysApps.get(index).packageName;
            }
        }
        // Package names are joined without a separator, so com.a followed by com.b is stored as
        // "com.acom.b".
        commonPrefs.updatePackages().a(packages);

        updateBar.setVisibility(View.GONE);

        if (updateManager.apps.size() > 0) {
            for (int index = 0; index < updateManager.apps.size(); index++) {
                // Reads the app from adapter section 0, so section 0 must be the update section,
                // in the same order as updateManager.apps.
                App app = adapter.appManagers.appManager.get(0).apps.get(index);
                AppManagerAdapter.ViewHolder viewHolder = (AppManagerAdapter.ViewHolder) adapter.buildItemView(0,
                        index, null).getTag();

                if(viewHolder.actionButton.canUpgrade() ){
                    // Rows without a download URL get the failure toast, and nothing is queued for
                    // them.
                    if(app.latestApk == null || TextUtils.isEmpty(app.latestApk.downloadUrl)) {
                        showToast(getResources().getString(R.string.appManagerFailed));
                    }else{
                        // needsDownload queues a new download; otherwise the file already
                        // downloaded under the app title is installed, and if no file path is
                        // known the URL is fetched in the background.
                        if(viewHolder.actionButton.needsDownload() ){
                            downloadManager.addDownload(app);

                            showPendingState(viewHolder,app);
                            showToast(getResources().getString(R.string.appManagerAdded));
                        }else if(viewHolder.actionButton.canUpgrade()){
                            String path = downloadManager.getDownloadedFilePath(app.title);
                            if (!TextUtils.isEmpty(path)) {
                                if (!installAppManager.isSilentInstallEnabled()) {
                                    installAppManager.install(path);
                                } else {
                                    // The package goes into DownloadReceiver's shared set before
                                    // the silent install starts.
                                    DownloadReceiver.installingPackages.add(app.packageName);
                                    showPendingState(viewHolder,app);
                                    installAppManager.silentInstall(path,app.packageName);
                                }
                            } else {
                                fetchDownloadUrl(viewHolder, app, index);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles one row with the same steps as the loop body in onUpgradeClick, with the install
     * step moved into startDownloadOrInstall.
     */
    private void handleUpdateClick(AppManagerAdapter.ViewHolder viewHolder, App app, int index) {
        if(app.latestApk == null || TextUtils.isEmpty(app.latestApk.downloadUrl)){
            showToast(getResources().getString(R.string.appManagerFailed));
        }else{
            if(viewHolder.actionButton.needsDownload() ){
                downloadManager.addDownload(app);

                showPendingState(viewHolder,app);
                showToast(getResources().getString(R.string.appManagerAdded));
            }else if(viewHolder.actionButton.canUpgrade()){
                String path = downloadManager.getDownloadedFilePath(app.title);
                if (!TextUtils.isEmpty(path)) {
                    startDownloadOrInstall(viewHolder,path, app);
                } else {
                    fetchDownloadUrl(viewHolder, app, index);
                }
            }
        }
    }

    private void startDownloadOrInstall(AppManagerAdapter.ViewHolder viewHolder, String path, App app) {
        // Only installs the given file: through the normal installer flow when silent install is
        // off, otherwise silently, after recording the package and marking the row pending.
        if (!installAppManager.isSilentInstallEnabled()) {
            installAppManager.install(path);
        } else {
            DownloadReceiver.installingPackages.add(app.packageName);
            showPendingState(viewHolder, app);
            installAppManager.silentInstall(path, app.packageName);
        }
    }

    @Background
    public void fetchDownloadUrl(AppManagerAdapter.ViewHolder viewHolder, App app, int index) {
        DownloadUrlV2 downloadUrl = null;
        try {
            // The source tag carries the row index, so index 2 sends "m/u/appmanager2".
            downloadUrl = downLoadStatHttpHandler.getDownloadUrl(app, "m/u/appmanager" + index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On an exception or a null result no UI callback runs, so the user sees no message.
        if (downloadUrl != null) {
            onDownloadUrlResult(viewHolder, app, downloadUrl.url, downloadUrl.state);
        }
    }

    @UiThread
    public void onDownloadUrlResult(AppManagerAdapter.ViewHolder viewHolder, App app, String url, int state) {
        if (TextUtils.isEmpty(String.valueOf(state))) {
            showToast(getResources().getString(R.string.appManagerFetchDownloadFailed));
        } else if (state == downLoadStatHttpHandler.getExpiredState()) {
            showToast(getResources().getString(R.string.appManagerDownloadUrlExpired));
        } else if (state == downLoadStatHttpHandler.getForbiddenState()) {
            showToast(getResources().getString(R.string.appManagerDownloadUrlForbidden));
        } else {
            // The row turns pending and the list redraws only when the download manager accepts
            // the URL.
            if (downloadManager.addDownloadWithUrl(app, url)) {
                showPendingState(viewHolder, app);

                adapter.notifyDataSetChanged();
            }
        }
    }

    private void showPendingState(AppManagerAdapter.ViewHolder viewHolder, App app) {
        // Dereferences app.latestApk, which the callers check first; the row is marked pending
        // only once storage holds a record for that URL.
        if (downloadStorage.findByUrl(app.latestApk.downloadUrl) != null) {
            viewHolder.actionButton.setPending();
            viewHolder.titleView.setText(getResources().getString(R.string.appManagerPending));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both unregisters share one try block, so an exception from the bus skips the observer
        // unregister.
        try{
            EventBusProvider.getBus().unregister(eventHandler);
            unregisterDownloadObserver();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void registerDownloadObserver() {
        // The null check stops repeated onResume calls from adding a second observer; true also
        // reports changes on any URI below the downloads content URI.
        if (downloadChangeObserver == null) {
            downloadChangeObserver = new AppManagerActivityV2$DownloadChangeObserver(this, new Handler());
            getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true, downloadChangeObserver);
        }
    }

    private void unregisterDownloadObserver() {
        getContentResolver().unregisterContentObserver(downloadChangeObserver);
    }

    private AppManagerActivityV2$DownloadChangeObserver downloadChangeObserver;

    @UiThread
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    };

	public final void onPackageRemoved(AppPackageRemoveEvent event) {
		App app = null;
		logger.a("appPackageRemovedAction---");
		// Finds the first installed entry with the event's package name, removes it by position
		// and recounts; removing com.x from [a, com.x, b] leaves two entries and a label ending in
		// "(2)".
		if(installedManager.apps.size() > 0){
			int removedPosition = -1;
			for(int index = 0; index < installedManager.apps.size(); index++){
				app = installedManager.apps.get(index);
				if(app.packageName.equals(event.getPackageName())){
					removedApp = app;
					logger.a("appPackageRemovedAction---:" + app.packageName);
					removedPosition = index;
					break;
				}
			}
			if(removedPosition != -1){
				installedManager.apps.remove(removedPosition);
			}else{
				// Clearing app means that a package not shown as installed leaves the update list
				// untouched below.
				app = null;
			}
			installedManager.name = getResources().getString(R.string.appManagerInstalled) + "(" + installedManager.apps.size() + ")";
		}
		refreshAdapter();
		
		//updateManager
		if(updateManager.apps.size() > 0){
			App mApp = null;
            boolean hasPackage = false;
			for(int index = 0; index < updateManager.apps.size(); index++){
				mApp = updateManager.apps.get(index);
				// Matched against the removed installed entry rather than against the event's
				// package name directly.
				if(app != null && app.packageName.equals(mApp.packageName)){
					hasPackage = true;
					break;
				}
			}
            if(hasPackage){
                updateManager.apps.remove(mApp);
                updateUpdateCount(updateManager.apps.size());
            }
		}
		refreshUpdateName();
		refreshAdapter();
	}

	public final void onPackageAdded(AppPackageAddEvent event) {
		App app = null;
		logger.a("appPackageAddAction---");

		// The matching update entry is removed by index and kept in app so it can be reused below.
		if(updateManager.apps.size() > 0){
			for(int index = 0; index < updateManager.apps.size(); index++){
				App candidate = updateManager.apps.get(index);
				if(candidate.packageName.equals(event.getPackageName())){
					app = candidate;
					logger.a("appPackageAddAction---:" + app.packageName);
					updateManager.apps.remove(index);
					break;
				}
			}
		}
		refreshUpdateName();
		
		// An entry is put at the top only when the installed list is non-empty and lacks the
		// package: the former update entry if one was found, else removedApp, each with its
		// version name read from the device.
		if(installedManager.apps.size() > 0){
			boolean hash = false;
			for(int index = 0; index < installedManager.apps.size(); index++){
				App mapp = installedManager.apps.get(index);
				if(mapp.packageName.equals(event.getPackageName())){
					hash = true;
					break;
				}
			}
			if(!hash){
				if(app != null){
					app.versionName = deviceHelper.getVersionName(this, event.getPackageName());
					installedManager.apps.add(0, app);
				}else if(removedApp != null){
					removedApp.versionName = deviceHelper.getVersionName(this, event.getPackageName());
					installedManager.apps.add(0, removedApp);
				}
			}
			installedManager.name = getResources().getString(R.string.appManagerInstalled) + "(" + installedManager.apps.size() + ")";
		}
	}
	
	private void refreshUpdateName() {
		// With no updates left, the section object is removed from the adapter instead of being
		// relabelled.
		if(updateManager.apps.size() > 0){
			updateManager.name = getResources().getString(R.string.appManagerNeedUpdate) + "(" + updateManager.apps.size() + ")";
		}else{
			adapter.appManagers.appManager.remove(updateManager);
		}
	}

    @UiThread
    void updateUpdateCount(int size) {
        // Hidden when no row shows the update label or size is 0; when rows are pending, a
        // negative size such as the -1 that follows from an install event with an empty list
        // leaves the bar as it was.
        if (!hasPendingUpdates() || size == 0) {
            updateBar.setVisibility(View.GONE);
        } else {
            if (size > 0) {
                updateBar.setVisibility(View.VISIBLE);
                upgradeButton.setText(getResources().getString(R.string.menu_update) + "(" + size + ")");
            }
        }
    }
}
