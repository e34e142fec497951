/*
 * Captures List<Banner> as a runtime Type so that fetchBanners can have Gson parse the decoded
 * reply into Banner objects.
 */
package com.brivivan.android.pc.requests;

import com.google.gson.reflect.TypeToken;
import com.brivivan.android.pc.storage.beans.Banner;

import java.util.List;

class BannerHttpHandler$1 extends TypeToken<List<Banner>> {
	final BannerHttpHandler handler;

	BannerHttpHandler$1(BannerHttpHandler handler) {
		this.handler = handler;
	}
}
