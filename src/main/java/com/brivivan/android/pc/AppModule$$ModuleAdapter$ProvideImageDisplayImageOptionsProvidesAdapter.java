/*
 * Dagger 1 binding for @Named("image") DisplayImageOptions whose get calls
 * provideImageDisplayImageOptions on the AppModule instance it holds. It needs no linker work.
 */
package com.brivivan.android.pc;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<DisplayImageOptions>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvideImageDisplayImageOptionsProvidesAdapter extends ProvidesBinding<DisplayImageOptions>
    implements Provider<DisplayImageOptions> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideImageDisplayImageOptionsProvidesAdapter(AppModule module) {
    // Requests must use this exact qualifier to reach it. Being a singleton binding, the graph
    // calls the module method once.
    super("@javax.inject.Named(value=image)/com.nostra13.universalimageloader.core.DisplayImageOptions", true, "com.brivivan.android.pc.AppModule", "provideImageDisplayImageOptions");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public DisplayImageOptions get() {
    return module.provideImageDisplayImageOptions();
  }
}
