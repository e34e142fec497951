/*
 * Dagger binding that builds PermissionHelper. attach asks the linker for the Context binding,
 * getDependencies reports it so the graph can check it, and get calls the injected constructor
 * with the resolved Context. attach must run before get, or contextBinding is still null.
 */
package com.brivivan.android.pc.base;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PermissionHelper$$InjectAdapter extends Binding<PermissionHelper>
    implements Provider<PermissionHelper>
{
  private Binding<Context> contextBinding;

  public PermissionHelper$$InjectAdapter()
  {
    // The true flag marks the binding as a singleton, matching @Singleton on PermissionHelper.
    super("com.brivivan.android.pc.base.PermissionHelper", "members/com.brivivan.android.pc.base.PermissionHelper", true, PermissionHelper.class);
  }

  public void attach(Linker linker)
  {
    this.contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", PermissionHelper.class, getClass().getClassLoader());
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    getBindings.add(this.contextBinding);
  }

  public PermissionHelper get()
  {
    return new PermissionHelper(this.contextBinding.get());
  }
}
