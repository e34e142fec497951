/*
 * Downloads a JSON array from the URL that MarketUrls gives for the injected context, parses it
 * with Gson into AppMust objects and wraps the list in an AppMusts bean. The injected fields must
 * be set by the Dagger binding before any fetch.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.google.gson.reflect.TypeToken;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.configs.MarketUrls;
import com.brivivan.android.pc.storage.beans.AppMust;
import com.brivivan.android.pc.storage.beans.AppMusts;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppMustHttpHandler extends AQueryHttpHandler<AppMusts> {

	@Inject
	Context context;
	@Inject
	AQuery aQuery;
	@Inject
	MarketUrls marketUrls;
	@Inject
	DeviceHelper deviceHelper;

	public String appMustUrl;

	@Override
	public final AppMusts execute() {
		return null;
	}

	@Override
	public final AppMusts execute(boolean refresh) throws Exception {
		return fetchAppMusts(refresh);
	}

	public final AppMusts fetchAppMusts(boolean refresh) throws Exception {
		AppMusts appMusts = null;
		// The URL is read again and stored in the public field on every fetch, so the field holds
		// the last URL requested.
		appMustUrl = marketUrls.getAppMustUrl(context);
		long ageMillis = refresh ? -1L : 7200L;
		String jsonContent = getString(aQuery, appMustUrl, ageMillis);
		logger.debug("AppMustHttpHandler --- " + jsonContent);

		// The anonymous TypeToken keeps the full List<AppMust> type, so Gson builds AppMust
		// elements instead of generic maps.
		Type appMustType = new TypeToken<List<AppMust>>() {
		}.getType();
		List<AppMust> listAppMust = gson.fromJson(jsonContent, appMustType);

		appMusts = new AppMusts();
		appMusts.appMusts = (ArrayList<AppMust>) listAppMust;
		logger.debug("AppMustHttpHandler --- " + appMusts.toJson());

		return appMusts;
	}

	private static AppMusts emptyAppMusts() {
		return null;
	}
}
