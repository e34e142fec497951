/*
 * Dagger 1 binding that constructs and field-injects TaskManagerAdapter instances. attach must run
 * first: it asks the Linker for one binding per dependency, and every later call reads those
 * fields. getDependencies reports the Context binding as the constructor argument and all other
 * bindings as member injections. get builds a new adapter from the Context and then fills its
 * fields, while injectMembers fills the fields of an adapter built elsewhere. In both cases the
 * superclass members are injected last, through a members binding for SectionedBaseAdapter.
 */
package com.brivivan.android.pc.ui.market.task;

import android.content.Context;
import android.content.pm.PackageManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.garlator.downloads.SupportDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

/**
 * Acts as a Binding, a Provider and a MembersInjector at once, so the graph can create adapters or
 * inject into existing ones through this one object.
 */
public final class TaskManagerAdapter$$InjectAdapter extends Binding<TaskManagerAdapter>
    implements MembersInjector<TaskManagerAdapter>, Provider<TaskManagerAdapter> {

    /**
     * Each field holds the resolved binding for one dependency; all of them are null until attach
     * runs, so get or injectMembers must not be called before linking.
     */
    private Binding<Context> contextBinding;
    private Binding<TaskManagerActivity> activityBinding;
    private Binding<MyDownloadManager> downloadManagerBinding;
    private Binding<SupportDownloadManager> supportDownloadManagerBinding;
    private Binding<PackageManager> packageManagerBinding;
    private Binding<ImageLoader> imageLoaderBinding;
    private Binding<FormatHelper> formatHelperBinding;
    private Binding<DeviceHelper> deviceHelperBinding;
    private Binding<NetWorkHelper> netWorkHelperBinding;
    private Binding<DownloadStorage> downloadStorageBinding;
    private Binding<DisplayImageOptions> displayImageOptionsBinding;
    private Binding<AppManager> appManagerBinding;
    private Binding<ConfigHelper> configHelperBinding;
    private Binding<InstalledStorage> installedStorageBinding;
    private Binding<SectionedBaseAdapter> sectionedBaseAdapterBinding;

    public TaskManagerAdapter$$InjectAdapter() {
        // Passes the provide key, the members key, false for not a singleton, and the class that
        // needs the binding; with false, this binding does not cache instances itself.
        super("com.brivivan.android.pc.ui.market.task.TaskManagerAdapter", "members/com.brivivan.android.pc.ui.market.task.TaskManagerAdapter", false, com.brivivan.android.pc.ui.market.task.TaskManagerAdapter.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each request names the key, the class that needs it (for error messages) and the class
        // loader used to load the binding class.
        contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", com.brivivan.android.pc.ui.market.task.TaskManagerAdapter.class, getClass().getClassLoader());
        activityBinding = (Binding<TaskManagerActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.task.TaskManagerActivity", com.brivivan.android.pc.ui.market.task.TaskManagerAdapter.class, getClass().getClassLoader());
        downloadManagerBinding = (Binding<MyDownloadManager>) linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", com.brivivan.android.pc.ui.market.task.TaskManagerAdapter.class, getClass().getClassLoader());
        supportDownloadManagerBinding = (Binding<SupportDownloadManager>) linker.requestBinding("com.garlator.downloads.SupportDownloadManager", com.brivivan.android.pc.ui.market.task.TaskManagerAdapter.class, getClass().getClassLoader());
        packageManagerBinding = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", com.brivivan.android.pc.ui.market.task.TaskManagerAdapter.class, getClass().getClassLoader());
        imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", com.brivivan.android.pc.ui.market.task.TaskManagerAdapter.class, getClass().getClassLoader());
        formatHelperBinding = (Binding<FormatHelper>) linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", com.brivivan.android.pc.ui.market.task.TaskManagerAdapter.class, getClass().getClassLoader());
        deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", com.brivivan.android.pc.ui.market.task.TaskManagerAdapter.class, getClass().getClassLoader());
        netWorkHelperBinding = (Binding<NetWorkHelper>) linker.requestBinding("com.brivivan.android.pc.base.NetWorkHelper", com.brivivan.android.pc.ui.market.task.TaskManagerAdapter.class, getClass().getClassLoader());
        downloadStorageBinding = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", com.brivivan.android.pc.ui.market.task.TaskManagerAdapter.class, getClass().getClassLoader());
        displayImageOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", com.brivivan.android.pc.ui.market.task.TaskManagerAdapter.class, getClass().getClassLoader());
        appManagerBinding = (Binding<AppManager>) linker.requestBinding("com.brivivan.android.pc.components.install.AppManager", com.brivivan.android.pc.ui.market.task.TaskManagerAdapter.class, getClass().getClassLoader());
        configHelperBinding = (Binding<ConfigHelper>) linker.requestBinding("com.brivivan.android.pc.base.ConfigHelper", com.brivivan.android.pc.ui.market.task.TaskManagerAdapter.class, getClass().getClassLoader());
        installedStorageBinding = (Binding<InstalledStorage>) linker.requestBinding("com.brivivan.android.pc.storage.InstalledStorage", com.brivivan.android.pc.ui.market.task.TaskManagerAdapter.class, getClass().getClassLoader());
        // Asks for the members binding of the superclass, to inject only its fields; the two flags
        // allow that class to have no injections and mark the request as library-level, so an
        // unused binding there is not reported as an error.
        sectionedBaseAdapterBinding = (Binding<SectionedBaseAdapter>) linker.requestBinding("members/za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter", com.brivivan.android.pc.ui.market.task.TaskManagerAdapter.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectables, Set<Binding<?>> dependencies) {
        // Only the Context binding goes into the first set, because it feeds the constructor;
        // every other binding goes into the second set because it is written to a field.
        injectables.add(contextBinding);
        dependencies.add(activityBinding);
        dependencies.add(downloadManagerBinding);
        dependencies.add(supportDownloadManagerBinding);
        dependencies.add(packageManagerBinding);
        dependencies.add(imageLoaderBinding);
        dependencies.add(formatHelperBinding);
        dependencies.add(deviceHelperBinding);
        dependencies.add(netWorkHelperBinding);
        dependencies.add(downloadStorageBinding);
        dependencies.add(displayImageOptionsBinding);
        dependencies.add(appManagerBinding);
        dependencies.add(configHelperBinding);
        dependencies.add(installedStorageBinding);
        dependencies.add(sectionedBaseAdapterBinding);
    }

    private com.brivivan.android.pc.ui.market.task.TaskManagerAdapter createInstance() {
        // Constructor injection first, then field injection, so fields assigned by the constructor
        // can be overwritten by injected values.
        com.brivivan.android.pc.ui.market.task.TaskManagerAdapter result = new com.brivivan.android.pc.ui.market.task.TaskManagerAdapter(contextBinding.get());
        injectFields(result);
        return result;
    }

    @Override
    public com.brivivan.android.pc.ui.market.task.TaskManagerAdapter get() {
        // A fresh adapter is built on every call; any sharing has to come from how the graph
        // scopes this binding.
        return createInstance();
    }

    @Override
    public void injectMembers(com.brivivan.android.pc.ui.market.task.TaskManagerAdapter rootObject) {
        // Fills the fields of an adapter someone else constructed; the Context constructor
        // argument is not touched here.
        injectFields(rootObject);
    }

    private void injectFields(com.brivivan.android.pc.ui.market.task.TaskManagerAdapter rootObject) {
        // Each get call returns whatever the bound provider gives, so scoping decides whether
        // adapters share these collaborators.
        rootObject.activity = activityBinding.get();
        rootObject.downloadManager = downloadManagerBinding.get();
        rootObject.supportDownloadManager = supportDownloadManagerBinding.get();
        rootObject.packageManager = packageManagerBinding.get();
        rootObject.imageLoader = imageLoaderBinding.get();
        rootObject.formatHelper = formatHelperBinding.get();
        rootObject.deviceHelper = deviceHelperBinding.get();
        rootObject.netWorkHelper = netWorkHelperBinding.get();
        rootObject.downloadStorage = downloadStorageBinding.get();
        rootObject.displayImageOptions = displayImageOptionsBinding.get();
        rootObject.appManager = appManagerBinding.get();
        rootObject.configHelper = configHelperBinding.get();
        rootObject.installedStorage = installedStorageBinding.get();
        // The superclass is injected after this class's own fields, so its injections can rely on
        // them already being set.
        sectionedBaseAdapterBinding.injectMembers(rootObject);
    }

}
