/*
 * Tells the object graph what MailSafetyActivityModule provides: two singleton bindings, the
 * activity under its own class name and the same activity as android.content.Context. Each binding
 * gets its value by calling the matching provider method on the module instance passed to
 * getBindings. The INJECTS keys name the two classes whose members a graph built with this module
 * may inject.
 */
package com.brivivan.android.pc.ui.market.account;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/** Module adapter of MailSafetyActivityModule: the activity and its Context binding. */
public final class MailSafetyActivityModule$$ModuleAdapter extends ModuleAdapter<MailSafetyActivityModule> {
  /**
   * The members/ prefix marks members-injection keys, so inject() on the plussed graph is accepted
   * for the activity and for MailSafetyActivity_.
   */
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.account.MailSafetyActivity_", "members/com.brivivan.android.pc.ui.market.account.MailSafetyActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public MailSafetyActivityModule$$ModuleAdapter() {
    // overrides=true, complete=false, library=true, as on the @Module.
    super(MailSafetyActivityModule.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, final MailSafetyActivityModule module) {
    // The true argument makes the binding a singleton, matching @Singleton on the provider, so
    // every request to one graph gets the same activity.
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.account.MailSafetyActivity",
        new ProvidesBinding<MailSafetyActivity>("com.brivivan.android.pc.ui.market.account.MailSafetyActivity", true, "com.brivivan.android.pc.ui.market.account.MailSafetyActivityModule", "provideMailSafetyActivity") {
          @Override
          public MailSafetyActivity get() {
            return module.provideMailSafetyActivity();
          }
        });
    // Keyed by the plain Context type; overrides=true lets this binding win over a Context the
    // application graph may also bind.
    map.contributeProvidesBinding("android.content.Context",
        new ProvidesBinding<Context>("android.content.Context", true, "com.brivivan.android.pc.ui.market.account.MailSafetyActivityModule", "provideContext") {
          @Override
          public Context get() {
            return module.provideContext();
          }
        });
  }
}
