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

/**
 * Sectioned adapter: each CoterieThread is one section whose threads are its rows.
 */
public class CoterieBoardThreadAdapter extends SectionedBaseAdapter
{

    @Inject
    Context context;
    @Inject
    ImageLoader imageLoader;
    @Inject
    DisplayImageOptions imageOptions;
    private List<CoterieThread> groups = new ArrayList();
    public Activity pActivity;
    @Inject
    @Named("user")
    DisplayImageOptions userImageOptions;

    /**
     * Any out-of-range index is caught and gives null, so setThread may receive null.
     */
    private com.brivivan.android.pc.storage.beans.Thread getThread(int paramInt1, int paramInt2)
    {
        try
        {
            if (!this.groups.isEmpty())
                return ((CoterieThread)this.groups.get(paramInt1)).threads.get(paramInt2);
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        return null;
    }

    public final long getItemId(int section, int position)
    {
        // Fixed id 0 for every row.
        return 0L;
    }

    public final Object getItem(int paramInt1, int paramInt2)
    {
        return getThread(paramInt1, paramInt2);
    }

    public final int getCountForSection(int paramInt)
    {
        int i;
        // An empty group list yields 0 rows; an index past the end still throws.
        if (!this.groups.isEmpty())
            i = ((CoterieThread)this.groups.get(paramInt)).threads.size();
        else
            i = 0;
        return i;
    }

    public final View getItemView(int paramInt1, int paramInt2, View paramView, android.view.ViewGroup parent)
    {
        ThreadViewItem localThreadViewItem;
        com.brivivan.android.pc.storage.beans.Thread localThread;
        if (paramView == null)
        {
            localThreadViewItem = ThreadViewItem_.create(this.context);
            localThreadViewItem.avatarOptions = userImageOptions;
            localThreadViewItem.picOptions = imageOptions;
            localThreadViewItem.imageLoader = imageLoader;
            localThreadViewItem.activity = pActivity;
        }
        else
        {
            localThreadViewItem = (ThreadViewItem)paramView;
        }
        localThread = getThread(paramInt1, paramInt2);
        // The first row of a section hides its divider, since the section header sits directly
        // above.
        if (paramInt2 == 0)
            localThreadViewItem.setDividerVisibility(8);
        else
            localThreadViewItem.setDividerVisibility(0);
        localThreadViewItem.bindThread(localThread);
        return localThreadViewItem;
    }

    public final View getSectionHeaderView(int paramInt, View paramView, android.view.ViewGroup parent)
    {
        View localObject = paramView;
        try
        {
            if (paramView == null)
                localObject = GroupHeadView_.create(this.context);

            GroupHeadView localGroupHeadView = (GroupHeadView)localObject;

            // Only the first header shows a divider, the reverse of the row rule.
            if (paramInt != 0)
                localGroupHeadView.setDividerVisibility(8);
            else
                localGroupHeadView.setDividerVisibility(0);

            if (this.groups.size() > 0)
            {
                localGroupHeadView.setTitle(((CoterieThread)this.groups.get(paramInt)).name);
            }
            // Unlike the title, this lookup is not guarded by the size check; the exception is
            // caught and the header is returned unset.
            if (this.groups.get(paramInt).name.equals(this.context.getString(com.brivivan.android.pc.R.string.coterie_board_top_threads)))
            {
                localGroupHeadView.setIcon(2130837686);
            }
            else
            {
                localGroupHeadView.setIcon(2130837687);
            }

            return localObject;
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        return localObject;
    }

    public final int getSectionCount()
    {
        return this.groups.size();
    }

    public final void setGroups(List<CoterieThread> paramList)
    {
        // Held by reference, not copied.
        this.groups = paramList;
        notifyDataSetChanged();
    }
}
