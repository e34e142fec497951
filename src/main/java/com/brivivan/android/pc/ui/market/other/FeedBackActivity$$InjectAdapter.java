/*
 * Supplies FeedBackActivity instances and fills their injected fields for Dagger's object graph.
 * attach resolves three bindings by key through the Linker, and getDependencies reports all three
 * as member dependencies. injectMembers, which get also uses, reads the two field bindings and
 * then passes the object to the parent class's members binding. attach must run before get or
 * injectMembers, because until then the binding fields are null.
 */
package com.brivivan.android.pc.ui.market.other;

import com.brivivan.android.pc.requests.FeedBackHttpHandler;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<FeedBackActivity>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class FeedBackActivity$$InjectAdapter extends Binding<FeedBackActivity> implements Provider<FeedBackActivity>, MembersInjector<FeedBackActivity> {
  /**
   * Resolved in attach. Its get() supplies the activity's feedBackHttpHandler field.
   */
  private Binding<FeedBackHttpHandler> feedBackHttpHandler;
  private Binding<UserStorage> userStorage;
  /**
   * Members-only binding for the parent activity class, used to inject whatever that class
   * declares.
   */
  private Binding<BaseSherlockFragmentActivity> baseActivity;

  public FeedBackActivity$$InjectAdapter() {
    // The false argument is the singleton flag, so each get() builds a new activity instead of
    // reusing one.
    super("com.brivivan.android.pc.ui.market.other.FeedBackActivity", "members/com.brivivan.android.pc.ui.market.other.FeedBackActivity", false, FeedBackActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    feedBackHttpHandler = (Binding<FeedBackHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.FeedBackHttpHandler", FeedBackActivity.class, getClass().getClassLoader());
    userStorage = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", FeedBackActivity.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection of the parent. The two flags let linking
    // succeed even if the parent declares no injected members.
    baseActivity = (Binding<BaseSherlockFragmentActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity", FeedBackActivity.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  /**
   * Used internally to obtain dependency information.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members set and none into getBindings, because construction uses the
    // no-argument constructor and every dependency is a field.
    injectMembersBindings.add(feedBackHttpHandler);
    injectMembersBindings.add(userStorage);
    injectMembersBindings.add(baseActivity);
  }

  @Override
  public FeedBackActivity get() {
    FeedBackActivity result = new FeedBackActivity();
    // Construction needs nothing, so a new instance is filled by the same path that fills an
    // externally created activity.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FeedBackActivity object) {
    // The subclass's own fields are set first, then the parent binding fills the fields declared
    // above it.
    object.feedBackHttpHandler = feedBackHttpHandler.get();
    object.userStorage = userStorage.get();
    baseActivity.injectMembers(object);
  }

}
