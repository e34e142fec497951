/*
 * Supplies SpecialListFragment instances to a Dagger object graph and injects the fragment's three
 * own fields plus those declared on MyExProgressFragment. attach resolves the field bindings and a
 * members-only binding for the base class, and getDependencies reports all four. get constructs
 * the fragment and delegates to injectMembers. attach must run first, because every other method
 * reads the bindings it stores.
 */
package com.brivivan.android.pc.ui.market.special;

import com.brivivan.android.pc.requests.SpecialListHttpHandler;
import com.brivivan.android.pc.storage.SpecialListStorage;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates a SpecialListFragment and injects its fields,
 * including those of its MyExProgressFragment base.
 */
public final class SpecialListFragment$$InjectAdapter extends Binding<SpecialListFragment>
    implements Provider<SpecialListFragment>, MembersInjector<SpecialListFragment> {
  private Binding<SpecialListAdapter> adapterBinding;
  private Binding<SpecialListStorage> storageBinding;
  private Binding<SpecialListHttpHandler> httpHandlerBinding;
  /**
   * A members-injection binding for the superclass, so base fields are filled by that type's own
   * binding instead of being repeated here.
   */
  private Binding<MyExProgressFragment> baseBinding;

  public SpecialListFragment$$InjectAdapter() {
    super("com.brivivan.android.pc.ui.market.special.SpecialListFragment", "members/com.brivivan.android.pc.ui.market.special.SpecialListFragment", false, SpecialListFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    adapterBinding = (Binding<SpecialListAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.special.SpecialListAdapter", SpecialListFragment.class, getClass().getClassLoader());
    storageBinding = (Binding<SpecialListStorage>) linker.requestBinding("com.brivivan.android.pc.storage.SpecialListStorage", SpecialListFragment.class, getClass().getClassLoader());
    httpHandlerBinding = (Binding<SpecialListHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.SpecialListHttpHandler", SpecialListFragment.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection of the base type; false means the base need
    // not have injectable members, and true marks it as a library binding.
    baseBinding = (Binding<MyExProgressFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", SpecialListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(adapterBinding);
    injectMembersBindings.add(storageBinding);
    injectMembersBindings.add(httpHandlerBinding);
    // The base binding is listed with the others so graph validation also covers the superclass's
    // dependencies.
    injectMembersBindings.add(baseBinding);
  }

  @Override
  public SpecialListFragment get() {
    SpecialListFragment result = new SpecialListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SpecialListFragment object) {
    // The adapter binding is not a singleton, so each injected fragment gets its own adapter.
    // Subclass fields are assigned before the base-class members binding runs.
    object.adapter = adapterBinding.get();
    object.storage = storageBinding.get();
    object.httpHandler = httpHandlerBinding.get();
    baseBinding.injectMembers(object);
  }
}
