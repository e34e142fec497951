package com.brivivan.android.pc.requests;

import com.google.gson.reflect.TypeToken;
import com.brivivan.android.pc.storage.beans.AppCategory;

import java.util.List;

/**
 * Same List<AppCategory> token, used by the paths that read the cached reply.
 */
class CategoriesHttpHandler$2 extends TypeToken<List<AppCategory>> {
	final CategoriesHttpHandler handler;

	CategoriesHttpHandler$2(CategoriesHttpHandler handler) {
		this.handler = handler;
	}
}
