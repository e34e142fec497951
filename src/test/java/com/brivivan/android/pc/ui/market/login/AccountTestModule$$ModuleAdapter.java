/*
 * Dagger 1 module adapter for AccountTestModule, matching its annotation. The Deps members key is
 * the one injectable entry, and nothing is statically injected or included. The constructor flags
 * give overrides false, complete false and library true.
 */
package com.brivivan.android.pc.ui.market.login;

import dagger.internal.ModuleAdapter;

/** Module adapter of AccountTestModule (Dagger 1 loads modules through adapters only). */
public final class AccountTestModule$$ModuleAdapter extends ModuleAdapter<AccountTestModule> {
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.login.AccountTestModule$Deps", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AccountTestModule$$ModuleAdapter() {
    super(AccountTestModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public AccountTestModule newModule() {
    return new AccountTestModule();
  }
}
