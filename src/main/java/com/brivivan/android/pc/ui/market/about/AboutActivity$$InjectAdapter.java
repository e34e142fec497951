/*
 * Supplies AboutActivity instances and fills their injected fields for Dagger's runtime graph.
 * attach looks up one binding for each dependency by its key string, getDependencies reports those
 * bindings to the graph, and get or injectMembers then reads a value from each. attach has to run
 * before get or injectMembers, because the binding fields stay null until it does. Injection ends
 * by passing the same object to the BaseActivity members binding, so the superclass fields are
 * filled too.
 */
package com.brivivan.android.pc.ui.market.about;

import com.brivivan.android.pc.api.lab.LabApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FileHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.ui.market.TuiUpdateAgent;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AboutActivity$$InjectAdapter extends Binding<AboutActivity> implements Provider<AboutActivity>, MembersInjector<AboutActivity> {
    private Binding<MyDownloadManager> downloadManager;
    private Binding<LabApi> labApi;
    private Binding<DeviceHelper> deviceHelper;
    private Binding<TuiUpdateAgent> tuiUpdateAgent;
    private Binding<DownloadStorage> downloadStorage;
    private Binding<FileHelper> fileHelper;
    private Binding<FormatHelper> formatHelper;
    private Binding<BaseActivity> supertype;

    public AboutActivity$$InjectAdapter() {
        // The first key is the provider key and the second is the members-injection key. false
        // marks the binding as not a singleton, so each get call builds a new activity.
        super("com.brivivan.android.pc.ui.market.about.AboutActivity", "members/com.brivivan.android.pc.ui.market.about.AboutActivity", false, AboutActivity.class);
    }

    public void attach(Linker linker) {
        // Each request names AboutActivity as the type that requires the key and resolves it with
        // this adapter's class loader.
        this.downloadManager = (Binding<MyDownloadManager>) linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", AboutActivity.class, getClass().getClassLoader());
        this.labApi = (Binding<LabApi>) linker.requestBinding("com.brivivan.android.pc.api.lab.LabApi", AboutActivity.class, getClass().getClassLoader());
        this.deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", AboutActivity.class, getClass().getClassLoader());
        this.tuiUpdateAgent = (Binding<TuiUpdateAgent>) linker.requestBinding("com.brivivan.android.pc.ui.market.TuiUpdateAgent", AboutActivity.class, getClass().getClassLoader());
        this.downloadStorage = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", AboutActivity.class, getClass().getClassLoader());
        this.fileHelper = (Binding<FileHelper>) linker.requestBinding("com.brivivan.android.pc.base.FileHelper", AboutActivity.class, getClass().getClassLoader());
        this.formatHelper = (Binding<FormatHelper>) linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", AboutActivity.class, getClass().getClassLoader());
        // The members/ prefix asks for BaseActivity's field injector, not for a provider of
        // BaseActivity.
        this.supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseActivity", AboutActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * All eight bindings go into the second set, the one for members injection, and none go into
     * the first. get builds the object with a no-argument constructor, so it needs nothing beyond
     * field injection.
     */
    public void getDependencies(Set<Binding<?>> set, Set<Binding<?>> set2) {
        set2.add(this.downloadManager);
        set2.add(this.labApi);
        set2.add(this.deviceHelper);
        set2.add(this.tuiUpdateAgent);
        set2.add(this.downloadStorage);
        set2.add(this.fileHelper);
        set2.add(this.formatHelper);
        set2.add(this.supertype);
    }

    /**
     * The activity is built with the no-argument constructor and then has its fields filled, so
     * the object is complete only after injectMembers returns.
     */
    public AboutActivity get() {
        AboutActivity aboutActivity = new AboutActivity();
        injectMembers(aboutActivity);
        return aboutActivity;
    }

    /**
     * Each field gets a fresh get call on its binding, and that binding's scope decides whether
     * the value is shared or new. The supertype call comes last and covers the fields declared in
     * BaseActivity.
     */
    public void injectMembers(AboutActivity aboutActivity) {
        aboutActivity.downloadManager = this.downloadManager.get();
        aboutActivity.labApi = this.labApi.get();
        aboutActivity.deviceHelper = this.deviceHelper.get();
        aboutActivity.tuiUpdateAgent = this.tuiUpdateAgent.get();
        aboutActivity.downloadStorage = this.downloadStorage.get();
        aboutActivity.fileHelper = this.fileHelper.get();
        aboutActivity.formatHelper = this.formatHelper.get();
        this.supertype.injectMembers(aboutActivity);
    }
}
