/*
 * Dagger 1 binding that builds and fills TpkInstallActivity. attach resolves one binding per
 * injected field through the Linker, getDependencies reports all of them as members-injection
 * dependencies, and injectMembers copies each binding's instance into the matching package-private
 * field of the activity. attach must run before get or injectMembers, because every binding field
 * stays null until it does.
 */
package com.brivivan.android.pc.components.tpkinstall;

import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FileHelper;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.brivivan.db.DataPackDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing members injection of com.brivivan.android.pc.components.tpkinstall.TpkInstallActivity.
 * Injected constructor, optional injections and members injections
 * have been merged into single inject adapter.
 */
public final class TpkInstallActivity$$InjectAdapter extends Binding<TpkInstallActivity>
        implements MembersInjector<TpkInstallActivity>, Provider<TpkInstallActivity> {
    /**
     * Each field holds the linked binding for the activity field of the same name. All eight stay
     * null until attach fills them.
     */
    private Binding<ConfigHelper> configHelper;
    private Binding<FileHelper> fileHelper;
    private Binding<DeviceHelper> deviceHelper;
    private Binding<DataPackDao> dataPackDao;
    private Binding<AppManager> appManager;
    private Binding<DownloadStorage> downloadStorage;
    private Binding<MyDownloadManager> downloadManager;
    private Binding<UmengHelper> umengHelper;

    public TpkInstallActivity$$InjectAdapter() {
        // The provide key is the bare class name and the members key carries the members/ prefix.
        // The false argument marks the binding as not singleton, so get builds a new activity on
        // each call.
        super("com.brivivan.android.pc.components.tpkinstall.TpkInstallActivity", "members/com.brivivan.android.pc.components.tpkinstall.TpkInstallActivity", false, TpkInstallActivity.class);
    }

    /**
     * Used internally to link bindings/provider together.
     */
    @Override
    public void attach(Linker linker) {
        // Keys are fully qualified class names with no qualifier. TpkInstallActivity is passed as
        // the requester, so a missing binding is reported against it, and the adapter's own class
        // loader is used to find the other adapters.
        configHelper = (Binding<ConfigHelper>) linker.requestBinding("com.brivivan.android.pc.base.ConfigHelper", TpkInstallActivity.class, getClass().getClassLoader());
        fileHelper = (Binding<FileHelper>) linker.requestBinding("com.brivivan.android.pc.base.FileHelper", TpkInstallActivity.class, getClass().getClassLoader());
        deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", TpkInstallActivity.class, getClass().getClassLoader());
        dataPackDao = (Binding<DataPackDao>) linker.requestBinding("com.brivivan.db.DataPackDao", TpkInstallActivity.class, getClass().getClassLoader());
        appManager = (Binding<AppManager>) linker.requestBinding("com.brivivan.android.pc.components.install.AppManager", TpkInstallActivity.class, getClass().getClassLoader());
        downloadStorage = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", TpkInstallActivity.class, getClass().getClassLoader());
        downloadManager = (Binding<MyDownloadManager>) linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", TpkInstallActivity.class, getClass().getClassLoader());
        umengHelper = (Binding<UmengHelper>) linker.requestBinding("com.brivivan.android.pc.base.UmengHelper", TpkInstallActivity.class, getClass().getClassLoader());
    }

    /**
     * Used internally to retrieve dependencies of Provider implementations.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All eight go into the members-injection set and none into getBindings, because the
        // activity is built with its no-argument constructor and has nothing injected through a
        // constructor.
        injectMembersBindings.add(configHelper);
        injectMembersBindings.add(fileHelper);
        injectMembersBindings.add(deviceHelper);
        injectMembersBindings.add(dataPackDao);
        injectMembersBindings.add(appManager);
        injectMembersBindings.add(downloadStorage);
        injectMembersBindings.add(downloadManager);
        injectMembersBindings.add(umengHelper);
    }

    /**
     * Returns a fully-injected instance of TpkInstallActivity.
     * Injected constructor, optional injections and members injections
     * have been merged into single inject adapter.
     */
    @Override
    public TpkInstallActivity get() {
        // The plain constructor runs first and the fields are filled afterwards. The activity
        // itself instead calls the object graph's inject on itself in onCreate, which also reaches
        // injectMembers.
        TpkInstallActivity result = new TpkInstallActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * optional injections and includes all injections
     * to supertypes.
     */
    @Override
    public void injectMembers(TpkInstallActivity object) {
        // Each get() returns whatever its binding supplies, so whether instances are shared
        // depends on how those bindings are scoped. Fields are assigned in the same order they
        // were linked.
        object.configHelper = configHelper.get();
        object.fileHelper = fileHelper.get();
        object.deviceHelper = deviceHelper.get();
        object.dataPackDao = dataPackDao.get();
        object.appManager = appManager.get();
        object.downloadStorage = downloadStorage.get();
        object.downloadManager = downloadManager.get();
        object.umengHelper = umengHelper.get();
    }

}
