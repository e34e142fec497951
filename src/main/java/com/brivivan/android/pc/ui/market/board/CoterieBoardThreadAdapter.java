/*
 * Sectioned list adapter for the board's threads. Each CoterieThread in groups is one section: its
 * name appears in a pinned header and its threads appear as ThreadViewItem rows. The superclass
 * calls getSectionCount, getCountForSection, getItemView and getSectionHeaderView to lay out rows,
 * and all of them read the same groups list, which setGroups replaces before notifying the list.
 * Item views get the injected loader, both option sets and pActivity when they are first created.
 */
package com.brivivan.android.pc.ui.market.board;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.storage.beans.CoterieThread;
import com.brivivan.android.pc.ui.market.group.GroupHeadView;
import com.brivivan.android.pc.ui.market.group.GroupHeadView_;
import com.brivivan.android.pc.ui.market.thread.ThreadViewItem;
import com.brivivan.android.pc.ui.market.thread.ThreadViewItem_;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

public class CoterieBoardThreadAdapter extends SectionedBaseAdapter
{

    @Inject
    Context context;
    @Inject
    ImageLoader imageLoader;
    @Inject
    DisplayImageOptions imageOptions;
    /**
     * Starts empty so the section count is 0 before setGroups; each element supplies a name and
     * its threads list.
     */
    private List<CoterieThread> groups = new ArrayList();
    public Activity pActivity;
    @Inject
    @Named("user")
    DisplayImageOptions userImageOptions;

    /**
     * Returns null when groups is empty, or when the section or position is out of range, because
     * the lookup's exception is caught and printed; the caller then binds a null thread.
     */
    private com.brivivan.android.pc.storage.beans.Thread getThread(int section, int position)
    {
        try
        {
            if (!this.groups.isEmpty())
                return this.groups.get(section).threads.get(position);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public final long getItemId(int section, int position)
    {
        // Every row gets id 0, so ids don't tell rows apart.
        return 0L;
    }

    public final Object getItem(int section, int position)
    {
        return getThread(section, position);
    }

    public final int getCountForSection(int section)
    {
        int count;
        // An empty groups list gives 0 rows for any section instead of an index error.
        if (!this.groups.isEmpty())
            count = this.groups.get(section).threads.size();
        else
            count = 0;
        return count;
    }

    public final View getItemView(int section, int position, View convertView, android.view.ViewGroup parent)
    {
        ThreadViewItem itemView;
        com.brivivan.android.pc.storage.beans.Thread thread;
        if (convertView == null)
        {
            // New rows get avatar options from the "user" set, picture options from the
            // unqualified set, the loader and the activity; recycled rows keep what they were
            // built with.
            itemView = ThreadViewItem_.create(this.context);
            itemView.avatarOptions = userImageOptions;
            itemView.picOptions = imageOptions;
            itemView.imageLoader = imageLoader;
            itemView.activity = pActivity;
        }
        else
        {
            itemView = (ThreadViewItem)convertView;
        }
        thread = getThread(section, position);
        // The first row of each section passes 8 to setDividerVisibility and later rows pass 0;
        // for example, rows 0, 1 and 2 pass 8, 0 and 0.
        if (position == 0)
            itemView.setDividerVisibility(8);
        else
            itemView.setDividerVisibility(0);
        itemView.bindThread(thread);
        return itemView;
    }

    public final View getSectionHeaderView(int section, View convertView, android.view.ViewGroup parent)
    {
        View headerView = convertView;
        try
        {
            if (convertView == null)
                headerView = GroupHeadView_.create(this.context);

            GroupHeadView groupHeadView = (GroupHeadView)headerView;

            // Headers follow the opposite rule to rows: section 0 passes 0, and every other
            // section passes 8.
            if (section != 0)
                groupHeadView.setDividerVisibility(8);
            else
                groupHeadView.setDividerVisibility(0);

            if (this.groups.size() > 0)
            {
                groupHeadView.setTitle(this.groups.get(section).name);
            }
            // The icon is chosen by comparing the section name with the localized top-threads
            // string, so the top section is recognized by its text, not by its index.
            if (this.groups.get(section).name.equals(this.context.getString(com.brivivan.android.pc.R.string.coterie_board_top_threads)))
            {
                groupHeadView.setIcon(2130837686);
            }
            else
            {
                groupHeadView.setIcon(2130837687);
            }

            return headerView;
        }
        catch (Exception e)
        {
            // Any failure, such as a convertView that is not a GroupHeadView, is printed, and
            // whatever view was reached is returned.
            e.printStackTrace();
        }
        return headerView;
    }

    public final int getSectionCount()
    {
        return this.groups.size();
    }

    /**
     * Stores the caller's list itself and redraws; an empty list shows no sections.
     */
    public final void setGroups(List<CoterieThread> groups)
    {
        this.groups = groups;
        notifyDataSetChanged();
    }
}
