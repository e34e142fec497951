/*
 * Sectioned list adapter whose data is appManagers, a list of named sections that each hold a list
 * of apps. The counting and lookup overrides read that list, returning zero or null while it is
 * empty. Child rows are AppManagerItem views built through AppManagerItem_.create, and the adapter
 * hands each one its own injected collaborators. Header rows are AppManagerHeaderView instances
 * that show the section name.
 */
package com.brivivan.android.pc.ui.market.appmanagerv2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.components.install.AppManager;
import com.brivivan.android.pc.requests.DownLoadStatHttpHandler;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.AppManagers;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

public class AppManagerAdapter extends SectionedBaseAdapter {
    /**
     * Set by member injection after the constructor returns, so these fields are still null inside
     * the constructor.
     */
    @Inject
    AppManagerActivityV2 activity;
    @Inject
    ImageLoader imageLoader;
    @Inject
    SimpleImageLoadingListener imageLoadingListener;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    DisplayImageOptions displayImageOptions;
    @Inject
    PackageManager packageManager;
    @Inject
    MyDownloadManager downloadManager;
    @Inject
    DownLoadStatHttpHandler statHttpHandler;
    @Inject
    AppManager appManager;
    @Inject
    DeviceHelper deviceHelper;

    public Logger log = Logger.getLogger("AppManagerAdapter");
    /**
     * Starts empty, so the section and item counts are 0 until the list is filled.
     */
    AppManagers appManagers = new AppManagers();
    public Context context;

    /**
     * Holds the row's action button and title, looked up once when a row is created and stored as
     * the view's tag.
     */
    public final class ViewHolder {
        public AppActionButton actionButton;
        public TextView titleView;
    }

    @Inject
    public AppManagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns null only when there are no sections; otherwise it indexes directly, so an
     * out-of-range section or item throws.
     */
    private App getChildItem(int sectionPosition, int itemPosition) {
        App app = null;
        if (appManagers.appManager.size() > 0) {
            app = appManagers.appManager.get(sectionPosition).apps.get(itemPosition);
        }
        return app;
    }

    @Override
    public Object a(int sectionPosition, int itemPosition) {
        return getChildItem(sectionPosition, itemPosition);
    }

    @Override
    public long a() {
        return 0;
    }

    @Override
    public int b() {
        return appManagers.appManager.size();
    }

    @Override
    public int a(int sectionPosition) {
        return appManagers.appManager.size() > 0
                ? appManagers.appManager.get(sectionPosition).apps.size() : 0;
    }

    @Override
    public View a(int sectionPosition, int itemPosition, View convertView) {
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = AppManagerItem_.create(activity);
            AppManagerItem mine = (AppManagerItem) view;
            mine.activity = activity;
            mine.downloadStorage = downloadStorage;
            mine.downloadManager = downloadManager;
            mine.imageLoader = imageLoader;
            mine.imageLoadingListener = imageLoadingListener;
            mine.imageOptions = displayImageOptions;
            mine.packageManager = packageManager;
            mine.statHttpHandler = statHttpHandler;
            mine.appManager = appManager;
            mine.deviceHelper = deviceHelper;
            {
                holder.actionButton = (AppActionButton) view.findViewById(R.id.action_button);
            }
            {
                holder.titleView = (TextView) view.findViewById(R.id.title_view);
            }
            view.setTag(holder);
        }
        AppManagerItem forumThreadItem = (AppManagerItem) view;
        App item = getChildItem(sectionPosition, itemPosition);
        // bind runs only when sections exist, but the collapse reset below runs for every returned
        // row.
        if (appManagers.appManager.size() > 0) {
            forumThreadItem.bind(item, sectionPosition, itemPosition, appManagers.appManager.get(sectionPosition).name);
        }
        // 默认收起
        forumThreadItem.collapsed = true;
        // The icon is reset together with the flag because a recycled row may still show the
        // expanded state of the item it held before.
        forumThreadItem.expandIcon.setImageResource(R.drawable.ic_expand);
        return view;
    }

    @Override
    public View a(int sectionPosition, View convertView) {
        View view = convertView;
        if (view == null) {
            view = AppManagerHeaderView_.create(activity);
        }
        AppManagerHeaderView appManagerHeaderView = (AppManagerHeaderView) view;
        if (appManagers.appManager.size() > 0) {
            // Any exception while reading the section name is printed and falls through, so the
            // header gets an empty title, as it does when there are no sections.
            try {
                appManagerHeaderView.setTitle(appManagers.appManager.get(sectionPosition).name);
                return view;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        appManagerHeaderView.setTitle("");
        return view;
    }
}
