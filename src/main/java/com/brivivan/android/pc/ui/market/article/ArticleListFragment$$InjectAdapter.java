/*
 * Lets a Dagger 1 object graph create and field-inject ArticleListFragment. attach must run first:
 * it resolves the bindings for the adapter, the market API, the scroll listener and the
 * BaseLazyLoadFragment members. injectMembers then reads each of those bindings, so calling get or
 * injectMembers before attach fails on null bindings.
 */
package com.brivivan.android.pc.ui.market.article;

import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ArticleListFragment$$InjectAdapter extends Binding<ArticleListFragment> implements MembersInjector<ArticleListFragment>, Provider<ArticleListFragment> {
  private Binding<ArticleAdapter> adapter;
  private Binding<MarketApi> marketApi;
  private Binding<PauseOnScrollListener> scrollListener;
  private Binding<BaseLazyLoadFragment> supertype;

  public ArticleListFragment$$InjectAdapter() {
    // Registers the provide key and the "members/" key used for field injection. The false flag
    // marks the binding as not a singleton, so each get builds a new fragment.
    super("com.brivivan.android.pc.ui.market.article.ArticleListFragment", "members/com.brivivan.android.pc.ui.market.article.ArticleListFragment", false, ArticleListFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    adapter = (Binding<ArticleAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.article.ArticleAdapter", ArticleListFragment.class, getClass().getClassLoader());
    marketApi = (Binding<MarketApi>) linker.requestBinding("com.brivivan.android.pc.api.market.MarketApi", ArticleListFragment.class, getClass().getClassLoader());
    scrollListener = (Binding<PauseOnScrollListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.PauseOnScrollListener", ArticleListFragment.class, getClass().getClassLoader());
    // The supertype is requested by its members key, so only the parent's field injection is
    // applied. The two final flags say it need not have injections and may come from a library.
    supertype = (Binding<BaseLazyLoadFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseLazyLoadFragment", ArticleListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(marketApi);
    injectMembersBindings.add(scrollListener);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ArticleListFragment get() {
    ArticleListFragment result = new ArticleListFragment();
    injectMembers(result);
    return result;
  }

  private ArticleListFragment newFragment() {
    ArticleListFragment result = new ArticleListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ArticleListFragment object) {
    object.adapter = adapter.get();
    object.marketApi = marketApi.get();
    object.scrollListener = scrollListener.get();
    // The fragment's own fields are set first, then the parent's injected fields.
    supertype.injectMembers(object);
  }

}
