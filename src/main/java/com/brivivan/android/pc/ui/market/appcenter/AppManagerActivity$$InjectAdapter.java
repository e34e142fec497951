/*
 * Wires AppManagerActivity for a reflection-free object graph. attach resolves four bindings
 * through the linker, getDependencies reports them, and injectMembers fills the three lazy
 * fragment fields before handing the instance to the BaseActivity members binding. attach must run
 * before get or injectMembers, because the binding fields stay null until then. get builds an
 * instance with the no-arg constructor and runs the same member injection.
 */
package com.brivivan.android.pc.ui.market.appcenter;

import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.ui.market.appcenter.download.DownloadFragment;
import com.brivivan.android.pc.ui.market.appcenter.uninstall.UninstallFragment;
import com.brivivan.android.pc.ui.market.appcenter.upgrade.UpgradeFragment;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppManagerActivity$$InjectAdapter extends Binding<AppManagerActivity>
  implements MembersInjector<AppManagerActivity>, Provider<AppManagerActivity>
{
  private Binding<Lazy<DownloadFragment>> downloadFragmentBinding;
  private Binding<Lazy<UninstallFragment>> uninstallFragmentBinding;
  private Binding<Lazy<UpgradeFragment>> upgradeFragmentBinding;
  private Binding<BaseActivity> baseActivityBinding;

  public AppManagerActivity$$InjectAdapter()
  {
    // The first key names the type as provided by this adapter; the second, prefixed with
    // members/, names its field injection. false means each get returns a new instance.
    super("com.brivivan.android.pc.ui.market.appcenter.AppManagerActivity", "members/com.brivivan.android.pc.ui.market.appcenter.AppManagerActivity", false, AppManagerActivity.class);
  }

  public void attach(Linker linker)
  {
    this.downloadFragmentBinding = (Binding<Lazy<DownloadFragment>>) linker.requestBinding("dagger.Lazy<com.brivivan.android.pc.ui.market.appcenter.download.DownloadFragment>", AppManagerActivity.class, getClass().getClassLoader());
    this.uninstallFragmentBinding = (Binding<Lazy<UninstallFragment>>) linker.requestBinding("dagger.Lazy<com.brivivan.android.pc.ui.market.appcenter.uninstall.UninstallFragment>", AppManagerActivity.class, getClass().getClassLoader());
    this.upgradeFragmentBinding = (Binding<Lazy<UpgradeFragment>>) linker.requestBinding("dagger.Lazy<com.brivivan.android.pc.ui.market.appcenter.upgrade.UpgradeFragment>", AppManagerActivity.class, getClass().getClassLoader());
    // The BaseActivity binding is requested by its members key, so it injects the superclass
    // fields into an existing object rather than creating one.
    this.baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseActivity", AppManagerActivity.class, getClass().getClassLoader(), false, true);
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.downloadFragmentBinding);
    injectMembersBindings.add(this.uninstallFragmentBinding);
    injectMembersBindings.add(this.upgradeFragmentBinding);
    injectMembersBindings.add(this.baseActivityBinding);
  }

  public AppManagerActivity get()
  {
    AppManagerActivity activity = new AppManagerActivity();
    injectMembers(activity);
    return activity;
  }

  public void injectMembers(AppManagerActivity activity)
  {
    // Each field receives a Lazy wrapper, and the fragment itself is produced on the wrapper's
    // first get, not here.
    activity.downloadFragment = this.downloadFragmentBinding.get();
    activity.uninstallFragment = this.uninstallFragmentBinding.get();
    activity.upgradeFragment = this.upgradeFragmentBinding.get();
    this.baseActivityBinding.injectMembers(activity);
  }
}
