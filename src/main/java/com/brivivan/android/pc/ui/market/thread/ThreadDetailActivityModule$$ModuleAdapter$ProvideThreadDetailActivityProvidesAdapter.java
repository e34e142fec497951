/*
 * Dagger binding that supplies ThreadDetailActivity by calling the module's
 * provideThreadDetailActivity. Every lookup therefore returns the activity instance the module was
 * constructed with.
 */
package com.brivivan.android.pc.ui.market.thread;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider}-binding for
 * {@link com.brivivan.android.pc.ui.market.thread.ThreadDetailActivityModule#provideThreadDetailActivity()}.
 */
public final class ThreadDetailActivityModule$$ModuleAdapter$ProvideThreadDetailActivityProvidesAdapter extends ProvidesBinding<ThreadDetailActivity> implements Provider<ThreadDetailActivity> {
  private final ThreadDetailActivityModule module;

  /**
   * Creates a new binding to
   * {@link com.brivivan.android.pc.ui.market.thread.ThreadDetailActivityModule#provideThreadDetailActivity()}.
   */
  public ThreadDetailActivityModule$$ModuleAdapter$ProvideThreadDetailActivityProvidesAdapter(ThreadDetailActivityModule module) {
    // The key is the activity's class name. False marks the binding as not a singleton, and the
    // last two arguments name the module and the method, for use in messages.
    super("com.brivivan.android.pc.ui.market.thread.ThreadDetailActivity", false, "com.brivivan.android.pc.ui.market.thread.ThreadDetailActivityModule", "provideThreadDetailActivity");
    this.module = module;
    // Library mode stops Dagger from reporting this binding as an error when nothing in the graph
    // uses it.
    setLibrary(true);
  }

  @Override public ThreadDetailActivity get() {
    return module.provideThreadDetailActivity();
  }
}
