/*
 * Binds the android.content.Context key in CenterActivityModule's graph by handing every get() to
 * the module's provideContext, so Context injection points in the user centre receive the activity
 * object itself.
 */
package com.brivivan.android.pc.ui.market.center;

import android.content.Context;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/** Serves the android.content.Context of CenterActivityModule: the running activity. */
public final class CenterActivityModule$$ModuleAdapter$ProvideContextProvidesAdapter extends ProvidesBinding<android.content.Context>
    implements Provider<android.content.Context> {
  private final CenterActivityModule module;

  public CenterActivityModule$$ModuleAdapter$ProvideContextProvidesAdapter(CenterActivityModule module) {
    // The key is the plain Context type, so it matches any Context injection point; the module's
    // overrides=true lets it replace a Context the application graph may already bind.
    super("android.content.Context", true, "com.brivivan.android.pc.ui.market.center.CenterActivityModule", "provideContext");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public android.content.Context get() {
    return module.provideContext();
  }
}
