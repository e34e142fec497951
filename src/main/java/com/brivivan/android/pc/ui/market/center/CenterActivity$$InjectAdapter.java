/*
 * A Dagger binding for CenterActivity. attach asks the linker for a UserStorage binding and for
 * the members-only binding of BaseSherlockFragmentActivity. getDependencies reports both as
 * member-injection dependencies. injectMembers sets userStorage and then lets the base binding
 * inject the inherited fields. attach must run before get or injectMembers, because both binding
 * fields start null.
 */
package com.brivivan.android.pc.ui.market.center;

import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that creates CenterActivity instances and injects their members.
 */
public final class CenterActivity$$InjectAdapter extends Binding<CenterActivity>
    implements Provider<CenterActivity>, MembersInjector<CenterActivity> {

  // fields to inject
  private Binding<UserStorage> userStorageBinding;
  private Binding<BaseSherlockFragmentActivity> baseActivityBinding;

  public CenterActivity$$InjectAdapter() {
    // The keys are the provide key and the "members/" key; false marks the binding as not a
    // singleton, so each get call builds a new activity.
    super("com.brivivan.android.pc.ui.market.center.CenterActivity",
        "members/com.brivivan.android.pc.ui.market.center.CenterActivity",
        false, CenterActivity.class);
  }

  /**
   * Links the required injections.
   */
  @Override
  public void attach(Linker linker) {
    userStorageBinding = (Binding<UserStorage>) linker.requestBinding(
        "com.brivivan.android.pc.storage.UserStorage", CenterActivity.class,
        getClass().getClassLoader());
    // The "members/" key requests only field injection of the superclass, never its construction.
    baseActivityBinding = (Binding<BaseSherlockFragmentActivity>) linker.requestBinding(
        "members/com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity", CenterActivity.class,
        getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the member injection dependencies to {@code injectMembersBindings}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userStorageBinding);
    injectMembersBindings.add(baseActivityBinding);
  }

  /**
   * Returns a fully-injected instance of com.brivivan.android.pc.ui.market.center.CenterActivity.
   */
  @Override
  public CenterActivity get() {
    // Built with the no-arg constructor, then filled through the same path as injectMembers.
    CenterActivity result = new CenterActivity();
    injectMembers(result);
    return result;
  }

  private CenterActivity newInstance() {
    CenterActivity result = new CenterActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any member fields on the given instance.
   */
  @Override
  public void injectMembers(CenterActivity object) {
    object.userStorage = userStorageBinding.get();
    baseActivityBinding.injectMembers(object);
  }

}
