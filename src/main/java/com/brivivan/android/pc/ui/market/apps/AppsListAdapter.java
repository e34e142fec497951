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
 * Adapter over the shared AppsStorage list; every row shows the single category set here.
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

    public final void setCategory(String paramString)
    {
        this.category = paramString;
    }

    /**
     * Reports 0 until storage and its list exist, so the list can render before data loads.
     */
    @Override
    public int getCount()
    {
        return this.appsStorage != null && this.appsStorage.apps != null ? this.appsStorage.apps.size() : 0;
    }

    @Override
    public Object getItem(int paramInt)
    {
        return getApp(paramInt);
    }

    @Override
    public long getItemId(int paramInt)
    {
        return paramInt;
    }

    /**
     * New rows take their dependencies from this adapter because they are built directly rather
     * than injected; recycled rows keep the ones they already have.
     */
    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        View localView;
        if (paramView == null)
        {
            AppsListViewItem localAppsListViewItem = AppsListViewItem_.build(this.activity);
            localAppsListViewItem.activity = this.activity;
            localAppsListViewItem.downloadStorage = this.downloadStorage;
            localAppsListViewItem.viewAction = this.viewAction;
            localView = localAppsListViewItem;
        }
        else
        {
            localView = paramView;
        }
        AppsListViewItem localAppsListViewItem1 = (AppsListViewItem)localView;
        App localApp = getApp(paramInt);
        // The tag holds the package name so the button can be matched to its app later.
        localAppsListViewItem1.actionButton.setTag(localApp.packageName);
        localAppsListViewItem1.category = this.category;
        localAppsListViewItem1.app = localApp;
        localAppsListViewItem1.position = paramInt;
        // Example: category "games", position 3 gives "category/games/3" and
        // "m/categories/games/3"; a null category appears as the text "null".
        localAppsListViewItem1.trackingTag = ("category/" + localAppsListViewItem1.category + "/" + localAppsListViewItem1.position);
        localAppsListViewItem1.statsPath = ("m/categories/" + localAppsListViewItem1.category + "/" + localAppsListViewItem1.position);
        localAppsListViewItem1.viewAction.bindAppInfo(localAppsListViewItem1.app, localAppsListViewItem1.titleView, localAppsListViewItem1.ratingBar, localAppsListViewItem1.iconView);
        localAppsListViewItem1.viewAction.setFormattedInfo(localAppsListViewItem1.app, localAppsListViewItem1.downloadCountView, localAppsListViewItem1.activity);
        localAppsListViewItem1.viewAction.updateButtonState(localAppsListViewItem1.app, localAppsListViewItem1.sizeView, localAppsListViewItem1.actionButton, localAppsListViewItem1.activity, paramInt, localAppsListViewItem1.statsPath);
        return localAppsListViewItem1;
    }

    /**
     * Throws if the position is out of range or storage is not loaded; it relies on getCount
     * bounding callers.
     */
    private App getApp(int paramInt)
    {
        return (App)this.appsStorage.apps.get(paramInt);
    }
}
