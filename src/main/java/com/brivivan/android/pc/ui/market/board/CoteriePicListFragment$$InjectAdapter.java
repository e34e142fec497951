/*
 * Dagger binding that creates and fills a CoteriePicListFragment. attach requests the
 * CoteriePicAdapter, the GameApi and the members binding of CoterieBoardListFragment.
 * injectMembers sets picAdapter and gameApi, then lets the superclass binding fill what
 * CoterieBoardListFragment declares. get builds the fragment with its no-argument constructor and
 * injects it.
 */
package com.brivivan.android.pc.ui.market.board;

import com.brivivan.android.pc.api.game.GameApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CoteriePicListFragment$$InjectAdapter extends Binding<CoteriePicListFragment>
  implements Provider<CoteriePicListFragment>, MembersInjector<CoteriePicListFragment>
{
  private Binding<CoterieBoardListFragment> coterieBoardListFragmentBinding;
  private Binding<GameApi> gameApiBinding;
  private Binding<CoteriePicAdapter> picAdapterBinding;

  public CoteriePicListFragment$$InjectAdapter()
  {
    super("com.brivivan.android.pc.ui.market.board.CoteriePicListFragment", "members/com.brivivan.android.pc.ui.market.board.CoteriePicListFragment", false, CoteriePicListFragment.class);
  }

  public void attach(Linker linker)
  {
    // The adapter is requested by its provide key, so the graph constructs a CoteriePicAdapter,
    // and that adapter's own binding fills its inherited fields.
    this.picAdapterBinding = (Binding<CoteriePicAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.board.CoteriePicAdapter", CoteriePicListFragment.class, getClass().getClassLoader());
    this.gameApiBinding = (Binding<GameApi>) linker.requestBinding("com.brivivan.android.pc.api.game.GameApi", CoteriePicListFragment.class, getClass().getClassLoader());
    this.coterieBoardListFragmentBinding = ((Binding)linker.requestBinding("members/com.brivivan.android.pc.ui.market.board.CoterieBoardListFragment", CoteriePicListFragment.class, getClass().getClassLoader(), false, true));
  }

  public CoteriePicListFragment get()
  {
    CoteriePicListFragment result = new CoteriePicListFragment();
    injectMembers(result);
    return result;
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.picAdapterBinding);
    injectMembersBindings.add(this.gameApiBinding);
    injectMembersBindings.add(this.coterieBoardListFragmentBinding);
  }

  public void injectMembers(CoteriePicListFragment object)
  {
    object.picAdapter = this.picAdapterBinding.get();
    object.gameApi = this.gameApiBinding.get();
    // Runs last, so the fields declared in the superclass are filled after the two fields declared
    // here.
    this.coterieBoardListFragmentBinding.injectMembers(object);
  }
}
