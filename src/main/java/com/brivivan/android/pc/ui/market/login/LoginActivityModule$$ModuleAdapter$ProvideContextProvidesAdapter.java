/*
 * Wraps LoginActivityModule.provideContext as a Dagger binding under the key
 * android.content.Context, so each graph lookup of Context calls the module method and gets the
 * activity the module holds.
 */
package com.brivivan.android.pc.ui.market.login;

import android.content.Context;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/** Serves the android.content.Context of LoginActivityModule: the running activity. */
public final class LoginActivityModule$$ModuleAdapter$ProvideContextProvidesAdapter extends ProvidesBinding<Context>
    implements Provider<Context> {
  private final LoginActivityModule module;

  public LoginActivityModule$$ModuleAdapter$ProvideContextProvidesAdapter(LoginActivityModule module) {
    // The true flag makes the binding a singleton, matching @Singleton on provideContext, and the
    // last two arguments name the module and method this binding stands for.
    super("android.content.Context", true, "com.brivivan.android.pc.ui.market.login.LoginActivityModule", "provideContext");
    this.module = module;
    // A library binding that no class requests is not reported by graph validation.
    setLibrary(true);
  }

  @Override
  public Context get() {
    return module.provideContext();
  }
}
