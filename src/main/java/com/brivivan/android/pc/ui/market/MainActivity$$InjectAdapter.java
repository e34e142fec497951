/*
 * Dagger binding that creates and fills MainActivity through field injection. attach asks the
 * Linker for one binding per injected field, plus a members binding for
 * BaseSlidingFragmentActivity. getDependencies reports all of them as members-injection
 * dependencies. get builds a new activity and hands it to injectMembers, which copies each
 * binding's current value into the matching activity field and then lets the supertype binding
 * fill the inherited fields. The Binding fields start null and only attach sets them, so attach
 * has to run before get or injectMembers.
 */
package com.brivivan.android.pc.ui.market;

import android.content.pm.PackageManager;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.TalkingDataHelper;
import com.brivivan.android.pc.requests.AnalyticsHttpHandler;
import com.brivivan.android.pc.requests.AppUpdateHttpHandler;
import com.brivivan.android.pc.requests.DownLoadStatAllHttpHandler;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.requests.LoginByVerifyHttpHandler;
import com.brivivan.android.pc.requests.LoginHistoryHttpHandler;
import com.brivivan.android.pc.requests.TalkingDataHttpHandler;
import com.brivivan.android.pc.requests.UserEmotionListHttpHandler;
import com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheManager;
import com.brivivan.android.pc.storage.AppFeedStorage;
import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.EmotionsStorage;
import com.brivivan.android.pc.storage.GameFeedStorage;
import com.brivivan.android.pc.storage.InstalledStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.Banners;
import com.brivivan.android.pc.ui.base.BaseSlidingFragmentActivity;
import com.brivivan.android.pc.ui.market.appfeed.AppFeedFragment;
import com.brivivan.android.pc.ui.market.appmust.AppMustFragment;
import com.brivivan.android.pc.ui.market.category.AppCategoryListFragment;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.brivivan.android.pc.ui.market.gamefeed.GameFeedFragment;
import com.brivivan.android.pc.ui.market.pricing.PricingFragment;
import com.brivivan.android.pc.ui.market.ranklist.RankListFragment;
import com.brivivan.android.pc.utils.CheckAppUpdateUtil;
import com.brivivan.db.AppCacheDao;
import com.brivivan.db.AppUpdateIgnoreDao;
import com.brivivan.db.ViewStatDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Acts as both the Provider (get) and the MembersInjector (injectMembers) for MainActivity, so the
 * same object can either create a new activity or fill one that was built elsewhere.
 */
public final class MainActivity$$InjectAdapter extends Binding<MainActivity>
  implements Provider<MainActivity>, MembersInjector<MainActivity>
{
  /**
   * Each field holds the Linker-resolved binding for one injected member of MainActivity and is
   * named after the bound type, not always after the activity field it feeds.
   */
  private Binding<TalkingDataHttpHandler> talkingDataHttpHandler;
  private Binding<ViewStatDao> viewStatDao;
  private Binding<LoginHistoryHttpHandler> loginHistoryHttpHandler;
  private Binding<LoginByVerifyHttpHandler> loginByVerifyHttpHandler;
  private Binding<UserStorage> userStorage;
  private Binding<UserEmotionListHttpHandler> userEmotionListHttpHandler;
  private Binding<EmotionsStorage> emotionsStorage;
  /**
   * Members binding for BaseSlidingFragmentActivity; it supplies no value itself and is used only
   * to inject the inherited fields after MainActivity's own.
   */
  private Binding<BaseSlidingFragmentActivity> supertype;
  private Binding<DownLoadStatHttpHandler> downLoadStatHttpHandler;
  private Binding<DownLoadStatAllHttpHandler> downLoadStatAllHttpHandler;
  private Binding<AppFeedFragment> appFeedFragment;
  private Binding<GameFeedFragment> gameFeedFragment;
  private Binding<PricingFragment> pricingFragment;
  private Binding<AppMustFragment> appMustFragment;
  private Binding<RankListFragment> rankListFragment;
  private Binding<AnalyticsHttpHandler> analyticsHttpHandler;
  private Binding<MyDownloadManager> myDownloadManager;
  private Binding<DownloadStorage> downloadStorage;
  private Binding<UpdateStorage> updateStorage;
  private Binding<AppUpdateHttpHandler> appUpdateHttpHandler;
  private Binding<PackageManager> packageManager;
  private Binding<AppUpdateIgnoreDao> appUpdateIgnoreDao;
  private Binding<DeviceHelper> deviceHelper;
  private Binding<AppCategoryListFragment> appCategoryListFragment;
  private Binding<TuiUpdateAgent> tuiUpdateAgent;
  private Binding<AppCacheDao> appCacheDao;
  private Binding<InstalledStorage> installedStorage;
  private Binding<ApkCacheManager> apkCacheManager;
  private Binding<AppFeedStorage> appFeedStorage;
  private Binding<GameFeedStorage> gameFeedStorage;
  private Binding<AppsStorage> appsStorage;
  private Binding<Banners> banners;
  private Binding<CheckAppUpdateUtil> checkAppUpdateUtil;
  private Binding<TalkingDataHelper> talkingDataHelper;

  public MainActivity$$InjectAdapter()
  {
    // The provide key is the plain class name, and the members key adds the members/ prefix. false
    // marks the binding as not a singleton, so each get call builds a separate MainActivity.
    // MainActivity.class is recorded as the object that requires it.
    super("com.brivivan.android.pc.ui.market.MainActivity", "members/com.brivivan.android.pc.ui.market.MainActivity", false, MainActivity.class);
  }

  /**
   * Resolves every dependency by its string key through the Linker. It passes MainActivity.class
   * as the requester and this class's own loader, so the types are looked up in the loader that
   * loaded this adapter. The order of these requests does not set the injection order;
   * injectMembers fixes that on its own.
   */
  @Override
  public void attach(Linker linker)
  {
    // A plain key is the fully qualified class name, and it has to match, character for character,
    // the key under which a module binds that type.
    this.downLoadStatHttpHandler = (Binding<DownLoadStatHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.DownLoadStatHttpHandler", MainActivity.class, getClass().getClassLoader());
    this.downLoadStatAllHttpHandler = (Binding<DownLoadStatAllHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.DownLoadStatAllHttpHandler", MainActivity.class, getClass().getClassLoader());
    this.appFeedFragment = (Binding<AppFeedFragment>) linker.requestBinding("com.brivivan.android.pc.ui.market.appfeed.AppFeedFragment", MainActivity.class, getClass().getClassLoader());
    this.gameFeedFragment = (Binding<GameFeedFragment>) linker.requestBinding("com.brivivan.android.pc.ui.market.gamefeed.GameFeedFragment", MainActivity.class, getClass().getClassLoader());
    this.pricingFragment = (Binding<PricingFragment>) linker.requestBinding("com.brivivan.android.pc.ui.market.pricing.PricingFragment", MainActivity.class, getClass().getClassLoader());
    this.appMustFragment = (Binding<AppMustFragment>) linker.requestBinding("com.brivivan.android.pc.ui.market.appmust.AppMustFragment", MainActivity.class, getClass().getClassLoader());
    this.rankListFragment = (Binding<RankListFragment>) linker.requestBinding("com.brivivan.android.pc.ui.market.ranklist.RankListFragment", MainActivity.class, getClass().getClassLoader());
    this.analyticsHttpHandler = (Binding<AnalyticsHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.AnalyticsHttpHandler", MainActivity.class, getClass().getClassLoader());
    this.myDownloadManager = (Binding<MyDownloadManager>) linker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", MainActivity.class, getClass().getClassLoader());
    this.downloadStorage = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", MainActivity.class, getClass().getClassLoader());
    this.updateStorage = (Binding<UpdateStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", MainActivity.class, getClass().getClassLoader());
    this.appUpdateHttpHandler = (Binding<AppUpdateHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.AppUpdateHttpHandler", MainActivity.class, getClass().getClassLoader());
    this.packageManager = (Binding<PackageManager>) linker.requestBinding("android.content.pm.PackageManager", MainActivity.class, getClass().getClassLoader());
    this.appUpdateIgnoreDao = (Binding<AppUpdateIgnoreDao>) linker.requestBinding("com.brivivan.db.AppUpdateIgnoreDao", MainActivity.class, getClass().getClassLoader());
    this.deviceHelper = (Binding<DeviceHelper>) linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", MainActivity.class, getClass().getClassLoader());
    this.appCategoryListFragment = (Binding<AppCategoryListFragment>) linker.requestBinding("com.brivivan.android.pc.ui.market.category.AppCategoryListFragment", MainActivity.class, getClass().getClassLoader());
    this.tuiUpdateAgent = (Binding<TuiUpdateAgent>) linker.requestBinding("com.brivivan.android.pc.ui.market.TuiUpdateAgent", MainActivity.class, getClass().getClassLoader());
    this.appCacheDao = (Binding<AppCacheDao>) linker.requestBinding("com.brivivan.db.AppCacheDao", MainActivity.class, getClass().getClassLoader());
    this.installedStorage = (Binding<InstalledStorage>) linker.requestBinding("com.brivivan.android.pc.storage.InstalledStorage", MainActivity.class, getClass().getClassLoader());
    this.apkCacheManager = (Binding<ApkCacheManager>) linker.requestBinding("com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheManager", MainActivity.class, getClass().getClassLoader());
    this.appFeedStorage = (Binding<AppFeedStorage>) linker.requestBinding("com.brivivan.android.pc.storage.AppFeedStorage", MainActivity.class, getClass().getClassLoader());
    this.gameFeedStorage = (Binding<GameFeedStorage>) linker.requestBinding("com.brivivan.android.pc.storage.GameFeedStorage", MainActivity.class, getClass().getClassLoader());
    // The @javax.inject.Named(value=AppMust) prefix selects the AppsStorage bound under that name,
    // not an unqualified one, so this key and the module's qualifier must stay identical.
    this.appsStorage = (Binding<AppsStorage>) linker.requestBinding("@javax.inject.Named(value=AppMust)/com.brivivan.android.pc.storage.AppsStorage", MainActivity.class, getClass().getClassLoader());
    this.banners = (Binding<Banners>) linker.requestBinding("com.brivivan.android.pc.storage.beans.Banners", MainActivity.class, getClass().getClassLoader());
    this.checkAppUpdateUtil = (Binding<CheckAppUpdateUtil>) linker.requestBinding("com.brivivan.android.pc.utils.CheckAppUpdateUtil", MainActivity.class, getClass().getClassLoader());
    this.talkingDataHelper = (Binding<TalkingDataHelper>) linker.requestBinding("com.brivivan.android.pc.base.TalkingDataHelper", MainActivity.class, getClass().getClassLoader());
    this.talkingDataHttpHandler = (Binding<TalkingDataHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.TalkingDataHttpHandler", MainActivity.class, getClass().getClassLoader());
    this.viewStatDao = (Binding<ViewStatDao>) linker.requestBinding("com.brivivan.db.ViewStatDao", MainActivity.class, getClass().getClassLoader());
    this.loginHistoryHttpHandler = (Binding<LoginHistoryHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.LoginHistoryHttpHandler", MainActivity.class, getClass().getClassLoader());
    this.loginByVerifyHttpHandler = (Binding<LoginByVerifyHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.LoginByVerifyHttpHandler", MainActivity.class, getClass().getClassLoader());
    this.userStorage = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", MainActivity.class, getClass().getClassLoader());
    this.userEmotionListHttpHandler = (Binding<UserEmotionListHttpHandler>) linker.requestBinding("com.brivivan.android.pc.requests.UserEmotionListHttpHandler", MainActivity.class, getClass().getClassLoader());
    // Same pattern: only the EmotionsStorage bound under the name collect is injected here.
    this.emotionsStorage = (Binding<EmotionsStorage>) linker.requestBinding("@javax.inject.Named(value=collect)/com.brivivan.android.pc.storage.EmotionsStorage", MainActivity.class, getClass().getClassLoader());
    // The members/ prefix asks for an injector rather than a provider. false means the superclass
    // need not have injectable members of its own, and true marks the request as a library
    // binding.
    this.supertype = (Binding<BaseSlidingFragmentActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseSlidingFragmentActivity", MainActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Lists what this binding needs so the Linker can check the graph. Every dependency is a field
   * and none is a constructor argument, since get calls the no-argument constructor. So every
   * binding, supertype included, goes into injectMembersBindings and getBindings is left
   * untouched. The list has to cover the same bindings that attach requested.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.downLoadStatHttpHandler);
    injectMembersBindings.add(this.downLoadStatAllHttpHandler);
    injectMembersBindings.add(this.appFeedFragment);
    injectMembersBindings.add(this.gameFeedFragment);
    injectMembersBindings.add(this.pricingFragment);
    injectMembersBindings.add(this.appMustFragment);
    injectMembersBindings.add(this.rankListFragment);
    injectMembersBindings.add(this.analyticsHttpHandler);
    injectMembersBindings.add(this.myDownloadManager);
    injectMembersBindings.add(this.downloadStorage);
    injectMembersBindings.add(this.updateStorage);
    injectMembersBindings.add(this.appUpdateHttpHandler);
    injectMembersBindings.add(this.packageManager);
    injectMembersBindings.add(this.appUpdateIgnoreDao);
    injectMembersBindings.add(this.deviceHelper);
    injectMembersBindings.add(this.appCategoryListFragment);
    injectMembersBindings.add(this.tuiUpdateAgent);
    injectMembersBindings.add(this.appCacheDao);
    injectMembersBindings.add(this.installedStorage);
    injectMembersBindings.add(this.apkCacheManager);
    injectMembersBindings.add(this.appFeedStorage);
    injectMembersBindings.add(this.gameFeedStorage);
    injectMembersBindings.add(this.appsStorage);
    injectMembersBindings.add(this.banners);
    injectMembersBindings.add(this.checkAppUpdateUtil);
    injectMembersBindings.add(this.talkingDataHelper);
    injectMembersBindings.add(this.talkingDataHttpHandler);
    injectMembersBindings.add(this.viewStatDao);
    injectMembersBindings.add(this.loginHistoryHttpHandler);
    injectMembersBindings.add(this.loginByVerifyHttpHandler);
    injectMembersBindings.add(this.userStorage);
    injectMembersBindings.add(this.userEmotionListHttpHandler);
    injectMembersBindings.add(this.emotionsStorage);
    // The supertype binding is listed too, so the dependency set also accounts for the inherited
    // fields.
    injectMembersBindings.add(this.supertype);
  }

  /**
   * Builds a fresh activity with the no-argument constructor and fills it before returning, so a
   * caller of get never receives a MainActivity with unset injected fields.
   */
  @Override
  public MainActivity get()
  {
    MainActivity result = new MainActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Each field gets whatever its binding yields at this moment; whether that is a shared or a new
   * object depends on that binding, not on this class. If attach never ran, the first null binding
   * throws NullPointerException here.
   */
  @Override
  public void injectMembers(MainActivity object)
  {
    // Several activity fields are named differently from the bindings that feed them
    // (downLoadStatHandler, analyticsHandler, appUpdateHandler, talkingDataHandler and others), so
    // renaming one side needs the other side updated.
    object.downLoadStatHandler = this.downLoadStatHttpHandler.get();
    object.downLoadStatAllHandler = this.downLoadStatAllHttpHandler.get();
    object.appFeedFragment = this.appFeedFragment.get();
    object.gameFeedFragment = this.gameFeedFragment.get();
    object.pricingFragment = this.pricingFragment.get();
    object.appMustFragment = this.appMustFragment.get();
    object.rankListFragment = this.rankListFragment.get();
    object.analyticsHandler = this.analyticsHttpHandler.get();
    object.myDownloadManager = this.myDownloadManager.get();
    object.downloadStorage = this.downloadStorage.get();
    object.updateStorage = this.updateStorage.get();
    object.appUpdateHandler = this.appUpdateHttpHandler.get();
    object.packageManager = this.packageManager.get();
    object.appUpdateIgnoreDao = this.appUpdateIgnoreDao.get();
    object.deviceHelper = this.deviceHelper.get();
    object.appCategoryListFragment = this.appCategoryListFragment.get();
    object.tuiUpdateAgent = this.tuiUpdateAgent.get();
    object.appCacheDao = this.appCacheDao.get();
    object.installedStorage = this.installedStorage.get();
    object.apkCacheManager = this.apkCacheManager.get();
    object.appFeedStorage = this.appFeedStorage.get();
    object.gameFeedStorage = this.gameFeedStorage.get();
    object.appsStorage = this.appsStorage.get();
    object.banners = this.banners.get();
    object.checkAppUpdateUtil = this.checkAppUpdateUtil.get();
    object.talkingDataHelper = this.talkingDataHelper.get();
    object.talkingDataHandler = this.talkingDataHttpHandler.get();
    object.viewStatDao = this.viewStatDao.get();
    object.loginHistoryHandler = this.loginHistoryHttpHandler.get();
    object.loginByVerifyHandler = this.loginByVerifyHttpHandler.get();
    object.userStorage = this.userStorage.get();
    object.userEmotionListHandler = this.userEmotionListHttpHandler.get();
    object.emotionsStorage = this.emotionsStorage.get();
    // Inherited fields are filled last, after all of MainActivity's own fields, and on the same
    // object, so the superclass injection sees those fields already set.
    this.supertype.injectMembers(object);
  }
}
