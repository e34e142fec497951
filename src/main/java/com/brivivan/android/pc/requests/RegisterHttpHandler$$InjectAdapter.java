/*
 * Dagger binding for RegisterHttpHandler. attach looks up bindings for Context, AQuery,
 * MarketUrls, TbSecurityHelper and the members of AQueryHttpHandler, and getDependencies reports
 * all five for linking. get builds a new handler through its no-argument constructor, then
 * injectMembers copies one value from each binding into it. Calling get or injectMembers before
 * attach would dereference unset binding fields.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.TbSecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RegisterHttpHandler$$InjectAdapter extends Binding<RegisterHttpHandler>
    implements MembersInjector<RegisterHttpHandler>, Provider<RegisterHttpHandler>
{

    private Binding<AQuery> aQuery;
    private Binding<Context> context;
    private Binding<MarketUrls> marketUrls;
    private Binding<TbSecurityHelper> securityHelper;
    private Binding<AQueryHttpHandler> supertype;

    public RegisterHttpHandler$$InjectAdapter()
    {
        // The false flag makes the binding non-singleton, so every get returns a separate handler
        // with its own params map.
        super("com.brivivan.android.pc.requests.RegisterHttpHandler", "members/com.brivivan.android.pc.requests.RegisterHttpHandler", false, RegisterHttpHandler.class);
    }

    public void attach(Linker l)
    {
        context = (Binding<Context>) l.requestBinding("android.content.Context", RegisterHttpHandler.class, getClass().getClassLoader());
        aQuery = (Binding<AQuery>) l.requestBinding("com.androidquery.AQuery", RegisterHttpHandler.class, getClass().getClassLoader());
        marketUrls = (Binding<MarketUrls>) l.requestBinding("com.brivivan.android.pc.configs.MarketUrls", RegisterHttpHandler.class, getClass().getClassLoader());
        // This binding's value lands in the handler's package-private securityHelper field.
        securityHelper = (Binding<TbSecurityHelper>) l.requestBinding("com.brivivan.android.pc.base.TbSecurityHelper", RegisterHttpHandler.class, getClass().getClassLoader());
        supertype = (Binding<AQueryHttpHandler>) l.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", RegisterHttpHandler.class, getClass().getClassLoader(), false, true);
    }

    public void getDependencies(Set getBindings, Set injectMembersBindings)
    {
        // The get set receives nothing, since construction needs no arguments.
        injectMembersBindings.add(context);
        injectMembersBindings.add(aQuery);
        injectMembersBindings.add(marketUrls);
        injectMembersBindings.add(securityHelper);
        injectMembersBindings.add(supertype);
    }

    public RegisterHttpHandler get()
    {
        RegisterHttpHandler result = new RegisterHttpHandler();
        injectMembers(result);
        return result;
    }

    public void injectMembers(RegisterHttpHandler object)
    {
        object.context = context.get();
        object.aQuery = aQuery.get();
        object.marketUrls = marketUrls.get();
        object.securityHelper = securityHelper.get();
        // Delegates to the parent's members binding so the fields AQueryHttpHandler declares are
        // filled too.
        supertype.injectMembers(object);
    }
}
