/*
 * Dagger binding that builds GiftUserFragment and fills its injected fields. attach must run
 * first: it asks the Linker for a binding for each dependency by type key, plus a members binding
 * for BaseLazyLoadFragment. getDependencies reports all six as members-injection dependencies. get
 * and injectMembers then read from those bindings, and they would fail with NullPointerException
 * if attach had not run. Construction and injection are separate steps, so an existing instance
 * can be injected through injectMembers alone.
 */
package com.brivivan.android.pc.ui.market.gift;

import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.utils.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GiftUserFragment$$InjectAdapter extends Binding<GiftUserFragment> implements MembersInjector<GiftUserFragment>, Provider<GiftUserFragment>
{
  private Binding<GiftActivity> activityBinding;
  private Binding<MarketApi> marketApiBinding;
  private Binding<UserStorage> userStorageBinding;
  private Binding<DeviceHelper> deviceHelperBinding;
  private Binding<ToastHelper> toastHelperBinding;
  private Binding<BaseLazyLoadFragment> baseBinding;

  public GiftUserFragment$$InjectAdapter()
  {
    // The arguments are the provide key, the members key with the "members/" prefix, not a
    // singleton (a new fragment for each get), and the class that requires this binding.
    super("com.brivivan.android.pc.ui.market.gift.GiftUserFragment", "members/com.brivivan.android.pc.ui.market.gift.GiftUserFragment", false, GiftUserFragment.class);
  }

  public void attach(Linker linker)
  {
    activityBinding = (Binding<GiftActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.gift.GiftActivity", GiftUserFragment.class, getClass().getClassLoader());
    marketApiBinding = (Binding<MarketApi>) linker.requestBinding("com.brivivan.android.pc.api.market.MarketApi", GiftUserFragment.class, getClass().getClassLoader());
    userStorageBinding = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", GiftUserFragment.class, getClass().getClassLoader());
    deviceHelperBinding = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", GiftUserFragment.class, getClass().getClassLoader());
    toastHelperBinding = (Binding<ToastHelper>) linker.requestBinding("com.brivivan.android.pc.utils.ToastHelper", GiftUserFragment.class, getClass().getClassLoader());
    // The "members/" key asks for the supertype's field-injection binding rather than a provider.
    // The two flags are mustHaveInjections false and library true, so the base class may have no
    // @Inject fields.
    baseBinding = (Binding<BaseLazyLoadFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseLazyLoadFragment", GiftUserFragment.class, getClass().getClassLoader(), false, true);
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(activityBinding);
    injectMembersBindings.add(marketApiBinding);
    injectMembersBindings.add(userStorageBinding);
    injectMembersBindings.add(deviceHelperBinding);
    injectMembersBindings.add(toastHelperBinding);
    injectMembersBindings.add(baseBinding);
  }

  public GiftUserFragment get()
  {
    // Builds the plain GiftUserFragment, not the GiftUserFragment_ subclass, so an instance from
    // get runs fetchGifts and onGiftsResult on the calling thread.
    GiftUserFragment result = new GiftUserFragment();
    injectMembers(result);
    return result;
  }

  public void injectMembers(GiftUserFragment object)
  {
    object.activity = activityBinding.get();
    object.marketApi = marketApiBinding.get();
    object.userStorage = userStorageBinding.get();
    object.deviceHelper = deviceHelperBinding.get();
    object.toastHelper = toastHelperBinding.get();
    // The base class's fields are injected last, after this class's five fields.
    baseBinding.injectMembers(object);
  }
}
