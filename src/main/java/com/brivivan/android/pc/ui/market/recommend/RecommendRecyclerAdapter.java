/*
 * Feeds a RecyclerView with one header row followed by one row per RecommendEditItemsData entry.
 * Position 0 is always the header, built by RecommendHeadView_.build and told to loadAd on every
 * bind. Every later position maps to items.get(position - 1) and is bound into a
 * RecommendListItem. The list is replaced, appended or cleared through the public methods, none of
 * which notify the RecyclerView, so the caller must trigger a refresh after changing items.
 */
package com.brivivan.android.pc.ui.market.recommend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.RecommendEditItemsData;

import java.util.ArrayList;
import java.util.List;

public class RecommendRecyclerAdapter extends RecyclerView.Adapter<RecommendRecyclerAdapter.ViewHolder> {

	public static final int TYPE_HEADER = 0;
	public static final int TYPE_ITEM = 1;

	public static class ViewHolder extends RecyclerView.ViewHolder {

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}

	private List<RecommendEditItemsData> items = new ArrayList<RecommendEditItemsData>();

	@Override
	public int getItemCount() {
		// The header row is counted even when there is no data: null or empty items give 1, and 4
		// items give 5 rows.
		return (items !=null && items.size()>0 ? (items.size() +1) : 1);
	}

	@Override
	public int getItemViewType(int position) {
		// The type depends only on the position, so the header stays at the top whatever the data
		// holds.
		if (position == 0) {
			return TYPE_HEADER;
		}
		return TYPE_ITEM;
	}

	private Context context;
	private RecommendFragment fragment;

	public RecommendRecyclerAdapter(Context context, RecommendFragment fragment) {
		this.context =  context;
		this.fragment = fragment;
	}

	@Override
	public RecommendRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// The int received here is the view type from getItemViewType, not a position, which is
		// why it is forwarded as viewType.
		return createViewHolder(i);
	}

	@Override
	public void onBindViewHolder(RecommendRecyclerAdapter.ViewHolder viewHolder, int i) {
		bindHolder(viewHolder, i);
	}

	private ViewHolder createViewHolder(int viewType) {
		if (viewType == TYPE_HEADER) {
			return new ViewHolder(RecommendHeadView_.build(context));
		}
		return new ViewHolder(RecommendListItem_.build(context));
	}

	private void bindHolder(ViewHolder holder, int position) {
		RecyclerView.ViewHolder vh = holder;
		if(position == 0){
			RecommendHeadView head = (RecommendHeadView)vh.itemView;
			head.loadAd();
		} else {
			// Positions are shifted by one for the header, so position 3 binds items.get(2) and
			// passes index 2 to the item view.
			int index = position - 1;
			RecommendEditItemsData data = items.get(index);
			if (data != null) {
				RecommendListItem view = (RecommendListItem) vh.itemView;
				view.bind(data, index);
			}
		}
	}

	public final void setItems(List<RecommendEditItemsData> items) {
		// The previous list is emptied, then the caller's list object becomes the adapter's
		// storage, so later addItems and clearItems calls change the caller's list too.
		if (this.items != null) {
			this.items.clear();
		}
		this.items = items;
	}

	public final void addItems(List<RecommendEditItemsData> items) {
		// A null list, left by setItems(null), is replaced with a fresh one so addAll has a
		// target.
		if (this.items == null) {
			this.items = new ArrayList<RecommendEditItemsData>();
		}
		this.items.addAll(items);
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public final List<RecommendEditItemsData> getItems() {
		return items;
	}

	public final void clearItems() {
		if (this.items != null) {
			this.items.clear();
		}
	}

	/**
	 * Only the first three apps of each entry are searched, and each entry counts as three slots
	 * whatever its real app count; a match at entry 2, app 1 gives 2 * 3 + 1 = 7. Returns null
	 * when pkgName is empty, the list is null or nothing matches.
	 */
	public final Integer findPositionByPackageName(String pkgName) {
		if (items != null && !TextUtils.isEmpty(pkgName)) {
			for (int index = 0; index < items.size(); index++) {
				List<App> apps = items.get(index).Apks;
				if (apps != null && apps.size() > 0) {
					int loopSize = (apps.size() > 3 ? 3 : apps.size());
					for (int j = 0; j < loopSize; j++) {
						App app = apps.get(j);
						if (app.packageName.equals(pkgName)) {
							return (index * 3) + j; // 每项按3个位置计算
						}
					}
				}
			}
		}
		return null;
	}
}
