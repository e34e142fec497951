/*
 * Dagger 1 adapter that constructs AppManager and fills its six injected fields. The linker calls
 * attach first, which resolves one binding per field by its type key; getDependencies then reports
 * all of them so the graph can link them. injectMembers and get read those bindings, which stay
 * null until attach has run, so they only work after linking. The true flag matches AppManager's
 * @Singleton, so the graph keeps one shared manager.
 */
package com.brivivan.android.pc.components.install;

import android.content.Context;

import com.brivivan.android.pc.base.CommonPrefsHelper;
import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.components.apkupdate.PatchThread;
import com.brivivan.android.pc.storage.DownloadStorage;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppManager$$InjectAdapter extends Binding<AppManager> implements MembersInjector<AppManager>, Provider<AppManager> {
    private Binding<Context> contextBinding;
    private Binding<RootAppManager> rootAppManagerBinding;
    private Binding<DownloadStorage> downloadStorageBinding;
    private Binding<ConfigHelper> configHelperBinding;
    private Binding<CommonPrefsHelper> prefsHelperBinding;
    private Binding<PatchThread> patchThreadBinding;

    public AppManager$$InjectAdapter() {
        super("com.brivivan.android.pc.components.install.AppManager", "members/com.brivivan.android.pc.components.install.AppManager", true, AppManager.class);
    }

    private AppManager newInstance() {
        AppManager manager = new AppManager();
        injectMembers(manager);
        return manager;
    }

    @Override
    public final void attach(Linker linker) {
        // Each key is the fully qualified type name, with AppManager.class passed as the requiring
        // class and this adapter's class loader used to resolve the type.
        this.contextBinding = ((Binding) linker.requestBinding("android.content.Context", AppManager.class, getClass().getClassLoader()));
        this.rootAppManagerBinding = ((Binding) linker.requestBinding("com.brivivan.android.pc.components.install.RootAppManager", AppManager.class, getClass().getClassLoader()));
        this.downloadStorageBinding = ((Binding) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", AppManager.class, getClass().getClassLoader()));
        this.configHelperBinding = ((Binding) linker.requestBinding("com.brivivan.android.pc.base.ConfigHelper", AppManager.class, getClass().getClassLoader()));
        this.prefsHelperBinding = ((Binding) linker.requestBinding("com.brivivan.android.pc.base.CommonPrefsHelper", AppManager.class, getClass().getClassLoader()));
        this.patchThreadBinding = ((Binding) linker.requestBinding("com.brivivan.android.pc.components.apkupdate.PatchThread", AppManager.class, getClass().getClassLoader()));
    }

    @Override
    public final void getDependencies(Set<Binding<?>> providerBindings, Set<Binding<?>> memberBindings) {
        // All six go into memberBindings and none into providerBindings, because AppManager has a
        // no-argument constructor and receives everything through fields.
        memberBindings.add(this.contextBinding);
        memberBindings.add(this.rootAppManagerBinding);
        memberBindings.add(this.downloadStorageBinding);
        memberBindings.add(this.configHelperBinding);
        memberBindings.add(this.prefsHelperBinding);
        memberBindings.add(this.patchThreadBinding);
    }

    @Override
    public final void injectMembers(AppManager manager) {
        // Whether each value is shared depends on that binding's own scope; RootAppManager's
        // adapter is a singleton, so every AppManager sees the same root queue.
        manager.context = this.contextBinding.get();
        manager.rootAppManager = this.rootAppManagerBinding.get();
        manager.downloadStorage = this.downloadStorageBinding.get();
        manager.configHelper = this.configHelperBinding.get();
        manager.prefsHelper = this.prefsHelperBinding.get();
        manager.patchThread = this.patchThreadBinding.get();
    }

    @Override
    public final AppManager get() {
        // Same construct-then-inject order as newInstance, so the returned manager has all its
        // fields set.
        AppManager manager = new AppManager();
        injectMembers(manager);
        return manager;
    }
}
