/*
 * Downloads a page of App entries for a tag. fetchPage turns an item offset into a 1-based page
 * number, stores the MarketUrls list URL in the url field and calls requestApps. requestApps
 * fetches the body, decodes it with SecurityHelper and parses it as a list wrapped in Apps.
 * execute() always throws, and execute(boolean) reuses the url from the last fetchPage.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.google.gson.reflect.TypeToken;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.Apps;
import com.brivivan.common.Jsonable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppCollectListHttpHandler extends AQueryHttpHandler {

    @Inject
    public MarketUrls marketUrls;

    @Inject
    SecurityHelper securityHelper;
    @Inject
    AQuery aQuery;

    @Inject
    Context context;

    @Inject
    DeviceHelper deviceHelper;
    private String url;

    /** 进行API翻页时,page long, 为了简化界面处理采用offset int, 如果不整除,下页会返回已存数据 **/
    public final int pageSize = 20;

    @Override
    public final Jsonable execute() throws Exception {
        throw new Exception("NOT support from cache");
    }

    @Override
    public final Jsonable execute(boolean force) throws Exception {
        return requestApps(force);
    }

    /**
     * 分页获取应用列表
     *
     * @param offset
     *            当前列表中的数目
     * @return 一页(page_size大小)应用
     */
    public final Apps fetchPage(int offset, int tagId) throws Exception {
        // Integer division: offset 0 gives page 1, offset 40 gives page 3, and offset 45 also
        // gives page 3.
        int page = offset / pageSize + 1;
        buildUrl(page, String.valueOf(tagId));
        return requestApps(true);
    }

    /**
     * 构造分页请求的url
     */
    private void buildUrl(int page, String tag_id) {
        this.url = marketUrls.getCollectListUrl(page, tag_id);
    }

    private Apps requestApps(boolean force) throws Exception {
        logger.debug("HttpRequest AppCollectListHttpHandler:" + this.url);
        // Unforced calls accept a cached body up to 86400000 ms (24 hours) old; fetchPage always
        // forces.
        String result = getString(aQuery, this.url, force ? -1 : 86400000L);
        // Decoded with SecurityHelper.decode before parsing as a JSON array of App.
        result = SecurityHelper.decode(result, 1);
        logger.debug("HttpRequest AppCollectListHttpHandler:" + result);
        ArrayList<App> list = JsonUtils.fromJson(result, new TypeToken<List<App>>() {
        }.getType());
        Apps apps = null;
        // An empty list yields null rather than an empty Apps, so callers receive null for an
        // empty page.
        if (list.size() > 0) {
            apps = new Apps();
            apps.apps = list;
        }
        return apps;
    }

    private static Apps emptyApps() throws Exception {
        throw new Exception("NOT support from cache");
    }
}
