/*
 * Dagger 1 adapter for InstallAppTask. It is unscoped (false flag), so each get, and each call
 * through Provider<InstallAppTask>, yields a new task. attach resolves five bindings by type key,
 * getDependencies lists them as member dependencies, and injectMembers copies one value from each
 * into the task's package-private fields. RootAppManager uses this provider to make one task per
 * queued install.
 */
package com.brivivan.android.pc.components.install;

import android.content.Context;

import com.brivivan.android.pc.base.ApkCmdsExec;
import com.brivivan.android.pc.base.CommonPrefsHelper;
import com.brivivan.android.pc.storage.DownloadStorage;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class InstallAppTask$$InjectAdapter extends Binding<InstallAppTask> implements MembersInjector<InstallAppTask>, Provider<InstallAppTask> {
    private Binding<Context> contextBinding;
    private Binding<ApkCmdsExec> cmdsExecBinding;
    private Binding<AppManager> appManagerBinding;
    private Binding<DownloadStorage> downloadStorageBinding;
    private Binding<CommonPrefsHelper> prefsHelperBinding;

    public InstallAppTask$$InjectAdapter() {
        super("com.brivivan.android.pc.components.install.InstallAppTask", "members/com.brivivan.android.pc.components.install.InstallAppTask", false, InstallAppTask.class);
    }

    private InstallAppTask newInstance() {
        InstallAppTask task = new InstallAppTask();
        injectMembers(task);
        return task;
    }

    @Override
    public final void attach(Linker linker) {
        // The AppManager binding is a singleton, so every task falls back to the same manager
        // instance.
        this.contextBinding = ((Binding) linker.requestBinding("android.content.Context", InstallAppTask.class, getClass().getClassLoader()));
        this.cmdsExecBinding = ((Binding) linker.requestBinding("com.brivivan.android.pc.base.ApkCmdsExec", InstallAppTask.class, getClass().getClassLoader()));
        this.appManagerBinding = ((Binding) linker.requestBinding("com.brivivan.android.pc.components.install.AppManager", InstallAppTask.class, getClass().getClassLoader()));
        this.downloadStorageBinding = ((Binding) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", InstallAppTask.class, getClass().getClassLoader()));
        this.prefsHelperBinding = ((Binding) linker.requestBinding("com.brivivan.android.pc.base.CommonPrefsHelper", InstallAppTask.class, getClass().getClassLoader()));
    }

    @Override
    public final void getDependencies(Set<Binding<?>> providerBindings, Set<Binding<?>> memberBindings) {
        // providerBindings is left untouched because the task's constructor takes no parameters.
        memberBindings.add(this.contextBinding);
        memberBindings.add(this.cmdsExecBinding);
        memberBindings.add(this.appManagerBinding);
        memberBindings.add(this.downloadStorageBinding);
        memberBindings.add(this.prefsHelperBinding);
    }

    @Override
    public final void injectMembers(InstallAppTask task) {
        // Only injected fields are set here; apkPath and packageName stay null until
        // RootAppManager.enqueueInstall assigns them.
        task.context = this.contextBinding.get();
        task.cmdsExec = this.cmdsExecBinding.get();
        task.appManager = this.appManagerBinding.get();
        task.downloadStorage = this.downloadStorageBinding.get();
        task.prefsHelper = this.prefsHelperBinding.get();
    }

    @Override
    public final InstallAppTask get() {
        // A new task per call, so two queued installs never share a path or package name.
        InstallAppTask task = new InstallAppTask();
        injectMembers(task);
        return task;
    }
}
