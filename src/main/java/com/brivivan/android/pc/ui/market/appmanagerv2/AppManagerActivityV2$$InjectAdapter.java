/*
 * Binds AppManagerActivityV2 in a Dagger object graph. attach asks the linker for one binding per
 * injected field type, plus the members binding of the base activity. getDependencies reports all
 * of them as members-injection dependencies. injectMembers copies one instance from each binding
 * into the activity's fields, then lets the base-class binding inject its own members. get builds
 * a new activity and injects it in the same way.
 */
package com.brivivan.android.pc.ui.market.appmanagerv2;

import android.content.pm.PackageManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.requests.AppUpdateHttpHandler;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<com.brivivan.android.pc.ui.market.appmanagerv2.AppManagerActivityV2>}
 * with injected members.
 * <p/>
 * See {@link com.brivivan.android.pc.ui.market.appmanagerv2.AppManagerActivityV2} for the type. It is
 * created automatically by the annotation processor.
 */
public final class AppManagerActivityV2$$InjectAdapter extends Binding<AppManagerActivityV2>
            implements MembersInjector<AppManagerActivityV2>, Provider<AppManagerActivityV2> {
    /**
     * One binding per injected field of the activity; each is null until attach runs, so get and
     * injectMembers need attach to have run first.
     */
    private Binding<AppManagerAdapter> adapterBinding;
    private Binding<ImageLoader> imageLoaderBinding;
    private Binding<AppUpdateHttpHandler> appUpdateHttpHandlerBinding;
    private Binding<PackageManager> packageManagerBinding;
    private Binding<MyDownloadManager> downloadManagerBinding;
    private Binding<DownloadStorage> downloadStorageBinding;
    private Binding<DownLoadStatHttpHandler> downLoadStatHttpHandlerBinding;
    private Binding<AppManager> installAppManagerBinding;
    private Binding<DeviceHelper> deviceHelperBinding;
    /**
     * Members-only binding for the superclass, through which the fields declared in
     * BaseSherlockFragmentActivity are injected.
     */
    private Binding<BaseSherlockFragmentActivity> baseActivityBinding;

    public AppManagerActivityV2$$InjectAdapter() {
        // The first key names the provided type and the second, with the "members/" prefix, names
        // members injection; false marks the binding as non-singleton, and the activity class is
        // recorded as what requires it.
        super("com.brivivan.android.pc.ui.market.appmanagerv2.AppManagerActivityV2", "members/com.brivivan.android.pc.ui.market.appmanagerv2.AppManagerActivityV2", false, AppManagerActivityV2.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each key is a fully qualified type name and must match a binding the graph can supply;
        // the activity class is passed as the requirer.
        adapterBinding = (Binding<AppManagerAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.appmanagerv2.AppManagerAdapter", AppManagerActivityV2.class, getClass().getClassLoader());
        imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", AppManagerActivityV2.class, getClass().getClassLoader());
        appUpdateHttpHandlerBinding = (Binding<AppUpdateHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.AppUpdateHttpHandler", AppManagerActivityV2.class, getClass().getClassLoader());
        packageManagerBinding = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", AppManagerActivityV2.class, getClass().getClassLoader());
        downloadManagerBinding = (Binding<MyDownloadManager>) linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", AppManagerActivityV2.class, getClass().getClassLoader());
        downloadStorageBinding = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", AppManagerActivityV2.class, getClass().getClassLoader());
        downLoadStatHttpHandlerBinding = (Binding<DownLoadStatHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.DownLoadStatHttpHandler", AppManagerActivityV2.class, getClass().getClassLoader());
        installAppManagerBinding = (Binding<AppManager>) linker.requestBinding("com.brivivan.android.pc.components.install.AppManager", AppManagerActivityV2.class, getClass().getClassLoader());
        deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", AppManagerActivityV2.class, getClass().getClassLoader());
        // Asks only for members injection of the base class; the false flag lets that class have
        // no injectable members.
        baseActivityBinding = (Binding<BaseSherlockFragmentActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity", AppManagerActivityV2.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency goes to the members set and none to the constructor set, because the
        // activity is built with its no-arg constructor and receives everything through fields.
        injectMembersBindings.add(adapterBinding);
        injectMembersBindings.add(imageLoaderBinding);
        injectMembersBindings.add(appUpdateHttpHandlerBinding);
        injectMembersBindings.add(packageManagerBinding);
        injectMembersBindings.add(downloadManagerBinding);
        injectMembersBindings.add(downloadStorageBinding);
        injectMembersBindings.add(downLoadStatHttpHandlerBinding);
        injectMembersBindings.add(installAppManagerBinding);
        injectMembersBindings.add(deviceHelperBinding);
        injectMembersBindings.add(baseActivityBinding);
    }

    @Override
    public AppManagerActivityV2 get() {
        // The binding is non-singleton, so each call makes and injects a new activity.
        AppManagerActivityV2 result = new AppManagerActivityV2();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AppManagerActivityV2 object) {
        // These direct field writes need the activity's fields to be non-private and in this
        // package; the activity's own fields are set before the base-class binding runs.
        object.adapter = adapterBinding.get();
        object.imageLoader = imageLoaderBinding.get();
        object.appUpdateHttpHandler = appUpdateHttpHandlerBinding.get();
        object.packageManager = packageManagerBinding.get();
        object.downloadManager = downloadManagerBinding.get();
        object.downloadStorage = downloadStorageBinding.get();
        object.downLoadStatHttpHandler = downLoadStatHttpHandlerBinding.get();
        object.installAppManager = installAppManagerBinding.get();
        object.deviceHelper = deviceHelperBinding.get();
        baseActivityBinding.injectMembers(object);
    }
}
