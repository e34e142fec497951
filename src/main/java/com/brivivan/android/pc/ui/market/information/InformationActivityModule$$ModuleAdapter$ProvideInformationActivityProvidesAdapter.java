/*
 * Binding that hands out the InformationActivity by delegating each get() to the module's
 * provideInformationActivity(), so the graph returns whichever activity the module was constructed
 * with.
 */
package com.brivivan.android.pc.ui.market.information;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class InformationActivityModule$$ModuleAdapter$ProvideInformationActivityProvidesAdapter
  extends ProvidesBinding<InformationActivity>
  implements Provider<InformationActivity>
{
  private final InformationActivityModule module;

  public InformationActivityModule$$ModuleAdapter$ProvideInformationActivityProvidesAdapter(InformationActivityModule module)
  {
    // Arguments: the key being bound, singleton scope on, then the module and method names that
    // identify the provider method.
    super("com.brivivan.android.pc.ui.market.information.InformationActivity", true, "com.brivivan.android.pc.ui.market.information.InformationActivityModule", "provideInformationActivity");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public final InformationActivity get()
  {
    return this.module.provideInformationActivity();
  }
}
