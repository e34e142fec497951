/*
 * Loads the market's app category list and returns it as an AppCategoryList. It gets the text
 * either through getString with a refreshable cache age or from readCache. Every path takes its
 * URL from marketUrls.getCategoriesUrl(), so no setup call is needed first; fetchCategories also
 * stores that URL in the url field.
 */
package com.brivivan.android.pc.requests;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.AppCategoryList;
import com.brivivan.common.Jsonable;

import java.util.ArrayList;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class CategoriesHttpHandler extends AQueryHttpHandler {
    /**
     * A separate log4j logger named after the class, which fetchCategories uses instead of the
     * inherited logger.
     */
    public static final Logger logger4 = Logger.getLogger("CategoriesHttpHandler");
    @Inject
    public AQuery aQuery;
    @Inject
    public MarketUrls marketUrls;
    @Inject
    SecurityHelper securityHelper;
    private String url;

    public CategoriesHttpHandler() {
    }

    @Override
    public final Jsonable execute() throws Exception {
        String secString = null;
        secString = readCache(aQuery, marketUrls.getCategoriesUrl());
        secString = SecurityHelper.decode(secString, 1);
        // Parses with the $2 token, which captures the same List<AppCategory> type as the $1 token
        // that fetchCategories uses.
        ArrayList arraylist = (ArrayList) gson.fromJson(secString, new CategoriesHttpHandler$2(this).getType());
        AppCategoryList appCategoryList = new AppCategoryList();
        appCategoryList.app = arraylist;
        return appCategoryList;
    }

    @Override
    public final Jsonable execute(boolean flag) throws Exception {
        return fetchCategories(flag);
    }

    public final AppCategoryList fetchCategories(boolean flag) throws Exception {
        url = marketUrls.getCategoriesUrl();

        logger4.debug("HttpRequest CategoriesHttpHandler:" + url);
        AppCategoryList appCategoryList = new AppCategoryList();

        String secString = null;
        // Without refresh the limit passed is 86400000, a larger figure than the 7200 that the
        // apps, banner and download-stat handlers pass.
        secString = getString(aQuery, url, flag ? -1L : 86400000L);
        // Decoded with mode 1 before parsing, as in execute().
        secString = SecurityHelper.decode(secString, 1);
        logger4.debug("HttpRequest CategoriesHttpHandler:" + secString);
        ArrayList arraylist = (ArrayList) gson.fromJson(secString, new CategoriesHttpHandler$1(this).getType());
        appCategoryList.app = arraylist;
        return appCategoryList;
    }

    private void prepareUrl() {
        url = marketUrls.getCategoriesUrl();
    }

    private AppCategoryList fetchCategoriesNoCache() throws Exception {
        String secString = null;
        secString = readCache(aQuery, marketUrls.getCategoriesUrl());
        // Here the text read from the cache goes to Gson as read, with no SecurityHelper.decode
        // call before it, unlike in execute().
        ArrayList arraylist = (ArrayList) gson.fromJson(secString, new CategoriesHttpHandler$2(this).getType());
        AppCategoryList appCategoryList = new AppCategoryList();
        appCategoryList.app = arraylist;
        return appCategoryList;
    }
}
