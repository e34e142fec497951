/*
 * Lists user-installed apps, most recently updated first, and drops a row once its pending package
 * is found to be gone. After the views exist, loadInstalledApps runs in the background: it fills
 * packageInfos from PackageManager, sorts them, and builds appInfos for non-system apps other than
 * this one. showAppList then binds an UninstallAdapter over that same list on the UI thread. On
 * resume, a non-empty pendingPackage starts removePendingApp, which looks the package up off the
 * main thread and, if it is missing, has refreshAdapter remove the matching row on the UI thread.
 * The generated UninstallFragment_ supplies the threading for the annotated methods.
 */
package com.brivivan.android.pc.ui.market.appcenter.uninstall;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ProgressBar;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.otto.AppPackageRemoveEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.ui.market.appcenter.AppManagerActivity;
import com.brivivan.db.DataPackDao;
import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.BackgroundExecutor;
import org.apache.log4j.Logger;

@EFragment(R.layout.uninstall_main)
public class UninstallFragment extends Fragment {

    @App
    MyApplication app;
    @Inject
    InstalledStorage installedStorage;
    @Inject
    PackageManager packageManager;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    DataPackDao dataPackDao;
    public Logger logger = Logger.getLogger(getClass().getSimpleName());
    @ViewById
    RecyclerView recyclerView;
    @ViewById
    ProgressBar progressBar;
    public UninstallAdapter adapter;
    private ImageLoader imageLoader;
    /**
     * The adapter shares this list, so it must be changed only through refreshAdapter or before
     * showAppList binds it.
     */
    public List<AppInfo> appInfos = new ArrayList<AppInfo>();
    /**
     * This is working storage for one load: it is cleared and refilled each time loadInstalledApps
     * runs.
     */
    public List<PackageInfo> packageInfos = new ArrayList<PackageInfo>();
    private LinearLayoutManager layoutManager;
    public String pendingPackage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ImageLoader is created here and released in onDestroy, so it lives as long as the
        // fragment.
        imageLoader = new ImageLoader(getContext());
        // Injection must finish before the views exist, because loadInstalledApps reads
        // packageManager.
        injectDependencies();
        // The subscription is removed again in onDestroy.
        EventBusProvider.getBus().register(this);
    }

    private void injectDependencies() {
        // The cast means the host must be an AppManagerActivity; any other activity throws
        // ClassCastException.
        AppManagerActivity activity = (AppManagerActivity) getActivity();
        ObjectGraph graph = activity.getObjectGraph();
        // If the activity has not built its graph yet, it is asked to build it before injecting.
        if (graph == null) {
            activity.injectDependencies();
            graph = activity.getObjectGraph();
        }
        graph.inject(this);
    }

    @Subscribe
    public void onAppPackageRemoveEvent(AppPackageRemoveEvent event) {
    }

    @AfterViews
    private void initViews() {
        recyclerView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        loadInstalledApps();
    }

    /**
     * The LOAD_TAG id lets onDestroy cancel a load that is still running.
     */
    @Background(id = UninstallFragment.LOAD_TAG)
    public void loadInstalledApps() {
        try {
            // Both lists are cleared first so a second load does not duplicate rows.
            appInfos.clear();
            packageInfos.clear();
        
            // 获取已安装应用列表
            List<ApplicationInfo> list = packageManager
                    .getInstalledApplications(PackageManager.GET_ACTIVITIES);
        
            for (ApplicationInfo ai : list) {
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(
                            ai.packageName, 0);
                    packageInfos.add(packageInfo);
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
            }
            // Sorting happens before filtering, so appInfos keeps the newest-first order.
            Collections.sort(packageInfos, new UninstallFragment$AppInstallDataComparator(this, (byte) 0));
        
            for (PackageInfo packageInfo : packageInfos) {
                // 判断是否是非系统预装的应用程序
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0
                // 第三方应用
                ) {
                    // 跳过本应用自身
                    if (packageInfo.packageName.equals(getActivity().getPackageName())) {
                        continue;
                    }
                    try {
                        AppInfo info = new AppInfo();
                        info.packageName = packageInfo.packageName;
                        info.appName = DeviceHelper.getAppLabel(getActivity(),
                                packageInfo.packageName);
                        info.versionName = packageInfo.versionName;
                        // 文件总大小
                        String apkPath = packageInfo.applicationInfo.sourceDir;
                        // The size shown is the length of the APK at sourceDir, formatted as
                        // readable text by the platform Formatter.
                        String fileSizeText = Formatter.formatFileSize(getActivity(),
                                new File(apkPath).length());
                        info.fileSizeText = fileSizeText;
                        
                        appInfos.add(info);
                    } catch (Exception e) {
                        // A failure on one app skips only that app; the others are still listed.
                        continue;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This runs even after an outer failure, so the progress bar is hidden and whatever was
        // gathered is shown.
        showAppList();
    }
    @UiThread
    public void showAppList() {
        // The early returns stop work on a fragment whose view is gone; UninstallFragment_ nulls
        // recyclerView in onDestroyView.
        if (isDetached()) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        // Each call builds a new adapter over the shared appInfos list.
        adapter = new UninstallAdapter(appInfos, imageLoader, getActivity(), this);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @UiThread
    protected void refreshAdapter(AppInfo removed) {
        // The adapter reads appInfos, so the row leaves it here on the main thread, next to the notify.
        appInfos.remove(removed);
        // The row is removed before this check, so the list stays current even when no notify
        // follows.
        if (isDetached()) {
            return;
        }
        // adapter is null until showAppList has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.getBus().unregister(this);
        if (imageLoader != null) {
            imageLoader.release();
        }
        // The true argument lets a running load be interrupted.
        BackgroundExecutor.cancelAll(LOAD_TAG, true);
    }

    /**
     * loadInstalledApps and onDestroy use this same id, so the cancel reaches the load.
     */
    public static final String LOAD_TAG = "UninstallFragment_LOAD";

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(pendingPackage)) {
            removePendingApp();
        }
    }

    private void setPendingPackage(String packageName) {
        pendingPackage = packageName;
    }

    @Background
    public void removePendingApp() {
        // pendingPackage is taken and cleared first, so a later resume does not repeat the same
        // check.
        String tmp = pendingPackage;
        pendingPackage = null;
        PackageInfo info = null;
        try {
            info = packageManager.getPackageInfo(tmp, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        new StringBuilder("packageInfo ").append(info);
        // A successful lookup means the package is still installed, so its row stays.
        if (info != null) {
            return;
        }
        if (appInfos != null && appInfos.size() > 0) {
            // Rows match by packageName, and only the first match is removed; for example, a
            // pending package that was uninstalled makes the lookup throw and leaves info null, so
            // its row is removed.
            for (AppInfo app : appInfos) {
                if (TextUtils.equals(app.packageName, tmp)) {
                    // The main thread removes the row; the loop breaks right after.
                    refreshAdapter(app);
                    break;
                }
            }
        }
    }
}
