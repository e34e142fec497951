/*
 * List adapter that shows Gift entries as AppGiftItem views. Each newly created item view receives
 * the injected activity, image loader, display options and listener. getView reuses a recycled
 * view by casting it to AppGiftItem, then binds the gift at that position. setGifts swaps in a new
 * list and refreshes the list view.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.storage.beans.Gift;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppGiftAdapter extends BaseAdapter
{

    @Inject
    AppGiftListActivity activity;
    @Inject
    ImageLoader imageLoader;
    @Inject
    DisplayImageOptions displayOptions;
    @Inject
    SimpleImageLoadingListener imageLoadingListener;
    private List<Gift> gifts;
    /**
     * Last view created or reused by getView. It only carries the view from creation to the bind
     * call in the same getView.
     */
    AppGiftItem item;

    public AppGiftAdapter()
    {
        gifts = new ArrayList<>();
    }

    private Gift getGift(int i)
    {
        return gifts.get(i);
    }

    public int getCount()
    {
        return gifts.size();
    }

    public Object getItem(int i)
    {
        return getGift(i);
    }

    public long getItemId(int i)
    {
        // The position doubles as the id, so an id refers to a slot, not to a particular gift,
        // once setGifts changes the list.
        return (long)i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        if (view == null)
        {
            item = AppGiftItem_.create(activity);
            item.imageLoader = imageLoader;
            item.displayOptions = displayOptions;
            item.imageLoadingListener = imageLoadingListener;
            item.activity = activity;
        } else
        {
            // Recycled views are assumed to be AppGiftItem instances from earlier calls, so they
            // already hold the injected helpers.
            item = (AppGiftItem)view;
        }
        item.bind(getGift(i));
        return item;
    }

    public final void setGifts(List<Gift> list)
    {
        // Keeps the caller's list reference rather than copying it, so later changes the caller
        // makes appear after the next notifyDataSetChanged.
        gifts = list;
        notifyDataSetChanged();
    }
}
