/*
 * Dagger binding for RecommendFragment that can both create a fragment and inject an existing one.
 * attach resolves bindings for MarketApi, DeviceHelper and ToastHelper, plus the members binding
 * of BaseLazyLoadFragment. get builds a fragment with the no-argument constructor and injects it.
 * injectMembers sets the three fields, then hands the object to the superclass binding so the
 * inherited @Inject fields are filled as well.
 */
package com.brivivan.android.pc.ui.market.recommend;

import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.utils.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RecommendFragment$$InjectAdapter extends Binding<RecommendFragment> implements MembersInjector<RecommendFragment>, Provider<RecommendFragment> {
    private Binding<MarketApi> marketApi;
    private Binding<DeviceHelper> deviceHelper;
    private Binding<ToastHelper> toastHelper;
    private Binding<BaseLazyLoadFragment> supertype;

    public RecommendFragment$$InjectAdapter() {
        // The first key is the provide key, which lets the graph hand out new fragments through
        // get. The members/ key serves injection into existing instances.
        super("com.brivivan.android.pc.ui.market.recommend.RecommendFragment", "members/com.brivivan.android.pc.ui.market.recommend.RecommendFragment", NOT_SINGLETON, RecommendFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        marketApi = (Binding<MarketApi>) linker.requestBinding("com.brivivan.android.pc.api.market.MarketApi", RecommendFragment.class, getClass().getClassLoader());
        deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", RecommendFragment.class, getClass().getClassLoader());
        toastHelper = (Binding<ToastHelper>) linker.requestBinding("com.brivivan.android.pc.utils.ToastHelper", RecommendFragment.class, getClass().getClassLoader());
        // Requests the superclass members binding with mustHaveInjections false, so
        // BaseLazyLoadFragment need not declare any @Inject fields of its own.
        supertype = (Binding<BaseLazyLoadFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseLazyLoadFragment", RecommendFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(marketApi);
        injectMembersBindings.add(deviceHelper);
        injectMembersBindings.add(toastHelper);
        injectMembersBindings.add(supertype);
    }

    @Override
    public RecommendFragment get() {
        RecommendFragment result = new RecommendFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(RecommendFragment object) {
        object.marketApi = marketApi.get();
        object.deviceHelper = deviceHelper.get();
        object.toastHelper = toastHelper.get();
        // Fills the fields that BaseLazyLoadFragment declares, after this class's own three.
        supertype.injectMembers(object);
    }
}
