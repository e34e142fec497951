package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<SubAppsHttpHandler>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting SubAppsHttpHandler's {@code @Inject}-annotated constructor, fields
 *     and methods as necessary.</li>
 * </ul>
 */
public final class SubAppsHttpHandler$$InjectAdapter extends Binding<SubAppsHttpHandler>
    implements Provider<SubAppsHttpHandler>, MembersInjector<SubAppsHttpHandler> {
  private Binding<Context> context;
  private Binding<AQuery> query;
  private Binding<MarketUrls> marketUrls;
  private Binding<SecurityHelper> securityHelper;
  private Binding<AQueryHttpHandler> supertype;

  public SubAppsHttpHandler$$InjectAdapter() {
    // The false flag marks this binding as not a singleton, so each get() creates a new handler.
    super("com.brivivan.android.pc.requests.SubAppsHttpHandler", "members/com.brivivan.android.pc.requests.SubAppsHttpHandler", false, SubAppsHttpHandler.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // This handler alone also needs a Context binding, which must be provided in the graph or
    // linking fails.
    context = (Binding<Context>) linker.requestBinding("android.content.Context", SubAppsHttpHandler.class, getClass().getClassLoader());
    query = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", SubAppsHttpHandler.class, getClass().getClassLoader());
    marketUrls = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", SubAppsHttpHandler.class, getClass().getClassLoader());
    securityHelper = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", SubAppsHttpHandler.class, getClass().getClassLoader());
    // The trailing flags link the superclass members binding, which injects the base handler's
    // fields.
    supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", SubAppsHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns a new, fully injected {@code SubAppsHttpHandler}.
   */
  @Override public SubAppsHttpHandler get() {
    // The no-argument constructor is used, and the context and other fields are set afterwards.
    SubAppsHttpHandler result = new SubAppsHttpHandler();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * as well as any inherited from its superclass.
   */
  @Override public void injectMembers(SubAppsHttpHandler object) {
    // attach must run first so these bindings are not null. The supertype injection follows the
    // own fields.
    object.context = context.get();
    object.query = query.get();
    object.marketUrls = marketUrls.get();
    object.securityHelper = securityHelper.get();
    supertype.injectMembers(object);
  }

  /**
   * Adds this binding's direct dependencies to the given set.
   */
  @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    // The context dependency is listed along with the rest, so the graph can check that a Context
    // is provided.
    injectMembers.add(context);
    injectMembers.add(query);
    injectMembers.add(marketUrls);
    injectMembers.add(securityHelper);
    injectMembers.add(supertype);
  }

}
