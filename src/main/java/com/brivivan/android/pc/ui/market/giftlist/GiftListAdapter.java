/*
 * Shows the gifts held in the "list" GiftStorage, one GiftListItem per row. getCount reads the
 * storage list directly, so when GiftListFragment appends to storage.gifts and calls
 * notifyDataSetChanged, the new rows appear. getView builds a row when none is recycled, hands it
 * the adapter's injected helpers, then binds icon, title, count and content from the gift at that
 * position.
 */
package com.brivivan.android.pc.ui.market.giftlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.storage.GiftStorage;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.Gift;
import com.brivivan.android.pc.ui.market.gift.GiftActivity;

import javax.inject.Inject;
import javax.inject.Named;

public class GiftListAdapter extends BaseAdapter {
    @Inject
    GiftActivity activity;
    @Inject @Named("list")
    GiftStorage storage;
    @Inject
    ImageLoader imageLoader;
    @Inject
    SimpleImageLoadingListener loadingListener;
    @Inject
    DisplayImageOptions displayOptions;
    @Inject
    UserStorage userStorage;

    /**
     * Only holds the row being bound during the current getView call.
     */
    GiftListItem reusableItem;
    
    @Override
    public Object getItem(int position) {
        return getGift(position);
    }

    @Override
    public int getCount() {
        // Returns zero before injection or before the list exists, so a ListView that asks early
        // shows no rows.
        if (storage != null && storage.gifts != null) {
            return storage.gifts.size();
        } else {
            return 0;
        }
    }
    
    private Gift getGift(int position) {
        return storage.gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable if gifts are inserted before existing
        // ones.
        return position;
    }
    
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // A new row takes its image loader, listener, options and user storage from this
            // adapter; the binding code below reads them through the item.
            reusableItem = GiftListItem_.create(activity);
            reusableItem.activity = activity;
            reusableItem.imageLoader = imageLoader;
            reusableItem.loadingListener = loadingListener;
            reusableItem.displayOptions = displayOptions;
            reusableItem.userStorage = userStorage;
            view = reusableItem;
        }
        
        // A recycled view is cast to GiftListItem, so the list must only hand back views this
        // adapter created.
        reusableItem = (GiftListItem) view;
        Gift gift = getGift(position);
        GiftListItem item = reusableItem;
        item.gift = gift;
        // The icon is loaded asynchronously into iconView with the shared display options and
        // loading listener.
        item.imageLoader.displayImage(gift.appicon != null ? gift.appicon : null, item.iconView, item.displayOptions, item.loadingListener);
        item.titleView.setText(gift.title);
        // The count reads as a string resource followed by remaining and total: remainCount 3 and
        // allcount 10 give the prefix then "3/10".
        item.countView.setText(item.getResources().getString(2131493045) + gift.remainCount + "/" + gift.allcount);
        item.contentView.setText(gift.content);
        return reusableItem;
    }

}
