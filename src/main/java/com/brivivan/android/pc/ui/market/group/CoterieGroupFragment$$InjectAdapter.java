package com.brivivan.android.pc.ui.market.group;

import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<CoterieGroupFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>  Owning the dependency links between {@code CoterieGroupFragment}
 * and its dependencies.</li><li>  Being able
 * to satisfy external injection requests for {@code CoterieGroupFragment}
 * instances. Such requests can be made explicitly
 * through {@code ObjectGraph#inject} or implicitly for {@code @inject}
 * constructor, fields, and methods.
 * </ul>
 *
 */
public final class CoterieGroupFragment$$InjectAdapter extends Binding<CoterieGroupFragment> implements Provider<CoterieGroupFragment>, MembersInjector<CoterieGroupFragment> {
  /**
   * Bindings for the fragment's three injected fields, plus the base-class member binding.
   */
  private Binding<CoterieGroupAdapter> adapter;
  private Binding<PauseOnScrollListener> scrollListener;
  private Binding<GameApi> gameApi;
  private Binding<BaseLazyLoadFragment> baseFragment;

  public CoterieGroupFragment$$InjectAdapter() {
    // The fragment is not a singleton, and both the provision key and the member-injection key
    // point to this class.
    super("com.brivivan.android.pc.ui.market.group.CoterieGroupFragment", "members/com.brivivan.android.pc.ui.market.group.CoterieGroupFragment", false, com.brivivan.android.pc.ui.market.group.CoterieGroupFragment.class);
  }

  /**
   * Used internally to link bindings/provides together.
   */
  @Override
  public void attach(Linker linker) {
    adapter = (Binding<CoterieGroupAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.group.CoterieGroupAdapter", com.brivivan.android.pc.ui.market.group.CoterieGroupFragment.class, getClass().getClassLoader());
    scrollListener = (Binding<PauseOnScrollListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.PauseOnScrollListener", com.brivivan.android.pc.ui.market.group.CoterieGroupFragment.class, getClass().getClassLoader());
    gameApi = (Binding<GameApi>) linker.requestBinding("com.brivivan.android.pc.api.game.GameApi", com.brivivan.android.pc.ui.market.group.CoterieGroupFragment.class, getClass().getClassLoader());
    // Member-only binding for BaseLazyLoadFragment, so the base class's injected fields are filled
    // too. The flags let the binding be absent.
    baseFragment = (Binding<BaseLazyLoadFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseLazyLoadFragment", com.brivivan.android.pc.ui.market.group.CoterieGroupFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather the set of transitive dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectables, Set<Binding<?>> injectMembersBindings) {
    // All of these are member-injection dependencies because the fragment takes them as fields.
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(scrollListener);
    injectMembersBindings.add(gameApi);
    injectMembersBindings.add(baseFragment);
  }

  @Override
  public com.brivivan.android.pc.ui.market.group.CoterieGroupFragment get() {
    // get builds the plain class, not the generated subclass with its threading. The fragment
    // itself calls inject on an existing instance in setupViews.
    com.brivivan.android.pc.ui.market.group.CoterieGroupFragment result = new com.brivivan.android.pc.ui.market.group.CoterieGroupFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.brivivan.android.pc.ui.market.group.CoterieGroupFragment object) {
    object.adapter = adapter.get();
    object.scrollListener = scrollListener.get();
    object.gameApi = gameApi.get();
    // Base-class members are injected after this class's own fields.
    baseFragment.injectMembers(object);
  }

}
