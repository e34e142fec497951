/*
 * Supplies the Dagger binding for AccountConvert. attach resolves the bindings for Gson and
 * TbSecurityHelper, get creates an AccountConvert with its no-argument constructor, and
 * injectMembers assigns both fields from those bindings. Being NOT_SINGLETON, each request builds
 * a new converter, so every AccountApi gets its own instance, although the static charset inside
 * AccountConvert is shared by all of them.
 */
package com.brivivan.android.pc.api.account;

import com.google.gson.Gson;
import com.brivivan.android.pc.base.TbSecurityHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/** Binding for AccountConvert */
public final class AccountConvert$$InjectAdapter extends Binding<AccountConvert>
    implements MembersInjector<AccountConvert>, Provider<AccountConvert> {
  private Binding<Gson> gson;
  private Binding<TbSecurityHelper> securityHelper;

  public AccountConvert$$InjectAdapter() {
    super("com.brivivan.android.pc.api.account.AccountConvert", "members/com.brivivan.android.pc.api.account.AccountConvert", NOT_SINGLETON, AccountConvert.class);
  }

  /** Used internally to link bindings/providers together at run time. */
  @Override
  public void attach(Linker linker) {
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", AccountConvert.class,
        getClass().getClassLoader());
    securityHelper = (Binding<TbSecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.TbSecurityHelper", AccountConvert.class,
        getClass().getClassLoader());
  }

  /** Used internally obtain dependencies for staticInjections. */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(gson);
    injectMembersBindings.add(securityHelper);
  }

  @Override
  public AccountConvert get() {
    AccountConvert result = new AccountConvert();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AccountConvert object) {
    // The fields are assigned directly, so gson and securityHelper in AccountConvert must stay
    // visible within the package.
    object.gson = gson.get();
    object.securityHelper = securityHelper.get();
  }

}
