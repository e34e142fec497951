/*
 * Supplies BaseViewActionOld objects and fills their thirteen injected fields through Dagger 1's
 * runtime binding model. The linker calls attach first, which resolves one Binding per dependency
 * from its string key. getDependencies then reports those bindings so the graph can link and
 * validate them. Only after that may get or injectMembers run, because both dereference the
 * binding fields, which stay null until attach has filled them. get builds the object with the
 * no-argument constructor and hands field assignment to injectMembers, so creating a new object
 * and injecting into an existing one share one code path.
 */
package com.brivivan.android.pc.ui.market;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.api.download.DownloadApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FileHelper;
import com.brivivan.android.pc.base.FormatHelper;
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
 * One object serves as graph binding, provider and members injector, so the same instance answers
 * lookups by key, creates new objects and injects into existing ones.
 */
public final class BaseViewActionOld$$InjectAdapter extends Binding<BaseViewActionOld> implements Provider<BaseViewActionOld>, MembersInjector<BaseViewActionOld> {
    /**
     * Each binding field holds the resolved source for one injected field of BaseViewActionOld;
     * all of them are null before attach.
     */
    private Binding<FormatHelper> formatHelper;
    private Binding<MyDownloadManager> downloadManager;
    private Binding<DeviceHelper> deviceHelper;
    private Binding<AppManager> appManager;
    private Binding<DownloadStorage> downloadStorage;
    private Binding<DownloadApi> downloadApi;
    private Binding<ImageLoader> imageLoader;
    private Binding<DisplayImageOptions> iconOptions;
    private Binding<UpdateStorage> updateStorage;
    private Binding<InstalledStorage> installedStorage;
    private Binding<Context> context;
    private Binding<FileHelper> fileHelper;
    private Binding<SupportDownloadManager> supportDownloadManager;

    public BaseViewActionOld$$InjectAdapter()
    {
        // The first key names the provided type and the second the members-injection key with its
        // members/ prefix. false marks the binding as not a singleton, so each get call builds a
        // new object. The class argument is the requiring type passed for lookup and error
        // reporting.
        super("com.brivivan.android.pc.ui.market.BaseViewActionOld", "members/com.brivivan.android.pc.ui.market.BaseViewActionOld", false, com.brivivan.android.pc.ui.market.BaseViewActionOld.class);
    }

    @Override
    public final void attach(Linker paramLinker)
    {
        // Each request passes BaseViewActionOld.class as the requiring type and this adapter's
        // class loader for loading the binding. The raw Binding cast is needed because
        // requestBinding returns a wildcard-typed binding.
        this.formatHelper = ((Binding)paramLinker.requestBinding("com.brivivan.android.pc.base.FormatHelper", com.brivivan.android.pc.ui.market.BaseViewActionOld.class, getClass().getClassLoader()));
        this.downloadManager = ((Binding)paramLinker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", com.brivivan.android.pc.ui.market.BaseViewActionOld.class, getClass().getClassLoader()));
        this.deviceHelper = ((Binding)paramLinker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", com.brivivan.android.pc.ui.market.BaseViewActionOld.class, getClass().getClassLoader()));
        this.appManager = ((Binding)paramLinker.requestBinding("com.brivivan.android.pc.components.install.AppManager", com.brivivan.android.pc.ui.market.BaseViewActionOld.class, getClass().getClassLoader()));
        this.downloadStorage = ((Binding)paramLinker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", com.brivivan.android.pc.ui.market.BaseViewActionOld.class, getClass().getClassLoader()));
        this.downloadApi = ((Binding)paramLinker.requestBinding("com.brivivan.android.pc.api.download.DownloadApi", com.brivivan.android.pc.ui.market.BaseViewActionOld.class, getClass().getClassLoader()));
        this.imageLoader = ((Binding)paramLinker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", com.brivivan.android.pc.ui.market.BaseViewActionOld.class, getClass().getClassLoader()));
        // The key carries the Named("icon") qualifier, so it resolves only to the qualified
        // DisplayImageOptions. It must match the annotation on the field exactly, or linking fails
        // for this key.
        this.iconOptions = ((Binding)paramLinker.requestBinding("@javax.inject.Named(value=icon)/com.nostra13.universalimageloader.core.DisplayImageOptions", com.brivivan.android.pc.ui.market.BaseViewActionOld.class, getClass().getClassLoader()));
        this.updateStorage = ((Binding)paramLinker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", com.brivivan.android.pc.ui.market.BaseViewActionOld.class, getClass().getClassLoader()));
        this.installedStorage = ((Binding)paramLinker.requestBinding("com.brivivan.android.pc.storage.InstalledStorage", com.brivivan.android.pc.ui.market.BaseViewActionOld.class, getClass().getClassLoader()));
        this.context = ((Binding)paramLinker.requestBinding("android.content.Context", com.brivivan.android.pc.ui.market.BaseViewActionOld.class, getClass().getClassLoader()));
        this.fileHelper = ((Binding)paramLinker.requestBinding("com.brivivan.android.pc.base.FileHelper", com.brivivan.android.pc.ui.market.BaseViewActionOld.class, getClass().getClassLoader()));
        this.supportDownloadManager = ((Binding)paramLinker.requestBinding("com.garlator.downloads.SupportDownloadManager", com.brivivan.android.pc.ui.market.BaseViewActionOld.class, getClass().getClassLoader()));
    }

    /**
     * The first set is for bindings needed by get and the second for injected members. Every
     * dependency goes into the second set because the object is built without constructor
     * arguments and receives each value through a field.
     */
    @Override
    public final void getDependencies(Set<Binding<?>> paramSet1, Set<Binding<?>> paramSet2)
    {
        paramSet2.add(this.formatHelper);
        paramSet2.add(this.downloadManager);
        paramSet2.add(this.deviceHelper);
        paramSet2.add(this.appManager);
        paramSet2.add(this.downloadStorage);
        paramSet2.add(this.downloadApi);
        paramSet2.add(this.imageLoader);
        paramSet2.add(this.iconOptions);
        paramSet2.add(this.updateStorage);
        paramSet2.add(this.installedStorage);
        paramSet2.add(this.context);
        paramSet2.add(this.fileHelper);
        paramSet2.add(this.supportDownloadManager);
    }

    @Override
    public final BaseViewActionOld get()
    {
        // Each call creates a new object, matching the non-singleton flag passed to the super
        // constructor.
        BaseViewActionOld localBaseViewActionOld = new BaseViewActionOld();
        injectMembers(localBaseViewActionOld);
        return localBaseViewActionOld;
    }

    @Override
    public final void injectMembers(BaseViewActionOld paramBaseViewActionOld)
    {
        // Values are written straight into package-private fields, so this adapter must stay in
        // the same package as the class. Each cast turns the raw get result into the field's type.
        paramBaseViewActionOld.formatHelper = ((FormatHelper)this.formatHelper.get());
        paramBaseViewActionOld.downloadManager = ((MyDownloadManager)this.downloadManager.get());
        paramBaseViewActionOld.deviceHelper = ((DeviceHelper)this.deviceHelper.get());
        paramBaseViewActionOld.appManager = ((AppManager)this.appManager.get());
        paramBaseViewActionOld.downloadStorage = ((DownloadStorage)this.downloadStorage.get());
        paramBaseViewActionOld.downloadApi = ((DownloadApi)this.downloadApi.get());
        paramBaseViewActionOld.imageLoader = ((ImageLoader)this.imageLoader.get());
        paramBaseViewActionOld.iconOptions = ((DisplayImageOptions)this.iconOptions.get());
        paramBaseViewActionOld.updateStorage = ((UpdateStorage)this.updateStorage.get());
        paramBaseViewActionOld.installedStorage = ((InstalledStorage)this.installedStorage.get());
        paramBaseViewActionOld.context = ((Context)this.context.get());
        paramBaseViewActionOld.fileHelper = ((FileHelper)this.fileHelper.get());
        paramBaseViewActionOld.supportDownloadManager = ((SupportDownloadManager)this.supportDownloadManager.get());
    }
}
