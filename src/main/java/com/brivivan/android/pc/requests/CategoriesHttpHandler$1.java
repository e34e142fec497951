/*
 * Captures List<AppCategory> as a runtime Type, and fetchCategories uses it to parse the freshly
 * fetched and decoded category list.
 */
package com.brivivan.android.pc.requests;

import com.google.gson.reflect.TypeToken;
import com.brivivan.android.pc.storage.beans.AppCategory;

import java.util.List;

class CategoriesHttpHandler$1 extends TypeToken<List<AppCategory>> {
	final CategoriesHttpHandler handler;

	CategoriesHttpHandler$1(CategoriesHttpHandler handler) {
		this.handler = handler;
	}
}
