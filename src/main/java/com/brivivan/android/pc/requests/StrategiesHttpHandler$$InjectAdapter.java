package com.brivivan.android.pc.requests;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<StrategiesHttpHandler>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting StrategiesHttpHandler's {@code @Inject}-annotated constructor, fields
 *     and methods as necessary.</li>
 * </ul>
 */
public final class StrategiesHttpHandler$$InjectAdapter extends Binding<StrategiesHttpHandler>
    implements Provider<StrategiesHttpHandler>, MembersInjector<StrategiesHttpHandler> {
  private Binding<MarketUrls> marketUrls;
  private Binding<AQuery> query;
  private Binding<SecurityHelper> securityHelper;
  private Binding<AQueryHttpHandler> supertype;

  public StrategiesHttpHandler$$InjectAdapter() {
    // The false flag marks this binding as not a singleton, and the members key lets other
    // bindings inject into existing instances.
    super("com.brivivan.android.pc.requests.StrategiesHttpHandler", "members/com.brivivan.android.pc.requests.StrategiesHttpHandler", false, StrategiesHttpHandler.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    marketUrls = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", StrategiesHttpHandler.class, getClass().getClassLoader());
    query = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", StrategiesHttpHandler.class, getClass().getClassLoader());
    securityHelper = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", StrategiesHttpHandler.class, getClass().getClassLoader());
    // The trailing flags link the superclass members binding so inherited fields get injected.
    supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", StrategiesHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns a new, fully injected {@code StrategiesHttpHandler}.
   */
  @Override public StrategiesHttpHandler get() {
    // A new instance is built with the no-argument constructor and then filled field by field.
    StrategiesHttpHandler result = new StrategiesHttpHandler();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * as well as any inherited from its superclass.
   */
  @Override public void injectMembers(StrategiesHttpHandler object) {
    // The order follows the fields: marketUrls, then query, then securityHelper, and the supertype
    // comes last.
    object.marketUrls = marketUrls.get();
    object.query = query.get();
    object.securityHelper = securityHelper.get();
    supertype.injectMembers(object);
  }

  /**
   * Adds this binding's direct dependencies to the given set.
   */
  @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    // All dependencies land in the injectMembers set, because there is no constructor injection.
    injectMembers.add(marketUrls);
    injectMembers.add(query);
    injectMembers.add(securityHelper);
    injectMembers.add(supertype);
  }

}
