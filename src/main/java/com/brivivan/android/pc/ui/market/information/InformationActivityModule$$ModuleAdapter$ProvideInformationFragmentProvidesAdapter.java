/*
 * Binding that supplies InformationFragment by delegating get() to the module's
 * provideInformationFragment(); with the singleton flag set, the graph reuses the first fragment
 * it obtains.
 */
package com.brivivan.android.pc.ui.market.information;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class InformationActivityModule$$ModuleAdapter$ProvideInformationFragmentProvidesAdapter
  extends ProvidesBinding<InformationFragment>
  implements Provider<InformationFragment>
{
  private final InformationActivityModule module;

  public InformationActivityModule$$ModuleAdapter$ProvideInformationFragmentProvidesAdapter(InformationActivityModule module)
  {
    super("com.brivivan.android.pc.ui.market.information.InformationFragment", true, "com.brivivan.android.pc.ui.market.information.InformationActivityModule", "provideInformationFragment");
    this.module = module;
    // The library flag matches the module's library = true, so the graph does not report this
    // binding when nothing injects it.
    setLibrary(true);
  }

  @Override
  public final InformationFragment get()
  {
    return this.module.provideInformationFragment();
  }
}
