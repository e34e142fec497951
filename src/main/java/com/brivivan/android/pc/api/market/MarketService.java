/*
 * Declares the remote market API as a Retrofit interface: each method posts a JSON body, wrapped
 * in TypedJsonString, to a server handler, picks the operation through the query string of the
 * path, and returns the response already converted into a result bean. Every method returns the
 * bean directly and takes no callback, so Retrofit runs each call synchronously on the calling
 * thread, and on Android callers must invoke these methods off the main thread. Retrofit generates
 * the implementation, and each path is resolved against the base URL it was configured with.
 */
package com.brivivan.android.pc.api.market;

import com.brivivan.android.pc.api.TypedJsonString;
import com.brivivan.android.pc.storage.beans.AppCategoryResult;
import com.brivivan.android.pc.storage.beans.AppDetailResult;
import com.brivivan.android.pc.storage.beans.AppsResult;
import com.brivivan.android.pc.storage.beans.ArticlesResult;
import com.brivivan.android.pc.storage.beans.BannerResult;
import com.brivivan.android.pc.storage.beans.BaseBooleanData;
import com.brivivan.android.pc.storage.beans.BaseIntData;
import com.brivivan.android.pc.storage.beans.ConfigResult;
import com.brivivan.android.pc.storage.beans.GiftClaimResult;
import com.brivivan.android.pc.storage.beans.GiftResult;
import com.brivivan.android.pc.storage.beans.GiftsResult;
import com.brivivan.android.pc.storage.beans.RecommendEditResult;
import com.brivivan.android.pc.storage.beans.VaneResult;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Most routes share one handler and differ only in the query-string name, so a new operation needs
 * only a new method with its own name and result bean.
 */
public abstract interface MarketService
{  
  @POST("/Api.ashx?TuiCarousel")
  public abstract BannerResult getBanner(@Body TypedJsonString body);
  
  @POST("/Api.ashx?ApkGuide")
  public abstract ArticlesResult getApkGuideList(@Body TypedJsonString body);
  
  @POST("/Api.ashx?ApkCategoriesParent")
  public abstract AppCategoryResult getCategoryParentList(@Body TypedJsonString body);
  
  @POST("/Api.ashx?Config")
  public abstract ConfigResult getConfig(@Body TypedJsonString body);

  /**
   * The category, rank, search, favourites and recommendation lists all decode into the same
   * AppsResult, so they share one parsing shape.
   */
  @POST("/Api.ashx?CategoryTagApk")
  public abstract AppsResult getCategoryTagApkList(@Body TypedJsonString body);
  
  @POST("/Api.ashx?CategoryApk")
  public abstract AppsResult getCategoryApkList(@Body TypedJsonString body);

  @POST("/Api.ashx?Guidelist")
  public abstract ArticlesResult getGuideList(@Body TypedJsonString body);
  
  @POST("/Api.ashx?ApkVane")
  public abstract VaneResult getVaneList(@Body TypedJsonString body);
  
  @POST("/Api.ashx?ApkRanklist")
  public abstract AppsResult getRankList(@Body TypedJsonString body);
  
  @POST("/Api.ashx?NewestGames")
  public abstract AppsResult getNewestGames(@Body TypedJsonString body);
  
  @POST("/Api.ashx?GamesThrough")
  public abstract AppsResult getGamesThrough(@Body TypedJsonString body);
  
  @POST("/Api.ashx?TopicList")
  public abstract RecommendEditResult getEditRecommendList(@Body TypedJsonString body);
  
  @POST("/Api.ashx?TopicApks")
  public abstract AppsResult getEditRecommendMoreList(@Body TypedJsonString body);
  
  /**
   * This is the only route on the AreaApi handler; it still uses the shared base URL, so both
   * handlers must be served from the same host.
   */
  @POST("/AreaApi.ashx?DownloadChannel")
  public abstract BaseIntData getDownloadChannel(@Body TypedJsonString body);

  @POST("/Api.ashx?ApkRecDetail")
  public abstract AppDetailResult getAppDetail(@Body TypedJsonString body);
  
  @POST("/Api.ashx?SameApkRec")
  public abstract AppsResult getRecommend(@Body TypedJsonString body);
  
  @POST("/Api.ashx?ApkSearch")
  public abstract AppsResult getSearchList(@Body TypedJsonString body);
  
  @POST("/Api.ashx?FeedBack")
  public abstract BaseIntData feedBack(@Body TypedJsonString body);

  /**
   * The favourite routes differ in reply type: isFavor decodes into a boolean wrapper, while
   * DelFavor and AddFavor decode into an int wrapper whose values the server defines.
   */
  @POST("/Api.ashx?IsFavor")
  public abstract BaseBooleanData isFavor(@Body TypedJsonString body);
  
  @POST("/Api.ashx?DelFavor")
  public abstract BaseIntData delFavor(@Body TypedJsonString body);

  @POST("/Api.ashx?AddFavor")
  public abstract BaseIntData addFavor(@Body TypedJsonString body);

  @POST("/Api.ashx?MyFavorites")
  public abstract AppsResult getMyFavorites(@Body TypedJsonString body);
  
  /**
   * The general, per-app and user gift lists all decode into GiftsResult, while a single gift's
   * detail uses GiftResult.
   */
  @POST("/Api.ashx?Giftlist")
  public abstract GiftsResult getGiftList(@Body TypedJsonString body);
  
  @POST("/Api.ashx?ApkGift")
  public abstract GiftsResult getApkGiftList(@Body TypedJsonString body);
  
  @POST("/Api.ashx?GiftDetail")
  public abstract GiftResult getGiftDetail(@Body TypedJsonString body);
  
  /**
   * Claiming has its own result type, separate from the gift detail and list beans.
   */
  @POST("/Api.ashx?ClaimGift")
  public abstract GiftClaimResult claimGift(@Body TypedJsonString body);

  @POST("/Api.ashx?MyGiftlist")
  public abstract GiftsResult getUserGiftList(@Body TypedJsonString body);
  
  @POST("/Api.ashx?ApksRecList")
  public abstract AppsResult getAppRecommendList(@Body TypedJsonString body);
  
  @POST("/Api.ashx?ApksRecWithH5List")
  public abstract AppsResult getApksRecWithH5List(@Body TypedJsonString body);
}
