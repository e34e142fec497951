/*
 * Dagger binding that creates DebugActivity instances and fills their injected fields. attach
 * resolves the bindings for DeviceHelper, ToastHelper and the BaseActivity members,
 * getDependencies reports them to the graph, and injectMembers copies the values into a given
 * activity and then lets the BaseActivity binding inject the inherited fields.
 */
package com.brivivan.android.pc.ui.market.debug;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.utils.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DebugActivity$$InjectAdapter extends Binding<DebugActivity> implements MembersInjector<DebugActivity>, Provider<DebugActivity> {
  private Binding<DeviceHelper> deviceHelperBinding;
  private Binding<ToastHelper> toastHelperBinding;
  private Binding<BaseActivity> baseActivityBinding;

  public DebugActivity$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key, singleton=false and the class,
    // so every call to get yields a new DebugActivity.
    super("com.brivivan.android.pc.ui.market.debug.DebugActivity", "members/com.brivivan.android.pc.ui.market.debug.DebugActivity", false, DebugActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    // Bindings are looked up by fully qualified type name, and DebugActivity is named as the
    // requester in linker errors.
    deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", DebugActivity.class, getClass().getClassLoader());
    toastHelperBinding = (Binding<ToastHelper>) linker.requestBinding("com.brivivan.android.pc.utils.ToastHelper", DebugActivity.class, getClass().getClassLoader());
    // The members/ key asks for field injection of the superclass. The two flags mean the
    // superclass does not need injectable members of its own, and the request counts as library
    // use.
    baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseActivity", DebugActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members-injection set, because none is needed to construct the
    // object, only to fill its fields.
    injectMembersBindings.add(deviceHelperBinding);
    injectMembersBindings.add(toastHelperBinding);
    injectMembersBindings.add(baseActivityBinding);
  }

  @Override
  public DebugActivity get() {
    // Constructs through the no-argument constructor and injects afterwards, since DebugActivity
    // has no injectable constructor.
    DebugActivity result = new DebugActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DebugActivity object) {
    // The activity's own fields are assigned before the superclass fields are injected; attach
    // must already have run, or these bindings are still null.
    object.deviceHelper = deviceHelperBinding.get();
    object.toastHelper = toastHelperBinding.get();
    baseActivityBinding.injectMembers(object);
  }

}
