/*
 * Dagger 1 binding that creates and fills a WallPaperShowActivity. attach asks the Linker for one
 * binding per injected field, keyed by the fully qualified type name, plus a members binding for
 * BaseActionBackActivity. injectMembers copies each binding's value into the matching field and
 * then hands the instance to the superclass binding. get builds a new activity with the
 * no-argument constructor before injecting it. attach has to run before get or injectMembers,
 * because until then every Binding field is null.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.api.emotion.EmotionApi;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.base.WallPaperHelper;
import com.brivivan.android.pc.ui.base.BaseActionBackActivity;
import com.brivivan.android.pc.utils.OkHttpUtil;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WallPaperShowActivity$$InjectAdapter extends Binding<WallPaperShowActivity>
  implements MembersInjector<WallPaperShowActivity>, Provider<WallPaperShowActivity>
{
  private Binding<ImageLoader> imageLoader;
  private Binding<DisplayImageOptions> displayOptions;
  private Binding<SimpleImageLoadingListener> loadingListener;
  private Binding<EmotionApi> emotionApi;
  private Binding<OkHttpUtil> httpUtil;
  private Binding<FormatHelper> formatHelper;
  private Binding<WallPaperHelper> wallPaperHelper;
  private Binding<UmengHelper> umengHelper;
  private Binding<BaseActionBackActivity> activity;

  public WallPaperShowActivity$$InjectAdapter()
  {
    // The first key is the provision key and the second, with the members/ prefix, is the
    // members-injection key; false marks the binding as not a singleton, so each get call makes a
    // new activity.
    super("com.brivivan.android.pc.ui.market.wallpaper.WallPaperShowActivity", "members/com.brivivan.android.pc.ui.market.wallpaper.WallPaperShowActivity", false, WallPaperShowActivity.class);
  }

  public void attach(Linker linker)
  {
    this.imageLoader = ((Binding)linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", WallPaperShowActivity.class, getClass().getClassLoader()));
    this.displayOptions = ((Binding)linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", WallPaperShowActivity.class, getClass().getClassLoader()));
    this.loadingListener = ((Binding)linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", WallPaperShowActivity.class, getClass().getClassLoader()));
    this.emotionApi = ((Binding)linker.requestBinding("com.brivivan.android.pc.api.emotion.EmotionApi", WallPaperShowActivity.class, getClass().getClassLoader()));
    this.httpUtil = ((Binding)linker.requestBinding("com.brivivan.android.pc.utils.OkHttpUtil", WallPaperShowActivity.class, getClass().getClassLoader()));
    this.formatHelper = ((Binding)linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", WallPaperShowActivity.class, getClass().getClassLoader()));
    this.wallPaperHelper = ((Binding)linker.requestBinding("com.brivivan.android.pc.base.WallPaperHelper", WallPaperShowActivity.class, getClass().getClassLoader()));
    this.umengHelper = ((Binding)linker.requestBinding("com.brivivan.android.pc.base.UmengHelper", WallPaperShowActivity.class, getClass().getClassLoader()));
    // Unlike the field keys, this one asks for the members-injection binding of the superclass;
    // the trailing false lets it resolve even if the superclass declares no injected members of
    // its own.
    this.activity = ((Binding)linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseActionBackActivity", WallPaperShowActivity.class, getClass().getClassLoader(), false, true));
  }

  public WallPaperShowActivity get()
  {
    WallPaperShowActivity result = new WallPaperShowActivity();
    injectMembers(result);
    return result;
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // Every binding goes into the members set and getBindings stays untouched, because all nine
    // are used by injectMembers rather than by a constructor.
    injectMembersBindings.add(this.imageLoader);
    injectMembersBindings.add(this.displayOptions);
    injectMembersBindings.add(this.loadingListener);
    injectMembersBindings.add(this.emotionApi);
    injectMembersBindings.add(this.httpUtil);
    injectMembersBindings.add(this.formatHelper);
    injectMembersBindings.add(this.wallPaperHelper);
    injectMembersBindings.add(this.umengHelper);
    injectMembersBindings.add(this.activity);
  }

  public void injectMembers(WallPaperShowActivity instance)
  {
    instance.imageLoader = this.imageLoader.get();
    instance.displayOptions = this.displayOptions.get();
    instance.loadingListener = this.loadingListener.get();
    instance.emotionApi = this.emotionApi.get();
    instance.httpUtil = this.httpUtil.get();
    instance.formatHelper = this.formatHelper.get();
    instance.wallPaperHelper = this.wallPaperHelper.get();
    instance.umengHelper = this.umengHelper.get();
    // Superclass fields are filled last, after this class's eight fields have been set.
    this.activity.injectMembers(instance);
  }
}
