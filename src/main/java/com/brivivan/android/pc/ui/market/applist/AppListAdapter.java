/*
 * Supplies RecyclerView rows from the public apps list. Each row is an AppListViewItem sized to
 * the list's full width, and binding passes it the adapter's category, the App and its position.
 * AppListFragment replaces or appends to apps directly and then calls notifyDataSetChanged itself.
 * getItemCount treats a null list as zero rows.
 */
package com.brivivan.android.pc.ui.market.applist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.brivivan.android.pc.storage.beans.App;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter
{

    private Context context;
    private String category;
    /**
     * Public and swapped wholesale by the fragment, so it may be any list object; null means no
     * rows.
     */
    public List<App> apps;

    private AppListAdapter$ViewHolder createViewHolder()
    {
        AppListViewItem row = AppListViewItem_.create(context);
        // the row spans the list's width
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AppListAdapter$ViewHolder(row);
    }

    private List<App> getApps()
    {
        return apps;
    }

    /**
     * Returns the first row whose app has this packageName, or null for a null list, an empty
     * packageName or no match.
     */
    private Integer indexOfPackage(String packageName)
    {
        if (apps != null && !TextUtils.isEmpty(packageName))
        {
            for (int i = 0; i < apps.size(); i++)
            {
                // Example: packageNames "a", "b", "a" searched for "a" gives 0, since the first
                // match returns.
                if (apps.get(i).packageName.equals(packageName))
                    return Integer.valueOf(i);
            }
            return null;
        }
        return null;
    }

    public AppListAdapter(Context context1, String initialCategory)
    {
        apps = new ArrayList<App>();
        context = context1;
        category = initialCategory;
    }

    private void setCategory(String newCategory)
    {
        category = newCategory;
    }

    private void bindViewHolder(AppListAdapter$ViewHolder viewholder, int i)
    {
        Object obj = apps.get(i);
        // A null App skips binding, so a recycled row keeps showing whatever it was last bound to.
        if (obj != null)
        {
            obj = (AppListViewItem)viewholder.itemView;
            ((AppListViewItem) (obj)).bind(category, apps.get(i), i);
        }
    }

    @Override
    public int getItemCount()
    {
        int i;
        if (apps == null)
            i = 0;
        else
            i = apps.size();
        return i;
    }

    private void setApps(List<App> list)
    {
        // The old list object is emptied before the reference is swapped, so anyone else holding
        // that same list sees it empty.
        if (apps != null)
            apps.clear();
        apps = list;
    }

    private void addApps(List<App> list)
    {
        if (apps == null)
            apps = new ArrayList<App>();
        // A null argument makes addAll throw NullPointerException.
        apps.addAll(list);
    }

    private void clearApps()
    {
        if (apps != null)
            apps.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        // The view type i is not used; every row is the same kind of view.
        AppListViewItem row = AppListViewItem_.create(context);
        // the row spans the list's width
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AppListAdapter$ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i)
    {
        Object obj = apps.get(i);
        if (obj != null)
        {
            // The row is cast from itemView, which holds only because onCreateViewHolder always
            // wraps an AppListViewItem.
            obj = (AppListViewItem)viewholder.itemView;
            ((AppListViewItem) (obj)).bind(category, apps.get(i), i);
        }
    }

}
