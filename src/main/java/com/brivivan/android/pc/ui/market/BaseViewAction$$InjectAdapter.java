/*
 * Lets Dagger supply BaseViewAction with its thirteen @Inject fields. The adapter works both as a
 * provider that builds new instances and as a members injector for instances that already exist.
 * The linker calls attach first, which looks up one binding per field by its fully qualified type
 * key. getDependencies then reports those bindings as dependencies. Only after that may get or
 * injectMembers run, because both read values through the bindings that attach filled in.
 */
package com.brivivan.android.pc.ui.market;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.base.TalkingDataHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.garlator.downloads.SupportDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BaseViewAction$$InjectAdapter extends Binding<BaseViewAction>
    implements MembersInjector<BaseViewAction>, Provider<BaseViewAction>
{
  /**
   * Each field holds the binding for one injected dependency. They stay null until attach runs, so
   * calling get or injectMembers earlier throws a NullPointerException.
   */
  private Binding<FormatHelper> formatHelper;
  private Binding<MyDownloadManager> myDownloadManager;
  private Binding<DeviceHelper> deviceHelper;
  private Binding<AppManager> appManager;
  private Binding<DownloadStorage> downloadStorage;
  private Binding<DownLoadStatHttpHandler> statHandler;
  private Binding<ImageLoader> imageLoader;
  private Binding<SimpleImageLoadingListener> loadingListener;
  private Binding<DisplayImageOptions> displayOptions;
  private Binding<UpdateStorage> updateStorage;
  private Binding<InstalledStorage> installedStorage;
  private Binding<SupportDownloadManager> supportDownloadManager;
  private Binding<TalkingDataHelper> talkingDataHelper;

  public BaseViewAction$$InjectAdapter()
  {
    // The first key lets the type be provided through get and the second is the members-injection
    // key. false marks the binding as non-singleton, so every get builds a fresh instance. The
    // class is recorded as what required the binding.
    super("com.brivivan.android.pc.ui.market.BaseViewAction", "members/com.brivivan.android.pc.ui.market.BaseViewAction", false, BaseViewAction.class);
  }

  public void attach(Linker linker)
  {
    // Each key is the dependency's fully qualified class name with no qualifier.
    // BaseViewAction.class is passed as the requester so a missing binding is reported against it,
    // and this adapter's class loader is used to find the binding. The casts drop the wildcard
    // type that Linker returns.
    this.formatHelper = ((Binding)linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", BaseViewAction.class, getClass().getClassLoader()));
    this.myDownloadManager = ((Binding)linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", BaseViewAction.class, getClass().getClassLoader()));
    this.deviceHelper = ((Binding)linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", BaseViewAction.class, getClass().getClassLoader()));
    this.appManager = ((Binding)linker.requestBinding("com.brivivan.android.pc.components.install.AppManager", BaseViewAction.class, getClass().getClassLoader()));
    this.downloadStorage = ((Binding)linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", BaseViewAction.class, getClass().getClassLoader()));
    this.statHandler = ((Binding)linker.requestBinding("com.brivivan.android.pc.requests.DownLoadStatHttpHandler", BaseViewAction.class, getClass().getClassLoader()));
    this.imageLoader = ((Binding)linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", BaseViewAction.class, getClass().getClassLoader()));
    this.loadingListener = ((Binding)linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", BaseViewAction.class, getClass().getClassLoader()));
    this.displayOptions = ((Binding)linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", BaseViewAction.class, getClass().getClassLoader()));
    this.updateStorage = ((Binding)linker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", BaseViewAction.class, getClass().getClassLoader()));
    this.installedStorage = ((Binding)linker.requestBinding("com.brivivan.android.pc.storage.InstalledStorage", BaseViewAction.class, getClass().getClassLoader()));
    this.supportDownloadManager = ((Binding)linker.requestBinding("com.garlator.downloads.SupportDownloadManager", BaseViewAction.class, getClass().getClassLoader()));
    this.talkingDataHelper = ((Binding)linker.requestBinding("com.brivivan.android.pc.base.TalkingDataHelper", BaseViewAction.class, getClass().getClassLoader()));
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // All thirteen bindings go into the members-injection set and none into the get set.
    // BaseViewAction is built with its no-argument constructor and receives every dependency
    // through fields.
    injectMembersBindings.add(this.formatHelper);
    injectMembersBindings.add(this.myDownloadManager);
    injectMembersBindings.add(this.deviceHelper);
    injectMembersBindings.add(this.appManager);
    injectMembersBindings.add(this.downloadStorage);
    injectMembersBindings.add(this.statHandler);
    injectMembersBindings.add(this.imageLoader);
    injectMembersBindings.add(this.loadingListener);
    injectMembersBindings.add(this.displayOptions);
    injectMembersBindings.add(this.updateStorage);
    injectMembersBindings.add(this.installedStorage);
    injectMembersBindings.add(this.supportDownloadManager);
    injectMembersBindings.add(this.talkingDataHelper);
  }

  public BaseViewAction get()
  {
    // Construction and injection are separate steps, so the object exists uninjected for a moment.
    // Its constructor and field initializers must not touch any injected field.
    BaseViewAction action = new BaseViewAction();
    injectMembers(action);
    return action;
  }

  public void injectMembers(BaseViewAction action)
  {
    // Each value comes from that dependency's own binding, so whether two actions share one helper
    // object is decided by that binding, not by this adapter. No field depends on another, so the
    // assignment order carries no meaning.
    action.formatHelper = this.formatHelper.get();
    action.myDownloadManager = this.myDownloadManager.get();
    action.deviceHelper = this.deviceHelper.get();
    action.appManager = this.appManager.get();
    action.downloadStorage = this.downloadStorage.get();
    action.statHandler = this.statHandler.get();
    action.imageLoader = this.imageLoader.get();
    action.loadingListener = this.loadingListener.get();
    action.displayOptions = this.displayOptions.get();
    action.updateStorage = this.updateStorage.get();
    action.installedStorage = this.installedStorage.get();
    action.supportDownloadManager = this.supportDownloadManager.get();
    action.talkingDataHelper = this.talkingDataHelper.get();
  }
}
