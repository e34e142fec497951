/*
 * Provides the graph's Banners object by calling AppModule, which creates a new Banners. Because
 * the binding is a singleton, the graph hands that one object to every injection point.
 */
package com.brivivan.android.pc;

import com.brivivan.android.pc.storage.beans.Banners;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<Banners>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvideBannersProvidesAdapter extends ProvidesBinding<Banners>
    implements Provider<Banners> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideBannersProvidesAdapter(AppModule module) {
    super("com.brivivan.android.pc.storage.beans.Banners", true, "com.brivivan.android.pc.AppModule", "provideBanners");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Banners get() {
    return module.provideBanners();
  }
}
