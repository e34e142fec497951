/*
 * Dagger 1 binding that builds RefreshDownloadState and fills its injected fields. attach asks the
 * Linker for one binding per dependency by its fully qualified type name; getDependencies reports
 * those same twelve bindings as members-injection dependencies; get constructs a new instance and
 * hands it to injectMembers, which sets each field from its binding. attach must run before get or
 * injectMembers, since every Binding field stays null until then.
 */
package com.brivivan.android.pc.ui.market;

import android.content.Context;

import com.brivivan.android.pc.api.download.DownloadApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FileHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.garlator.downloads.SupportDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for the injectable members of {@code RefreshDownloadState}.
 */
public final class RefreshDownloadState$$InjectAdapter
        extends Binding<RefreshDownloadState>
        implements MembersInjector<RefreshDownloadState>, Provider<RefreshDownloadState> {
    /**
     * Each field holds the resolved binding for one injected field of RefreshDownloadState and is
     * set only in attach.
     */
    private Binding<FormatHelper> formatHelper;
    private Binding<MyDownloadManager> downloadManager;
    private Binding<DeviceHelper> deviceHelper;
    private Binding<AppManager> appManager;
    private Binding<DownloadStorage> downloadStorage;
    private Binding<DownloadApi> downloadApi;
    private Binding<UpdateStorage> updateStorage;
    private Binding<InstalledStorage> installedStorage;
    private Binding<Context> context;
    private Binding<FileHelper> fileHelper;
    private Binding<SupportDownloadManager> supportDownloadManager;
    private Binding<UmengHelper> umengHelper;

    public RefreshDownloadState$$InjectAdapter() {
        // The arguments are the provide key, the members-injection key with its "members/" prefix,
        // false for not a singleton, so each get call builds a fresh instance, and the class that
        // requires the binding.
        super("com.brivivan.android.pc.ui.market.RefreshDownloadState", "members/com.brivivan.android.pc.ui.market.RefreshDownloadState", false, RefreshDownloadState.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void attach(Linker linker) {
        // Every request uses a type name as the key, names RefreshDownloadState as the requester,
        // and loads classes through this adapter's own class loader.
        formatHelper = (Binding<FormatHelper>) linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", RefreshDownloadState.class, getClass().getClassLoader());
        downloadManager = (Binding<MyDownloadManager>) linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", RefreshDownloadState.class, getClass().getClassLoader());
        deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", RefreshDownloadState.class, getClass().getClassLoader());
        appManager = (Binding<AppManager>) linker.requestBinding("com.brivivan.android.pc.components.install.AppManager", RefreshDownloadState.class, getClass().getClassLoader());
        downloadStorage = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", RefreshDownloadState.class, getClass().getClassLoader());
        downloadApi = (Binding<DownloadApi>) linker.requestBinding("com.brivivan.android.pc.api.download.DownloadApi", RefreshDownloadState.class, getClass().getClassLoader());
        updateStorage = (Binding<UpdateStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", RefreshDownloadState.class, getClass().getClassLoader());
        installedStorage = (Binding<InstalledStorage>) linker.requestBinding("com.brivivan.android.pc.storage.InstalledStorage", RefreshDownloadState.class, getClass().getClassLoader());
        // Context is requested by its plain framework type, so whichever module binds
        // android.content.Context decides which Context is injected.
        context = (Binding<Context>) linker.requestBinding("android.content.Context", RefreshDownloadState.class, getClass().getClassLoader());
        fileHelper = (Binding<FileHelper>) linker.requestBinding("com.brivivan.android.pc.base.FileHelper", RefreshDownloadState.class, getClass().getClassLoader());
        supportDownloadManager = (Binding<SupportDownloadManager>) linker.requestBinding("com.garlator.downloads.SupportDownloadManager", RefreshDownloadState.class, getClass().getClassLoader());
        umengHelper = (Binding<UmengHelper>) linker.requestBinding("com.brivivan.android.pc.base.UmengHelper", RefreshDownloadState.class, getClass().getClassLoader());
    }

    /**
     * Adds the member injection bindings this binding depends on.
     */
    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All twelve bindings go into the members-injection set and none into getBindings, because
        // construction takes no arguments and every dependency is satisfied through field
        // injection.
        injectMembersBindings.add(formatHelper);
        injectMembersBindings.add(downloadManager);
        injectMembersBindings.add(deviceHelper);
        injectMembersBindings.add(appManager);
        injectMembersBindings.add(downloadStorage);
        injectMembersBindings.add(downloadApi);
        injectMembersBindings.add(updateStorage);
        injectMembersBindings.add(installedStorage);
        injectMembersBindings.add(context);
        injectMembersBindings.add(fileHelper);
        injectMembersBindings.add(supportDownloadManager);
        injectMembersBindings.add(umengHelper);
    }

    /**
     * Returns a new, fully injected {@code RefreshDownloadState}.
     */
    @Override
    public final RefreshDownloadState get() {
        // The no-argument constructor is used; all dependencies arrive afterwards through
        // injectMembers.
        RefreshDownloadState result = new RefreshDownloadState();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@code @Inject} annotated fields in the given instance.
     */
    @Override
    public final void injectMembers(RefreshDownloadState object) {
        // The fields are package-private, so this adapter in the same package can assign them
        // directly; whether each value is shared or new depends on that dependency's own binding.
        object.formatHelper = formatHelper.get();
        object.downloadManager = downloadManager.get();
        object.deviceHelper = deviceHelper.get();
        object.appManager = appManager.get();
        object.downloadStorage = downloadStorage.get();
        object.downloadApi = downloadApi.get();
        object.updateStorage = updateStorage.get();
        object.installedStorage = installedStorage.get();
        object.context = context.get();
        object.fileHelper = fileHelper.get();
        object.supportDownloadManager = supportDownloadManager.get();
        object.umengHelper = umengHelper.get();
    }

}
