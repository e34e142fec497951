/*
 * Supplies GiftListFragment instances and fills their injected fields from Dagger's object graph.
 * attach asks the Linker for one binding per injected dependency, keyed by the fully qualified
 * type name, plus a members binding for BaseLazyLoadFragment. getDependencies reports all six, so
 * the graph links them first. get builds a fragment with the no-arg constructor and hands it to
 * injectMembers, which copies each binding's value into the matching package-private field and
 * then lets the supertype binding fill the base class's fields.
 */
package com.brivivan.android.pc.ui.market.gift;

import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.utils.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GiftListFragment$$InjectAdapter extends Binding<GiftListFragment> implements MembersInjector<GiftListFragment>, Provider<GiftListFragment> {
    private Binding<GiftActivity> activity;
    private Binding<MarketApi> marketApi;
    private Binding<ToastHelper> toastHelper;
    private Binding<UserStorage> userStorage;
    private Binding<DeviceHelper> deviceHelper;
    /**
     * Members-only binding for the base class: it injects fields into an existing object and is
     * never asked to construct one.
     */
    private Binding<BaseLazyLoadFragment> supertype;

    public GiftListFragment$$InjectAdapter() {
        // Registers under both the provide key (the class name) and the members key (the
        // "members/" prefix), with singleton set to false, so every get() returns a new fragment.
        super("com.brivivan.android.pc.ui.market.gift.GiftListFragment", "members/com.brivivan.android.pc.ui.market.gift.GiftListFragment", false, GiftListFragment.class);
    }
    @Override public void attach(Linker linker) {
        activity = (Binding<GiftActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.gift.GiftActivity", GiftListFragment.class, getClass().getClassLoader());
        marketApi = (Binding<MarketApi>) linker.requestBinding("com.brivivan.android.pc.api.market.MarketApi", GiftListFragment.class, getClass().getClassLoader());
        toastHelper = (Binding<ToastHelper>) linker.requestBinding("com.brivivan.android.pc.utils.ToastHelper", GiftListFragment.class, getClass().getClassLoader());
        userStorage = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", GiftListFragment.class, getClass().getClassLoader());
        deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", GiftListFragment.class, getClass().getClassLoader());
        // Requested by its members key through the longer overload, so only the base class's field
        // injection is linked here.
        supertype = (Binding<BaseLazyLoadFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseLazyLoadFragment", GiftListFragment.class, getClass().getClassLoader(), false, true);
    }
    /**
     * Nothing goes into injectables, because the fragment is built with a no-arg constructor and
     * every dependency is a field.
     */
    @Override public void getDependencies(Set<Binding<?>> injectables, Set<Binding<?>> injectMembers) {
        injectMembers.add(activity);
        injectMembers.add(marketApi);
        injectMembers.add(toastHelper);
        injectMembers.add(userStorage);
        injectMembers.add(deviceHelper);
        injectMembers.add(supertype);
    }
    @Override public GiftListFragment get() {
        GiftListFragment result = new GiftListFragment();
        injectMembers(result);
        return result;
    }
    /**
     * The binding fields stay null until attach has run, so this must not be called before
     * linking.
     */
    @Override public void injectMembers(GiftListFragment object) {
        object.activity = activity.get();
        object.marketApi = marketApi.get();
        object.toastHelper = toastHelper.get();
        object.userStorage = userStorage.get();
        object.deviceHelper = deviceHelper.get();
        supertype.injectMembers(object);
    }
}
