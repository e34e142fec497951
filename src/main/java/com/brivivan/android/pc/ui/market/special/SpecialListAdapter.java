/*
 * Feeds a list view with the specials held in the shared SpecialListStorage, giving one
 * SpecialListItem row per position and reusing rows the list hands back. A new row gets the
 * injected activity and image-loading objects copied onto it. Every row is then filled from the
 * special at its position, and the thumbnail is fetched asynchronously with the row itself as the
 * listener.
 */
package com.brivivan.android.pc.ui.market.special;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.storage.SpecialListStorage;
import com.brivivan.android.pc.storage.beans.Special;

import javax.inject.Inject;

public class SpecialListAdapter extends BaseAdapter
{
    @Inject
    SpecialListStorage storage;
    @Inject
    ImageLoader imageLoader;
    @Inject
    SimpleImageLoadingListener imageLoadingListener;
    @Inject
    DisplayImageOptions displayOptions;
    @Inject
    Activity activity;

    @Override
    public Object getItem(int i)
    {
        return getSpecial(i);
    }

    @Override
    public int getCount()
    {
        // Reports zero until injection has set storage and its list exists, so the list view can
        // take the adapter before any data arrives.
        if (storage != null && storage.specials != null)
        {
            return storage.specials.size();
        }
        return 0;
    }

    private Special getSpecial(int i)
    {
        return storage.specials.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The position doubles as the id, so an id names a different special after a clear and
        // reload.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent)
    {
        SpecialListItem item;

        if (convertView == null)
        {
            // Only new rows receive the collaborators; a recycled row already carries them from
            // when it was created.
            item = SpecialListItem_.create(activity);
            item.activity = activity;
            item.imageLoader = imageLoader;
            item.imageLoadingListener = imageLoadingListener;
            item.displayOptions = displayOptions;
        }
        else
        {
            item = (SpecialListItem) convertView;
        }

        item.special = getSpecial(i);

        try
        {
            // Types 1, 2 and 3 each pick a suffix appended to the app count, and any other type
            // leaves the count bare.
            String typeStr = "";
            if (item.special.type == 1)
            {
                typeStr = "款软件";
            }
            else if (item.special.type == 2)
            {
                typeStr = "款游戏";
            }
            else if (item.special.type == 3)
            {
                typeStr = "款应用";
            }

            item.titleView.setText(item.special.name);
            item.countView.setText(item.special.appsCount + typeStr);
            // Passing the row as the listener lets its onLoadingComplete drop bitmaps whose URL no
            // longer matches the special the row currently shows.
            item.imageLoader.loadImage(item.special.thumbnails.url, item.displayOptions, item);
            item.actionButton.refreshDrawableState();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return item;
    }
}
