/*
 * Captures List<App> as a runtime Type through Gson's TypeToken subclassing, and fetchApps uses it
 * to parse its JSON array.
 */
package com.brivivan.android.pc.requests;

import com.google.gson.reflect.TypeToken;
import com.brivivan.android.pc.storage.beans.App;

import java.util.List;

class AppsHttpHandler$1 extends TypeToken<List<App>> {
	final AppsHttpHandler handler;

	AppsHttpHandler$1(AppsHttpHandler handler) {
		this.handler = handler;
	}
}
