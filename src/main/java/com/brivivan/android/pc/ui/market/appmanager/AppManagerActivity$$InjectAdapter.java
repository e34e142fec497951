/*
 * Dagger binding that builds AppManagerActivity objects and fills their injected fields. The
 * linker first calls attach, which looks up one binding for each injected field plus a members
 * binding for the BaseSherlockFragmentActivity base class. getDependencies then reports those
 * bindings so the graph can be checked. Both injectMembers (for an activity that already exists)
 * and get (which constructs one) go through injectActivity, which copies each binding's value into
 * the matching field and then lets the base-class binding inject its own members. attach must run
 * before either injection path, because every binding field stays null until then.
 */
package com.brivivan.android.pc.ui.market.appmanager;

import android.content.pm.PackageManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.base.TalkingDataHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.requests.AppUpdateHttpHandler;
import com.brivivan.android.pc.requests.DownLoadStatAllHttpHandler;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.brivivan.android.pc.utils.CheckAppUpdateUtil;
import com.brivivan.android.pc.utils.SizeFormatUtil;
import com.brivivan.db.AppUpdateIgnoreDao;
import com.garlator.downloads.SupportDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for members of {@link AppManagerActivity}. Note this binding can be
 * used both to inject members
 * and provide an instance of the {@link AppManagerActivity} itself.
 */
public final class AppManagerActivity$$InjectAdapter
        extends Binding<AppManagerActivity>
        implements MembersInjector<AppManagerActivity>, Provider<AppManagerActivity> {

    private Binding<AppManagerAdapter> adapterBinding;
    private Binding<ImageLoader> imageLoaderBinding;
    private Binding<AppUpdateHttpHandler> appUpdateHandlerBinding;
    private Binding<PackageManager> packageManagerBinding;
    private Binding<MyDownloadManager> downloadManagerBinding;
    private Binding<DownloadStorage> downloadStorageBinding;
    private Binding<DownLoadStatHttpHandler> statHandlerBinding;
    private Binding<DownLoadStatAllHttpHandler> statAllHandlerBinding;
    private Binding<AppManager> installAppManagerBinding;
    private Binding<DeviceHelper> deviceHelperBinding;
    private Binding<UpdateStorage> updateStorageBinding;
    private Binding<AppUpdateIgnoreDao> ignoreDaoBinding;
    private Binding<InstalledStorage> installedStorageBinding;
    private Binding<CheckAppUpdateUtil> checkUpdateUtilBinding;
    private Binding<SupportDownloadManager> supportDownloadBinding;
    private Binding<TalkingDataHelper> talkingDataBinding;
    private Binding<SizeFormatUtil> sizeFormatBinding;
    private Binding<NetWorkHelper> netWorkHelperBinding;
    /**
     * Members-only binding for the base class, used to inject the fields AppManagerActivity
     * inherits rather than to create anything.
     */
    private Binding<BaseSherlockFragmentActivity> supertypeBinding;

    public AppManagerActivity$$InjectAdapter() {
        // The first key is the provide key (the plain class name) and the second is the
        // members-injection key with the "members/" prefix; false marks the binding as not a
        // singleton, so every get() builds a fresh activity.
        super("com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity",
              "members/com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity", false, AppManagerActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public final void attach(Linker linker) {
        // Each request names the dependency by its fully qualified class name, which is the key
        // the graph registers it under, and passes AppManagerActivity as the class that needs it
        // and this adapter's class loader. The unchecked cast is needed because requestBinding
        // returns a wildcard binding.
        adapterBinding =
                (Binding<AppManagerAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.appmanager.AppManagerAdapter",
                                                                   AppManagerActivity.class, getClass().getClassLoader());
        imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader",
                                                                          AppManagerActivity.class, getClass().getClassLoader());
        appUpdateHandlerBinding = (Binding<AppUpdateHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.AppUpdateHttpHandler",
                                                                                        AppManagerActivity.class,
                                                                                        getClass().getClassLoader());
        packageManagerBinding = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager",
                                                                                AppManagerActivity.class, getClass().getClassLoader());
        downloadManagerBinding =
                (Binding<MyDownloadManager>) linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager",
                                                                   AppManagerActivity.class, getClass().getClassLoader());
        downloadStorageBinding =
                (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage",
                                                                 AppManagerActivity.class, getClass().getClassLoader());
        statHandlerBinding =
                (Binding<DownLoadStatHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.DownLoadStatHttpHandler",
                                                                         AppManagerActivity.class, getClass().getClassLoader());
        statAllHandlerBinding = (Binding<DownLoadStatAllHttpHandler>) linker.requestBinding(
                "com.brivivan.android.pc.requests.DownLoadStatAllHttpHandler",
                AppManagerActivity.class, getClass().getClassLoader());
        installAppManagerBinding = (Binding<AppManager>) linker.requestBinding("com.brivivan.android.pc.components.install.AppManager",
                                                                               AppManagerActivity.class, getClass().getClassLoader());
        deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper",
                                                                            AppManagerActivity.class, getClass().getClassLoader());
        updateStorageBinding = (Binding<UpdateStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage",
                                                                              AppManagerActivity.class, getClass().getClassLoader());
        ignoreDaoBinding = (Binding<AppUpdateIgnoreDao>) linker.requestBinding("com.brivivan.db.AppUpdateIgnoreDao",
                                                                               AppManagerActivity.class, getClass().getClassLoader());
        installedStorageBinding =
                (Binding<InstalledStorage>) linker.requestBinding("com.brivivan.android.pc.storage.InstalledStorage",
                                                                  AppManagerActivity.class, getClass().getClassLoader());
        checkUpdateUtilBinding = (Binding<CheckAppUpdateUtil>) linker.requestBinding("com.brivivan.android.pc.utils.CheckAppUpdateUtil",
                                                                                     AppManagerActivity.class,
                                                                                     getClass().getClassLoader());
        supportDownloadBinding =
                (Binding<SupportDownloadManager>) linker.requestBinding("com.garlator.downloads.SupportDownloadManager",
                                                                        AppManagerActivity.class, getClass().getClassLoader());
        talkingDataBinding = (Binding<TalkingDataHelper>) linker.requestBinding("com.brivivan.android.pc.base.TalkingDataHelper",
                                                                                AppManagerActivity.class, getClass().getClassLoader());
        sizeFormatBinding = (Binding<SizeFormatUtil>) linker.requestBinding("com.brivivan.android.pc.utils.SizeFormatUtil",
                                                                            AppManagerActivity.class, getClass().getClassLoader());
        netWorkHelperBinding = (Binding<NetWorkHelper>) linker.requestBinding("com.brivivan.android.pc.base.NetWorkHelper",
                                                                              AppManagerActivity.class, getClass().getClassLoader());
        // The "members/" prefix asks for the base class's member-injection binding instead of a
        // provider. Unlike the other requests this one passes two extra flags; the first, false,
        // lets a base class with no @Inject fields still link.
        supertypeBinding =
                (Binding<BaseSherlockFragmentActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity",
                                                                              AppManagerActivity.class, getClass().getClassLoader(),
                                                                              false, true);
    }

    /**
     * Only the members-injection set is filled, because the activity is built through its
     * no-argument constructor and needs nothing at construction time; getBindings stays untouched.
     * Listing all nineteen bindings lets the linker check that each one can be satisfied before
     * any injection runs.
     */
    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(adapterBinding);
        injectMembersBindings.add(imageLoaderBinding);
        injectMembersBindings.add(appUpdateHandlerBinding);
        injectMembersBindings.add(packageManagerBinding);
        injectMembersBindings.add(downloadManagerBinding);
        injectMembersBindings.add(downloadStorageBinding);
        injectMembersBindings.add(statHandlerBinding);
        injectMembersBindings.add(statAllHandlerBinding);
        injectMembersBindings.add(installAppManagerBinding);
        injectMembersBindings.add(deviceHelperBinding);
        injectMembersBindings.add(updateStorageBinding);
        injectMembersBindings.add(ignoreDaoBinding);
        injectMembersBindings.add(installedStorageBinding);
        injectMembersBindings.add(checkUpdateUtilBinding);
        injectMembersBindings.add(supportDownloadBinding);
        injectMembersBindings.add(talkingDataBinding);
        injectMembersBindings.add(sizeFormatBinding);
        injectMembersBindings.add(netWorkHelperBinding);
        injectMembersBindings.add(supertypeBinding);
    }

    /**
     * Injects the dependencies of the given {@code instance}.
     */
    @Override
    public final void injectMembers(AppManagerActivity instance) {
        // Path used when the activity already exists, as when it calls objectGraph.inject(this) on
        // itself; no new instance is made.
        injectActivity(instance);
    }

    /**
     * Returns a new instance of {@link AppManagerActivity} with its
     * dependencies injected.
     */
    @Override
    public final AppManagerActivity get() {
        // Construction and injection happen in that order, so the returned activity already has
        // every field set; because the binding is not a singleton, each call yields a new object.
        AppManagerActivity result = createActivity();
        injectActivity(result);
        return result;
    }

    /**
     * Creates a new instance of {@link AppManagerActivity}.
     */
    private AppManagerActivity createActivity() {
        // Uses the public no-argument constructor; no constructor injection takes place.
        AppManagerActivity result = new AppManagerActivity();
        return result;
    }

    /**
     * Injects the dependencies of {@code instance}, which may be of {@code
     * AppManagerActivity} or any of its
     * subclasses.
     */
    private void injectActivity(AppManagerActivity instance) {
        // Writes straight into the activity's package-private fields, which is why this adapter
        // must sit in the same package. Each get() returns whatever that binding supplies, new or
        // shared depending on the binding's own scope.
        instance.appManagerAdapter = adapterBinding.get();
        instance.imageLoader = imageLoaderBinding.get();
        instance.appUpdateHttpHandler = appUpdateHandlerBinding.get();
        instance.packageManager = packageManagerBinding.get();
        instance.myDownloadManager = downloadManagerBinding.get();
        instance.downloadStorage = downloadStorageBinding.get();
        instance.downLoadStatHttpHandler = statHandlerBinding.get();
        instance.downLoadStatAllHttpHandler = statAllHandlerBinding.get();
        instance.installAppManager = installAppManagerBinding.get();
        instance.deviceHelper = deviceHelperBinding.get();
        instance.updateStorage = updateStorageBinding.get();
        instance.appUpdateIgnoreDao = ignoreDaoBinding.get();
        instance.installedStorage = installedStorageBinding.get();
        instance.checkAppUpdateUtil = checkUpdateUtilBinding.get();
        instance.supportDownloadManager = supportDownloadBinding.get();
        instance.talkingDataHelper = talkingDataBinding.get();
        instance.sizeFormatUtil = sizeFormatBinding.get();
        instance.netWorkHelper = netWorkHelperBinding.get();
        // Runs after the activity's own fields are set, and hands the same instance to the
        // base-class binding so that inherited @Inject fields are filled too.
        supertypeBinding.injectMembers(instance);
    }

}
