/*
 * A Dagger binding that builds UmengHelper. attach asks the linker for the DeviceHelper binding,
 * getDependencies reports it so the graph can check it, and get calls the constructor with the
 * resolved DeviceHelper. attach must run before get; until then deviceHelperBinding is null.
 */
package com.brivivan.android.pc.base;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injection binding for the singleton UmengHelper, which builds it from the DeviceHelper that the
 * linker resolves (BaseModule provides it).
 */
public final class UmengHelper$$InjectAdapter extends Binding<UmengHelper> implements Provider<UmengHelper> {
  private Binding<DeviceHelper> deviceHelperBinding;

  public UmengHelper$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key, the singleton flag (true here)
    // and the class that requires the binding.
    super("com.brivivan.android.pc.base.UmengHelper", "members/com.brivivan.android.pc.base.UmengHelper", true, UmengHelper.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", UmengHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(deviceHelperBinding);
  }

  @Override
  public UmengHelper get() {
    // Builds a new instance on every call; this method keeps no single instance itself.
    return new UmengHelper(deviceHelperBinding.get());
  }
}
