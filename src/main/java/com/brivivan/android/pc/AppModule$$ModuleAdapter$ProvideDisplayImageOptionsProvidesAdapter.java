/*
 * Binds the unqualified DisplayImageOptions key to AppModule's default options, which use one stub
 * drawable for loading, for an empty URI and for failure, and cache in memory and on disk.
 */
package com.brivivan.android.pc;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<DisplayImageOptions>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvideDisplayImageOptionsProvidesAdapter extends ProvidesBinding<DisplayImageOptions>
    implements Provider<DisplayImageOptions> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideDisplayImageOptionsProvidesAdapter(AppModule module) {
    // There is no @Named prefix here, so only fields without a qualifier resolve to this binding.
    super("com.nostra13.universalimageloader.core.DisplayImageOptions", true, "com.brivivan.android.pc.AppModule", "provideDisplayImageOptions");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public DisplayImageOptions get() {
    return module.provideDisplayImageOptions();
  }
}
