package com.brivivan.android.pc.ui.market.appfeed;

import com.brivivan.android.pc.storage.AppFeedStorage;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.market.BaseViewAction;
import com.brivivan.android.pc.ui.market.MainActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<AppFeedAdapter>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the {@code @Inject}-annotated fields of {@code AppFeedAdapter}.
 * <li>Providing the injectable constructor {@code AppFeedAdapter(...)}.
 * </ul>
 */
public final class AppFeedAdapter$$InjectAdapter extends Binding<AppFeedAdapter>
    implements MembersInjector<AppFeedAdapter>, Provider<AppFeedAdapter> {
  private Binding<AppFeedStorage> feedStorage;
  private Binding<DownloadStorage> downloadStorage;
  private Binding<MainActivity> mainActivity;
  private Binding<BaseViewAction> viewAction;

  public AppFeedAdapter$$InjectAdapter() {
    // Arguments are the provide key, the members-injection key and singleton = false, so every
    // get() builds a new adapter.
    super("com.brivivan.android.pc.ui.market.appfeed.AppFeedAdapter", "members/com.brivivan.android.pc.ui.market.appfeed.AppFeedAdapter", false, AppFeedAdapter.class);
  }

  /**
   * Used internally to link the bindings needed to inject the fields of {@code AppFeedAdapter}.
   */
  @Override public void attach(Linker linker) {
    // attach must run before get or injectMembers, because both dereference these bindings. Each
    // binding is looked up by its fully qualified type name.
    feedStorage = (Binding<AppFeedStorage>) linker.requestBinding("com.brivivan.android.pc.storage.AppFeedStorage", AppFeedAdapter.class, getClass().getClassLoader());
    downloadStorage = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", AppFeedAdapter.class, getClass().getClassLoader());
    mainActivity = (Binding<MainActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.MainActivity", AppFeedAdapter.class, getClass().getClassLoader());
    viewAction = (Binding<BaseViewAction>) linker.requestBinding("com.brivivan.android.pc.ui.market.BaseViewAction", AppFeedAdapter.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect the bindings needed for members injection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four are field dependencies. getBindings stays empty because the constructor takes no
    // arguments.
    injectMembersBindings.add(feedStorage);
    injectMembersBindings.add(downloadStorage);
    injectMembersBindings.add(mainActivity);
    injectMembersBindings.add(viewAction);
  }

  /**
   * Returns a fully-injected instance of {@code AppFeedAdapter}.
   */
  @Override
  public AppFeedAdapter get() {
    // Fields are injected after construction, so they are still null inside the AppFeedAdapter
    // constructor.
    AppFeedAdapter result = new AppFeedAdapter();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(AppFeedAdapter object) {
    object.feedStorage = feedStorage.get();
    object.downloadStorage = downloadStorage.get();
    object.mainActivity = mainActivity.get();
    object.viewAction = viewAction.get();
  }
}
