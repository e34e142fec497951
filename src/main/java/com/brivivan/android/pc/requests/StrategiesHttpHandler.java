/*
 * Fetches a page of articles over HTTP, decrypts the body and parses it into an ArticleList.
 * loadStrategies builds articleUrl through MarketUrls and fetches with the caller's refresh flag.
 * execute(refresh) reuses articleUrl, which is public and stays null until a load call sets it.
 */
package com.brivivan.android.pc.requests;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.ArticleList;
import com.brivivan.common.Jsonable;

import javax.inject.Inject;

public class StrategiesHttpHandler extends AQueryHttpHandler {
    public String articleUrl;
    @Inject MarketUrls marketUrls;
    @Inject AQuery query;
    public final int pageSize = 20;
    
    @Inject
    SecurityHelper securityHelper;
    
    @Override
    public final Jsonable execute() {
        return emptyArticleList();
    }

    @Override
    public final Jsonable execute(boolean refresh) throws Exception {
        return requestStrategies(refresh);
    }

    public final ArticleList loadStrategies(int page, String key, boolean refresh) throws Exception {
        // page and key go to getStrategiesUrl as given, with no offset conversion.
        articleUrl = marketUrls.getStrategiesUrl(page, key);
        return requestStrategies(refresh);
    }

    private ArticleList requestStrategies(boolean refresh) throws Exception {
        // refresh true sends -1 as the expiry argument to getString, and false sends 7200.
        long times = refresh ? -1L : 7200L;
        String result = getString(query, articleUrl, times);
        String result2 = SecurityHelper.decrypt(result, 1);
        // Logs the whole decrypted body rather than the URL.
        logger.debug("decrypt_result:"+result2);
        return gson.fromJson(result2, ArticleList.class);
    }

    private static ArticleList emptyArticleList() {
        return null;
    }
}
