/*
 * Dagger binding for CoterieBoardDetailFragment. attach resolves GameApi,
 * CoterieBoardThreadAdapter and the MyExProgressFragment members binding. injectMembers sets the
 * two fields and then delegates to the superclass binding. get builds a fragment with the
 * no-argument constructor and injects it the same way.
 */
package com.brivivan.android.pc.ui.market.board;

import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CoterieBoardDetailFragment$$InjectAdapter extends Binding<CoterieBoardDetailFragment> implements MembersInjector<CoterieBoardDetailFragment>, Provider<CoterieBoardDetailFragment> {
  private Binding<GameApi> gameApi;
  private Binding<CoterieBoardThreadAdapter> threadAdapter;
  private Binding<MyExProgressFragment> progressFragment;

  public CoterieBoardDetailFragment$$InjectAdapter() {
    // Not a singleton: each get call creates a new fragment.
    super("com.brivivan.android.pc.ui.market.board.CoterieBoardDetailFragment", "members/com.brivivan.android.pc.ui.market.board.CoterieBoardDetailFragment", false, CoterieBoardDetailFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    gameApi = (Binding<GameApi>)linker.requestBinding("com.brivivan.android.pc.api.game.GameApi", CoterieBoardDetailFragment.class, getClass().getClassLoader());
    threadAdapter = (Binding<CoterieBoardThreadAdapter>)linker.requestBinding("com.brivivan.android.pc.ui.market.board.CoterieBoardThreadAdapter", CoterieBoardDetailFragment.class, getClass().getClassLoader());
    // The members/ key asks for field injection of the superclass, not for an instance of it.
    progressFragment = (Binding<MyExProgressFragment>)linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", CoterieBoardDetailFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are members dependencies only, as construction takes no injected arguments.
    injectMembersBindings.add(gameApi);
    injectMembersBindings.add(threadAdapter);
    injectMembersBindings.add(progressFragment);
  }

  @Override
  public CoterieBoardDetailFragment get() {
    CoterieBoardDetailFragment result = new CoterieBoardDetailFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CoterieBoardDetailFragment object) {
    object.gameApi = gameApi.get();
    // The adapter instance comes from whatever binding the graph holds for
    // CoterieBoardThreadAdapter, so the fragment configures it afterwards in setupViews.
    object.threadAdapter = threadAdapter.get();
    progressFragment.injectMembers(object);
  }

}
