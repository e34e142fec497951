/*
 * Dagger adapter that constructs SpecialDetailFragment and fills its injected fields. attach
 * resolves one binding per dependency through the Linker. getDependencies reports all of them as
 * members-injection dependencies, because none is a constructor argument. injectMembers copies
 * each binding's value into the matching field, then injects the MyExProgressFragment members.
 * attach must run before get or injectMembers, because both dereference these bindings.
 */
package com.brivivan.android.pc.ui.market.special;

import com.brivivan.android.pc.requests.SpecialDetailHttpHandler;
import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.apps.AppsListAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SpecialDetailFragment$$InjectAdapter extends Binding<SpecialDetailFragment> implements MembersInjector<SpecialDetailFragment>, Provider<SpecialDetailFragment>
{
    private Binding<SpecialDetailLoader> loaderBinding;
    private Binding<AppsStorage> storageBinding;
    private Binding<AppsListAdapter> adapterBinding;
    private Binding<SpecialDetailHttpHandler> httpHandlerBinding;
    private Binding<MyExProgressFragment> baseBinding;

    public SpecialDetailFragment$$InjectAdapter()
    {
        // The false flag means not a singleton, so each get call builds a new fragment.
        super("com.brivivan.android.pc.ui.market.special.SpecialDetailFragment", "members/com.brivivan.android.pc.ui.market.special.SpecialDetailFragment", false, SpecialDetailFragment.class);
    }

    @Override
    public final void attach(Linker linker)
    {
        // Keys are fully qualified class names, and the fragment class is passed as the requester
        // of each binding.
        loaderBinding = (Binding<SpecialDetailLoader>) linker.requestBinding("com.brivivan.android.pc.ui.market.special.SpecialDetailLoader", SpecialDetailFragment.class, getClass().getClassLoader());
        storageBinding = (Binding<AppsStorage>) linker.requestBinding("com.brivivan.android.pc.storage.AppsStorage", SpecialDetailFragment.class, getClass().getClassLoader());
        adapterBinding = (Binding<AppsListAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.apps.AppsListAdapter", SpecialDetailFragment.class, getClass().getClassLoader());
        httpHandlerBinding = (Binding<SpecialDetailHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.SpecialDetailHttpHandler", SpecialDetailFragment.class, getClass().getClassLoader());
        // Requested under its members key, so only the base class's field injection is used, never
        // its construction.
        baseBinding = (Binding<MyExProgressFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", SpecialDetailFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        injectMembersBindings.add(loaderBinding);
        injectMembersBindings.add(storageBinding);
        injectMembersBindings.add(adapterBinding);
        injectMembersBindings.add(httpHandlerBinding);
        injectMembersBindings.add(baseBinding);
    }

    @Override
    public final SpecialDetailFragment get()
    {
        SpecialDetailFragment result = new SpecialDetailFragment();
        // Construction and field filling are kept apart, so callers that already hold an instance
        // use injectMembers alone.
        injectMembers(result);
        return result;
    }

    @Override
    public final void injectMembers(SpecialDetailFragment object)
    {
        object.loader = loaderBinding.get();
        object.storage = storageBinding.get();
        object.adapter = adapterBinding.get();
        object.httpHandler = httpHandlerBinding.get();
        // Base-class fields are filled last, after this class's own four fields.
        baseBinding.injectMembers(object);
    }
}
