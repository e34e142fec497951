/*
 * List adapter that shows the apps held in the AppMust-qualified AppsStorage, one AppMustItem row
 * per app. Its storage, activity, action and download collaborators are supplied by injection.
 * Count and items both read appsStorage.apps, so rows appear only after the fragment appends to
 * that list and calls notifyDataSetChanged.
 */
package com.brivivan.android.pc.ui.market.appmust;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.ui.market.BaseViewAction;
import com.brivivan.android.pc.ui.market.MainActivity;

import javax.inject.Inject;
import javax.inject.Named;

public class AppMustAdapter extends BaseAdapter {
    /**
     * Holds the row last built or bound by getView; each call overwrites it.
     */
    AppMustItem cachedItem;
    @Inject
    @Named("AppMust")
    AppsStorage appsStorage;
    @Inject
    MainActivity activity;
    @Inject
    BaseViewAction viewAction;
    @Inject
    DownloadStorage downloadStorage;

    @Override
    public Object getItem(int position) {
        return getApp(position);
    }

    @Override
    public int getCount() {
        // A missing storage or a missing list reports zero rows rather than failing.
        if (appsStorage == null || appsStorage.apps == null) {
        } else {
//        当数据存在的时候,count总数为数据的个数
            return appsStorage.apps.size();
        }
        return 0;
    }

    //        获取当前索引的app数据
    private App getApp(int position) {
        return appsStorage.apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is built and given the activity, download storage and view action only when
        // the list has no view to recycle; recycled rows already hold them.
        if (convertView == null) {
            cachedItem = AppMustItem_.build(activity);
            cachedItem.activity = activity;
            cachedItem.downloadStorage = downloadStorage;
            cachedItem.viewAction = viewAction;
            convertView = cachedItem;
        }
        cachedItem = (AppMustItem) convertView;
        App app = getApp(position);
        cachedItem.actionButton.setTag(app.packageName);
        // bind keeps the app and the row position; both paths carry the position, e.g. position 3
        // gives "appmust/3" and "m/appmust/3"; the fragment watches for download names containing
        // "appmust".
        cachedItem.bind(app, position);
        return cachedItem;
    }
}
