/*
 * Wraps LoginActivityModule.provideLoginActivity as a singleton Dagger binding under
 * LoginActivity's class name, so lookups of LoginActivity call the module and get its held
 * activity.
 */
package com.brivivan.android.pc.ui.market.login;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/** Serves the LoginActivity of LoginActivityModule: the running activity. */
public final class LoginActivityModule$$ModuleAdapter$ProvideLoginActivityProvidesAdapter extends ProvidesBinding<LoginActivity>
    implements Provider<LoginActivity> {
  private final LoginActivityModule module;

  public LoginActivityModule$$ModuleAdapter$ProvideLoginActivityProvidesAdapter(LoginActivityModule module) {
    // The key string must equal the one getBindings registers, or lookups by that key would not
    // find this binding.
    super("com.brivivan.android.pc.ui.market.login.LoginActivity", true, "com.brivivan.android.pc.ui.market.login.LoginActivityModule", "provideLoginActivity");
    this.module = module;
    // Marked as library so graph validation does not report it when nothing requests it.
    setLibrary(true);
  }

  @Override
  public LoginActivity get() {
    return module.provideLoginActivity();
  }
}
