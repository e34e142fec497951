/*
 * Dagger 1 binding for @Named("coteriePic") DisplayImageOptions. get simply delegates to the
 * AppModule method provideCoteriePicDisplayImageOptions, and the module instance is fixed at
 * construction.
 */
package com.brivivan.android.pc;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<DisplayImageOptions>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvideCoteriePicDisplayImageOptionsProvidesAdapter extends ProvidesBinding<DisplayImageOptions>
    implements Provider<DisplayImageOptions> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideCoteriePicDisplayImageOptionsProvidesAdapter(AppModule module) {
    // The key string must match the qualifier text exactly, including its case. The flag true
    // caches the first result in the graph.
    super("@javax.inject.Named(value=coteriePic)/com.nostra13.universalimageloader.core.DisplayImageOptions", true, "com.brivivan.android.pc.AppModule", "provideCoteriePicDisplayImageOptions");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public DisplayImageOptions get() {
    return module.provideCoteriePicDisplayImageOptions();
  }
}
