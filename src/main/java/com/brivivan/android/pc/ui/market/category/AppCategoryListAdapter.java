package com.brivivan.android.pc.ui.market.category;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.androidquery.AQuery;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.AppCategory;
import com.brivivan.android.pc.storage.beans.AppCategoryList;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

import javax.inject.Inject;

/**
 * Grid adapter over categoryList.app, with sticky headers grouped by category type.
 */
public class AppCategoryListAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
	@Inject
	SimpleImageLoadingListener imageListener;
	@Inject
	ImageLoader imageLoader;
	@Inject
	DisplayImageOptions displayOptions;
	@Inject
	AppCategoryList categoryList;
	@Inject
	Context context;
	@Inject
	AQuery aQuery;
	@Inject
	LayoutInflater layoutInflater;
	@Inject
	MainActivity mainActivity;

	@Override
	public boolean areAllItemsEnabled() {
		// Reports that not every item is enabled, so the list asks for each row's enabled state.
		return false;
	}

	// Groups categories by the first character of their type
	@Override
	public final long getHeaderId(int paramInt) {
		// Header id is the char code of the first letter of type, so adjacent items share a header
		// only if their types start alike; "app" and "App" give different ids. An empty type
		// throws here.
		return getCategory(paramInt).type.substring(0, 1).charAt(0);
	}

	@Override
	public int getCount() {
		return categoryList.app.size();
	}

	private AppCategory getCategory(int paramInt) {
		return categoryList.app.get(paramInt);
	}

	@Override
	public Object getItem(int paramInt) {
		return getCategory(paramInt);
	}

	@Override
	public long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public View getView(int paramInt, View convertView, ViewGroup paramViewGroup) {
		View localView = convertView;
		if (convertView == null) {
			// New rows get mainActivity only when created; recycled rows keep the activity they
			// were given then.
			AppCategoryListItemView appCategoryListItemView = AppCategoryListItemView_
					.create(context);
			localView = appCategoryListItemView;
			appCategoryListItemView.activity = this.mainActivity;
		}
		AppCategoryListItemView localAppCategoryListItemView = (AppCategoryListItemView) localView;
		AppCategory localAppCategory = getCategory(paramInt);
		// With an empty icon URL no image load starts, so a recycled row keeps the icon of its
		// earlier category.
		if (!TextUtils.isEmpty(localAppCategory.icon)) {
			imageLoader.displayImage(localAppCategory.icon,
					localAppCategoryListItemView.icon, displayOptions,
					imageListener);
		}
		// Names are parsed as HTML, so entities and tags in them are rendered, not shown raw.
		localAppCategoryListItemView.title.setText(Html
				.fromHtml(localAppCategory.name));
		localAppCategoryListItemView.category = localAppCategory;
		return localView;
	}

	@Override
	public final View getHeaderView(int position, View convertView, ViewGroup parentView) {
		View localView = convertView;
		if (localView == null)
			localView = AppCategoryHeaderView_.build(context);
		AppCategoryHeaderView localAppCategoryHeaderView = (AppCategoryHeaderView) localView;
		AppCategory localAppCategory = getCategory(position);
		// Any type other than "app", ignoring case, gets the game header title.
		if ("app".equals(localAppCategory.type.toLowerCase())) {
			localAppCategoryHeaderView.setTitle(context
					.getString(R.string.header_app_category));
		} else {
			localAppCategoryHeaderView.setTitle(context
					.getString(R.string.header_game_category));
		}
		return localView;
	}
}
