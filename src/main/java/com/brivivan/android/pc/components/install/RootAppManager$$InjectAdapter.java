/*
 * Dagger 1 adapter that builds the singleton RootAppManager (true flag) and injects its context,
 * download storage, task queue and task provider. attach must run before injectMembers or get,
 * because those methods read the bindings that attach fills in.
 */
package com.brivivan.android.pc.components.install;

import android.content.Context;

import com.brivivan.android.pc.storage.DownloadStorage;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RootAppManager$$InjectAdapter extends Binding<RootAppManager> implements MembersInjector<RootAppManager>, Provider<RootAppManager> {
    private Binding<Context> contextBinding;
    private Binding<DownloadStorage> downloadStorageBinding;
    private Binding<AppManageTaskQueue> taskQueueBinding;
    private Binding<Provider<InstallAppTask>> taskProviderBinding;

    public RootAppManager$$InjectAdapter() {
        super("com.brivivan.android.pc.components.install.RootAppManager", "members/com.brivivan.android.pc.components.install.RootAppManager", true, RootAppManager.class);
    }

    private RootAppManager newInstance() {
        RootAppManager manager = new RootAppManager();
        injectMembers(manager);
        return manager;
    }

    @Override
    public final void attach(Linker linker) {
        this.contextBinding = ((Binding) linker.requestBinding("android.content.Context", RootAppManager.class, getClass().getClassLoader()));
        this.downloadStorageBinding = ((Binding) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", RootAppManager.class, getClass().getClassLoader()));
        this.taskQueueBinding = ((Binding) linker.requestBinding("com.brivivan.android.pc.components.install.AppManageTaskQueue", RootAppManager.class, getClass().getClassLoader()));
        // The key is the Provider type itself, so the manager receives a factory and can request a
        // fresh InstallAppTask on every enqueue.
        this.taskProviderBinding = ((Binding) linker.requestBinding("javax.inject.Provider<com.brivivan.android.pc.components.install.InstallAppTask>", RootAppManager.class, getClass().getClassLoader()));
    }

    @Override
    public final void getDependencies(Set<Binding<?>> providerBindings, Set<Binding<?>> memberBindings) {
        // All four are field dependencies; the constructor takes none.
        memberBindings.add(this.contextBinding);
        memberBindings.add(this.downloadStorageBinding);
        memberBindings.add(this.taskQueueBinding);
        memberBindings.add(this.taskProviderBinding);
    }

    @Override
    public final void injectMembers(RootAppManager manager) {
        manager.context = this.contextBinding.get();
        manager.downloadStorage = this.downloadStorageBinding.get();
        manager.taskQueue = this.taskQueueBinding.get();
        // The raw cast converts the binding's value to the Provider type that the field declares.
        manager.taskProvider = ((Provider) this.taskProviderBinding.get());
    }

    @Override
    public final RootAppManager get() {
        // Same construct-then-inject order as newInstance.
        RootAppManager manager = new RootAppManager();
        injectMembers(manager);
        return manager;
    }
}
