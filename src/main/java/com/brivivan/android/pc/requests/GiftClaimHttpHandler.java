/*
 * Sends a gift-claim request for a package and gift to the market server, decrypts the reply and
 * parses it into GiftClaimData. claimGift builds the URL from the offset, package name, gift id
 * and injected Context, stores it in url and requests it. execute(boolean) repeats the request for
 * whatever url is stored. The fields are filled by the matching inject adapter before use.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.GiftClaimData;
import com.brivivan.common.Jsonable;

import javax.inject.Inject;

public class GiftClaimHttpHandler extends AQueryHttpHandler
{

	@Inject
	public Context context;

    @Inject
    public AQuery query;

    @Inject
    public MarketUrls marketUrls;

    @Inject
    SecurityHelper securityHelper;

    @Inject
    DeviceHelper deviceHelper;
  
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
      return requestClaim(reRequestFicker);
    }

    public final GiftClaimData claimGift(int offset, String pkgName, String giftId) throws Exception
    {
      // Unlike fetchGifts, the offset is passed through unchanged, and the Context goes to
      // MarketUrls along with the ids.
      this.url = this.marketUrls.getGiftClaimUrl(offset, pkgName, giftId, this.context);
      // Always passes true, so a claim always uses -1 as the getString argument.
      return requestClaim(true);
    }

    private GiftClaimData requestClaim(boolean reRequestFicker) throws Exception {
      logger.debug("HttpRequest GiftClaimHttpHandler:" + this.url);
      // Passes -1 to getString when reRequestFicker is true and 7200 otherwise; the decrypted
      // reply is parsed without being logged.
      String result = getString(this.query, this.url, reRequestFicker ? -1L : 7200L);
      result = SecurityHelper.decrypt(result, 1);
      return this.gson.fromJson(result, GiftClaimData.class); }

    private static GiftClaimData createEmpty() {
      return null;
    }
  }
