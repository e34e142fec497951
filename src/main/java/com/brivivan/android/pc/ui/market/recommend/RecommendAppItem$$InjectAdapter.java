/*
 * Dagger members injector for RecommendAppItem. It fills the item's three @Inject fields but
 * cannot construct an item. attach must run first to resolve a binding for each field by its type
 * key. getDependencies then reports those bindings to the graph, and injectMembers copies each
 * binding's value into the item's package-private fields.
 */
package com.brivivan.android.pc.ui.market.recommend;

import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.market.ChangeDownloadAction;
import com.brivivan.android.pc.ui.market.RefreshDownloadState;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class RecommendAppItem$$InjectAdapter extends Binding<RecommendAppItem> implements MembersInjector<RecommendAppItem> {
    private Binding<RefreshDownloadState> refreshDownloadState;
    private Binding<ChangeDownloadAction> changeDownloadAction;
    private Binding<DownloadStorage> downloadStorage;

    public RecommendAppItem$$InjectAdapter() {
        // A null provide key with only the members/ key means the graph can use this binding to
        // inject an existing item, never to supply a new one.
        super(null, "members/com.brivivan.android.pc.ui.market.recommend.RecommendAppItem", NOT_SINGLETON, RecommendAppItem.class);
    }

    @Override
    public void attach(Linker linker) {
        // RecommendAppItem.class is passed as the requester, so a missing binding is reported
        // against the item class.
        refreshDownloadState = (Binding<RefreshDownloadState>) linker.requestBinding("com.brivivan.android.pc.ui.market.RefreshDownloadState", RecommendAppItem.class, getClass().getClassLoader());
        changeDownloadAction = (Binding<ChangeDownloadAction>) linker.requestBinding("com.brivivan.android.pc.ui.market.ChangeDownloadAction", RecommendAppItem.class, getClass().getClassLoader());
        downloadStorage = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", RecommendAppItem.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three bindings go in the members-injection set, because they are only used to fill
        // fields and there is no constructor injection.
        injectMembersBindings.add(refreshDownloadState);
        injectMembersBindings.add(changeDownloadAction);
        injectMembersBindings.add(downloadStorage);
    }

    @Override
    public void injectMembers(RecommendAppItem object) {
        // Each get() asks its binding for a value at injection time and assigns it straight to the
        // matching field.
        object.refreshDownloadState = refreshDownloadState.get();
        object.changeDownloadAction = changeDownloadAction.get();
        object.downloadStorage = downloadStorage.get();
    }
}
