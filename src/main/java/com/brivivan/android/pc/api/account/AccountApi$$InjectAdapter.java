/*
 * Supplies the Dagger binding that creates AccountApi objects and fills their injected fields. The
 * linker first calls attach, which resolves the bindings for AccountConvert, GsiConvert and
 * BaseApi's members. After that, get builds an instance with the no-argument constructor and
 * passes it to injectMembers. Because the binding is NOT_SINGLETON, every get yields a fresh
 * AccountApi, and each one lazily builds and caches its own account service.
 */
package com.brivivan.android.pc.api.account;

import com.brivivan.android.pc.api.BaseApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/** Binding for AccountApi */
public final class AccountApi$$InjectAdapter extends Binding<AccountApi>
    implements MembersInjector<AccountApi>, Provider<AccountApi> {
  private Binding<AccountConvert> accountConvert;
  private Binding<GsiConvert> gsiConvert;
  private Binding<BaseApi> supertype;

  public AccountApi$$InjectAdapter() {
    super("com.brivivan.android.pc.api.account.AccountApi", "members/com.brivivan.android.pc.api.account.AccountApi", NOT_SINGLETON, AccountApi.class);
  }

  /** Used internally to link bindings/providers together at run time. */
  @Override
  public void attach(Linker linker) {
    accountConvert = (Binding<AccountConvert>) linker.requestBinding("com.brivivan.android.pc.api.account.AccountConvert", AccountApi.class,
        getClass().getClassLoader());
    gsiConvert = (Binding<GsiConvert>) linker.requestBinding("com.brivivan.android.pc.api.account.GsiConvert", AccountApi.class,
        getClass().getClassLoader());
    supertype = (Binding<BaseApi>) linker.requestBinding("members/com.brivivan.android.pc.api.BaseApi", AccountApi.class,
        getClass().getClassLoader(), false, true);
  }

  /** Used internally obtain dependencies for staticInjections. */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(accountConvert);
    injectMembersBindings.add(gsiConvert);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AccountApi get() {
    AccountApi result = new AccountApi();
    // attach must have run before this call; otherwise the binding fields are still null and
    // injectMembers throws NullPointerException.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AccountApi object) {
    object.accountConvert = accountConvert.get();
    object.gsiConvert = gsiConvert.get();
    // The two converter fields are assigned directly here, and the fields declared in BaseApi are
    // then set through the binding requested under BaseApi's members key.
    supertype.injectMembers(object);
  }

}
