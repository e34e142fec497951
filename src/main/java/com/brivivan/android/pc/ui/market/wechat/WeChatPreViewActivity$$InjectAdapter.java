/*
 * Lets Dagger create and fill WeChatPreViewActivity. attach looks up bindings for the image
 * loader, the display options qualified by @Named("screenshot"), the loading listener and the base
 * activity's members. injectMembers then copies the first three into the activity's fields and
 * hands the activity to the base binding, so attach has to run before get or injectMembers.
 */
package com.brivivan.android.pc.ui.market.wechat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WeChatPreViewActivity$$InjectAdapter extends Binding<WeChatPreViewActivity>
  implements MembersInjector<WeChatPreViewActivity>, Provider<WeChatPreViewActivity>
{
  private Binding<ImageLoader> imageLoader;
  private Binding<DisplayImageOptions> displayOptions;
  private Binding<SimpleImageLoadingListener> imageListener;
  private Binding<BaseSherlockFragmentActivity> supertype;

  public WeChatPreViewActivity$$InjectAdapter()
  {
    // The provide key is the class name and the members key adds the members/ prefix; false asks
    // for a new instance on each get rather than a singleton.
    super("com.brivivan.android.pc.ui.market.wechat.WeChatPreViewActivity", "members/com.brivivan.android.pc.ui.market.wechat.WeChatPreViewActivity", false, WeChatPreViewActivity.class);
  }

  public void attach(Linker linker)
  {
    this.imageLoader = (Binding<ImageLoader>)linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", WeChatPreViewActivity.class, getClass().getClassLoader());
    // The key text carries the qualifier, so only a binding named screenshot satisfies this field.
    this.displayOptions = (Binding<DisplayImageOptions>)linker.requestBinding("@javax.inject.Named(value=screenshot)/com.nostra13.universalimageloader.core.DisplayImageOptions", WeChatPreViewActivity.class, getClass().getClassLoader());
    this.imageListener = (Binding<SimpleImageLoadingListener>)linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", WeChatPreViewActivity.class, getClass().getClassLoader());
    // Requested by its members/ key so the base class's own injected fields are filled too.
    this.supertype = (Binding<BaseSherlockFragmentActivity>)linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity", WeChatPreViewActivity.class, getClass().getClassLoader(), false, true);
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // All four go to the members set and none to the get set, because the activity is built with
    // its no-argument constructor.
    injectMembersBindings.add(this.imageLoader);
    injectMembersBindings.add(this.displayOptions);
    injectMembersBindings.add(this.imageListener);
    injectMembersBindings.add(this.supertype);
  }

  public WeChatPreViewActivity get()
  {
    WeChatPreViewActivity activity = new WeChatPreViewActivity();
    injectMembers(activity);
    return activity;
  }

  private WeChatPreViewActivity createInstance()
  {
    WeChatPreViewActivity activity = new WeChatPreViewActivity();
    injectMembers(activity);
    return activity;
  }

  public void injectMembers(WeChatPreViewActivity activity)
  {
    activity.imageLoader = this.imageLoader.get();
    activity.displayOptions = this.displayOptions.get();
    activity.imageListener = this.imageListener.get();
    // This class's fields are set first, then the base class's fields through its members binding.
    this.supertype.injectMembers(activity);
  }
}
