/*
 * Runtime adapter for InformationActivityModule: the constructor passes the module's declared
 * settings to Dagger, and getBindings registers one provides binding for the activity and one for
 * the fragment, each keyed by the fully qualified class name the graph looks up.
 */
package com.brivivan.android.pc.ui.market.information;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class InformationActivityModule$$ModuleAdapter extends ModuleAdapter<InformationActivityModule> {
  /**
   * The members/ prefix marks these as members-injection keys for the two underscore subclasses
   * that the module may inject.
   */
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.information.InformationActivity_", "members/com.brivivan.android.pc.ui.market.information.InformationFragment_" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class[0];
  private static final Class<?>[] INCLUDES = new Class[0];

  public InformationActivityModule$$ModuleAdapter() {
    // The flags that follow the arrays are, in order: not overriding, not complete (so unresolved
    // dependencies are allowed), and library.
    super(InformationActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public final void getBindings(BindingsGroup map, InformationActivityModule module) {
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.information.InformationActivity", new InformationActivityModule$$ModuleAdapter$ProvideInformationActivityProvidesAdapter(module));

    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.information.InformationFragment", new InformationActivityModule$$ModuleAdapter$ProvideInformationFragmentProvidesAdapter(module));
  }
}
