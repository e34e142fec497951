/*
 * Lets Dagger fill the two injected fields of DetailRecommendAppItem. attach asks the linker for
 * the bindings of the refresh and change-action types by class name, getDependencies reports them
 * as member-injection dependencies, and injectMembers copies one value from each binding into the
 * item. attach must run before injectMembers, because the bindings are null until then.
 */
package com.brivivan.android.pc.ui.market.detail;

import com.brivivan.android.pc.ui.market.ChangeDownloadAction;
import com.brivivan.android.pc.ui.market.RefreshDownloadState;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class DetailRecommendAppItem$$InjectAdapter
        extends Binding<DetailRecommendAppItem> implements MembersInjector<DetailRecommendAppItem> {
    private Binding<RefreshDownloadState> refreshState;
    private Binding<ChangeDownloadAction> changeAction;

    /**
     * The null provide key and the false singleton flag mean this binding only injects members of
     * an item that already exists and never constructs one.
     */
    public DetailRecommendAppItem$$InjectAdapter() {
        super(null, "members/com.brivivan.android.pc.ui.market.detail.DetailRecommendAppItem", false,
                DetailRecommendAppItem.class);
    }

    @Override
    public final void attach(Linker linker) {
        // The lookups use fully qualified class names, so renaming either type means changing
        // these strings too.
        refreshState = (Binding<RefreshDownloadState>) linker.requestBinding(
                "com.brivivan.android.pc.ui.market.RefreshDownloadState", DetailRecommendAppItem.class,
                getClass().getClassLoader());
        changeAction = (Binding<ChangeDownloadAction>) linker.requestBinding(
                "com.brivivan.android.pc.ui.market.ChangeDownloadAction", DetailRecommendAppItem.class,
                getClass().getClassLoader());
    }

    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(refreshState);
        injectMembersBindings.add(changeAction);
    }

    @Override
    public final void injectMembers(DetailRecommendAppItem object) {
        // The fields are written directly, so they must stay visible within the package.
        object.refreshState = refreshState.get();
        object.changeAction = changeAction.get();
    }

}
