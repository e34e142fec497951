/*
 * Asks the market server for the download addresses of one package and returns them as a list of
 * DownloadUrl. loadDownloadUrls builds the URL from the context, package name and id into the
 * public url field. fetchDownloadStat then fetches that URL, decodes the reply and parses it into
 * a DownloadUrlAll, whose state decides whether its list is returned.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.DownloadUrl;
import com.brivivan.android.pc.storage.beans.DownloadUrlAll;
import com.brivivan.common.Jsonable;

import java.util.ArrayList;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class DownLoadStatAllHttpHandler extends AQueryHttpHandler {
    /**
     * The same value that loadDownloadUrls compares state with.
     */
    public final static int successCode = 1;
    public static Logger logger5 = Logger.getLogger("DownLoadStatHttpHandler");
    @Inject
    Context context;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    MarketUrls marketUrls;
    @Inject
    public AQuery aQuery;
    @Inject
    SecurityHelper securityHelper;
    public String url;

    @Override
    public final Jsonable execute() {
        return null;
    }

    @Override
    public final Jsonable execute(boolean z) throws Exception {
        return fetchDownloadStat(z);
    }

    public final ArrayList<DownloadUrl> loadDownloadUrls(String pkg, String id) {
        logger5.debug(("HttpRequest DownLoadStatAllHttpHandler:" + id));
        ArrayList<DownloadUrl> arraylist = new ArrayList<>();
        try {
            url = marketUrls.getDownloadStatUrlAll(context, pkg, id);
            DownloadUrlAll stat = fetchDownloadStat(true);
            // A null reply, or any state other than 1, leaves the empty list in place.
            if (stat != null && stat.state == 1) {
                arraylist = stat.list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arraylist;
    }

    private DownloadUrlAll fetchDownloadStat(boolean z) throws Exception {
        String secString = getString(aQuery, url, z ? -1L : 7200L);
        // Decoded with mode 2, where the apps, banner and category handlers use mode 1.
        secString = SecurityHelper.decode(secString, 2);
        // DownloadUrlAll is not generic, so a plain Class is enough and no TypeToken is needed.
        return gson.fromJson(secString, DownloadUrlAll.class);
    }

    private static DownloadUrlAll emptyStat() {
        return null;
    }
}
