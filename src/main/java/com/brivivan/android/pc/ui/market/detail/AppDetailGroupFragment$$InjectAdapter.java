/*
 * Supplies AppDetailGroupFragment instances to a Dagger object graph and fills their adapter,
 * GameApi and LayoutInflater fields. attach looks up the three bindings by key, and
 * getDependencies lists them as members-injection dependencies. get and injectMembers then read
 * from those bindings, so attach has to have run first.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.view.LayoutInflater;

import com.brivivan.android.pc.api.game.GameApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<AppDetailGroupFragment>} implementation
 * which uses Dagger's runtime injection.
 */
public final class AppDetailGroupFragment$$InjectAdapter extends Binding<AppDetailGroupFragment> implements MembersInjector<AppDetailGroupFragment>, Provider<AppDetailGroupFragment> {
  private Binding<AppDetailGroupAdapter> adapterBinding;
  private Binding<GameApi> gameApiBinding;
  private Binding<LayoutInflater> inflaterBinding;

  public AppDetailGroupFragment$$InjectAdapter() {
    // false marks the binding as not singleton, so each get call creates a new fragment.
    super("com.brivivan.android.pc.ui.market.detail.AppDetailGroupFragment", "members/com.brivivan.android.pc.ui.market.detail.AppDetailGroupFragment", false, AppDetailGroupFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    adapterBinding = (Binding<AppDetailGroupAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.detail.AppDetailGroupAdapter", AppDetailGroupFragment.class, getClass().getClassLoader());
    gameApiBinding = (Binding<GameApi>) linker.requestBinding("com.brivivan.android.pc.api.game.GameApi", AppDetailGroupFragment.class, getClass().getClassLoader());
    inflaterBinding = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", AppDetailGroupFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(adapterBinding);
    injectMembersBindings.add(gameApiBinding);
    injectMembersBindings.add(inflaterBinding);
  }

  @Override
  public AppDetailGroupFragment get() {
    // Creates the plain fragment type named by this binding, not any subclass of it.
    AppDetailGroupFragment result = new AppDetailGroupFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AppDetailGroupFragment object) {
    // The adapter comes from its own binding, so it arrives built and with its fields already
    // filled by that binding.
    object.adapter = adapterBinding.get();
    object.gameApi = gameApiBinding.get();
    object.inflater = inflaterBinding.get();
  }
}
