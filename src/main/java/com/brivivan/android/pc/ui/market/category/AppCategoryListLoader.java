/*
 * Loads the category list on a loader thread by asking CategoriesHttpHandler for a non-refresh
 * fetch, and returns null when that fetch throws.
 */
package com.brivivan.android.pc.ui.market.category;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.brivivan.android.pc.requests.CategoriesHttpHandler;
import com.brivivan.android.pc.storage.beans.AppCategoryList;

import javax.inject.Inject;

public class AppCategoryListLoader extends
		AsyncTaskLoader<AppCategoryList> {
	@Inject
	CategoriesHttpHandler httpHandler;

	@Override
	public AppCategoryList loadInBackground() {
		return loadCategories();
	}

	@Inject
	public AppCategoryListLoader(Context context) {
		super(context);
	}

	private AppCategoryList loadCategories() {
		AppCategoryList appCategoryList = null;
		try {
			appCategoryList = httpHandler.fetchCategories(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appCategoryList;
	}

	@Override
	protected void onStartLoading() {
		super.onStartLoading();
		// Forces a new load on every start instead of reusing an earlier result.
		forceLoad();
	}
}
