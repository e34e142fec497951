/*
 * Binds the @Named("screenshot") DisplayImageOptions to AppModule's screenshot options. These show
 * a night placeholder while loading and cache in memory and on disk, with no empty-URI or failure
 * image set.
 */
package com.brivivan.android.pc;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<DisplayImageOptions>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvideScreenshotDisplayImageOptionsProvidesAdapter extends ProvidesBinding<DisplayImageOptions>
    implements Provider<DisplayImageOptions> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideScreenshotDisplayImageOptionsProvidesAdapter(AppModule module) {
    // This key must match the screenshot key contributed in the module adapter exactly, qualifier
    // prefix included.
    super("@javax.inject.Named(value=screenshot)/com.nostra13.universalimageloader.core.DisplayImageOptions", true, "com.brivivan.android.pc.AppModule", "provideScreenshotDisplayImageOptions");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public DisplayImageOptions get() {
    return module.provideScreenshotDisplayImageOptions();
  }
}
