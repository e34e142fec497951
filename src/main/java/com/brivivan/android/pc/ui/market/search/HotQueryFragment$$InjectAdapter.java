/*
 * Lets the Dagger object graph create and fill a HotQueryFragment. attach must run first to
 * resolve the four bindings. get then builds a fragment with its no-argument constructor, and
 * injectMembers sets the inflater, the hot-queries handler and the queries before passing the
 * fragment to the MyExProgressFragment members binding so the parent's fields are injected too.
 */
package com.brivivan.android.pc.ui.market.search;

import android.view.LayoutInflater;

import com.brivivan.android.pc.requests.HotQueriesHttpHandler;
import com.brivivan.android.pc.storage.beans.Queries;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class HotQueryFragment$$InjectAdapter extends Binding
    implements MembersInjector, Provider
{

    private Binding inflaterBinding;
    private Binding parentBinding;
    private Binding queriesBinding;
    private Binding zhstartedBinding;

    public HotQueryFragment$$InjectAdapter()
    {
        // Registers under both the plain class key and the members/ key, so the graph can build
        // new fragments or inject existing ones, such as the fragment that injects itself in
        // onCreate.
        super("com.brivivan.android.pc.ui.market.search.HotQueryFragment", "members/com.brivivan.android.pc.ui.market.search.HotQueryFragment", false, HotQueryFragment.class);
    }

    public void attach(Linker linker)
    {
        inflaterBinding = linker.requestBinding("android.view.LayoutInflater", HotQueryFragment.class, getClass().getClassLoader());
        // zhstartedBinding is the binding for HotQueriesHttpHandler; injectMembers assigns its
        // value to hotQueriesHandler.
        zhstartedBinding = linker.requestBinding("com.brivivan.android.pc.requests.HotQueriesHttpHandler", HotQueryFragment.class, getClass().getClassLoader());
        queriesBinding = linker.requestBinding("com.brivivan.android.pc.storage.beans.Queries", HotQueryFragment.class, getClass().getClassLoader());
        parentBinding = linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", HotQueryFragment.class, getClass().getClassLoader(), false, true);
    }

    public HotQueryFragment get()
    {
        HotQueryFragment hotqueryfragment = new HotQueryFragment();
        injectMembers(hotqueryfragment);
        return hotqueryfragment;
    }

    /**
     * All four bindings are reported as members-injection dependencies, and none is added to
     * getBindings.
     */
    public void getDependencies(Set getBindings, Set injectMembersBindings)
    {
        injectMembersBindings.add(inflaterBinding);
        injectMembersBindings.add(zhstartedBinding);
        injectMembersBindings.add(queriesBinding);
        injectMembersBindings.add(parentBinding);
    }

    private void injectMembers(HotQueryFragment hotqueryfragment)
    {
        hotqueryfragment.inflater = (LayoutInflater)inflaterBinding.get();
        hotqueryfragment.hotQueriesHandler = (HotQueriesHttpHandler)zhstartedBinding.get();
        hotqueryfragment.queries = (Queries)queriesBinding.get();
        // Runs after this class's own fields are set, so the parent's injection comes last.
        parentBinding.injectMembers(hotqueryfragment);
    }

    public void injectMembers(Object object)
    {
        injectMembers((HotQueryFragment)object);
    }
}
