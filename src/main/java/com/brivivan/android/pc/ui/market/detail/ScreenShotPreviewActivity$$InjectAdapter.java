/*
 * Dagger binding that creates and field-injects ScreenShotPreviewActivity. attach looks up four
 * bindings by key string from the Linker. getDependencies reports all of them as members-injection
 * dependencies. injectMembers copies three provided values into the activity's fields, then hands
 * the same instance to the base activity's members binding. attach must run before get or
 * injectMembers, because the binding fields stay null until then.
 */
package com.brivivan.android.pc.ui.market.detail;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ScreenShotPreviewActivity$$InjectAdapter extends Binding<ScreenShotPreviewActivity>
    implements MembersInjector<ScreenShotPreviewActivity>, Provider<ScreenShotPreviewActivity>
{
  private Binding<ImageLoader> imageLoaderBinding;
  private Binding<DisplayImageOptions> displayOptionsBinding;
  private Binding<SimpleImageLoadingListener> loadingListenerBinding;
  private Binding<BaseSherlockFragmentActivity> activityBinding;

  public ScreenShotPreviewActivity$$InjectAdapter()
  {
    // Arguments are the provide key, the members key, a non-singleton flag and the class that
    // requires the binding. The keys must match the class name exactly.
    super("com.brivivan.android.pc.ui.market.detail.ScreenShotPreviewActivity", "members/com.brivivan.android.pc.ui.market.detail.ScreenShotPreviewActivity", false, ScreenShotPreviewActivity.class);
  }

  public void attach(Linker linker)
  {
    this.imageLoaderBinding = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", ScreenShotPreviewActivity.class, getClass().getClassLoader());
    // The key carries the @Named("screenshot") qualifier, so it resolves only to options provided
    // under that name.
    this.displayOptionsBinding = (Binding<DisplayImageOptions>) linker.requestBinding("@javax.inject.Named(value=screenshot)/com.nostra13.universalimageloader.core.DisplayImageOptions", ScreenShotPreviewActivity.class, getClass().getClassLoader());
    this.loadingListenerBinding = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", ScreenShotPreviewActivity.class, getClass().getClassLoader());
    // This asks for the base activity's members-only binding, so its own @Inject fields are filled
    // through this adapter.
    this.activityBinding = (Binding<BaseSherlockFragmentActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity", ScreenShotPreviewActivity.class, getClass().getClassLoader(), false, true);
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.imageLoaderBinding);
    injectMembersBindings.add(this.displayOptionsBinding);
    injectMembersBindings.add(this.loadingListenerBinding);
    injectMembersBindings.add(this.activityBinding);
  }

  public ScreenShotPreviewActivity get()
  {
    // Creates a fresh instance on each call and injects it before returning.
    ScreenShotPreviewActivity activity = new ScreenShotPreviewActivity();
    injectMembers(activity);
    return activity;
  }

  public void injectMembers(ScreenShotPreviewActivity activity)
  {
    activity.imageLoader = this.imageLoaderBinding.get();
    activity.displayOptions = this.displayOptionsBinding.get();
    activity.loadingListener = this.loadingListenerBinding.get();
    // The base class is injected after this class's three fields are set.
    this.activityBinding.injectMembers(activity);
  }
}
