/*
 * Dagger binding for CoterieTopicAdapter that works like the picture adapter's binding. get runs
 * the no-argument constructor and then injectMembers, which delegates to CoterieBoardListAdapter's
 * members binding to fill the inherited Context, ImageLoader and "coterie" image options.
 */
package com.brivivan.android.pc.ui.market.board;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CoterieTopicAdapter$$InjectAdapter extends Binding<CoterieTopicAdapter>
    implements Provider<CoterieTopicAdapter>, MembersInjector<CoterieTopicAdapter>
{
    private Binding<CoterieBoardListAdapter> coterieBoardListAdapterBinding;

    public CoterieTopicAdapter$$InjectAdapter()
    {
        super("com.brivivan.android.pc.ui.market.board.CoterieTopicAdapter", "members/com.brivivan.android.pc.ui.market.board.CoterieTopicAdapter", false, CoterieTopicAdapter.class);
    }

    public void attach(Linker linker)
    {
        // Requested as a members-only key because the superclass binding only injects fields on
        // this subclass instance and never constructs an object itself.
        this.coterieBoardListAdapterBinding = ((Binding)linker.requestBinding("members/com.brivivan.android.pc.ui.market.board.CoterieBoardListAdapter", CoterieTopicAdapter.class, getClass().getClassLoader(), false, true));
    }

    public CoterieTopicAdapter get()
    {
        CoterieTopicAdapter result = new CoterieTopicAdapter();
        injectMembers(result);
        return result;
    }

    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // Reporting this binding lets the graph check the inherited fields before any adapter is
        // built.
        injectMembersBindings.add(this.coterieBoardListAdapterBinding);
    }

    public void injectMembers(CoterieTopicAdapter object)
    {
        this.coterieBoardListAdapterBinding.injectMembers(object);
    }
}
