/*
 * Feeds AppCategory rows into a grid. getCount and getView read the public categories list, so a
 * caller that replaces the list must then call notifyDataSetChanged. Each row is an
 * AppCategoryItemView that receives the hosting activity once when created. It gets its icon
 * through the image loader and its title parsed as HTML, and it holds the category it currently
 * shows.
 */
package com.brivivan.android.pc.ui.market.oldcategory;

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
import com.brivivan.android.pc.storage.beans.AppCategory;

import java.util.ArrayList;

import javax.inject.Inject;

public class AppCategoryAdapter extends BaseAdapter {

    @Inject
    Context context;

    @Inject
    AQuery aQuery;

    @Inject
    LayoutInflater layoutInflater;

    @Inject
    ImageLoader imageLoader;

    @Inject
    DisplayImageOptions displayImageOptions;

    @Inject
    SimpleImageLoadingListener imageLoadingListener;

    @Inject
    AppCategoryActivity activity;

    /**
     * Starts empty, so getCount is zero before data arrives; the list is replaced by reference,
     * not copied.
     */
    public ArrayList<AppCategory> categories = new ArrayList<AppCategory>();

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    private AppCategory getCategory(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return categories.get(position);
    }

    private void setCategories(ArrayList<AppCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's position rather than the
        // category.
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Reports that not every item is enabled; isEnabled is not overridden, so per-position
        // answers come from BaseAdapter.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppCategoryItemView appCategoryItemView;
        // A recycled view already had its activity set when it was created, so only new views need
        // it.
        if (convertView == null) {
            appCategoryItemView = AppCategoryItemView_.build(context);
            appCategoryItemView.activity = activity;
        } else {
            appCategoryItemView = (AppCategoryItemView) convertView;
        }
        AppCategory appCategory = getCategory(position);
        // A null or empty icon skips the load call.
        if (!TextUtils.isEmpty(appCategory.icon)) {
            imageLoader.displayImage(appCategory.icon, appCategoryItemView.icon,
                displayImageOptions, imageLoadingListener);
        }
        // Html.fromHtml makes markup in category names render as styled text.
        appCategoryItemView.title.setText(Html.fromHtml(appCategory.name));
        appCategoryItemView.category = appCategory;
        return appCategoryItemView;
    }
}
