/*
 * List adapter that shows the apps held in the RankList-named AppsStorage as RankListViewItem
 * rows. Its four fields are filled by injection. getView hands the activity, download storage and
 * view action to each new row. It then binds the row to the app at its position, sets the tracking
 * strings and lets BaseViewAction fill the title, rating, icon and button state.
 */
package com.brivivan.android.pc.ui.market.ranklist;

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

public class RankListAdapter extends BaseAdapter {
    @Inject
    MainActivity mainActivity;
    @Inject
    @Named("RankList")
    AppsStorage appsStorage;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    BaseViewAction viewAction;

    @Override
    public int getCount() {
        // Reports zero while the storage or its list is not yet set, such as before injection, so
        // the list shows no rows instead of throwing.
        if (appsStorage != null && appsStorage.apps != null) {
            return appsStorage.apps.size();
        }
        return 0;
    }

    private App getApp(int position) {
        // There is no bounds check; position must be below getCount.
        return appsStorage.apps.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getApp(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when the list contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankListViewItem itemView;
        // Dependencies are copied only into newly created rows; a recycled row keeps the ones it
        // got when it was created.
        if (convertView == null) {
            itemView = RankListViewItem_.create(this.mainActivity);
            itemView.mainActivity = this.mainActivity;
            itemView.downloadStorage = this.downloadStorage;
            itemView.viewAction = this.viewAction;
        } else {
            itemView = (RankListViewItem) convertView;
        }
        App app = getApp(position);
        itemView.actionButton.setTag(app.packageName);
        itemView.app = app;
        itemView.position = position;
        // For position 3 these become "ranklist/3" and "m/ranklist/3"; the path goes to
        // updateButtonState.
        itemView.trackingTag = "ranklist/" + itemView.position;
        itemView.trackingPath = "m/ranklist/" + itemView.position;
        itemView.viewAction.bindAppInfo(itemView.app, itemView.titleView, itemView.ratingBar, itemView.iconView);
        itemView.viewAction.updateButtonState(itemView.app, itemView.subtitleView, itemView.actionButton, itemView.mainActivity, position, itemView.trackingPath);
        return itemView;
    }
}
