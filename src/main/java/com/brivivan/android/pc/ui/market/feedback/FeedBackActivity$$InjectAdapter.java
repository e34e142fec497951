/*
 * Dagger binding that builds and field-injects FeedBackActivity. attach resolves bindings for
 * MarketApi, UserStorage and the BaseActionBackActivity members. get or injectMembers then fills
 * the two fields before handing the object to the superclass's member injection. attach must run
 * first, because the binding fields are null until then.
 */
package com.brivivan.android.pc.ui.market.feedback;

import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.BaseActionBackActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FeedBackActivity$$InjectAdapter extends Binding
  implements MembersInjector, Provider
{
  private Binding<MarketApi> marketApi;
  private Binding<UserStorage> userStorage;
  private Binding<BaseActionBackActivity> supertype;

  public FeedBackActivity$$InjectAdapter()
  {
    // Registers under both the provide key and the members key; false marks the binding as not a
    // singleton.
    super("com.brivivan.android.pc.ui.market.feedback.FeedBackActivity", "members/com.brivivan.android.pc.ui.market.feedback.FeedBackActivity", false, FeedBackActivity.class);
  }

  private FeedBackActivity createInstance()
  {
    FeedBackActivity activity = new FeedBackActivity();
    injectFields(activity);
    return activity;
  }

  public final void attach(Linker linker)
  {
    Binding marketApiBinding = linker.requestBinding("com.brivivan.android.pc.api.market.MarketApi", FeedBackActivity.class, getClass().getClassLoader());
    this.marketApi = marketApiBinding;
    Binding userStorageBinding = linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", FeedBackActivity.class, getClass().getClassLoader());
    this.userStorage = userStorageBinding;
    // Requested by the superclass's members key, so only its field injection is linked, not a way
    // to construct it.
    Binding supertypeBinding = linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseActionBackActivity", FeedBackActivity.class, getClass().getClassLoader(), false, true);
    this.supertype = supertypeBinding;
  }

  public final void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    // All three go into the members-injection set and none into the get set, since building the
    // activity takes no arguments.
    injectMembersBindings.add(this.marketApi);
    injectMembersBindings.add(this.userStorage);
    injectMembersBindings.add(this.supertype);
  }

  public final Object get()
  {
    FeedBackActivity activity = new FeedBackActivity();
    injectFields(activity);
    return activity;
  }

  private void injectFields(FeedBackActivity activity)
  {
    // The activity's own fields are filled first, so the superclass's injection runs on an object
    // whose subclass fields are already set.
    MarketApi api = this.marketApi.get();
    activity.marketApi = api;
    UserStorage storage = this.userStorage.get();
    activity.userStorage = storage;
    this.supertype.injectMembers(activity);
  }

  public final void injectMembers(Object object)
  {
    injectFields((FeedBackActivity)object);
  }
}
