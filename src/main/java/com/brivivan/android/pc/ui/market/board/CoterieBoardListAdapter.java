/*
 * List adapter that shows board items, each as a CoterieBoardItemView. The injected Context,
 * ImageLoader and "coterie" image options are handed to a row view when it is created, along with
 * pActivity. getView reuses a recycled row when one is given and rebinds it to the item at that
 * position.
 */
package com.brivivan.android.pc.ui.market.board;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.storage.beans.CoterieBoardItem;
import com.brivivan.android.pc.storage.beans.CoterieTopicItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class CoterieBoardListAdapter<T extends CoterieBoardItem> extends BaseAdapter
{

    @Inject
    Context context;
    @Inject
    ImageLoader imageLoader;
    @Inject
    @Named("coterie")
    DisplayImageOptions imageOptions;
    /**
     * Starts empty so getCount is 0 before the first setItems. setItems stores the caller's list
     * itself, so later changes to that list show only after notifyDataSetChanged.
     */
    private List<T> items = new ArrayList();
    /**
     * Read only when a new row view is built, so it must be set before the list first draws;
     * recycled rows keep the activity they were built with.
     */
    public Activity pActivity;

    private T itemAt(int position)
    {
        return this.items.get(position);
    }

    public final void setItems(List<T> items)
    {
        this.items = items;
        notifyDataSetChanged();
    }

    public int getCount()
    {
        return this.items.size();
    }

    public Object getItem(int position)
    {
        return itemAt(position);
    }

    public long getItemId(int position)
    {
        // Row ids are plain positions, so an id doesn't follow its item across setItems.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        CoterieBoardItemView itemView;
        // New rows get the loader, options and activity once; recycled rows already carry them, so
        // they are not set again.
        if (convertView == null)
        {
            itemView = CoterieBoardItemView_.build(this.context);
            itemView.imageLoader = imageLoader;
            itemView.imageOptions = imageOptions;
            itemView.activity = pActivity;
        }
        else
        {
            itemView = (CoterieBoardItemView)convertView;
        }
        T item = itemAt(position);

        // A recycled view may carry state from another row; bindItem resets visibility, texts and
        // the click listener on every call.
        itemView.bindItem(item);
        return itemView;
    }
}
