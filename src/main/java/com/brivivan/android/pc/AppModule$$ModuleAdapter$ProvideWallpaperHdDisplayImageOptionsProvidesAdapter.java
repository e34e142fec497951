/*
 * Dagger 1 binding for @Named("wallpaperhd") DisplayImageOptions whose get calls
 * provideWallpaperHdDisplayImageOptions on the stored AppModule, with nothing to attach.
 */
package com.brivivan.android.pc;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<DisplayImageOptions>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvideWallpaperHdDisplayImageOptionsProvidesAdapter extends ProvidesBinding<DisplayImageOptions>
    implements Provider<DisplayImageOptions> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideWallpaperHdDisplayImageOptionsProvidesAdapter(AppModule module) {
    // The qualifier value is all lowercase while the method name is camel case; the key must keep
    // the lowercase form that injection points use. The singleton flag is true.
    super("@javax.inject.Named(value=wallpaperhd)/com.nostra13.universalimageloader.core.DisplayImageOptions", true, "com.brivivan.android.pc.AppModule", "provideWallpaperHdDisplayImageOptions");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public DisplayImageOptions get() {
    return module.provideWallpaperHdDisplayImageOptions();
  }
}
