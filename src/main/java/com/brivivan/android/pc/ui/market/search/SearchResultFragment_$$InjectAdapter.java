/*
 * Injects a SearchResultFragment_ by forwarding it to SearchResultFragment's members binding.
 * attach must come first so the linker can supply that binding. getDependencies reports it, so the
 * graph links it before injectMembers is called.
 */
package com.brivivan.android.pc.ui.market.search;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger 1 adapter for SearchResultFragment_ (the code Dagger's processor makes): SearchResultFragment_ injects nothing of its
 * own and hands over to SearchResultFragment's adapter, so the @Named keys are the ones the modules register.
 */
public final class SearchResultFragment_$$InjectAdapter extends Binding<SearchResultFragment_> implements MembersInjector<SearchResultFragment_> {
  private Binding<SearchResultFragment> supertype;

  public SearchResultFragment_$$InjectAdapter() {
    // Having no provide key, this binding never creates the fragment; it only fills in fields of
    // an existing one.
    super(null, "members/com.brivivan.android.pc.ui.market.search.SearchResultFragment_", NOT_SINGLETON, SearchResultFragment_.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    supertype = (Binding<SearchResultFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.market.search.SearchResultFragment", SearchResultFragment_.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Added as a members binding, since only its injectMembers is needed.
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(SearchResultFragment_ object) {
    // The superclass binding performs all the injection, because this subclass declares no fields.
    supertype.injectMembers(object);
  }
}
