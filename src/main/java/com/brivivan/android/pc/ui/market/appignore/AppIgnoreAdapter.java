/*
 * Feeds a list view with the apps in UpdateStorage's ignored list, one AppIgnoreItem row per app.
 * The count and the items are read from storage on every call, so the rows follow storage changes
 * whenever the view asks again. getView reuses rows and gives each new row the same collaborators
 * this adapter received through injection.
 */
package com.brivivan.android.pc.ui.market.appignore;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.App;

import javax.inject.Inject;

public class AppIgnoreAdapter extends BaseAdapter {
	@Inject
	UpdateStorage updateStorage;
	@Inject
	ImageLoader imageLoader;
	@Inject
	SimpleImageLoadingListener imageLoadingListener;
	@Inject
	DisplayImageOptions displayImageOptions;
	@Inject
	FormatHelper formatHelper;
	@Inject
	AppIgnoreActivity activity;
	@Inject
	DeviceHelper deviceHelper;
	@Inject
	PackageManager packageManager;

	@Inject
	public AppIgnoreAdapter() {

	}

	/**
	 * Reads the list afresh each time. The fields are null until injection, so none of these
	 * methods may run before it.
	 */
	public int getCount() {
		return updateStorage.getIgnoredApps().size();
	}

	private App getApp(int position) {
		return updateStorage.getIgnoredApps().get(position);
	}

	public Object getItem(int position) {
		return getApp(position);
	}

	/**
	 * The position serves as the id, so an app's id shifts when entries before it are added to or
	 * removed from the ignored list.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Holds the row most recently bound by getView.
	 */
	AppIgnoreItem item;

	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// A new row takes the activity as its Context and has its collaborators set by hand
			// here, because it is built here and not by the graph.
			item = AppIgnoreItem_.create(activity);
			item.options = displayImageOptions;
			item.imageLoader = imageLoader;
			item.imageLoadingListener = imageLoadingListener;
			item.activity = activity;
			item.formatHelper = formatHelper;
			item.updateStorage = updateStorage;
			item.deviceHelper = deviceHelper;
			item.packageManager = packageManager;
		} else {
			// A recycled view is assumed to be a row that this adapter created earlier.
			item = (AppIgnoreItem) view;
		}
		App app = getApp(position);
		item.bind(app, position);
		return item;
	}
}
