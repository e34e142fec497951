/*
 * Supplies the SupportDownloadManager singleton, which AppModule builds from the graph's Context.
 * The Linker resolves the Context binding in attach(), and getDependencies() reports it to the
 * graph. get() then passes the resolved Context to the module method.
 */
package com.brivivan.android.pc;

import android.content.Context;

import com.garlator.downloads.SupportDownloadManager;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<SupportDownloadManager>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvideDownloadManagerProvidesAdapter extends ProvidesBinding<SupportDownloadManager>
    implements Provider<SupportDownloadManager> {
  private final AppModule module;
  /**
   * This stays null until attach() runs. get() dereferences it, so calling get() before linking
   * would throw a NullPointerException.
   */
  private Binding<Context> contextBinding;

  public AppModule$$ModuleAdapter$ProvideDownloadManagerProvidesAdapter(AppModule module) {
    super("com.garlator.downloads.SupportDownloadManager", true, "com.brivivan.android.pc.AppModule", "provideDownloadManager");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // AppModule.class is passed as the requester, which the linker names when it reports that a
    // Context binding is missing.
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", AppModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
  }

  @Override
  public SupportDownloadManager get() {
    return module.provideDownloadManager(contextBinding.get());
  }
}
