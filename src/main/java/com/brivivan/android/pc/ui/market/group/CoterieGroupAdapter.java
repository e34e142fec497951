/*
 * List adapter for a sectioned list view. Each CoterieGroup in groups is one section: its header
 * shows the group's name and its Items are the rows. The injected activity, image loader, loading
 * listener, the options named coterie and the UmengHelper are handed to each newly created row
 * view. setGroups keeps the caller's list itself rather than a copy. A caller that later changes
 * that list and calls notifyDataSetChanged shows the change without calling setGroups again.
 */
package com.brivivan.android.pc.ui.market.group;

import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.storage.beans.CoterieGroup;
import com.brivivan.android.pc.storage.beans.CoterieGroupItem;
import com.brivivan.android.pc.ui.market.MainActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

public class CoterieGroupAdapter extends SectionedBaseAdapter {
    @Inject
    MainActivity mainActivity;
    @Inject
    ImageLoader imageLoader;
    @Inject
    SimpleImageLoadingListener imageLoadingListener;
    @Inject
    @Named("coterie")
    DisplayImageOptions displayOptions;
    @Inject
    UmengHelper umengHelper;

    /**
     * Starts empty, so section and row counts are zero before setGroups is called.
     */
    private List<CoterieGroup> groups = new ArrayList<CoterieGroup>();

    @Override
    public final long getItemId(int section, int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public final int getSectionCount() {
        return groups.size();
    }

    @Override
    public final int getCountForSection(int section) {
        // With no groups this returns 0 without indexing. Otherwise section must be a valid index
        // into groups.
        return groups.size() > 0 ? groups.get(section).Items.size() : 0;
    }

    @Override
    public final Object getItem(int section, int position) {
        return getGroupItem(section, position);
    }

    @Override
    public final View getItemView(int section, int position, View convertView, android.view.ViewGroup parent) {
        GroupItemView itemView = null;
        // Only a newly created view receives the injected collaborators. A recycled view already
        // holds them from when it was created, so only its item is rebound below.
        if (convertView == null) {
            itemView = GroupItemView_.create(mainActivity);
            itemView.imageLoader = imageLoader;
            itemView.displayOptions = displayOptions;
            itemView.loadingListener = imageLoadingListener;
            itemView.umengHelper = umengHelper;
            itemView.activity = mainActivity;
        } else {
            itemView = (GroupItemView) convertView;
        }

        itemView.setGroupItem(getGroupItem(section, position));
        return itemView;
    }

    @Override
    public final View getSectionHeaderView(int section, View convertView, android.view.ViewGroup parent) {
        GroupHeadView headView = null;
        try {
            if (convertView == null) {
                headView = GroupHeadView_.create(mainActivity);
            } else {
                headView = (GroupHeadView) convertView;
            }

            // The first section's header hides its extra part, and every later header shows it.
            if (section == 0) {
                headView.setExtraVisibility(View.GONE);
            } else {
                headView.setExtraVisibility(View.VISIBLE);
            }

            // The title is set only when groups exist; otherwise the header keeps whatever title
            // it already had.
            if (groups.size() > 0) {
                headView.setTitle(groups.get(section).name);
            }
            return headView;
        } catch (Exception e) {
            // Any exception while building the header is printed, and the fallback below is
            // returned instead of the exception reaching the list view.
            e.printStackTrace();
        }
        // Fall back to the created header if it exists, otherwise to the recycled view
        return headView != null ? headView : convertView;
    }

    public final void setGroups(List<CoterieGroup> groups) {
        this.groups = groups;
        // Notifying here redraws the list with the new sections.
        notifyDataSetChanged();
    }

    private CoterieGroupItem getGroupItem(int groupPos, int childPos) {
        // Returns null when there are no groups, and getItemView passes that null on to
        // setGroupItem.
        return (groups.isEmpty() ? null : groups.get(groupPos).Items.get(childPos));
    }
}
