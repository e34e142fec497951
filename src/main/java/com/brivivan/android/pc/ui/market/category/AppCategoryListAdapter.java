/*
 * Feeds a sticky-header grid from categoryList.app, one cell per category. Each cell shows the
 * category's icon, loaded through imageLoader, and its name rendered from HTML. Header ids come
 * from the first character of each category's type, and headers are titled as app or game
 * categories. All fields are injected and must be set before the adapter is used.
 */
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
		return false;
	}

	// Groups categories by the first character of their type
	@Override
	public final long getHeaderId(int position) {
		// The type must be non-empty. For example, "app" gives 'a' (97) and "game" gives 'g'
		// (103); categories whose header ids match are grouped under one header.
		return getCategory(position).type.substring(0, 1).charAt(0);
	}

	@Override
	public int getCount() {
		return categoryList.app.size();
	}

	private AppCategory getCategory(int position) {
		return categoryList.app.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getCategory(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Views are reused when convertView is given. The activity field is set only when a new
		// cell is created.
		if (convertView == null) {
			AppCategoryListItemView appCategoryListItemView = AppCategoryListItemView_
					.create(context);
			view = appCategoryListItemView;
			appCategoryListItemView.activity = this.mainActivity;
		}
		AppCategoryListItemView itemView = (AppCategoryListItemView) view;
		AppCategory appCategory = getCategory(position);
		// When the icon is null or empty, no image load is started for this cell.
		if (!TextUtils.isEmpty(appCategory.icon)) {
			imageLoader.displayImage(appCategory.icon,
					itemView.icon, displayOptions,
					imageListener);
		}
		itemView.title.setText(Html
				.fromHtml(appCategory.name));
		itemView.category = appCategory;
		return view;
	}

	@Override
	public final View getHeaderView(int position, View convertView, ViewGroup parentView) {
		View view = convertView;
		if (view == null)
			view = AppCategoryHeaderView_.build(context);
		AppCategoryHeaderView headerView = (AppCategoryHeaderView) view;
		AppCategory appCategory = getCategory(position);
		// The comparison ignores case, and any type other than "app" gets the game-category title.
		if ("app".equals(appCategory.type.toLowerCase())) {
			headerView.setTitle(context
					.getString(R.string.header_app_category));
		} else {
			headerView.setTitle(context
					.getString(R.string.header_game_category));
		}
		return view;
	}
}
