/*
 * Dagger 1 binding that creates and injects GameFeedFragment. attach resolves five field
 * dependencies plus a members-only binding for the MyExProgressFragment superclass. injectMembers
 * sets this class's fields from those bindings and then passes the object to the parent binding,
 * so the superclass's injected fields are filled too. get and injectMembers work only after the
 * linker has called attach.
 */
package com.brivivan.android.pc.ui.market.gamefeed;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.requests.FeedsHttpHandler;
import com.brivivan.android.pc.storage.GameFeedStorage;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.MainActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GameFeedFragment$$InjectAdapter extends Binding<GameFeedFragment>
    implements MembersInjector<GameFeedFragment>, Provider<GameFeedFragment> {
  private Binding<GameFeedAdapter> adapter;
  private Binding<GameFeedStorage> storage;
  private Binding<FeedsHttpHandler> feedsHandler;
  private Binding<ImageLoader> imageLoader;
  private Binding<MainActivity> mainActivity;
  private Binding<MyExProgressFragment> parent;

  public GameFeedFragment$$InjectAdapter() {
    // false marks the binding as not a singleton, so each get builds a new fragment.
    super("com.brivivan.android.pc.ui.market.gamefeed.GameFeedFragment", "members/com.brivivan.android.pc.ui.market.gamefeed.GameFeedFragment", false, GameFeedFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    adapter = (Binding<GameFeedAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.gamefeed.GameFeedAdapter", GameFeedFragment.class, getClass().getClassLoader());
    storage = (Binding<GameFeedStorage>) linker.requestBinding("com.brivivan.android.pc.storage.GameFeedStorage", GameFeedFragment.class, getClass().getClassLoader());
    feedsHandler = (Binding<FeedsHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.FeedsHttpHandler", GameFeedFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", GameFeedFragment.class, getClass().getClassLoader());
    mainActivity = (Binding<MainActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.MainActivity", GameFeedFragment.class, getClass().getClassLoader());
    // The parent is requested by its members key, not a provision key, because only the
    // superclass's fields are wanted, not a new instance of it; the trailing false and true are
    // Dagger's mustHaveInjections and library flags.
    parent = (Binding<MyExProgressFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.MyExProgressFragment", GameFeedFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(storage);
    injectMembersBindings.add(feedsHandler);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(mainActivity);
    // The parent binding is listed with the others, so graph checks cover the superclass's
    // dependencies as well as this fragment's.
    injectMembersBindings.add(parent);
  }

  @Override
  public GameFeedFragment get() {
    GameFeedFragment result = new GameFeedFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GameFeedFragment object) {
    object.adapter = adapter.get();
    object.storage = storage.get();
    object.feedsHandler = feedsHandler.get();
    object.imageLoader = imageLoader.get();
    object.mainActivity = mainActivity.get();
    // The superclass's fields are injected last, after this class's own fields.
    parent.injectMembers(object);
  }

}
