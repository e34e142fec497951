/*
 * Describes AppManagerActivityModule to the object graph without reflection. The static arrays
 * list the entry points it may inject. getBindings registers one provides adapter per @Provides
 * method, each wrapping the same module instance. The constructor flags mirror the module
 * annotation: no overrides, not complete, library.
 */
package com.brivivan.android.pc.ui.market.appcenter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class AppManagerActivityModule$$ModuleAdapter extends ModuleAdapter<AppManagerActivityModule>
{
  /**
   * Members keys of the generated subclasses. The objects injected through the activity graph are
   * these runtime types, so their keys are listed rather than those of the base classes.
   */
  private static final String[] INJECTS = {
    "members/com.brivivan.android.pc.ui.market.appcenter.AppManagerActivity_",
    "members/com.brivivan.android.pc.ui.market.appcenter.download.DownloadFragment_",
    "members/com.brivivan.android.pc.ui.market.appcenter.uninstall.UninstallFragment_",
    "members/com.brivivan.android.pc.ui.market.appcenter.upgrade.UpgradeFragment_",
    "members/com.brivivan.android.pc.ui.market.appcenter.download.DownloadItem_",
    "members/com.brivivan.android.pc.ui.market.appcenter.uninstall.UninstallItem_",
    "members/com.brivivan.android.pc.ui.market.appcenter.upgrade.UpgradeItem_",
    "members/com.brivivan.android.pc.ui.market.appcenter.download.DownloadHeadItem_" };
  /**
   * Both arrays are empty: the module requests no static field injection and includes no other
   * modules.
   */
  private static final Class<?>[] STATIC_INJECTIONS = new Class[0];
  private static final Class<?>[] INCLUDES = new Class[0];

  public AppManagerActivityModule$$ModuleAdapter()
  {
    // The false after INCLUDES is complete, which lets the module's bindings depend on keys
    // supplied by the parent application graph. The final true is library, which tolerates unused
    // bindings.
    super(AppManagerActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  private static void contributeBindings(BindingsGroup group, AppManagerActivityModule module)
  {
    group.contributeProvidesBinding("android.content.Context", new AppManagerActivityModule$$ModuleAdapter$ProvideContextProvidesAdapter(module));
    group.contributeProvidesBinding("com.brivivan.android.pc.ui.market.appcenter.AppManagerActivity", new AppManagerActivityModule$$ModuleAdapter$ProvideAppManagerActivityProvidesAdapter(module));
    group.contributeProvidesBinding("com.brivivan.android.pc.ui.market.appcenter.download.DownloadFragment", new AppManagerActivityModule$$ModuleAdapter$ProvideDownloadFragmentProvidesAdapter(module));
    group.contributeProvidesBinding("com.brivivan.android.pc.ui.market.appcenter.upgrade.UpgradeFragment", new AppManagerActivityModule$$ModuleAdapter$ProvideUpgradeFragmentProvidesAdapter(module));
    group.contributeProvidesBinding("com.brivivan.android.pc.ui.market.appcenter.uninstall.UninstallFragment", new AppManagerActivityModule$$ModuleAdapter$ProvideUninstallFragmentProvidesAdapter(module));
  }

  public void getBindings(BindingsGroup group, AppManagerActivityModule module)
  {
    // Five keys, one per provider method. Context and AppManagerActivity both resolve to the
    // activity passed to the module constructor.
    group.contributeProvidesBinding("android.content.Context", new AppManagerActivityModule$$ModuleAdapter$ProvideContextProvidesAdapter(module));
    group.contributeProvidesBinding("com.brivivan.android.pc.ui.market.appcenter.AppManagerActivity", new AppManagerActivityModule$$ModuleAdapter$ProvideAppManagerActivityProvidesAdapter(module));
    group.contributeProvidesBinding("com.brivivan.android.pc.ui.market.appcenter.download.DownloadFragment", new AppManagerActivityModule$$ModuleAdapter$ProvideDownloadFragmentProvidesAdapter(module));
    group.contributeProvidesBinding("com.brivivan.android.pc.ui.market.appcenter.upgrade.UpgradeFragment", new AppManagerActivityModule$$ModuleAdapter$ProvideUpgradeFragmentProvidesAdapter(module));
    group.contributeProvidesBinding("com.brivivan.android.pc.ui.market.appcenter.uninstall.UninstallFragment", new AppManagerActivityModule$$ModuleAdapter$ProvideUninstallFragmentProvidesAdapter(module));
  }
}
