/*
 * Builds WallPaperListFragment instances and fills their injected fields for a Dagger 1 object
 * graph. attach asks the Linker for one binding per dependency, getDependencies reports those
 * bindings to the graph, and get or injectMembers reads a value from each binding. The six own
 * fields are set first, then the BaseLazyLoadFragment members binding injects whatever the
 * superclass declares. attach has to run before get or injectMembers, because every binding field
 * stays null until then.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import android.view.LayoutInflater;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.api.emotion.EmotionApi;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WallPaperListFragment$$InjectAdapter extends Binding<WallPaperListFragment> implements Provider<WallPaperListFragment>, MembersInjector<WallPaperListFragment> {
  private Binding<WallPaperListActivity> activity;
  private Binding<EmotionApi> emotionApi;
  private Binding<ImageLoader> imageLoader;
  private Binding<PauseOnScrollListener> pauseOnScrollListener;
  private Binding<DisplayImageOptions> displayOptions;
  private Binding<LayoutInflater> layoutInflater;
  private Binding<BaseLazyLoadFragment> supertype;

  public WallPaperListFragment$$InjectAdapter() {
    // The first key is for providing the type and the second, with the members/ prefix, is for
    // injecting members only; false marks the binding as not a singleton, so each get returns a
    // new fragment.
    super("com.brivivan.android.pc.ui.market.wallpaper.WallPaperListFragment", "members/com.brivivan.android.pc.ui.market.wallpaper.WallPaperListFragment", false, WallPaperListFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    activity = (Binding<WallPaperListActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.wallpaper.WallPaperListActivity", WallPaperListFragment.class, getClass().getClassLoader());
    emotionApi = (Binding<EmotionApi>) linker.requestBinding("com.brivivan.android.pc.api.emotion.EmotionApi", WallPaperListFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", WallPaperListFragment.class, getClass().getClassLoader());
    pauseOnScrollListener = (Binding<PauseOnScrollListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.PauseOnScrollListener", WallPaperListFragment.class, getClass().getClassLoader());
    // The key includes the Named("wallpaper") qualifier, so only DisplayImageOptions bound under
    // that name will match, not an unqualified binding.
    displayOptions = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=wallpaper)/com.nostra13.universalimageloader.core.DisplayImageOptions", WallPaperListFragment.class, getClass().getClassLoader());
    layoutInflater = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", WallPaperListFragment.class, getClass().getClassLoader());
    // The superclass is requested by its members key and not as a full binding, so only its field
    // injection is linked and it is never constructed here.
    supertype = (Binding<BaseLazyLoadFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseLazyLoadFragment", WallPaperListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the member-injection set and none into getBindings, because the
    // fragment is built with its no-argument constructor.
    injectMembersBindings.add(activity);
    injectMembersBindings.add(emotionApi);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(pauseOnScrollListener);
    injectMembersBindings.add(displayOptions);
    injectMembersBindings.add(layoutInflater);
    injectMembersBindings.add(supertype);
  }

  @Override
  public WallPaperListFragment get() {
    WallPaperListFragment result = new WallPaperListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WallPaperListFragment object) {
    object.activity = activity.get();
    object.emotionApi = emotionApi.get();
    object.imageLoader = imageLoader.get();
    object.pauseOnScrollListener = pauseOnScrollListener.get();
    object.displayOptions = displayOptions.get();
    object.layoutInflater = layoutInflater.get();
    // The superclass fields are injected after the fragment's own six fields.
    supertype.injectMembers(object);
  }

}
