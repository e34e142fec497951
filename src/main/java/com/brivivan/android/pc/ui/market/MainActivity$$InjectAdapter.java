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
 * Dagger binding for MainActivity: it creates an instance through get() and fills its injected
 * fields through injectMembers(), then hands the rest to the BaseSlidingFragmentActivity members
 * binding.
 */
public final class MainActivity$$InjectAdapter extends Binding<MainActivity>
  implements Provider<MainActivity>, MembersInjector<MainActivity>
{
  /**
   * Each field stays null until attach() runs, so get() and injectMembers() must not be called
   * before linking.
   */
  private Binding<TalkingDataHttpHandler> talkingDataHttpHandler;
  private Binding<ViewStatDao> viewStatDao;
  private Binding<LoginHistoryHttpHandler> loginHistoryHttpHandler;
  private Binding<LoginByVerifyHttpHandler> loginByVerifyHttpHandler;
  private Binding<UserStorage> userStorage;
  private Binding<UserEmotionListHttpHandler> userEmotionListHttpHandler;
  private Binding<EmotionsStorage> emotionsStorage;
  /**
   * Binding for the superclass's own injected members, applied last in injectMembers().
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
    // The first key is the provider key and the second is the members-injection key. The false
    // flag marks the binding as not singleton, so every get() builds a new MainActivity.
    super("com.brivivan.android.pc.ui.market.MainActivity", "members/com.brivivan.android.pc.ui.market.MainActivity", false, MainActivity.class);
  }

  @Override
  public void attach(Linker paramLinker)
  {
    this.downLoadStatHttpHandler = (Binding<DownLoadStatHttpHandler>) paramLinker.requestBinding("com.brivivan.android.pc.requests.DownLoadStatHttpHandler", MainActivity.class, getClass().getClassLoader());
    this.downLoadStatAllHttpHandler = (Binding<DownLoadStatAllHttpHandler>) paramLinker.requestBinding("com.brivivan.android.pc.requests.DownLoadStatAllHttpHandler", MainActivity.class, getClass().getClassLoader());
    this.appFeedFragment = (Binding<AppFeedFragment>) paramLinker.requestBinding("com.brivivan.android.pc.ui.market.appfeed.AppFeedFragment", MainActivity.class, getClass().getClassLoader());
    this.gameFeedFragment = (Binding<GameFeedFragment>) paramLinker.requestBinding("com.brivivan.android.pc.ui.market.gamefeed.GameFeedFragment", MainActivity.class, getClass().getClassLoader());
    this.pricingFragment = (Binding<PricingFragment>) paramLinker.requestBinding("com.brivivan.android.pc.ui.market.pricing.PricingFragment", MainActivity.class, getClass().getClassLoader());
    this.appMustFragment = (Binding<AppMustFragment>) paramLinker.requestBinding("com.brivivan.android.pc.ui.market.appmust.AppMustFragment", MainActivity.class, getClass().getClassLoader());
    this.rankListFragment = (Binding<RankListFragment>) paramLinker.requestBinding("com.brivivan.android.pc.ui.market.ranklist.RankListFragment", MainActivity.class, getClass().getClassLoader());
    this.analyticsHttpHandler = (Binding<AnalyticsHttpHandler>) paramLinker.requestBinding("com.brivivan.android.pc.requests.AnalyticsHttpHandler", MainActivity.class, getClass().getClassLoader());
    this.myDownloadManager = (Binding<MyDownloadManager>) paramLinker.requestBinding("com.brivivan.android.pc.ui.market.download.MyDownloadManager", MainActivity.class, getClass().getClassLoader());
    this.downloadStorage = (Binding<DownloadStorage>) paramLinker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", MainActivity.class, getClass().getClassLoader());
    this.updateStorage = (Binding<UpdateStorage>) paramLinker.requestBinding("com.brivivan.android.pc.storage.UpdateStorage", MainActivity.class, getClass().getClassLoader());
    this.appUpdateHttpHandler = (Binding<AppUpdateHttpHandler>) paramLinker.requestBinding("com.brivivan.android.pc.requests.AppUpdateHttpHandler", MainActivity.class, getClass().getClassLoader());
    this.packageManager = (Binding<PackageManager>) paramLinker.requestBinding("android.content.pm.PackageManager", MainActivity.class, getClass().getClassLoader());
    this.appUpdateIgnoreDao = (Binding<AppUpdateIgnoreDao>) paramLinker.requestBinding("com.brivivan.db.AppUpdateIgnoreDao", MainActivity.class, getClass().getClassLoader());
    this.deviceHelper = (Binding<DeviceHelper>) paramLinker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", MainActivity.class, getClass().getClassLoader());
    this.appCategoryListFragment = (Binding<AppCategoryListFragment>) paramLinker.requestBinding("com.brivivan.android.pc.ui.market.category.AppCategoryListFragment", MainActivity.class, getClass().getClassLoader());
    this.tuiUpdateAgent = (Binding<TuiUpdateAgent>) paramLinker.requestBinding("com.brivivan.android.pc.ui.market.TuiUpdateAgent", MainActivity.class, getClass().getClassLoader());
    this.appCacheDao = (Binding<AppCacheDao>) paramLinker.requestBinding("com.brivivan.db.AppCacheDao", MainActivity.class, getClass().getClassLoader());
    this.installedStorage = (Binding<InstalledStorage>) paramLinker.requestBinding("com.brivivan.android.pc.storage.InstalledStorage", MainActivity.class, getClass().getClassLoader());
    this.apkCacheManager = (Binding<ApkCacheManager>) paramLinker.requestBinding("com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheManager", MainActivity.class, getClass().getClassLoader());
    this.appFeedStorage = (Binding<AppFeedStorage>) paramLinker.requestBinding("com.brivivan.android.pc.storage.AppFeedStorage", MainActivity.class, getClass().getClassLoader());
    this.gameFeedStorage = (Binding<GameFeedStorage>) paramLinker.requestBinding("com.brivivan.android.pc.storage.GameFeedStorage", MainActivity.class, getClass().getClassLoader());
    // The qualifier is part of the key, so only an AppsStorage bound with @Named("AppMust")
    // satisfies this request, not an unqualified one.
    this.appsStorage = (Binding<AppsStorage>) paramLinker.requestBinding("@javax.inject.Named(value=AppMust)/com.brivivan.android.pc.storage.AppsStorage", MainActivity.class, getClass().getClassLoader());
    this.banners = (Binding<Banners>) paramLinker.requestBinding("com.brivivan.android.pc.storage.beans.Banners", MainActivity.class, getClass().getClassLoader());
    this.checkAppUpdateUtil = (Binding<CheckAppUpdateUtil>) paramLinker.requestBinding("com.brivivan.android.pc.utils.CheckAppUpdateUtil", MainActivity.class, getClass().getClassLoader());
    this.talkingDataHelper = (Binding<TalkingDataHelper>) paramLinker.requestBinding("com.brivivan.android.pc.base.TalkingDataHelper", MainActivity.class, getClass().getClassLoader());
    this.talkingDataHttpHandler = (Binding<TalkingDataHttpHandler>) paramLinker.requestBinding("com.brivivan.android.pc.requests.TalkingDataHttpHandler", MainActivity.class, getClass().getClassLoader());
    this.viewStatDao = (Binding<ViewStatDao>) paramLinker.requestBinding("com.brivivan.db.ViewStatDao", MainActivity.class, getClass().getClassLoader());
    this.loginHistoryHttpHandler = (Binding<LoginHistoryHttpHandler>) paramLinker.requestBinding("com.brivivan.android.pc.requests.LoginHistoryHttpHandler", MainActivity.class, getClass().getClassLoader());
    this.loginByVerifyHttpHandler = (Binding<LoginByVerifyHttpHandler>) paramLinker.requestBinding("com.brivivan.android.pc.requests.LoginByVerifyHttpHandler", MainActivity.class, getClass().getClassLoader());
    this.userStorage = (Binding<UserStorage>) paramLinker.requestBinding("com.brivivan.android.pc.storage.UserStorage", MainActivity.class, getClass().getClassLoader());
    this.userEmotionListHttpHandler = (Binding<UserEmotionListHttpHandler>) paramLinker.requestBinding("com.brivivan.android.pc.requests.UserEmotionListHttpHandler", MainActivity.class, getClass().getClassLoader());
    // Needs the EmotionsStorage qualified @Named("collect").
    this.emotionsStorage = (Binding<EmotionsStorage>) paramLinker.requestBinding("@javax.inject.Named(value=collect)/com.brivivan.android.pc.storage.EmotionsStorage", MainActivity.class, getClass().getClassLoader());
    // Uses the members-only key with the extra flags (false, true), so the superclass is only
    // injected and never constructed here.
    this.supertype = (Binding<BaseSlidingFragmentActivity>) paramLinker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseSlidingFragmentActivity", MainActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> paramSet1, Set<Binding<?>> paramSet2)
  {
    paramSet2.add(this.downLoadStatHttpHandler);
    paramSet2.add(this.downLoadStatAllHttpHandler);
    paramSet2.add(this.appFeedFragment);
    paramSet2.add(this.gameFeedFragment);
    paramSet2.add(this.pricingFragment);
    paramSet2.add(this.appMustFragment);
    paramSet2.add(this.rankListFragment);
    paramSet2.add(this.analyticsHttpHandler);
    paramSet2.add(this.myDownloadManager);
    paramSet2.add(this.downloadStorage);
    paramSet2.add(this.updateStorage);
    paramSet2.add(this.appUpdateHttpHandler);
    paramSet2.add(this.packageManager);
    paramSet2.add(this.appUpdateIgnoreDao);
    paramSet2.add(this.deviceHelper);
    paramSet2.add(this.appCategoryListFragment);
    paramSet2.add(this.tuiUpdateAgent);
    paramSet2.add(this.appCacheDao);
    paramSet2.add(this.installedStorage);
    paramSet2.add(this.apkCacheManager);
    paramSet2.add(this.appFeedStorage);
    paramSet2.add(this.gameFeedStorage);
    paramSet2.add(this.appsStorage);
    paramSet2.add(this.banners);
    paramSet2.add(this.checkAppUpdateUtil);
    paramSet2.add(this.talkingDataHelper);
    paramSet2.add(this.talkingDataHttpHandler);
    paramSet2.add(this.viewStatDao);
    paramSet2.add(this.loginHistoryHttpHandler);
    paramSet2.add(this.loginByVerifyHttpHandler);
    paramSet2.add(this.userStorage);
    paramSet2.add(this.userEmotionListHttpHandler);
    paramSet2.add(this.emotionsStorage);
    paramSet2.add(this.supertype);
  }

  @Override
  public MainActivity get()
  {
    MainActivity localMainActivity = new MainActivity();
    injectMembers(localMainActivity);
    return localMainActivity;
  }

  @Override
  public void injectMembers(MainActivity paramMainActivity)
  {
    paramMainActivity.downLoadStatHandler = ((DownLoadStatHttpHandler)this.downLoadStatHttpHandler.get());
    paramMainActivity.downLoadStatAllHandler = ((DownLoadStatAllHttpHandler)this.downLoadStatAllHttpHandler.get());
    paramMainActivity.appFeedFragment = ((AppFeedFragment)this.appFeedFragment.get());
    paramMainActivity.gameFeedFragment = ((GameFeedFragment)this.gameFeedFragment.get());
    paramMainActivity.pricingFragment = ((PricingFragment)this.pricingFragment.get());
    paramMainActivity.appMustFragment = ((AppMustFragment)this.appMustFragment.get());
    paramMainActivity.rankListFragment = ((RankListFragment)this.rankListFragment.get());
    paramMainActivity.analyticsHandler = ((AnalyticsHttpHandler)this.analyticsHttpHandler.get());
    paramMainActivity.myDownloadManager = ((MyDownloadManager)this.myDownloadManager.get());
    paramMainActivity.downloadStorage = ((DownloadStorage)this.downloadStorage.get());
    paramMainActivity.updateStorage = ((UpdateStorage)this.updateStorage.get());
    paramMainActivity.appUpdateHandler = ((AppUpdateHttpHandler)this.appUpdateHttpHandler.get());
    paramMainActivity.packageManager = ((PackageManager)this.packageManager.get());
    paramMainActivity.appUpdateIgnoreDao = ((AppUpdateIgnoreDao)this.appUpdateIgnoreDao.get());
    paramMainActivity.deviceHelper = ((DeviceHelper)this.deviceHelper.get());
    paramMainActivity.appCategoryListFragment = ((AppCategoryListFragment)this.appCategoryListFragment.get());
    paramMainActivity.tuiUpdateAgent = ((TuiUpdateAgent)this.tuiUpdateAgent.get());
    paramMainActivity.appCacheDao = ((AppCacheDao)this.appCacheDao.get());
    paramMainActivity.installedStorage = ((InstalledStorage)this.installedStorage.get());
    paramMainActivity.apkCacheManager = ((ApkCacheManager)this.apkCacheManager.get());
    paramMainActivity.appFeedStorage = ((AppFeedStorage)this.appFeedStorage.get());
    paramMainActivity.gameFeedStorage = ((GameFeedStorage)this.gameFeedStorage.get());
    paramMainActivity.appsStorage = ((AppsStorage)this.appsStorage.get());
    paramMainActivity.banners = ((Banners)this.banners.get());
    paramMainActivity.checkAppUpdateUtil = ((CheckAppUpdateUtil)this.checkAppUpdateUtil.get());
    paramMainActivity.talkingDataHelper = ((TalkingDataHelper)this.talkingDataHelper.get());
    paramMainActivity.talkingDataHandler = ((TalkingDataHttpHandler)this.talkingDataHttpHandler.get());
    paramMainActivity.viewStatDao = ((ViewStatDao)this.viewStatDao.get());
    paramMainActivity.loginHistoryHandler = ((LoginHistoryHttpHandler)this.loginHistoryHttpHandler.get());
    paramMainActivity.loginByVerifyHandler = ((LoginByVerifyHttpHandler)this.loginByVerifyHttpHandler.get());
    paramMainActivity.userStorage = ((UserStorage)this.userStorage.get());
    paramMainActivity.userEmotionListHandler = ((UserEmotionListHttpHandler)this.userEmotionListHttpHandler.get());
    paramMainActivity.emotionsStorage = ((EmotionsStorage)this.emotionsStorage.get());
    // Hands the inherited fields to the BaseSlidingFragmentActivity members binding.
    this.supertype.injectMembers(paramMainActivity);
  }
}
