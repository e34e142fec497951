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
 * A {@code dagger.internal.Binding<GiftUserHttpHandler>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting GiftUserHttpHandler's {@code @Inject}-annotated constructor, fields
 *     and methods as necessary.</li>
 * </ul>
 */
public final class GiftUserHttpHandler$$InjectAdapter extends Binding<GiftUserHttpHandler>
    implements Provider<GiftUserHttpHandler>, MembersInjector<GiftUserHttpHandler> {
  private Binding<AQuery> query;
  private Binding<MarketUrls> marketUrls;
  private Binding<SecurityHelper> securityHelper;
  private Binding<AQueryHttpHandler> supertype;

  public GiftUserHttpHandler$$InjectAdapter() {
    // The false flag marks this binding as not a singleton, so each get() yields a new instance.
    super("com.brivivan.android.pc.requests.GiftUserHttpHandler", "members/com.brivivan.android.pc.requests.GiftUserHttpHandler", false, GiftUserHttpHandler.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    query = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", GiftUserHttpHandler.class, getClass().getClassLoader());
    marketUrls = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", GiftUserHttpHandler.class, getClass().getClassLoader());
    securityHelper = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", GiftUserHttpHandler.class, getClass().getClassLoader());
    // The trailing flags link the superclass members binding, so the base handler's own fields get
    // filled as well.
    supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", GiftUserHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns a new, fully injected {@code GiftUserHttpHandler}.
   */
  @Override public GiftUserHttpHandler get() {
    // The handler is built with its no-argument constructor and then completed by member
    // injection.
    GiftUserHttpHandler result = new GiftUserHttpHandler();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * as well as any inherited from its superclass.
   */
  @Override public void injectMembers(GiftUserHttpHandler object) {
    // The bindings must have been linked by attach first, or these calls fail on null.
    object.query = query.get();
    object.marketUrls = marketUrls.get();
    object.securityHelper = securityHelper.get();
    // The inherited fields are injected last, by the supertype binding.
    supertype.injectMembers(object);
  }

  /**
   * Adds this binding's direct dependencies to the given set.
   */
  @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    // Every dependency is a member injection, so the get set stays empty.
    injectMembers.add(query);
    injectMembers.add(marketUrls);
    injectMembers.add(securityHelper);
    injectMembers.add(supertype);
  }

}
