/*
 * Provides the WindowManager that AppModule fetches from its stored application context with
 * getSystemService(WINDOW_SERVICE). It needs no other binding, so it overrides only get() and has
 * no attach() or getDependencies() step.
 */
package com.brivivan.android.pc;

import android.view.WindowManager;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<WindowManager>} implementation which satisfies
 * a Guice-style {@code @Provides} method.
 */
public final class AppModule$$ModuleAdapter$ProvideWindowManagerProvidesAdapter extends ProvidesBinding<WindowManager>
    implements Provider<WindowManager> {
  private final AppModule module;

  public AppModule$$ModuleAdapter$ProvideWindowManagerProvidesAdapter(AppModule module) {
    super("android.view.WindowManager", true, "com.brivivan.android.pc.AppModule", "provideWindowManager");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public WindowManager get() {
    return module.provideWindowManager();
  }
}
