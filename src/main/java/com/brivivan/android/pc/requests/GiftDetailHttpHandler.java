/*
 * Fetches a gift detail response over HTTP, decrypts it and parses it into GiftData.
 * loadGiftDetail builds the URL through MarketUrls, stores it in url and fetches with refresh on.
 * execute(refresh) repeats the fetch against that stored url, which stays null until a load call
 * sets it.
 */
package com.brivivan.android.pc.requests;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.GiftData;
import com.brivivan.common.Jsonable;

import javax.inject.Inject;

public class GiftDetailHttpHandler extends AQueryHttpHandler {
    
    @Inject
    public AQuery query;
    @Inject
    public MarketUrls marketUrls;
    public final int pageSize = 20;

    private String url;
    
    @Inject
    SecurityHelper securityHelper;

    @Override
    public final Jsonable execute() {
        return emptyGiftData();
    }

    @Override
    public final Jsonable execute(boolean refresh) throws Exception {
        return requestGiftDetail(refresh);
    }

    public final GiftData loadGiftDetail(int page, String keyword) throws Exception {
        // page goes to getGiftDetailUrl unchanged, with no offset-to-page conversion.
        url = marketUrls.getGiftDetailUrl(page,keyword);
        return requestGiftDetail(true);
    }


    private GiftData requestGiftDetail(boolean refresh) throws Exception {
        logger.debug("HttpRequest GiftDetailHttpHandler:" + url);
        // refresh true passes -1 as the expiry argument to getString, and false passes 7200.
        long times = refresh ? -1L : 7200L;
        String result = getString(query, url, times);
        
        // The raw response is decrypted with mode 1 before gson parses it, so gson only sees the
        // decrypted text.
        String result2 = SecurityHelper.decrypt(result, 1);
        
        return gson.fromJson(result2, GiftData.class);
    }

    private static GiftData emptyGiftData() {
        return null;
    }
}
