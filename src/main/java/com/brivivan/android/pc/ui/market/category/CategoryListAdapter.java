/*
 * List adapter that shows one category's apps as CategoryListViewItem rows. The owner sets the
 * category and swaps in app lists through setApps, which redraws the list. getView builds a row or
 * reuses a recycled one, gives a new row the injected activity, download storage and view action,
 * and binds the app at that position. Positions double as item ids.
 */
package com.brivivan.android.pc.ui.market.category;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.ui.market.BaseViewAction;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CategoryListAdapter extends BaseAdapter {
	@Inject CategoryTabActivity tabActivity;
	@Inject DownloadStorage downloadStorage;
	@Inject BaseViewAction viewAction;
	private String category;
	private List<App> apps = new ArrayList<App>();

	@Override
	public Object getItem(int position) {
		return getApp(position);
	}

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setApps(List<App> apps) {
        // Keeps the caller's list object itself, so later additions to it appear on the next
        // redraw.
        this.apps = apps;
        notifyDataSetChanged();
    }

	@Override
	public int getCount() {
		return apps.size();
	}
	
	private App getApp(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        // Dependencies are handed over only when a row is first built; a recycled convertView
        // already holds them.
        if (convertView == null) {
            view = CategoryListViewItem_.build(tabActivity);
            CategoryListViewItem listViewItem = (CategoryListViewItem) view;
            listViewItem.activity = tabActivity;
            listViewItem.downloadStorage = downloadStorage;
            listViewItem.viewAction = viewAction;
        } else {
        view = convertView;
        }
        CategoryListViewItem item = (CategoryListViewItem) view;

        App app = getApp(position);
        // Set on every bind because a recycled row still carries the tag of the app it showed
        // before.
        item.actionButton.setTag(app.packageName);
        // The row builds its paths from the category and position, e.g. "category/game/3" and
        // "m/categories/game/3"; the second form is what the event handler matches on
        // "categories".
        item.bind(category, app, position);
        return view;
    }
}
