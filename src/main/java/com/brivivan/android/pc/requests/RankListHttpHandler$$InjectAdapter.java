/*
 * Dagger binding that builds RankListHttpHandler and fills its injected fields. attach resolves
 * each dependency by key through the Linker. getDependencies reports those bindings so the graph
 * can link them. get and injectMembers then read values from them, so attach has to run before
 * either of those two.
 */
package com.brivivan.android.pc.requests;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RankListHttpHandler$$InjectAdapter extends Binding<RankListHttpHandler> implements MembersInjector<RankListHttpHandler>, Provider<RankListHttpHandler> {
  private Binding<AQuery> aQuery;
  private Binding<MarketUrls> marketUrls;
  private Binding<SecurityHelper> securityHelper;
  private Binding<AQueryHttpHandler> supertype;

  public RankListHttpHandler$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key, the singleton flag and the
    // class that requires the binding. Because the flag is false, each get call creates a new
    // handler.
    super("com.brivivan.android.pc.requests.RankListHttpHandler", "members/com.brivivan.android.pc.requests.RankListHttpHandler", false, RankListHttpHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    aQuery = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", RankListHttpHandler.class, getClass().getClassLoader());
    marketUrls = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", RankListHttpHandler.class, getClass().getClassLoader());
    securityHelper = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", RankListHttpHandler.class, getClass().getClassLoader());
    // Requested by its members key, so fields declared on AQueryHttpHandler are injected as well.
    // The two flags say it needs no injections of its own and that it is a library binding.
    supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", RankListHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings go into the members set and none into the get set. The handler has a
    // no-argument constructor, so every dependency arrives by field injection.
    injectMembersBindings.add(aQuery);
    injectMembersBindings.add(marketUrls);
    injectMembersBindings.add(securityHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RankListHttpHandler get() {
    RankListHttpHandler result = new RankListHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RankListHttpHandler object) {
    object.aQuery = aQuery.get();
    object.marketUrls = marketUrls.get();
    object.securityHelper = securityHelper.get();
    // The parent's fields are filled last, after this class's own three.
    supertype.injectMembers(object);
  }

}
