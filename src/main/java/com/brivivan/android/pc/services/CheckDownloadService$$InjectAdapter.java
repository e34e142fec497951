/*
 * Supplies Dagger 1 with a way to create CheckDownloadService and fill its injected fields. The
 * constructor registers the adapter under both the provider key and the members key. attach must
 * run before getDependencies, get or injectMembers, because it resolves the bindings those calls
 * read. get and injectMembers both end in injectFields, which sets the three own fields and then
 * has the base-class binding inject its members into the same object.
 */
package com.brivivan.android.pc.services;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.TalkingDataHelper;
import com.garlator.downloads.SupportDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CheckDownloadService$$InjectAdapter extends Binding<CheckDownloadService>
        implements MembersInjector<CheckDownloadService>, Provider<CheckDownloadService> {
    /**
     * Stays null until attach runs, so get or injectMembers called before attach would throw
     * NullPointerException.
     */
    private Binding<DeviceHelper> deviceHelperBinding;
    private Binding<SupportDownloadManager> downloadManagerBinding;
    private Binding<TalkingDataHelper> talkingDataBinding;
    private Binding<BaseCheckService> baseCheckBinding;

    public CheckDownloadService$$InjectAdapter() {
        // The false argument makes this a non-singleton binding, so each get call builds a new
        // service object.
        super("com.brivivan.android.pc.services.CheckDownloadService", "members/com.brivivan.android.pc.services.CheckDownloadService", false,
                CheckDownloadService.class);
    }

    @Override
    public final void attach(Linker linker) {
        deviceHelperBinding = (Binding) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper",
                CheckDownloadService.class, getClass().getClassLoader());
        downloadManagerBinding = (Binding) linker.requestBinding("com.garlator.downloads.SupportDownloadManager",
                CheckDownloadService.class, getClass().getClassLoader());
        talkingDataBinding = (Binding) linker.requestBinding("com.brivivan.android.pc.base.TalkingDataHelper",
                CheckDownloadService.class, getClass().getClassLoader());
        // The members/ key fetches the supertype's members injector rather than a provider, so
        // this binding is used only through injectMembers.
        baseCheckBinding = (Binding) linker.requestBinding("members/com.brivivan.android.pc.services.BaseCheckService",
                CheckDownloadService.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four go into the members-injection set and none into the get set, because the
        // service is built with its no-argument constructor and only its fields need values.
        injectMembersBindings.add(deviceHelperBinding);
        injectMembersBindings.add(downloadManagerBinding);
        injectMembersBindings.add(talkingDataBinding);
        injectMembersBindings.add(baseCheckBinding);
    }

    private CheckDownloadService createInstance() {
        CheckDownloadService instance = new CheckDownloadService();
        injectFields(instance);
        return instance;
    }

    private void injectFields(CheckDownloadService object) {
        object.deviceHelper2 = this.deviceHelperBinding.get();
        object.downloadManager2 = this.downloadManagerBinding.get();
        object.talkingDataHelper = this.talkingDataBinding.get();
        // Runs after this class's own three fields are assigned, so the base class's injected
        // members are filled into the same instance last.
        this.baseCheckBinding.injectMembers(object);
    }

    @Override
    public final CheckDownloadService get() {
        CheckDownloadService instance = new CheckDownloadService();
        injectFields(instance);
        return instance;
    }

    @Override
    public final void injectMembers(CheckDownloadService object) {
        injectFields(object);
    }
}
