/*
 * Supplies WeChatListFragment instances to the Dagger object graph and fills their injected
 * fields. attach looks up one binding per dependency through the Linker by its key string.
 * getDependencies reports all of them as members-injection dependencies. injectMembers copies each
 * binding's value into the matching field, then hands the object to the base-class binding. get
 * builds a fresh fragment and injects it, so attach must run before get or injectMembers, or the
 * binding fields are still null.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.view.LayoutInflater;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.api.emotion.EmotionApi;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.db.EmotionDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class WeChatListFragment$$InjectAdapter extends Binding<WeChatListFragment> implements MembersInjector<WeChatListFragment>, Provider<WeChatListFragment> {
  private Binding<WeChatListActivity> activityBinding;
  private Binding<EmotionApi> emotionApiBinding;
  private Binding<ImageLoader> imageLoaderBinding;
  private Binding<PauseOnScrollListener> scrollListenerBinding;
  private Binding<DisplayImageOptions> displayOptionsBinding;
  private Binding<EmotionDao> emotionDaoBinding;
  private Binding<LayoutInflater> inflaterBinding;
  private Binding<BaseLazyLoadFragment> baseBinding;

  public WeChatListFragment$$InjectAdapter() {
    // The first key is the provider key and the second, with the "members/" prefix, is the
    // members-injection key; NOT_SINGLETON means each get call builds a new fragment.
    super("com.brivivan.android.pc.ui.market.wechat.WeChatListFragment", "members/com.brivivan.android.pc.ui.market.wechat.WeChatListFragment", NOT_SINGLETON, WeChatListFragment.class);
  }
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request names WeChatListFragment.class as the requiring object so link errors point at
    // it, and passes this adapter's class loader to load the keyed type.
    activityBinding = (Binding<WeChatListActivity>) linker.requestBinding("com.brivivan.android.pc.ui.market.wechat.WeChatListActivity", WeChatListFragment.class, getClass().getClassLoader());
    emotionApiBinding = (Binding<EmotionApi>) linker.requestBinding("com.brivivan.android.pc.api.emotion.EmotionApi", WeChatListFragment.class, getClass().getClassLoader());
    imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", WeChatListFragment.class, getClass().getClassLoader());
    scrollListenerBinding = (Binding<PauseOnScrollListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.PauseOnScrollListener", WeChatListFragment.class, getClass().getClassLoader());
    displayOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", WeChatListFragment.class, getClass().getClassLoader());
    emotionDaoBinding = (Binding<EmotionDao>) linker.requestBinding("com.brivivan.db.EmotionDao", WeChatListFragment.class, getClass().getClassLoader());
    inflaterBinding = (Binding<LayoutInflater>) linker.requestBinding("android.view.LayoutInflater", WeChatListFragment.class, getClass().getClassLoader());
    // The base class is requested by its members key with two extra flags, unlike the plain
    // provider keys above, because only its fields are injected and it is never constructed here.
    baseBinding = (Binding<BaseLazyLoadFragment>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseLazyLoadFragment", WeChatListFragment.class, getClass().getClassLoader(), false, true);
  }
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All eight go into the members-injection set and none into the get set, because the fragment
    // is built with its no-argument constructor and needs nothing to construct it.
    injectMembersBindings.add(activityBinding);
    injectMembersBindings.add(emotionApiBinding);
    injectMembersBindings.add(imageLoaderBinding);
    injectMembersBindings.add(scrollListenerBinding);
    injectMembersBindings.add(displayOptionsBinding);
    injectMembersBindings.add(emotionDaoBinding);
    injectMembersBindings.add(inflaterBinding);
    injectMembersBindings.add(baseBinding);
  }
  @Override
  public WeChatListFragment get() {
    WeChatListFragment result = new WeChatListFragment();
    injectMembers(result);
    return result;
  }
  @Override
  public void injectMembers(WeChatListFragment object) {
    // Each binding's get runs at injection time, so the fragment receives whatever the graph
    // provides at that moment, in the same order as attach requested them.
    object.activity = activityBinding.get();
    object.emotionApi = emotionApiBinding.get();
    object.imageLoader = imageLoaderBinding.get();
    object.scrollListener = scrollListenerBinding.get();
    object.displayOptions = displayOptionsBinding.get();
    object.emotionDao = emotionDaoBinding.get();
    object.inflater = inflaterBinding.get();
    // Fields declared in BaseLazyLoadFragment are filled last, through that class's own members
    // binding.
    baseBinding.injectMembers(object);
  }
}
