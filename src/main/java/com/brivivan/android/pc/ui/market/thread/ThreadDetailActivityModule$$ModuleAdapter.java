/*
 * Tells Dagger what ThreadDetailActivityModule contributes: the entry-point classes that a graph
 * holding this module may inject, and its single provides binding for ThreadDetailActivity.
 */
package com.brivivan.android.pc.ui.market.thread;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of the {@linkplain dagger.Provides
 * {@code @Provides} methods} of {@link ThreadDetailActivityModule} for use with Dagger.
 */
public final class ThreadDetailActivityModule$$ModuleAdapter extends ModuleAdapter<ThreadDetailActivityModule> {
  /**
   * These are members-injection keys for the generated subclasses, not the annotated classes,
   * because those subclasses are what actually get instantiated.
   */
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.thread.ThreadDetailActivity_", "members/com.brivivan.android.pc.ui.market.thread.ThreadDetailFragment_", "members/com.brivivan.android.pc.ui.market.thread.ThreadDetailHeadView_" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ThreadDetailActivityModule$$ModuleAdapter() {
    // The booleans are overrides false, complete false and library true, matching the @Module
    // annotation.
    super(ThreadDetailActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, ThreadDetailActivityModule module) {
    // Each module instance gets its own provides adapter wrapping that instance.
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.thread.ThreadDetailActivity", new ThreadDetailActivityModule$$ModuleAdapter$ProvideThreadDetailActivityProvidesAdapter(module));
  }
}
