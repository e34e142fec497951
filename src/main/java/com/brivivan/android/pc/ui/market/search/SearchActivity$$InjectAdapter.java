/*
 * Wires SearchActivity into a Dagger 1 object graph: it resolves a binding for each injected
 * field, reports those bindings as dependencies, and writes their values into an activity. The
 * linker calls attach first, which fills the seven binding fields. get and injectMembers read
 * those fields, so calling either before attach fails on a null binding. get builds a new activity
 * and then runs the same member injection that the graph applies to activities the platform
 * created.
 */
package com.brivivan.android.pc.ui.market.search;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.requests.SearchSugHttpHandler;
import com.brivivan.android.pc.storage.beans.SearchSuggest;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SearchActivity$$InjectAdapter extends Binding<SearchActivity> implements MembersInjector<SearchActivity>, Provider<SearchActivity> {
  private Binding<SearchResultFragment> searchResultFragment;
  private Binding<HotQueryFragment> hotQueryFragment;
  private Binding<DownLoadStatHttpHandler> downLoadStatHandler;
  private Binding<DeviceHelper> deviceHelper;
  private Binding<SearchSugHttpHandler> suggestHandler;
  private Binding<SearchSuggest> suggest;
  private Binding<BaseSherlockFragmentActivity> baseActivity;

  public SearchActivity$$InjectAdapter() {
    // The plain class name is the key used when the graph must provide a SearchActivity, and the
    // members/ key is used when it only fills the fields of one it was handed; false marks the
    // binding as not singleton, and SearchActivity.class is recorded as the class that requires
    // it.
    super("com.brivivan.android.pc.ui.market.search.SearchActivity", "members/com.brivivan.android.pc.ui.market.search.SearchActivity", false, SearchActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    searchResultFragment = (Binding<SearchResultFragment>) linker.requestBinding("com.brivivan.android.pc.ui.market.search.SearchResultFragment", SearchActivity.class, getClass().getClassLoader());
    hotQueryFragment = (Binding<HotQueryFragment>) linker.requestBinding("com.brivivan.android.pc.ui.market.search.HotQueryFragment", SearchActivity.class, getClass().getClassLoader());
    downLoadStatHandler = (Binding<DownLoadStatHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.DownLoadStatHttpHandler", SearchActivity.class, getClass().getClassLoader());
    deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", SearchActivity.class, getClass().getClassLoader());
    suggestHandler = (Binding<SearchSugHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.SearchSugHttpHandler", SearchActivity.class, getClass().getClassLoader());
    suggest = (Binding<SearchSuggest>) linker.requestBinding("com.brivivan.android.pc.storage.beans.SearchSuggest", SearchActivity.class, getClass().getClassLoader());
    // The superclass is requested by its members/ key so that its own injected fields can be
    // filled; the two trailing flags allow it to have no injectable members and mark its binding
    // as a library binding.
    baseActivity = (Binding<BaseSherlockFragmentActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity", SearchActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set because the activity only receives field injection;
    // its constructor takes nothing from the graph.
    injectMembersBindings.add(searchResultFragment);
    injectMembersBindings.add(hotQueryFragment);
    injectMembersBindings.add(downLoadStatHandler);
    injectMembersBindings.add(deviceHelper);
    injectMembersBindings.add(suggestHandler);
    injectMembersBindings.add(suggest);
    injectMembersBindings.add(baseActivity);
  }

  /**
   * Used internally to create instances. Performs constructor injection and
   * returns a fully-injected instance.
   */
  @Override
  public SearchActivity get() {
    SearchActivity result = new SearchActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject members on instances that it did not construct.
   * This is usually fields and methods.
   */
  @Override
  public void injectMembers(SearchActivity object) {
    // Each field is assigned directly from its binding, so these fields in SearchActivity must
    // stay visible to this package.
    object.searchResultFragment = searchResultFragment.get();
    object.hotQueryFragment = hotQueryFragment.get();
    object.downLoadStatHandler = downLoadStatHandler.get();
    object.deviceHelper = deviceHelper.get();
    object.suggestHandler = suggestHandler.get();
    object.suggest = suggest.get();
    // Runs last, so the superclass's injected members are filled on the same object after this
    // class's own fields.
    baseActivity.injectMembers(object);
  }

}
