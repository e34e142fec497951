/*
 * Provides CategoriesHttpHandler objects to Dagger and injects their three fields along with the
 * superclass's fields. attach fetches four bindings from the Linker, and getDependencies reports
 * them. injectFields sets aQuery, marketUrls and securityHelper, then delegates to the superclass
 * members binding. Because the bindings are assigned only in attach, it must run before get or
 * injectMembers.
 */
package com.brivivan.android.pc.requests;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CategoriesHttpHandler$$InjectAdapter extends Binding implements MembersInjector, Provider {
    private Binding<AQuery> aQueryBinding;
    private Binding<MarketUrls> marketUrlsBinding;
    private Binding<SecurityHelper> securityHelperBinding;
    private Binding<AQueryHttpHandler> supertypeBinding;

    public CategoriesHttpHandler$$InjectAdapter() {
        // The plain class name keys get(), and the members/ key keys injectMembers().
        super("com.brivivan.android.pc.requests.CategoriesHttpHandler", "members/com.brivivan.android.pc.requests.CategoriesHttpHandler", false, CategoriesHttpHandler.class);
    }

    @Override
    public final void attach(Linker linker) {
        aQueryBinding = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery",
                CategoriesHttpHandler.class, getClass().getClassLoader());
        marketUrlsBinding = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls",
                CategoriesHttpHandler.class, getClass().getClassLoader());
        securityHelperBinding = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper",
                CategoriesHttpHandler.class, getClass().getClassLoader());
        // Requests the superclass's members binding so that the inherited fields are filled on the
        // same object.
        supertypeBinding = (Binding<AQueryHttpHandler>) linker.requestBinding(
                "members/com.brivivan.android.pc.requests.AQueryHttpHandler", CategoriesHttpHandler.class, getClass().getClassLoader(),
                false, true);
    }

    @Override
    public final void getDependencies(Set getBindings, Set injectableBindings) {
        // Nothing goes into getBindings, since construction takes no arguments and all four
        // dependencies are fields.
        injectableBindings.add(aQueryBinding);
        injectableBindings.add(marketUrlsBinding);
        injectableBindings.add(securityHelperBinding);
        injectableBindings.add(supertypeBinding);
    }

    @Override
    public final Object get() {
        CategoriesHttpHandler result = new CategoriesHttpHandler();
        injectFields(result);
        return result;
    }

    private CategoriesHttpHandler create() {
        CategoriesHttpHandler result = new CategoriesHttpHandler();
        injectFields(result);
        return result;
    }

    private void injectFields(CategoriesHttpHandler object) {
        object.aQuery = aQueryBinding.get();
        object.marketUrls = marketUrlsBinding.get();
        // securityHelper has no access modifier and is reachable here only because the adapter
        // shares the package.
        object.securityHelper = securityHelperBinding.get();
        supertypeBinding.injectMembers(object);
    }

    @Override
    public final void injectMembers(Object value) {
        // Casts the value, so an object of another type throws a ClassCastException.
        injectFields((CategoriesHttpHandler) value);
    }

}
