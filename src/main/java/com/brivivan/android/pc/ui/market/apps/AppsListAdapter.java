package com.brivivan.android.pc.ui.market.apps;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.ui.market.BaseViewAction;

import javax.inject.Inject;

/**
 * Backs a list of apps from AppsStorage's shared list, turning each entry into an AppsListViewItem
 * row. getView reuses recycled rows and gives new ones the injected activity, download storage and
 * view action. It then rebinds all per-position state through the view action.
 */
public class AppsListAdapter extends BaseAdapter
{
    private String category;

    @Inject
    AppsStorage appsStorage;
    @Inject
    Activity activity;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    BaseViewAction viewAction;

    public final void setCategory(String category)
    {
        this.category = category;
    }

    @Override
    public int getCount()
    {
        // A missing storage or list counts as empty, so the list shows no rows.
        return this.appsStorage != null && this.appsStorage.apps != null ? this.appsStorage.apps.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return getApp(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are positions, so they shift when the list contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view;
        if (convertView == null)
        {
            // Rows are not injected themselves, so a new row gets the adapter's collaborators
            // copied in once; recycled rows keep theirs.
            AppsListViewItem newItem = AppsListViewItem_.build(this.activity);
            newItem.activity = this.activity;
            newItem.downloadStorage = this.downloadStorage;
            newItem.viewAction = this.viewAction;
            view = newItem;
        }
        else
        {
            view = convertView;
        }
        AppsListViewItem item = (AppsListViewItem)view;
        App app = getApp(position);
        item.actionButton.setTag(app.packageName);
        item.category = this.category;
        item.app = app;
        item.position = position;
        // With category "games" and position 3 this gives "category/games/3" and
        // "m/categories/games/3". An unset category becomes the text "null".
        item.trackingTag = ("category/" + item.category + "/" + item.position);
        item.statsPath = ("m/categories/" + item.category + "/" + item.position);
        item.viewAction.bindAppInfo(item.app, item.titleView, item.ratingBar, item.iconView);
        item.viewAction.setFormattedInfo(item.app, item.downloadCountView, item.activity);
        item.viewAction.updateButtonState(item.app, item.sizeView, item.actionButton, item.activity, position, item.statsPath);
        return item;
    }

    private App getApp(int position)
    {
        // Positions are expected within 0..getCount()-1; any other position throws from the list's
        // get.
        return this.appsStorage.apps.get(position);
    }
}
