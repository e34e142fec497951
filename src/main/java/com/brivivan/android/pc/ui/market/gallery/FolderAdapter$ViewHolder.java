/*
 * Caches the four child views of one folder row so a recycled row skips repeated lookups. The
 * constructor stores itself as the view's tag, which is how FolderAdapter.getView recovers it for
 * a reused view.
 */
package com.brivivan.android.pc.ui.market.gallery;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

class FolderAdapter$ViewHolder
{
    final FolderAdapter adapter;
    SimpleDraweeView thumbnail;
    TextView titleView;
    TextView countView;
    ImageView checkView;

    FolderAdapter$ViewHolder(FolderAdapter adapter, View view)
    {
        super();
        this.adapter = adapter;
        thumbnail = (SimpleDraweeView)view.findViewById(com.brivivan.android.pc.R.id.gallery_folder_cover);
        titleView = (TextView)view.findViewById(com.brivivan.android.pc.R.id.gallery_folder_name);
        countView = (TextView)view.findViewById(com.brivivan.android.pc.R.id.gallery_folder_count);
        checkView = (ImageView)view.findViewById(com.brivivan.android.pc.R.id.gallery_folder_check);
        view.setTag(this);
    }

    /**
     * Fills the row from a folder, with folder.images and folder.cover required non-null. The
     * count text is the image count followed by the photos suffix string, so 12 images show "12"
     * plus that suffix.
     */
    private void bind(Folder folder)
    {
        titleView.setText(folder.name);
        countView.setText((new StringBuilder()).append(folder.images.size()).append(adapter.context.getString(com.brivivan.android.pc.R.string.gallery_suffix_photos)).toString());
        thumbnail.setImageURI(Uri.fromFile(new File(folder.cover.path)));
    }
}
