/*
 * Fetches a page of articles from the market server, decrypts the response and parses the JSON
 * into an ArticleList. fetchArticles builds the URL from a start index and the ficker value and
 * stores it in url. execute(boolean) reuses whatever url was last stored, so it relies on an
 * earlier fetch. Dependencies arrive through field injection performed by the matching inject
 * adapter.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.ArticleList;
import com.brivivan.common.Jsonable;

import javax.inject.Inject;

public class ArticlesHttpHandler extends AQueryHttpHandler
{
  @Inject
  MarketUrls marketUrls;
  @Inject
  AQuery query;
  @Inject
  Context context;
  @Inject
  DeviceHelper deviceHelper;
  @Inject
  SecurityHelper securityHelper;
  public final int pageSize = 20;
  public String url;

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
    return requestArticles(reRequestFicker);
  }

  public final ArticleList fetchArticles(int start, String ficker, boolean reRequestFicker) throws Exception
  {
    this.url = this.marketUrls.getArticlesUrl(start, ficker);
    return requestArticles(reRequestFicker);
  }

  private ArticleList requestArticles(boolean reRequestFicker) throws Exception {
    // reRequestFicker chooses the third argument to getString: -1 when true, 7200 when false.
    String result = getString(this.query, this.url, reRequestFicker ? -1L : 7200L);
    // The response is decrypted before it is parsed; gson and logger are inherited from
    // AQueryHttpHandler.
    String decrypt_result = SecurityHelper.decrypt(result, 1);
    logger.debug("decrypt_result:" + decrypt_result);
    return this.gson.fromJson(decrypt_result, ArticleList.class); }

   private static ArticleList createEmpty() {
    return null;
  }
}
