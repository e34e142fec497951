/*
 * Fetches one page of the gift list over HTTP, decrypts it and parses it into GiftListData.
 * loadGiftList turns an item offset into a page number, builds the URL through MarketUrls and
 * keeps it in url. execute(refresh) refetches from that stored url, which is null until a load
 * call runs.
 */
package com.brivivan.android.pc.requests;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.GiftListData;
import com.brivivan.common.Jsonable;

import javax.inject.Inject;

public class GiftListHttpHandler extends AQueryHttpHandler {
    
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
        return requestGiftList(refresh);
    }

    public final GiftListData loadGiftList(int page, String keyword) throws Exception {
        // Maps the offset to a 1-based page: offset 0 or 19 gives page 1, and offset 45 gives
        // 45/20+1 = 3.
        url = marketUrls.getGiftListUrl(page / pageSize + 1,keyword);
        return requestGiftList(true);
    }


    private GiftListData requestGiftList(boolean refresh) throws Exception {
        logger.debug("HttpRequest GiftListHttpHandler:" + url);
        // -1 is passed as getString's expiry argument when refreshing, else 7200.
        long times = refresh ? -1L : 7200L;
        String result = getString(query, url, times);
        
        String result2 = SecurityHelper.decrypt(result, 1);
        
        return gson.fromJson(result2, GiftListData.class);
    }

    private static GiftListData emptyGiftListData() {
        return null;
    }
}
