/*
 * Dagger adapter that creates GameFragment objects and fills their injected fields. attach looks
 * up one binding per dependency through the Linker, getDependencies reports them, and get or
 * injectMembers then reads them, so attach must run before either. The three child fragments come
 * from their own bindings. BaseLazyLoadFragment's injected members are handled through a
 * members-only binding.
 */
package com.brivivan.android.pc.ui.market.gamefeed;

import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.ui.market.apprank.AppRankFragment;
import com.brivivan.android.pc.ui.market.category.AppCategoryFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GameFragment$$InjectAdapter extends Binding<GameFragment>
  implements MembersInjector<GameFragment>, Provider<GameFragment>
{
  private Binding<GameFeedFragment> feedFragmentBinding;
  private Binding<AppCategoryFragment> categoryFragmentBinding;
  private Binding<AppRankFragment> rankFragmentBinding;
  private Binding<BaseLazyLoadFragment> baseBinding;
  
  public GameFragment$$InjectAdapter()
  {
    // The arguments are the provide key, the members key, false for not a singleton, and the class
    // that requires it, so each get builds a new fragment.
    super("com.brivivan.android.pc.ui.market.gamefeed.GameFragment", "members/com.brivivan.android.pc.ui.market.gamefeed.GameFragment", false, GameFragment.class);
  }
  
  @Override
  public final void attach(Linker linker)
  {
    this.feedFragmentBinding = (Binding<GameFeedFragment>) linker.requestBinding("com.brivivan.android.pc.ui.market.gamefeed.GameFeedFragment", GameFragment.class, getClass().getClassLoader());
    // The @Named("game") keys select the game variants of the category and rank fragments,
    // matching the qualifiers on GameFragment's fields.
    this.categoryFragmentBinding = (Binding<AppCategoryFragment>) linker.requestBinding("@javax.inject.Named(value=game)/com.brivivan.android.pc.ui.market.category.AppCategoryFragment", GameFragment.class, getClass().getClassLoader());
    this.rankFragmentBinding = (Binding<AppRankFragment>) linker.requestBinding("@javax.inject.Named(value=game)/com.brivivan.android.pc.ui.market.apprank.AppRankFragment", GameFragment.class, getClass().getClassLoader());
    this.baseBinding = (Binding<BaseLazyLoadFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseLazyLoadFragment", GameFragment.class, getClass().getClassLoader(), false, true);
  }
  
  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // Every dependency goes into the members set because the fragment is built with a no-argument
    // constructor.
    injectMembersBindings.add(this.feedFragmentBinding);
    injectMembersBindings.add(this.categoryFragmentBinding);
    injectMembersBindings.add(this.rankFragmentBinding);
    injectMembersBindings.add(this.baseBinding);
  }
  
  @Override
  public final GameFragment get()
  {
    GameFragment fragment = new GameFragment();
    injectMembers(fragment);
    return fragment;
  }
  
  @Override
  public final void injectMembers(GameFragment fragment)
  {
    fragment.feedFragment = this.feedFragmentBinding.get();
    fragment.categoryFragment = this.categoryFragmentBinding.get();
    fragment.rankFragment = this.rankFragmentBinding.get();
    // Superclass members are injected after this class's three fields.
    this.baseBinding.injectMembers(fragment);
  }
}
