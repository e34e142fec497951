/*
 * Supplies a SimpleImageLoadingListener from AppModule, which creates a new DefaultDisplayListener
 * on each call.
 */
package com.brivivan.android.pc;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<SimpleImageLoadingListener>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvideSimpleImageLoadingListenerProvidesAdapter extends ProvidesBinding<SimpleImageLoadingListener>
    implements Provider<SimpleImageLoadingListener> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideSimpleImageLoadingListenerProvidesAdapter(AppModule module) {
    // Unlike the other adapters shown, this passes false, which leaves the binding unscoped. The
    // graph therefore calls get() for each injection, and every injected field receives its own
    // listener.
    super("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", false, "com.brivivan.android.pc.AppModule", "provideSimpleImageLoadingListener");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public SimpleImageLoadingListener get() {
    return module.provideSimpleImageLoadingListener();
  }
}
