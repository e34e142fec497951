package com.brivivan.android.pc.ui.market.gallery;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

class FolderAdapter$ViewHolder
{
    /**
     * Holds the adapter so bind can reach its injected context for the suffix string.
     */
    final FolderAdapter adapter;
    SimpleDraweeView thumbnail;
    TextView titleView;
    TextView countView;
    ImageView checkView;

    FolderAdapter$ViewHolder(FolderAdapter adapter, View view)
    {
        super();
        this.adapter = adapter;
        thumbnail = (SimpleDraweeView)view.findViewById(2131624445);
        titleView = (TextView)view.findViewById(2131624447);
        countView = (TextView)view.findViewById(2131624448);
        checkView = (ImageView)view.findViewById(2131624446);
        // getView reads this tag back to reuse the holder for a recycled convertView without new
        // lookups.
        view.setTag(this);
    }

    private void bind(Folder folder)
    {
        titleView.setText(folder.name);
        countView.setText((new StringBuilder()).append(folder.images.size()).append(adapter.context.getString(2131165367)).toString());
        thumbnail.setImageURI(Uri.fromFile(new File(folder.cover.path)));
    }
}
