/*
 * Lets the object graph build a MyApplication and fill its two @Inject fields. attach resolves the
 * ApkCacheManager and ConfigHelper bindings, and getDependencies lists them as members-injection
 * dependencies because they feed fields rather than a constructor. get calls the no-argument
 * constructor and then injectMembers, which assigns both fields directly. attach must run before
 * injectMembers.
 */
package com.brivivan.android.pc;

import com.brivivan.android.pc.base.ConfigHelper;
import com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Creates {@link MyApplication} instances and injects their {@code @Inject} fields.
 */
public final class MyApplication$$InjectAdapter extends Binding<MyApplication> implements Provider<MyApplication>, MembersInjector<MyApplication> {
  private Binding<ApkCacheManager> apkCacheManagerBinding;
  private Binding<ConfigHelper> configHelperBinding;

  public MyApplication$$InjectAdapter() {
    // The binding is registered under both the provider key and the members/ key, and
    // NOT_SINGLETON makes every get return a new instance.
    super("com.brivivan.android.pc.MyApplication", "members/com.brivivan.android.pc.MyApplication", NOT_SINGLETON, MyApplication.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    apkCacheManagerBinding = (Binding<ApkCacheManager>) linker.requestBinding("com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheManager", MyApplication.class, getClass().getClassLoader());
    configHelperBinding = (Binding<ConfigHelper>) linker.requestBinding("com.brivivan.android.pc.base.ConfigHelper", MyApplication.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(apkCacheManagerBinding);
    injectMembersBindings.add(configHelperBinding);
  }

  @Override
  public MyApplication get() {
    MyApplication result = new MyApplication();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MyApplication object) {
    // Assigning the fields directly is why both fields in MyApplication are package-private rather
    // than private.
    object.apkCacheManager = apkCacheManagerBinding.get();
    object.configHelper = configHelperBinding.get();
  }

}
