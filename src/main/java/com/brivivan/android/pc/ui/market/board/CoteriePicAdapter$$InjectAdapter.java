/*
 * Dagger binding for CoteriePicAdapter. get calls the no-argument constructor and then
 * injectMembers. injectMembers adds no fields of its own; it passes the object to
 * CoterieBoardListAdapter's members binding, which fills the inherited Context, ImageLoader and
 * "coterie" image options.
 */
package com.brivivan.android.pc.ui.market.board;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CoteriePicAdapter$$InjectAdapter extends Binding<CoteriePicAdapter>
    implements Provider<CoteriePicAdapter>, MembersInjector<CoteriePicAdapter>
{
    private Binding<CoterieBoardListAdapter> coterieBoardListAdapterBinding;

    public CoteriePicAdapter$$InjectAdapter()
    {
        super("com.brivivan.android.pc.ui.market.board.CoteriePicAdapter", "members/com.brivivan.android.pc.ui.market.board.CoteriePicAdapter", false, CoteriePicAdapter.class);
    }

    public void attach(Linker linker)
    {
        this.coterieBoardListAdapterBinding = ((Binding)linker.requestBinding("members/com.brivivan.android.pc.ui.market.board.CoterieBoardListAdapter", CoteriePicAdapter.class, getClass().getClassLoader(), false, true));
    }

    public CoteriePicAdapter get()
    {
        CoteriePicAdapter result = new CoteriePicAdapter();
        injectMembers(result);
        return result;
    }

    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // The only dependency is the superclass members binding; registering it lets the graph
        // check that those inherited fields can be supplied.
        injectMembersBindings.add(this.coterieBoardListAdapterBinding);
    }

    public void injectMembers(CoteriePicAdapter object)
    {
        this.coterieBoardListAdapterBinding.injectMembers(object);
    }
}
