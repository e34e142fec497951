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
 * A {@code dagger.internal.Binding<GiftDetailHttpHandler>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting GiftDetailHttpHandler's {@code @Inject}-annotated constructor, fields
 *     and methods as necessary.</li>
 * </ul>
 */
public final class GiftDetailHttpHandler$$InjectAdapter extends Binding<GiftDetailHttpHandler>
    implements Provider<GiftDetailHttpHandler>, MembersInjector<GiftDetailHttpHandler> {
  private Binding<AQuery> query;
  private Binding<MarketUrls> marketUrls;
  private Binding<SecurityHelper> securityHelper;
  private Binding<AQueryHttpHandler> supertype;

  public GiftDetailHttpHandler$$InjectAdapter() {
    // Registers the binding under the class key and the members key. The false flag marks it as
    // not a singleton, so get() builds a new handler each time.
    super("com.brivivan.android.pc.requests.GiftDetailHttpHandler", "members/com.brivivan.android.pc.requests.GiftDetailHttpHandler", false, GiftDetailHttpHandler.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    query = (Binding<AQuery>) linker.requestBinding("com.androidquery.AQuery", GiftDetailHttpHandler.class, getClass().getClassLoader());
    marketUrls = (Binding<MarketUrls>) linker.requestBinding("com.brivivan.android.pc.configs.MarketUrls", GiftDetailHttpHandler.class, getClass().getClassLoader());
    securityHelper = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper", GiftDetailHttpHandler.class, getClass().getClassLoader());
    // The trailing flags request the superclass members binding, so inherited fields are injected
    // along with this class's own.
    supertype = (Binding<AQueryHttpHandler>) linker.requestBinding("members/com.brivivan.android.pc.requests.AQueryHttpHandler", GiftDetailHttpHandler.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns a new, fully injected {@code GiftDetailHttpHandler}.
   */
  @Override public GiftDetailHttpHandler get() {
    // A no-argument constructor is used, so every dependency arrives through fields during
    // injectMembers.
    GiftDetailHttpHandler result = new GiftDetailHttpHandler();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * as well as any inherited from its superclass.
   */
  @Override public void injectMembers(GiftDetailHttpHandler object) {
    // Each get() call asks the linked binding for a value. The supertype call comes last, so
    // inherited fields are set after this class's own.
    object.query = query.get();
    object.marketUrls = marketUrls.get();
    object.securityHelper = securityHelper.get();
    supertype.injectMembers(object);
  }

  /**
   * Adds this binding's direct dependencies to the given set.
   */
  @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    // Every dependency goes in the injectMembers set and none in the get set, because only fields
    // are injected here.
    injectMembers.add(query);
    injectMembers.add(marketUrls);
    injectMembers.add(securityHelper);
    injectMembers.add(supertype);
  }

}
