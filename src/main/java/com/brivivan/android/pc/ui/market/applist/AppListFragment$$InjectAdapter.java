/*
 * Dagger binding for AppListFragment. attach must run first: it asks the linker for MarketApi,
 * DeviceHelper, ToastHelper and the members binding of BaseLazyLoadFragment. injectMembers fills
 * the three fragment fields from those bindings and then lets the base-class binding inject
 * inherited members. get builds a fresh fragment and injects it. getDependencies reports all four
 * bindings as injection-time dependencies and none as construction dependencies, because the
 * fragment is built with its no-argument constructor.
 */
package com.brivivan.android.pc.ui.market.applist;

import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.utils.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppListFragment$$InjectAdapter extends Binding
    implements MembersInjector, Provider
{

    private Binding<DeviceHelper> deviceHelperBinding;
    private Binding<MarketApi> marketApiBinding;
    private Binding<ToastHelper> toastHelperBinding;
    private Binding<BaseLazyLoadFragment> baseFragmentBinding;

    public AppListFragment$$InjectAdapter()
    {
        // The first key provides the fragment and the second injects its members; false marks it
        // as not a singleton, so each get builds a new fragment.
        super("com.brivivan.android.pc.ui.market.applist.AppListFragment", "members/com.brivivan.android.pc.ui.market.applist.AppListFragment", false, AppListFragment.class);
    }

    @Override
    public final void attach(Linker linker)
    {
        marketApiBinding = (Binding<MarketApi>)linker.requestBinding("com.brivivan.android.pc.api.market.MarketApi", AppListFragment.class, getClass().getClassLoader());
        deviceHelperBinding = (Binding<DeviceHelper>)linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", AppListFragment.class, getClass().getClassLoader());
        toastHelperBinding = (Binding<ToastHelper>)linker.requestBinding("com.brivivan.android.pc.utils.ToastHelper", AppListFragment.class, getClass().getClassLoader());
        // The supertype members binding is requested with the extra flags Dagger's Linker takes
        // for supertypes, so a base class without injectable members still links.
        baseFragmentBinding = (Binding<BaseLazyLoadFragment>)linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseLazyLoadFragment", AppListFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final Object get()
    {
        AppListFragment applistfragment = new AppListFragment();
        injectMembers(applistfragment);
        return applistfragment;
    }

    @Override
    public final void getDependencies(Set set, Set set1)
    {
        // Everything goes in the second set because all dependencies are used by injectMembers,
        // not by the constructor.
        set1.add(marketApiBinding);
        set1.add(deviceHelperBinding);
        set1.add(toastHelperBinding);
        set1.add(baseFragmentBinding);
    }

    private AppListFragment createFragment()
    {
        AppListFragment applistfragment = new AppListFragment();
        injectMembers(applistfragment);
        return applistfragment;
    }

    private void injectMembers(AppListFragment applistfragment)
    {
        applistfragment.marketApi = marketApiBinding.get();
        applistfragment.deviceHelper = deviceHelperBinding.get();
        applistfragment.toastHelper = toastHelperBinding.get();
        // Inherited members are injected after this class's own fields.
        baseFragmentBinding.injectMembers(applistfragment);
    }

    @Override
    public final void injectMembers(Object object)
    {
        // Any object that is not an AppListFragment throws ClassCastException here.
        injectMembers((AppListFragment)object);
    }
}
