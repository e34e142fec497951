/*
 * Fetches one page of gifts for a package from the market server, decrypts the response and parses
 * it into GiftListData. fetchGifts turns an item offset into a page number, stores the resulting
 * URL in url and requests it. execute(boolean) repeats the request for whatever url is stored.
 */
package com.brivivan.android.pc.requests;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.GiftListData;
import com.brivivan.common.Jsonable;

import javax.inject.Inject;

public class GiftByPackageHttpHandler extends AQueryHttpHandler
{

    @Inject
    public MarketUrls marketUrls;

    @Inject
    SecurityHelper securityHelper;

    @Inject
    public AQuery query;
  
    public final int pageSize = 20;
    private String url;

    @Override
    public final Jsonable execute()
    {
      // Returns null, since createEmpty has no other value.
      return createEmpty();
    }

    @Override
    public final Jsonable execute(boolean reRequestFicker)
      throws Exception
    {
      return requestGifts(reRequestFicker);
    }

    public final GiftListData fetchGifts(int offset, String packageName) throws Exception
    {
      // The offset becomes a 1-based page number by integer division: offset 0 gives page 1, and
      // 45 gives 45/20 + 1 = 3.
      this.url = this.marketUrls.getGiftsByPackageUrl(offset / this.pageSize + 1, packageName);
      // Always passes true, so fetchGifts always uses -1 as the getString argument rather than
      // 7200.
      return requestGifts(true);
    }

    private GiftListData requestGifts(boolean reRequestFicker) throws Exception {
      logger.debug("HttpRequest GiftListHttpHandler:" + this.url);
      // Passes -1 to getString when reRequestFicker is true and 7200 otherwise.
      String result = getString(this.query, this.url, reRequestFicker ? -1L : 7200L);
      result = SecurityHelper.decrypt(result, 1);
      logger.debug("HttpRequest GiftListHttpHandler:" + result);
      return this.gson.fromJson(result, GiftListData.class); }

    private static GiftListData createEmpty() {
      return null;
    }
  }
