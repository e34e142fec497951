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

/**
 * List adapter shared by the topic and picture lists; topic items get "#" around their title and
 * an optional label image.
 */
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
     * setItems replaces this reference without copying, so later changes to the caller's list
     * reach the adapter.
     */
    private List<T> items = new ArrayList();
    public Activity pActivity;

    private T itemAt(int paramInt)
    {
        return (T) this.items.get(paramInt);
    }

    public final void setItems(List<T> paramList)
    {
        this.items = paramList;
        notifyDataSetChanged();
    }

    public int getCount()
    {
        return this.items.size();
    }

    public Object getItem(int paramInt)
    {
        return itemAt(paramInt);
    }

    public long getItemId(int paramInt)
    {
        // Uses the position as the id, so ids do not stay stable when the list changes.
        return paramInt;
    }

    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        CoterieBoardItemView localCoterieBoardItemView;
        if (paramView == null)
        {
            // Injected loader, options and pActivity are copied only into new views; set pActivity
            // before the first getView or recycled views keep a null activity.
            localCoterieBoardItemView = CoterieBoardItemView_.build(this.context);
            localCoterieBoardItemView.imageLoader = imageLoader;
            localCoterieBoardItemView.imageOptions = imageOptions;
            localCoterieBoardItemView.activity = pActivity;
        }
        else
        {
            localCoterieBoardItemView = (CoterieBoardItemView)paramView;
        }
        T localCoterieBoardItem = itemAt(paramInt);

        // A recycled view may carry state from another row; bindItem resets visibility, texts and
        // the click listener on every call.
        localCoterieBoardItemView.bindItem(localCoterieBoardItem);
        return localCoterieBoardItemView;
    }
}
