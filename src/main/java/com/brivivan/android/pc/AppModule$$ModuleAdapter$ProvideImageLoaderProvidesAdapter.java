/*
 * Gives the graph the ImageLoader that AppModule returns, which is the library's process-wide
 * ImageLoader.getInstance(). As a singleton binding, the graph keeps that object after the first
 * get().
 */
package com.brivivan.android.pc;

import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<ImageLoader>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvideImageLoaderProvidesAdapter extends ProvidesBinding<ImageLoader>
    implements Provider<ImageLoader> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideImageLoaderProvidesAdapter(AppModule module) {
    super("com.nostra13.universalimageloader.core.ImageLoader", true, "com.brivivan.android.pc.AppModule", "provideImageLoader");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public ImageLoader get() {
    return module.provideImageLoader();
  }
}
