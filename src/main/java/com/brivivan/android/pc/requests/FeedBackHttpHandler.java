/*
 * Posts a user's feedback form to the feedback URL and parses the JSON reply into a FeedBack.
 * submit sets url and fills the params map, then requestFeedBack sends both through postForm.
 * execute(boolean) reuses whatever url and params the last submit left, so url is null until
 * submit has run once.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.FeedBack;
import com.brivivan.common.Jsonable;

import java.util.HashMap;

import javax.inject.Inject;

public class FeedBackHttpHandler extends AQueryHttpHandler {

    @Inject
    public Context context;
    @Inject
    public AQuery aQuery;
    @Inject
    public MarketUrls marketUrls;

    public String url;
    /**
     * Kept across calls. Each submit overwrites the same seven keys, so repeated submits send only
     * the latest values.
     */
    HashMap<String, Object> params = new HashMap<String, Object>();

    @Inject
    SecurityHelper securityHelper;
    @Inject
    DeviceHelper deviceHelper;

    public FeedBackHttpHandler() {}

    @Override
    public final Jsonable execute() {
        return null;
    }

    @Override
    public final Jsonable execute(boolean refresh) throws Exception {
        return requestFeedBack(refresh);
    }

    public final FeedBack submit(String email, String content) throws Exception {
        url = marketUrls.getFeedbackUrl();
        addFeedBackParams(email, content);
        return requestFeedBack(true);
    }

    private void addFeedBackParams(String email, String content) {
        // Device and app details go with every message, alongside the email and text passed to
        // submit.
        params.put("udid", DeviceHelper.getDeviceUniqueId(context));
        params.put("VersionCode", DeviceHelper.getAppVersionCode(context, context.getPackageName()));
        params.put("dev", DeviceHelper.getDeviceName());
        params.put("devver", DeviceHelper.getModel());
        params.put("os", DeviceHelper.getOsVersion());
        params.put("email", email);
        params.put("content", content);
    }
    
    private static final FeedBack nullFeedBack()
    {
      
      return null;
    }
    
    private FeedBack requestFeedBack(boolean refresh) throws Exception {
        // A refresh passes -1, otherwise 300000 ms, which is five minutes; submit always passes
        // true.
        final long timeoutMs = refresh ? -1L : 300000L;
        final String feedBackJson = postForm(aQuery, url, params, timeoutMs);
        return gson.fromJson(feedBackJson, FeedBack.class);
    }

}
