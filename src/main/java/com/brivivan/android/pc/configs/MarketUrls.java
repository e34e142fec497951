package com.brivivan.android.pc.configs;

import android.app.Activity;
import android.content.Context;

import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.App;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This interface only declares the lookups. Every address, its format and how the int type, page
 * and name arguments map to a URL come from the implementing class, so callers should not assume
 * one implementation's results.
 */
public interface MarketUrls {
    public String getBaseUrl();
    public String getUrlByType(int type);
    public String getUrlByTypeAndPage(int type, int page);
    public String getUrlByTypeAndName(int type, String name);
    public String getUrlForActivity(Activity activity);
    public String getUrlForContext(Context context);
    public String getUrlForContextAndType(Context context, int type);
    public String getAppUrlByType(Context context, App appBean, int type);
    public String getAppUrlByName(Context context, App appBean, String name);
    public String getUrlByContextAndName(Context context, String name);
    public String getUrlByContextNameType(Context context, String str, int type);
    public String buildUrl(Context context, String name, int type, int param, String tips);
    public String getLocalizedUrl(Context context, String prefix, String url);
    public String getUrlByNameAndType(String url, int type);
    public String getUrlByTwoNames(String url, String tips);
    /**
     * This is the only method here that declares a checked exception, so callers must catch or
     * propagate JSONException.
     */
    public JSONObject getUserJson(Context context, UserStorage userStorage) throws JSONException;
    public String getStoreUrl();
    public String getStoreUrlByType(int type);
    public String getStoreUrlForContext(Context context);
    public String getStoreUrlForContextAndType(Context context, int type);
    public String getStoreUrlByContextAndNames(Context context, String firstName, String secondName);
    public String getStoreUrlByNames(String firstName, String secondName);
    public String getDownloadUrl();
    public String getDownloadUrlForContext(Context context);
    public String getDownloadUrlByNames(String defaultUrl, String categoryUrl);
    public String getDetailUrl();
    public String getDetailUrlForContext(Context context);
    public String getSearchUrl();
    public String getUpdateUrl();
    public String getCommentUrl();
    public String getHomeUrl();
    public String getSupportUrl();
    public String getTermsUrl();
    public String getPrivacyUrl();
    public String getHelpUrl();
    public String getFeedbackUrl();
    public String getAboutUrl();
    public String getLoginUrl();
    public String getLogoutUrl();
    public String getRegisterUrl();
}
