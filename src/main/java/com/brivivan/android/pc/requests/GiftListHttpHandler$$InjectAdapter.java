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
 * A {@code dagger.internal.Binding<GiftListHttpHandler>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting GiftListHttpHandler's {@code @Inject}-annotated constructor, fields
 *     and methods as necessary.</li>
 * </ul>
 */
public final class GiftListHttpHandler$$InjectAdapter extends Binding<GiftListHttpHandler>
    implements Provider<GiftListHttpHandler>, MembersInjector<GiftListHttpHandler> {
  private Binding<AQuery> query;
  private Binding<MarketUrls> marketUrls;
  private Binding<SecurityHelper> securityHelper;
  private Binding<AQueryHttpHandler> supertype;

  public GiftListHttpHandler$$InjectAdapter() {
    // The false flag marks this binding as not a singleton, so each get() creates a new handler.
    super("com.brivivan.android.pc.requests.GiftListHttpHandler", "members/com.brivivan.android.pc.requests.GiftListHttpHandler", false, GiftListHttpHandler.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    query = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", GiftListHttpHandler.class, getClass().getClassLoader());
    marketUrls = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", GiftListHttpHandler.class, getClass().getClassLoader());
    securityHelper = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", GiftListHttpHandler.class, getClass().getClassLoader());
    // The trailing flags link the superclass members binding, which injects the fields inherited
    // from the base handler.
    supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", GiftListHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns a new, fully injected {@code GiftListHttpHandler}.
   */
  @Override public GiftListHttpHandler get() {
    // Construction uses the no-argument constructor, and all dependencies are supplied afterwards
    // as fields.
    GiftListHttpHandler result = new GiftListHttpHandler();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * as well as any inherited from its superclass.
   */
  @Override public void injectMembers(GiftListHttpHandler object) {
    // Values come from the bindings set in attach, so attach must run before this method.
    object.query = query.get();
    object.marketUrls = marketUrls.get();
    object.securityHelper = securityHelper.get();
    // The superclass fields are injected after this class's fields, by the supertype binding.
    supertype.injectMembers(object);
  }

  /**
   * Adds this binding's direct dependencies to the given set.
   */
  @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    // Only injectMembers dependencies are listed, because there is no injectable constructor.
    injectMembers.add(query);
    injectMembers.add(marketUrls);
    injectMembers.add(securityHelper);
    injectMembers.add(supertype);
  }

}
