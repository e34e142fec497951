/*
 * Exposes the activity returned by ComAppListActivityModule.provideAppRankActivity to Dagger's
 * object graph, keyed by the ComAppListActivity class name, and get delegates to that module
 * method whenever the graph asks for a value.
 */
package com.brivivan.android.pc.ui.market.comapplist;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<ComAppListActivity>} implementation which satisfies
 * Dagger's requirements for binding to the dependency graph.
 */
public final class ComAppListActivityModule$$ModuleAdapter$ProvideAppRankActivityProvidesAdapter extends ProvidesBinding<ComAppListActivity> implements Provider<ComAppListActivity> {
  /**
   * Module instance whose provideAppRankActivity supplies every value; it is fixed at
   * construction.
   */
  private final ComAppListActivityModule module;

  public ComAppListActivityModule$$ModuleAdapter$ProvideAppRankActivityProvidesAdapter(ComAppListActivityModule module) {
    // The true flag marks the binding as a singleton, which matches the @Singleton on the module
    // method, so the graph keeps the first result. The last two strings identify the providing
    // module and method.
    super("com.brivivan.android.pc.ui.market.comapplist.ComAppListActivity", true, "com.brivivan.android.pc.ui.market.comapplist.ComAppListActivityModule", "provideAppRankActivity");
    this.module = module;
    // Library mode stops the graph's validation from reporting this binding when nothing in the
    // graph consumes it.
    setLibrary(true);
  }

  @Override public ComAppListActivity get() {
    return module.provideAppRankActivity();
  }
}
