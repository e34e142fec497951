/*
 * Binds the DisplayImageOptions qualified with @Named("banner") to AppModule's banner options,
 * which show a banner placeholder while loading and cache in memory and on disk.
 */
package com.brivivan.android.pc;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<DisplayImageOptions>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvideBannerDisplayImageOptionsProvidesAdapter extends ProvidesBinding<DisplayImageOptions>
    implements Provider<DisplayImageOptions> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideBannerDisplayImageOptionsProvidesAdapter(AppModule module) {
    // The qualifier prefix keeps this key apart from the plain DisplayImageOptions key, so a field
    // marked @Named("banner") gets these options while an unqualified field gets the default ones.
    super("@javax.inject.Named(value=banner)/com.nostra13.universalimageloader.core.DisplayImageOptions", true, "com.brivivan.android.pc.AppModule", "provideBannerDisplayImageOptions");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public DisplayImageOptions get() {
    return module.provideBannerDisplayImageOptions();
  }
}
