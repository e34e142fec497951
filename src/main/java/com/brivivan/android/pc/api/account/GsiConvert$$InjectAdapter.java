package com.brivivan.android.pc.api.account;

import com.google.gson.Gson;
import com.brivivan.android.pc.base.TbSecurityHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-Class injector for com.brivivan.android.pc.api.account.GsiConvert.
 */
public final class GsiConvert$$InjectAdapter extends Binding<GsiConvert>
    implements Provider<GsiConvert>, MembersInjector<GsiConvert> {
  private Binding<Gson> gsonBinding;
  private Binding<TbSecurityHelper> securityHelperBinding;

  public GsiConvert$$InjectAdapter() {
    super("com.brivivan.android.pc.api.account.GsiConvert", "members/com.brivivan.android.pc.api.account.GsiConvert", false, GsiConvert.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The bindings come only from attach, so get() or injectMembers before linking would
    // dereference null.
    gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", GsiConvert.class, getClass().getClassLoader());
    securityHelperBinding = (Binding<TbSecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.TbSecurityHelper", GsiConvert.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both fields are members-injection dependencies; GsiConvert has no constructor parameters.
    injectMembersBindings.add(gsonBinding);
    injectMembersBindings.add(securityHelperBinding);
  }

  /**
   * Returns the fully provisioned instance satisfying this binding.
   */
  @Override
  public GsiConvert get() {
    // The instance is built with the no-arg constructor and then field-injected, so the fields are
    // null inside the constructor.
    GsiConvert result = new GsiConvert();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the dependencies of {@code GsiConvert}.
   */
  @Override
  public void injectMembers(GsiConvert object) {
    object.gson = gsonBinding.get();
    // The securityHelper field is filled in, but fromBody calls decrypt statically and does not
    // read it.
    object.securityHelper = securityHelperBinding.get();
  }
}
