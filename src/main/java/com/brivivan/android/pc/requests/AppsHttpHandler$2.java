/*
 * Captures List<Apps> as a runtime Type for Gson, and fetchAppsPage parses the cached reply with
 * it.
 */
package com.brivivan.android.pc.requests;

import com.google.gson.reflect.TypeToken;
import com.brivivan.android.pc.storage.beans.Apps;

import java.util.List;

class AppsHttpHandler$2 extends TypeToken<List<Apps>> {
	final AppsHttpHandler handler;

	AppsHttpHandler$2(AppsHttpHandler handler) {
		this.handler = handler;
	}
}
