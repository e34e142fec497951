/*
 * Fetches one page of gift user entries over HTTP, decrypts it and parses it into GiftListData.
 * loadGiftUser maps an item offset to a page number, builds the URL through MarketUrls, stores it
 * in url, then fetches with refresh on. execute(refresh) reuses that stored url.
 */
package com.brivivan.android.pc.requests;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.GiftListData;
import com.brivivan.common.Jsonable;

import javax.inject.Inject;

public class GiftUserHttpHandler extends AQueryHttpHandler {
    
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
        return emptyGiftListData();
    }

    @Override
    public final Jsonable execute(boolean refresh) throws Exception {
        return requestGiftUser(refresh);
    }

    public final GiftListData loadGiftUser(int page, String keyword) throws Exception {
        // page is an item offset: with pageSize 20, offset 40 gives 40/20+1 = 3 and offset 0 gives
        // page 1.
        url = marketUrls.getGiftUserUrl(page / pageSize + 1,keyword);
        return requestGiftUser(true);
    }


    private GiftListData requestGiftUser(boolean refresh) throws Exception {
        logger.debug("HttpRequest GiftUserHttpHandler:" + url);
        // refresh true sends -1 as getString's expiry argument, and false sends 7200.
        long times = refresh ? -1L : 7200L;
        String result = getString(query, url, times);
        
        String result2 = SecurityHelper.decrypt(result, 1);
        
        return gson.fromJson(result2, GiftListData.class);
    }

    private static GiftListData emptyGiftListData() {
        return null;
    }
}
