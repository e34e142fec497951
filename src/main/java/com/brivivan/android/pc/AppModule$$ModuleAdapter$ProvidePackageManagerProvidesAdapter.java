/*
 * Supplies the PackageManager singleton by passing the graph's Context to AppModule, which returns
 * that context's getPackageManager(). The Context is linked in attach() and listed in
 * getDependencies(), so the graph resolves Context before this binding produces a value.
 */
package com.brivivan.android.pc;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<PackageManager>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvidePackageManagerProvidesAdapter extends ProvidesBinding<PackageManager>
    implements Provider<PackageManager> {
  private final AppModule module;
  private Binding<Context> contextBinding;

  public AppModule$$ModuleAdapter$ProvidePackageManagerProvidesAdapter(AppModule module) {
    super("android.content.pm.PackageManager", true, "com.brivivan.android.pc.AppModule", "providePackageManager");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AppModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the get-time set is filled. Nothing is member-injected into a PackageManager, so the
    // second set is left untouched.
    getBindings.add(contextBinding);
  }

  @Override
  public PackageManager get() {
    return module.providePackageManager(contextBinding.get());
  }
}
