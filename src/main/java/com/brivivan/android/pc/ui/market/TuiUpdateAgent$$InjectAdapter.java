/*
 * Builds TuiUpdateAgent objects for Dagger 1 and fills their eight injected fields. The graph's
 * Linker first calls attach, which looks up one binding per field by its fully-qualified type
 * name. getDependencies then reports those bindings so the graph can link them. Later, get or
 * injectMembers reads each binding's value into the matching field. attach must have run before
 * get or injectMembers, because until then every binding field is null.
 */
package com.brivivan.android.pc.ui.market;

import android.content.Context;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.requests.AppUpdateHttpHandler;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TuiUpdateAgent$$InjectAdapter extends Binding<TuiUpdateAgent>
        implements MembersInjector<TuiUpdateAgent>, Provider<TuiUpdateAgent>
{
    /**
     * One binding per injected field of TuiUpdateAgent, set only in attach and read only in
     * injectMembers.
     */
    private Binding<DownLoadStatHttpHandler> downLoadStatHandlerBinding;
    private Binding<MyDownloadManager> downloadManagerBinding;
    private Binding<NetWorkHelper> netWorkHelperBinding;
    private Binding<DeviceHelper> deviceHelperBinding;
    private Binding<Context> contextBinding;
    private Binding<UpdateStorage> updateStorageBinding;
    private Binding<AppUpdateHttpHandler> appUpdateHandlerBinding;
    private Binding<DownloadStorage> downloadStorageBinding;

    public TuiUpdateAgent$$InjectAdapter()
    {
        // The first key serves get() and the "members/" key serves injectMembers. false marks the
        // binding as not a singleton, so each get() builds a fresh agent. TuiUpdateAgent.class is
        // named as the requester of this binding.
        super("com.brivivan.android.pc.ui.market.TuiUpdateAgent", "members/com.brivivan.android.pc.ui.market.TuiUpdateAgent", false, TuiUpdateAgent.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker)
    {
        // Each key is a bare type name with no qualifier, so it matches the unqualified binding
        // for that type. The cast is unchecked because requestBinding's result is not typed to the
        // field.
        downLoadStatHandlerBinding = (Binding<DownLoadStatHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.DownLoadStatHttpHandler", TuiUpdateAgent.class, getClass().getClassLoader());
        downloadManagerBinding = (Binding<MyDownloadManager>) linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", TuiUpdateAgent.class, getClass().getClassLoader());
        netWorkHelperBinding = (Binding<NetWorkHelper>) linker.requestBinding("com.brivivan.android.pc.base.NetWorkHelper", TuiUpdateAgent.class, getClass().getClassLoader());
        deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", TuiUpdateAgent.class, getClass().getClassLoader());
        contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", TuiUpdateAgent.class, getClass().getClassLoader());
        updateStorageBinding = (Binding<UpdateStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", TuiUpdateAgent.class, getClass().getClassLoader());
        appUpdateHandlerBinding = (Binding<AppUpdateHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.AppUpdateHttpHandler", TuiUpdateAgent.class, getClass().getClassLoader());
        downloadStorageBinding = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", TuiUpdateAgent.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // All eight go to injectMembersBindings and none to getBindings, because the agent is
        // built by its no-argument constructor and needs values only for its fields.
        injectMembersBindings.add(downLoadStatHandlerBinding);
        injectMembersBindings.add(downloadManagerBinding);
        injectMembersBindings.add(netWorkHelperBinding);
        injectMembersBindings.add(deviceHelperBinding);
        injectMembersBindings.add(contextBinding);
        injectMembersBindings.add(updateStorageBinding);
        injectMembersBindings.add(appUpdateHandlerBinding);
        injectMembersBindings.add(downloadStorageBinding);
    }

    @Override
    public TuiUpdateAgent get()
    {
        // Construction and field filling are split so that injectMembers can also fill an agent
        // that was created elsewhere.
        TuiUpdateAgent result = new TuiUpdateAgent();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(TuiUpdateAgent object)
    {
        // Fields are filled in the same order attach requested them. Each get() yields whatever
        // that binding provides, so whether instances are shared depends on how those types are
        // bound.
        object.downLoadStatHandler = downLoadStatHandlerBinding.get();
        object.downloadManager = downloadManagerBinding.get();
        object.netWorkHelper = netWorkHelperBinding.get();
        object.deviceHelper = deviceHelperBinding.get();
        object.context = contextBinding.get();
        object.updateStorage = updateStorageBinding.get();
        object.appUpdateHandler = appUpdateHandlerBinding.get();
        object.downloadStorage = downloadStorageBinding.get();
    }
}
