/*
 * Feeds a list with one PricingViewItem row per app held in the Pricing AppsStorage. The
 * constructor snapshots each installed package's version code into installedVersions. That same
 * map object is handed to every row view, so refilling it in place and calling
 * notifyDataSetChanged lets rows rebind against the current install state. Views are recycled:
 * only a newly created row is wired with the injected helpers, while every getView call rebinds
 * the row to the app at its position.
 */
package com.brivivan.android.pc.ui.market.pricing;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class PricingAdapter extends BaseAdapter
{
    @Inject
    MainActivity mainActivity;

    @Inject
    @Named("Pricing")
    AppsStorage appsStorage;

    @Inject
    ImageLoader imageLoader;

    @Inject
    SimpleImageLoadingListener imageLoadingListener;

    @Inject
    DisplayImageOptions displayImageOptions;

    @Inject
    DownloadStorage downloadStorage;

    @Inject
    MyDownloadManager downloadManager;

    @Inject
    FormatHelper formatHelper;
    
    @Inject
    DeviceHelper deviceHelper;

    @Inject
    AppManager appManager;

    /**
     * Maps package name to versionCode and is shared by reference with the rows, so it has to be
     * changed in place; replacing it would leave existing rows on the old map.
     */
    HashMap<String,Integer> installedVersions = new HashMap<String, Integer>();

    /**
     * Runs before field injection, so only the Context is usable here; getInstalledPackages(0)
     * asks for basic package data with no extra flags.
     */
    @Inject
    public PricingAdapter(Context context)
    {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> installedPackageInfos = pm.getInstalledPackages(0);

        // 生成已安装的应用列表
        installedVersions.clear();
        for (PackageInfo packageInfo : installedPackageInfos) {
            installedVersions.put(packageInfo.packageName, packageInfo.versionCode);
        }
    }
    
    @Override
    public int getCount()
    {
        // Returns 0 both before injection has set appsStorage and while its list is null, so an
        // adapter attached early shows an empty list.
        return appsStorage != null && appsStorage.apps != null ? appsStorage.apps.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return getApp(position);
    }

    private App getApp(int position)
    {
        // A position outside 0..size-1 makes List.get throw, so callers have to stay within
        // getCount.
        return appsStorage.apps.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so an id moves whenever items are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            // A new row gets its dependencies once here; a recycled convertView already carries
            // them, so only bind runs for it.
            PricingViewItem recommendViewItem = PricingViewItem_.create(mainActivity);
            recommendViewItem.activity = mainActivity;
            recommendViewItem.downloadManager = downloadManager;
            recommendViewItem.downloadStorage = downloadStorage;
            recommendViewItem.imageLoader = imageLoader;
            recommendViewItem.imageListener = imageLoadingListener;
            recommendViewItem.displayOptions = displayImageOptions;
            recommendViewItem.formatHelper = formatHelper;
            recommendViewItem.deviceHelper = deviceHelper;
            recommendViewItem.installedVersions = installedVersions;
            recommendViewItem.appManager = appManager;
            convertView = recommendViewItem;
        }

        final PricingViewItem recommendViewItem = (PricingViewItem) convertView;
        recommendViewItem.bind(getApp(position), position);
        return recommendViewItem;
    }
}
