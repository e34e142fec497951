/*
 * Dagger binding that creates RecommendHttpHandler and injects its Context, AQuery, MarketUrls and
 * DeviceHelper fields along with those of its parent. The Linker supplies the five bindings in
 * attach, and getDependencies hands them over for linking. Only after that can get or
 * injectMembers read values from them. The handler has only a no-argument constructor, so all five
 * are members dependencies and the get set stays empty.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.configs.MarketUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RecommendHttpHandler$$InjectAdapter extends Binding<RecommendHttpHandler>
    implements MembersInjector<RecommendHttpHandler>, Provider<RecommendHttpHandler>
{

    private Binding<Context> context;
    private Binding<AQuery> aQuery;
    private Binding<MarketUrls> marketUrls;
    private Binding<DeviceHelper> deviceHelper;
    private Binding<AQueryHttpHandler> supertype;

    public RecommendHttpHandler$$InjectAdapter()
    {
        // false marks the binding as non-singleton, so every get returns a fresh handler.
        super("com.brivivan.android.pc.requests.RecommendHttpHandler", "members/com.brivivan.android.pc.requests.RecommendHttpHandler", false, RecommendHttpHandler.class);
    }

    public void attach(Linker l)
    {
        context = (Binding<Context>) l.requestBinding("android.content.Context", RecommendHttpHandler.class, getClass().getClassLoader());
        aQuery = (Binding<AQuery>) l.requestBinding("com.androidquery.AQuery", RecommendHttpHandler.class, getClass().getClassLoader());
        marketUrls = (Binding<MarketUrls>) l.requestBinding("com.brivivan.android.pc.configs.MarketUrls", RecommendHttpHandler.class, getClass().getClassLoader());
        deviceHelper = (Binding<DeviceHelper>) l.requestBinding("com.brivivan.android.pc.base.DeviceHelper", RecommendHttpHandler.class, getClass().getClassLoader());
        // The "members/" key asks for the parent class's field injections rather than a way to
        // construct it. The trailing flags say it need not have injections and is a library
        // binding.
        supertype = (Binding<AQueryHttpHandler>) l.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", RecommendHttpHandler.class, getClass().getClassLoader(), false, true);
    }

    public void getDependencies(Set getBindings, Set injectMembersBindings)
    {
        injectMembersBindings.add(context);
        injectMembersBindings.add(aQuery);
        injectMembersBindings.add(marketUrls);
        injectMembersBindings.add(deviceHelper);
        injectMembersBindings.add(supertype);
    }

    public RecommendHttpHandler get()
    {
        RecommendHttpHandler result = new RecommendHttpHandler();
        injectMembers(result);
        return result;
    }

    public void injectMembers(RecommendHttpHandler object)
    {
        object.context = context.get();
        object.aQuery = aQuery.get();
        object.marketUrls = marketUrls.get();
        object.deviceHelper = deviceHelper.get();
        // The parent's fields are injected last, after the four declared in this class.
        supertype.injectMembers(object);
    }
}
