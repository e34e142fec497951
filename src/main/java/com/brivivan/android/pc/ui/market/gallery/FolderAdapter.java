/*
 * Backs a folder picker list whose first row sums every folder's images, followed by one row per
 * folder. setFolders replaces the list and redraws. getView reuses rows through the ViewHolder
 * tag, fills the first row from the total count and the first folder's cover, and shows the check
 * icon only at selectedPosition. inflater and context must be injected before getView runs.
 */
package com.brivivan.android.pc.ui.market.gallery;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brivivan.android.pc.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FolderAdapter extends BaseAdapter {
    /**
     * Row index that shows the check mark; 0 is the summary row and folders start at 1.
     */
    int selectedPosition = 0;
    @Inject
    LayoutInflater inflater;
    @Inject
    Context context;
    /**
     * Starts empty so getCount and getTotalImageCount work before setFolders is called.
     */
    private List<Folder> folders = new ArrayList<Folder>();

    @Inject
    public FolderAdapter() {
    }

    public final void setFolders(List<Folder> folders) {
        // A null or empty argument empties the held list in place, which may be a list passed
        // earlier, instead of storing null.
        if (folders != null && folders.size() > 0) {
            this.folders = folders;
        } else {
            this.folders.clear();
        }
        notifyDataSetChanged();
    }

    // One extra entry at position 0 for "all photos".
    @Override
    public int getCount() {
        return folders.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return getFolder(position);
    }

    private Folder getFolder(int position) {
        // Shifts by one because position 0 has no folder: position 3 maps to folders.get(2), and
        // position 0 yields null.
        return position == 0 ? null : folders.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FolderAdapter$ViewHolder viewHolder = null;
        // A fresh row gets a new holder that tags itself onto the view; a recycled row reads that
        // tag back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gallery_folder, parent, false);
            viewHolder = new FolderAdapter$ViewHolder(this, convertView);
        } else {
            viewHolder = (FolderAdapter$ViewHolder) convertView.getTag();
        }
        if (viewHolder != null) {
            if (position == 0) {
                viewHolder.titleView.setText(context.getString(R.string.gallery_all_photos_label));
                viewHolder.countView.setText(getTotalImageCount() + context.getString(R.string.gallery_suffix_photos));
                // The summary row borrows the first folder's cover; with no folders the thumbnail
                // is left as it was.
                if (folders.size() > 0) {
                    Folder folder = folders.get(0);
                    viewHolder.thumbnail.setImageURI(Uri.fromFile(new File(folder.cover.path)));
                }
            } else {
                Folder folder = getFolder(position);
                viewHolder.titleView.setText(folder.name);
                viewHolder.countView.setText(folder.images.size() + viewHolder.adapter.context.getString(R.string.gallery_suffix_photos));
                viewHolder.thumbnail.setImageURI(Uri.fromFile(new File(folder.cover.path)));
            }
            // Visibility is set in both branches because a recycled view may still carry the mark
            // from another position.
            if (selectedPosition == position) {
                viewHolder.checkView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkView.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Sums image counts across folders: folders of 3 and 5 images give 8, and no folders gives 0.
     */
    private int getTotalImageCount() {
        int count = 0;
        if (folders != null && folders.size() > 0) {
            for (Folder folder : folders) {
                count += folder.images.size();
            }
        }
        return count;
    }

    /**
     * Redraws only when the value actually changes.
     */
    private void setSelectedPosition(int position) {
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    private int getSelectedPosition() {
        return selectedPosition;
    }
}
