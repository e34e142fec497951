/*
 * Feeds a RecyclerView with an optional head view followed by one MainRecyclerItem row per App.
 * getItemViewType and getItemCount count the head only when headView is non-null, while
 * onBindViewHolder always treats adapter position 0 as the head and reads apps at position minus
 * one. setApps, addApps and clearApps change the list but never call a notify method, so
 * refreshing the RecyclerView is left to the caller.
 */
package com.brivivan.android.pc.ui.market.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.ui.market.main.head.MainRecyclerHeadView;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class MainRecyclerAdapter extends RecyclerView.Adapter {
    Logger logger = Logger.getLogger(getClass().getSimpleName());
    /**
     * Row data. Index i is shown at adapter position i + 1. setApps replaces it by reference, so
     * it can become whatever list the caller passed, including null.
     */
    private List<App> apps = new ArrayList<App>();
    private Context context;
    private MainPageFragment fragment;
    private MainRecyclerHeadView headView;
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_ITEM = 1;

    public MainRecyclerAdapter(MainRecyclerHeadView headView, Context context, MainPageFragment fragment) {
        this.headView = headView;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The head type always reuses the one headView instance. Every other type gets a freshly
        // inflated row from MainRecyclerItem_.create.
        if (headView != null && viewType == TYPE_HEAD) {
            return new ViewHolder(headView);
        }
        return new ViewHolder(MainRecyclerItem_.create(context));
    }

    @Override
    public int getItemViewType(int position) {
        if (headView != null && position == 0) {
            return TYPE_HEAD;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // For example, a head plus three apps gives 1 + 3 = 4. A null or empty list with a head
        // gives 1.
        int count = 0;
        if (headView != null) {
            count++;
        }
        if (apps != null && apps.size() > 0) {
            count = count + apps.size();
        }
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // position 0 is reserved for the head view
        if (position != 0) {
            // Maps adapter position to list index. For example, adapter position 3 reads
            // apps.get(2).
            int itemPosition = position - 1;
            App app = apps.get(itemPosition);
            if (app != null) {
                MainRecyclerItem itemView = (MainRecyclerItem) holder.itemView;
                itemView.setTag(app.packageName);
                // The list index, not the adapter position, is passed on, so row numbering seen by
                // the item starts at 0 below the head.
                itemView.bind(app, itemPosition, fragment.pageType);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Makes the same holder choice as onCreateViewHolder.
     */
    private ViewHolder createViewHolder(int viewType) {
        if (headView != null && viewType == TYPE_HEAD) {
            return new ViewHolder(headView);
        }
        return new ViewHolder(MainRecyclerItem_.create(context));
    }

    private void bindViewHolder(ViewHolder viewHolder, int position) {
        if (position != 0) {
            int itemPosition = position - 1;
            App app = apps.get(itemPosition);
            if (app != null) {
                MainRecyclerItem itemView = (MainRecyclerItem) viewHolder.itemView;
                itemView.setTag(app.packageName);
                itemView.bind(app, itemPosition, fragment.pageType);
            }
        }
    }

    private View getHeadView() {
        return headView;
    }

    /**
     * Empties the old list before swapping it out, so anyone still holding it, for example from
     * getApps, sees it become empty. The new list is stored, not copied.
     */
    public final void setApps(List<App> list) {
        if (apps != null) {
            apps.clear();
        }
        apps = list;
    }

    public final void clearApps() {
        if (apps != null) {
            apps.clear();
        }
    }

    /**
     * The list passed in must be non-null, because addAll is called on it.
     */
    public final void addApps(List<App> list) {
        if (apps == null) {
            apps = new ArrayList<App>();
        }
        apps.addAll(list);
    }

    /**
     * Returns the live list, so changes to it change what the adapter shows.
     */
    public final List<App> getApps() {
        return apps;
    }

    /**
     * Returns an index into apps, not an adapter position: add one for the head. The first match
     * wins. Returns null for a null list, an empty name or no match.
     */
    public final Integer findPosition(String packageName) {
        if (apps == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        for (int i = 0; i < apps.size(); i++) {
            if (apps.get(i).packageName.equals(packageName)) {
                return i;
            }
        }
        return null;
    }
}
