/*
 * Dagger member injector for AppListViewItem. attach asks the linker for the bindings of
 * ChangeDownloadAction, RefreshDownloadState and DownloadStorage, getDependencies reports them as
 * members-injection dependencies, and injectMembers writes each resolved instance into the
 * matching package-private field. attach must run before injectMembers, since the binding fields
 * stay null until then.
 */
package com.brivivan.android.pc.ui.market.applist;

import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.market.ChangeDownloadAction;
import com.brivivan.android.pc.ui.market.RefreshDownloadState;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AppListViewItem$$InjectAdapter extends Binding<AppListViewItem>
    implements MembersInjector<AppListViewItem>
{
    private Binding<ChangeDownloadAction> changeDownloadActionBinding;
    private Binding<RefreshDownloadState> refreshDownloadStateBinding;
    private Binding<DownloadStorage> downloadStorageBinding;

    public AppListViewItem$$InjectAdapter()
    {
        // No provide key is given, so this binding only injects members of an existing instance
        // and cannot construct one; false marks it as not a singleton.
        super(null, "members/com.brivivan.android.pc.ui.market.applist.AppListViewItem", false, com.brivivan.android.pc.ui.market.applist.AppListViewItem.class);
    }

    public final void attach(Linker linker)
    {
        // Each request names AppListViewItem as the requester and resolves the key with this
        // adapter's class loader.
        this.changeDownloadActionBinding = ((Binding)linker.requestBinding("com.brivivan.android.pc.ui.market.ChangeDownloadAction", com.brivivan.android.pc.ui.market.applist.AppListViewItem.class, getClass().getClassLoader()));
        this.refreshDownloadStateBinding = ((Binding)linker.requestBinding("com.brivivan.android.pc.ui.market.RefreshDownloadState", com.brivivan.android.pc.ui.market.applist.AppListViewItem.class, getClass().getClassLoader()));
        this.downloadStorageBinding = ((Binding)linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", com.brivivan.android.pc.ui.market.applist.AppListViewItem.class, getClass().getClassLoader()));
    }

    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // All three go into the members-injection set and none into the get set, because with no
        // provide key nothing here is needed to construct an instance.
        injectMembersBindings.add(this.changeDownloadActionBinding);
        injectMembersBindings.add(this.refreshDownloadStateBinding);
        injectMembersBindings.add(this.downloadStorageBinding);
    }

    public final void injectMembers(AppListViewItem object)
    {
        // Each call reads the values from the bindings again; whether instances are shared depends
        // on how each binding is scoped.
        object.changeDownloadAction = this.changeDownloadActionBinding.get();
        object.refreshDownloadState = this.refreshDownloadStateBinding.get();
        object.downloadStorage = this.downloadStorageBinding.get();
    }
}
