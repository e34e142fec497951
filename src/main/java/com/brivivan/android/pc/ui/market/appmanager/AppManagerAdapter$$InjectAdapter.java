/*
 * Builds and fills AppManagerAdapter instances for a Dagger 1 object graph. attach asks the Linker
 * for one binding per dependency: the Context that feeds the constructor, the seven injected field
 * types, and a members binding for the SectionedBaseAdapter superclass. getDependencies reports
 * these bindings to the graph. get constructs the adapter from the Context, then calls
 * injectMembers, which assigns the seven fields and hands the same object to the superclass
 * binding. attach must run before get or injectMembers, because every binding field stays null
 * until then.
 */
package com.brivivan.android.pc.ui.market.appmanager;

import android.content.Context;
import android.content.pm.PackageManager;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.ui.market.UpdateViewAction;
import com.brivivan.db.AppUpdateIgnoreDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

public final class AppManagerAdapter$$InjectAdapter extends Binding implements MembersInjector, Provider {
    private Binding<PackageManager> packageManager;
    private Binding<AppUpdateIgnoreDao> appUpdateIgnoreDao;
    private Binding<UpdateStorage> updateStorage;
    private Binding<UpdateViewAction> updateViewAction;
    /**
     * Injects only the fields declared on SectionedBaseAdapter into an adapter that already
     * exists; it is never asked to provide an instance.
     */
    private Binding<SectionedBaseAdapter> supertype;
    private Binding<Context> context;
    private Binding<AppManagerActivity> activity;
    private Binding<DownloadStorage> downloadStorage;
    private Binding<DeviceHelper> deviceHelper;

    @Override
    public final void attach(Linker linker) {
        // Context is requested as a plain key because get passes it to the constructor, unlike the
        // other dependencies, which are assigned to fields afterwards.
        this.context = (Binding<Context>) linker.requestBinding("android.content.Context", AppManagerAdapter.class, getClass().getClassLoader());
        this.activity = (Binding<AppManagerActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.appmanager.AppManagerActivity", AppManagerAdapter.class, getClass().getClassLoader());
        this.packageManager = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", AppManagerAdapter.class, getClass().getClassLoader());
        this.downloadStorage = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", AppManagerAdapter.class, getClass().getClassLoader());
        this.deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", AppManagerAdapter.class, getClass().getClassLoader());
        this.appUpdateIgnoreDao = (Binding<AppUpdateIgnoreDao>) linker.requestBinding("com.brivivan.db.AppUpdateIgnoreDao", AppManagerAdapter.class, getClass().getClassLoader());
        this.updateStorage = (Binding<UpdateStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", AppManagerAdapter.class, getClass().getClassLoader());
        this.updateViewAction = (Binding<UpdateViewAction>) linker.requestBinding("com.brivivan.android.pc.ui.market.UpdateViewAction", AppManagerAdapter.class, getClass().getClassLoader());
        // The members/ prefix asks for a binding that injects fields into an existing object
        // rather than one that creates a new object.
        this.supertype = (Binding<SectionedBaseAdapter>) linker.requestBinding("members/za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter", AppManagerAdapter.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set getBindings, Set injectMembersBindings) {
        // Context goes into the first set because get needs it to construct the adapter, while the
        // rest go into the members set because only injectMembers uses them.
        getBindings.add(this.context);
        injectMembersBindings.add(this.activity);
        injectMembersBindings.add(this.packageManager);
        injectMembersBindings.add(this.downloadStorage);
        injectMembersBindings.add(this.deviceHelper);
        injectMembersBindings.add(this.appUpdateIgnoreDao);
        injectMembersBindings.add(this.updateStorage);
        injectMembersBindings.add(this.updateViewAction);
        injectMembersBindings.add(this.supertype);
    }

    @Override
    public final Object get() {
        // The constructor has to run first, because field injection needs an object to write into.
        AppManagerAdapter result = new AppManagerAdapter(this.context.get());
        injectMembers(result);
        return result;
    }

    private AppManagerAdapter createAdapter() {
        AppManagerAdapter result = new AppManagerAdapter(this.context.get());
        injectMembers(result);
        return result;
    }

    @Override
    public final void injectMembers(Object object) {
        AppManagerAdapter adapter = (AppManagerAdapter) object;
        adapter.activity = this.activity.get();
        adapter.packageManager = this.packageManager.get();
        adapter.downloadStorage = this.downloadStorage.get();
        adapter.deviceHelper = this.deviceHelper.get();
        adapter.appUpdateIgnoreDao = this.appUpdateIgnoreDao.get();
        adapter.updateStorage = this.updateStorage.get();
        adapter.updateViewAction = this.updateViewAction.get();
        // Superclass fields are filled last, after this class's seven fields are set.
        this.supertype.injectMembers(adapter);
    }

    public AppManagerAdapter$$InjectAdapter() {
        // Passes the provide key, the members key with its members/ prefix, false for the
        // singleton flag, and the class that requires it; get builds a new adapter on every call.
        super("com.brivivan.android.pc.ui.market.appmanager.AppManagerAdapter", "members/com.brivivan.android.pc.ui.market.appmanager.AppManagerAdapter", false, AppManagerAdapter.class);
    }
}
