/*
 * Declares how request addresses for the market backend are built, from paging numbers,
 * identifiers, search text, a package name or an App, some also needing a Context or Activity.
 * Every method but buildUserJson returns an address string. The interface holds no state, so each
 * result depends only on the implementing class and its arguments.
 */
package com.brivivan.android.pc.configs;

import android.app.Activity;
import android.content.Context;

import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.App;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The addresses of the market backend that the request handlers use. TuiUrls is the
 * implementation; every base URL comes from the backend setting (see BackendSettings).
 */
public interface MarketUrls {
    String getApiBaseUrl();

    String getUpdateUrl();

    String getUpdateV2Url();

    String getFallbackUrl();

    String getAppDetailUrl(Context context, String packageName, String sectionName);

    /**
     * Paging is not uniform: some methods take a page number, while this one, getPricingUrl,
     * getArticlesUrl, getSubAppsUrl and getGiftClaimUrl take a start or offset, so callers must
     * pass the kind each one expects.
     */
    String getSearchUrl(Context context, String query, int start, int max, String sectionName);

    String getHotQueriesUrl(Context context, int pos);

    String getSearchSuggestUrl(Context context, String query);

    String getSpecialListUrl(Context context, int pos);

    String getSpecialDetailUrl(Context context, String specialId, int pos);

    String getEnterUrl(Activity activity);

    String getRecommendUrl(Context context, App app, int pos);

    String getDownloadStatUrl(Context context, App app, String sectionName);

    /**
     * Takes a plain package name string where getDownloadStatUrl takes a whole App object.
     */
    String getDownloadStatUrlAll(Context context, String pn, String sectionName);

    String getFeedbackUrl();

    String getRecommendListUrl(int tuiType, int page);

    String getBannerUrl(int tuiType);

    String getCategoriesUrl();

    String getCategoryAppsUrl(String category, int page);

    String getSubAppsUrl(String categoryId, int offset);

    String getRankUrl(int page);

    String getAppMustUrl(Context context);

    String getPricingUrl(Context context, int start);

    String getFeedsUrl(int feedMode, int page);

    String getArticlesUrl(int start, String ficker);

    String getStrategiesUrl(int page, String key);

    String getGiftListUrl(int page, String keyword);

    String getGiftUserUrl(int page, String userId);

    String getGiftDetailUrl(int page, String giftId);

    String getGiftsByPackageUrl(int page, String packageName);

    /**
     * Context is the last parameter here, while every other method that takes a Context has it
     * first.
     */
    String getGiftClaimUrl(int offset, String packageName, String giftId, Context context);

    String getCollectListUrl(int page, String id);

    String getFavoriteAddUrl(String pn, String id);

    String getFavoriteDeleteUrl(String pn, String id);

    String getIsFavoriteUrl(String pn, String id);

    String getIdPageUrl();

    String getUserAgreementUrl();

    String getPrivacyPolicyUrl();

    String getForgetPasswordUrl();

    String getAdMode21Url(Context context);

    String getAdMode31Url(Context context);

    String getAdMode32Url(Context context);

    String getAdMode61Url(Context context);

    /**
     * Returns a JSON object rather than an address, built from the given UserStorage, and a
     * JSONException raised while building it is passed on to the caller.
     */
    JSONObject buildUserJson(Context context, UserStorage userStorage) throws JSONException;

    String getEmotionUrl1();

    String getEmotionUrl2();

    String getEmotionUrl3();

    String getEmotionUrl4();

    String getEmotionUrl50();

    String getEmotionUrl51();

    String getEmotionUrl52();

    String getTalkingDataUrl();

    String getTdshidaiUrl();
}
