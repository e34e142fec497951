/*
 * Dagger 1 binding that lets an object graph build GameFeedAdapter and fill its injected fields
 * without reflection. The linker first calls attach to resolve the four dependency bindings, and
 * then getDependencies reports them for graph checks. get and injectMembers read from those
 * bindings, so they work only after attach. get builds a new adapter each time and injects it,
 * while injectMembers fills an adapter that already exists.
 */
package com.brivivan.android.pc.ui.market.gamefeed;

import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.GameFeedStorage;
import com.brivivan.android.pc.ui.market.BaseViewAction;
import com.brivivan.android.pc.ui.market.MainActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GameFeedAdapter$$InjectAdapter extends Binding<GameFeedAdapter>
    implements MembersInjector<GameFeedAdapter>, Provider<GameFeedAdapter> {
  private Binding<GameFeedStorage> feedStorage;
  private Binding<DownloadStorage> downloadStorage;
  private Binding<MainActivity> mainActivity;
  private Binding<BaseViewAction> viewAction;

  public GameFeedAdapter$$InjectAdapter() {
    // The two keys register the type both for provision and for members-only injection, and false
    // marks the binding as not a singleton, so each get returns a new adapter.
    super("com.brivivan.android.pc.ui.market.gamefeed.GameFeedAdapter", "members/com.brivivan.android.pc.ui.market.gamefeed.GameFeedAdapter", false, GameFeedAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    feedStorage = (Binding<GameFeedStorage>) linker.requestBinding("com.brivivan.android.pc.storage.GameFeedStorage", GameFeedAdapter.class, getClass().getClassLoader());
    downloadStorage = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", GameFeedAdapter.class, getClass().getClassLoader());
    mainActivity = (Binding<MainActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.MainActivity", GameFeedAdapter.class, getClass().getClassLoader());
    viewAction = (Binding<BaseViewAction>) linker.requestBinding("com.brivivan.android.pc.ui.market.BaseViewAction", GameFeedAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // All four go in as members-injection dependencies, and getBindings stays empty because the
    // adapter is built with its no-argument constructor.
    injectMembersBindings.add(feedStorage);
    injectMembersBindings.add(downloadStorage);
    injectMembersBindings.add(mainActivity);
    injectMembersBindings.add(viewAction);
  }

  @Override
  public GameFeedAdapter get() {
    GameFeedAdapter result = new GameFeedAdapter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GameFeedAdapter object) {
    object.feedStorage = feedStorage.get();
    object.downloadStorage = downloadStorage.get();
    object.mainActivity = mainActivity.get();
    object.viewAction = viewAction.get();
  }

}
