/*
 * Provides a Dagger binding that both creates RegisterActivity objects and fills their injected
 * fields. attach asks the Linker for one binding per field by key string, plus a members-only
 * binding for the base activity, and getDependencies reports all six to the graph. get builds an
 * instance with the no-argument constructor and passes it to injectMembers. injectMembers copies
 * each resolved value into the matching package-visible field, then lets the base-class binding
 * inject its own members. attach must run before get or injectMembers, because the binding fields
 * stay null until then.
 */
package com.brivivan.android.pc.ui.market.register;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.requests.LoginHttpHandler;
import com.brivivan.android.pc.requests.RegisterHttpHandler;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} suitable for field injection.
 */
public final class RegisterActivity$$InjectAdapter extends Binding<RegisterActivity>
    implements MembersInjector<RegisterActivity>, Provider<RegisterActivity> {
  /**
   * Each field is null until attach resolves it from the Linker.
   */
  private Binding<RegisterHttpHandler> registerHandler;
  private Binding<MarketUrls> marketUrls;
  private Binding<DeviceHelper> deviceHelper;
  private Binding<LoginHttpHandler> loginHandler;
  private Binding<UserStorage> userStorage;
  /**
   * A members-only binding for the base activity, used so the base class's injected fields are
   * filled too.
   */
  private Binding<BaseSherlockFragmentActivity> supertype;

  public RegisterActivity$$InjectAdapter() {
    // Passes the provide key (the class name), a members key marked by the "members/" prefix,
    // false so the binding is not a singleton, and the class that requires it.
    super("com.brivivan.android.pc.ui.market.register.RegisterActivity", "members/com.brivivan.android.pc.ui.market.register.RegisterActivity", false, RegisterActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    registerHandler = (Binding<RegisterHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.RegisterHttpHandler", RegisterActivity.class, getClass().getClassLoader());
    marketUrls = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", RegisterActivity.class, getClass().getClassLoader());
    deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", RegisterActivity.class, getClass().getClassLoader());
    loginHandler = (Binding<LoginHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.LoginHttpHandler", RegisterActivity.class, getClass().getClassLoader());
    userStorage = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", RegisterActivity.class, getClass().getClassLoader());
    // Requested by its "members/" key, so only field injection of the base class is bound, not its
    // construction.
    supertype = (Binding<BaseSherlockFragmentActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity", RegisterActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to declare dependencies of this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectables, Set<Binding<?>> dependencies) {
    dependencies.add(registerHandler);
    dependencies.add(marketUrls);
    dependencies.add(deviceHelper);
    dependencies.add(loginHandler);
    dependencies.add(userStorage);
    // The base-class binding is listed as well, so the graph checks it together with the five
    // field bindings.
    dependencies.add(supertype);
  }

  /**
   * Used internally to create and inject a new instance.
   */
  @Override
  public RegisterActivity get() {
    // Constructed directly rather than by constructor injection; all dependencies arrive through
    // injectMembers.
    RegisterActivity result = new RegisterActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject fields and perform member injection.
   */
  @Override
  public void injectMembers(RegisterActivity object) {
    object.registerHandler = registerHandler.get();
    object.marketUrls = marketUrls.get();
    object.deviceHelper = deviceHelper.get();
    object.loginHandler = loginHandler.get();
    object.userStorage = userStorage.get();
    // The subclass fields are set first, then the base-class fields are filled by delegation.
    supertype.injectMembers(object);
  }

}
