/*
 * Dagger 1 binding for the unqualified PauseOnScrollListener that delegates to
 * AppModule.providePauseOnScrollListener, holding the module it was built with.
 */
package com.brivivan.android.pc;

import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<PauseOnScrollListener>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvidePauseOnScrollListenerProvidesAdapter extends ProvidesBinding<PauseOnScrollListener>
    implements Provider<PauseOnScrollListener> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvidePauseOnScrollListenerProvidesAdapter(AppModule module) {
    // Singleton is false here, unlike the image-option bindings, so every injection calls the
    // module again and gets whatever new listener it returns.
    super("com.nostra13.universalimageloader.core.listener.PauseOnScrollListener", false, "com.brivivan.android.pc.AppModule", "providePauseOnScrollListener");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public PauseOnScrollListener get() {
    return module.providePauseOnScrollListener();
  }
}
