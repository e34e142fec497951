/*
 * A dependency-injection binding for AppUnInstallActivity. It fills the activity's three @Inject
 * fields, then the BaseActionBackActivity members. attach must run first: it asks the Linker for
 * each binding by key, and getDependencies, get and injectMembers all read the fields it sets. get
 * creates an activity with the no-arg constructor and injects it.
 */
package com.brivivan.android.pc.ui.market.appuninstall;

import android.content.pm.PackageManager;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.ui.base.BaseActionBackActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AppUnInstallActivity$$InjectAdapter extends Binding<AppUnInstallActivity>
  implements MembersInjector<AppUnInstallActivity>, Provider<AppUnInstallActivity>
{
  private Binding<InstalledStorage> installedStorage;
  private Binding<PackageManager> packageManager;
  private Binding<DeviceHelper> deviceHelper;
  private Binding<BaseActionBackActivity> supertype;

  public AppUnInstallActivity$$InjectAdapter()
  {
    // The provide key is the class name, and the members key adds the "members/" prefix. false
    // marks this binding as not a singleton.
    super("com.brivivan.android.pc.ui.market.appuninstall.AppUnInstallActivity", "members/com.brivivan.android.pc.ui.market.appuninstall.AppUnInstallActivity", false, AppUnInstallActivity.class);
  }

  public void attach(Linker linker)
  {
    this.installedStorage = ((Binding)linker.requestBinding("com.brivivan.android.pc.storage.InstalledStorage", AppUnInstallActivity.class, getClass().getClassLoader()));
    this.packageManager = ((Binding)linker.requestBinding("android.content.pm.PackageManager", AppUnInstallActivity.class, getClass().getClassLoader()));
    this.deviceHelper = ((Binding)linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", AppUnInstallActivity.class, getClass().getClassLoader()));
    // The trailing flags say the supertype binding need not have injections of its own and is a
    // library binding.
    this.supertype = ((Binding)linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseActionBackActivity", AppUnInstallActivity.class, getClass().getClassLoader(), false, true));
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // All four are listed as members dependencies, because they feed field injection rather than a
    // constructor.
    injectMembersBindings.add(this.installedStorage);
    injectMembersBindings.add(this.packageManager);
    injectMembersBindings.add(this.deviceHelper);
    injectMembersBindings.add(this.supertype);
  }

  public AppUnInstallActivity get()
  {
    AppUnInstallActivity result = new AppUnInstallActivity();
    injectMembers(result);
    return result;
  }

  public void injectMembers(AppUnInstallActivity object)
  {
    object.installedStorage = this.installedStorage.get();
    object.packageManager = this.packageManager.get();
    object.deviceHelper = this.deviceHelper.get();
    // The supertype's fields are injected after this class's own three fields.
    this.supertype.injectMembers(object);
  }
}
