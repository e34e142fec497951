/*
 * List adapter for the collected apps screen. It shows one AppCollectItem row per App in apps,
 * reuses recycled rows, and copies its injected helpers into newly created rows. Each row it binds
 * is also kept in items so that setAllChecked can update every row it has bound.
 */
package com.brivivan.android.pc.ui.market.appcollect;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.UpdateStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.ui.market.BaseViewAction;

import java.util.ArrayList;

import javax.inject.Inject;

public class AppCollectAdapter extends BaseAdapter {

    /**
     * Backing data; getCount, getItem and getView all index into this list, so positions follow
     * its order.
     */
    public ArrayList<App> apps = new ArrayList<App>();
    /**
     * Distinct row views that getView has returned, used by setAllChecked; with recycling this
     * stays close to the number of rows visible on screen.
     */
    public ArrayList<AppCollectItem> items = new ArrayList<AppCollectItem>();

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
    AppCollectActivity activity;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    PackageManager packageManager;
    @Inject
    BaseViewAction viewAction;
    /**
     * Field that holds the row being bound and is overwritten by each getView call.
     */
    private AppCollectItem currentItem;
    @Inject
    DownloadStorage downloadStorage;

    @Inject
    public AppCollectAdapter() {
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return getApp(position);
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
        // A new row gets all of the adapter's injected helpers; a recycled row already holds them
        // from when it was created.
        if (convertView == null) {
            currentItem = AppCollectItem_.newInstance(activity);
            currentItem.displayOptions = displayImageOptions;
            currentItem.imageLoader = imageLoader;
            currentItem.imageListener = imageLoadingListener;
            currentItem.activity = activity;
            currentItem.formatHelper = formatHelper;
            currentItem.updateStorage = updateStorage;
            currentItem.deviceHelper = deviceHelper;
            currentItem.packageManager = packageManager;
            currentItem.viewAction = viewAction;
            currentItem.downloadStorage = downloadStorage;
        } else {
            // Any non-null convertView must be an AppCollectItem produced by this adapter, or the
            // cast fails.
            currentItem = (AppCollectItem) convertView;
        }
        App app = getApp(position);
        currentItem.app = app;
        currentItem.position = position;
        // Both paths come from the position, so for position 2 they are m/appcollect/2 and
        // appcollect/2; statPath is also passed to updateButtonState.
        currentItem.statPath = "m/appcollect/" + currentItem.position;
        currentItem.detailPath = "appcollect/" + currentItem.position;
        currentItem.viewAction.updateButtonState(app, currentItem.titleView, currentItem.actionButton, currentItem.activity,
                currentItem.position, currentItem.statPath);
        currentItem.viewAction.bindAppInfo(app, currentItem.infoView, currentItem.ratingBar, currentItem.iconView);
        // The mark is hidden first because a recycled row may still show it for the app it held
        // before.
        currentItem.selectedMark.setVisibility(View.GONE);
        // The mark is shown when the app's packageName equals any entry in the activity's
        // selectedPackages; the loop stops at the first match.
        if (currentItem.activity.selectedPackages.size() > 0) {
            for (String selectedPath : currentItem.activity.selectedPackages) {
                if (selectedPath.equals(currentItem.app.packageName)) { 
                    currentItem.selectedMark.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        // New listeners are set on every bind, so a recycled row's clicks act on the row as it is
        // now bound.
        currentItem.itemLayout.setOnLongClickListener(new AppCollectItem.OnLongClick(currentItem));
        currentItem.itemLayout.setOnClickListener(new AppCollectItem.OnItemClick(currentItem));
        currentItem.actionButton.setTag(app.packageName);
        // A recycled row is already in items, so the contains check keeps each row view in the
        // list only once.
        if (!items.contains(currentItem)) {
            items.add(currentItem);
        }
        return currentItem;
    }

    /**
     * Calls setButtonClickable with the flag on each row in items; an exception from any row is
     * printed and stops the loop.
     */
    public final void setAllChecked(boolean flag) {
        try {
            for(int index = 0;index < items.size();index++)
            {
                AppCollectItem appitem = items.get(index); 
                appitem.setButtonClickable(flag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
