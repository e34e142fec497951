/*
 * Dagger binding for MenuFragment. attach asks the linker for the UserStorage binding,
 * getDependencies reports it as a members-injection dependency, and injectMembers copies its
 * instance into userStorage. get creates a new MenuFragment on each call and injects it.
 */
package com.brivivan.android.pc.ui.market;

import com.brivivan.android.pc.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MenuFragment$$InjectAdapter extends Binding<MenuFragment> implements MembersInjector<MenuFragment>, Provider<MenuFragment> {
  private Binding<UserStorage> userStorage;

  public MenuFragment$$InjectAdapter() {
    // The keys name the provided type and its members-injection key; false marks the binding as
    // not a singleton.
    super("com.brivivan.android.pc.ui.market.MenuFragment", "members/com.brivivan.android.pc.ui.market.MenuFragment", false, MenuFragment.class);
  }

  @Override public void attach(Linker linker) {
    userStorage = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", MenuFragment.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userStorage);
  }

  @Override public MenuFragment get() {
    MenuFragment result = new MenuFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(MenuFragment object) {
    object.userStorage = userStorage.get();
  }

}
