/*
 * RecyclerView adapter over the caller's list of UpgradeInfo. Each row is a new UpgradeItem_ view,
 * and binding passes that row's info and position to it. findPositionByPackage maps a package name
 * back to a row index. The adapter keeps the caller's list rather than a copy, so changes the
 * caller makes are seen on the next count or bind.
 */
package com.brivivan.android.pc.ui.market.appcenter.upgrade;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class UpgradeAdapter extends RecyclerView.Adapter<UpgradeAdapter.ViewHolder> {
    private Logger logger = Logger.getLogger(getClass().getSimpleName());
    private Context context;
    /**
     * The empty list is replaced in the constructor; passing null here makes getItemCount throw.
     */
    private List<UpgradeInfo> items = new ArrayList<>();

    public UpgradeAdapter(Context context, List<UpgradeInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public UpgradeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new ViewHolder(UpgradeItem_.create(context));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        UpgradeItem listViewItem = (UpgradeItem) viewHolder.itemView;
        listViewItem.bind(items.get(position), position);
    }

    /**
     * Matches on info.app.packageName, not on info.packageName, so every item needs a non-null
     * app. For items [a, b, c], "b" returns 1; no match, a null list or an empty name returns
     * null.
     */
    public final Integer findPositionByPackage(String pkgName) {
        if (items == null || TextUtils.isEmpty(pkgName)) {
            return null;
        }
        for (int i=0 ; i<items.size() ; i++) {
            UpgradeInfo info = items.get(i);
            if (info.app.packageName.equals(pkgName)) {
                return i;
            }
        }
        return null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
       public ViewHolder(View itemView) {
           super(itemView);
       }
   }
}
