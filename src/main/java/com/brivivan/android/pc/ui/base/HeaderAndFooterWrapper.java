/*
 * RecyclerView adapter that places an optional header before another adapter's items and an
 * optional footer after them. Positions split into header, wrapped and footer ranges. For wrapped
 * positions, the header count is subtracted before the inner adapter is asked for a view type or a
 * bind. Header and footer reuse the single views given to the setters, so each appears at most
 * once. On a GridLayoutManager, header and footer span the full row.
 */
package com.brivivan.android.pc.ui.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 用于增加头布局和尾布局
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private View headerView;
    /**
     * These types must differ from every type the inner adapter returns; otherwise
     * onCreateViewHolder would create a header or footer holder for that inner type.
     */
    private static final int TYPE_HEADER = 9;

    private View footerView = null;
    private static final int TYPE_FOOTER = 17;


    //实际的Adapter
    private RecyclerView.Adapter adapter;

    /**
     * 构造方法里面传入了真正的Adapter
     * @param adapter
     */
    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The setters send no change notification, so setting a view after attaching shifts positions
     * without telling the RecyclerView.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }


    public void setFooterView(View footerView){
        this.footerView = footerView;
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    private boolean isFooterPosition(int position) {
        // With a header and 5 wrapped items, position 0 is the header, positions 1 to 5 map to
        // inner positions 0 to 4, and position 6 is the footer.
        return position >= getHeaderCount() + getWrappedCount();
    }

    private int getHeaderCount() {
        // Header and footer counts are each 0 or 1.
        return headerView == null ? 0 : 1;
    }

    private int getFooterCount() {
        return footerView == null ? 0 : 1;
    }

    private int getWrappedCount() {
        // A null inner adapter counts as zero items, leaving only header and footer positions.
        return adapter != null ? adapter.getItemCount() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position))
            return TYPE_HEADER;
        else if (isFooterPosition(position))
            return TYPE_FOOTER;
        else
            return adapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getWrappedCount() + getFooterCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderAndFooterWrapper$ViewHolder(this, headerView);
        } else if (viewType == TYPE_FOOTER) {
            return new HeaderAndFooterWrapper$ViewHolder(this, footerView);
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position))
            return ;
        else if (isFooterPosition(position)){
            // The footer gets full-width, wrap-content layout params on each bind.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            return ;
        }
        adapter.onBindViewHolder(holder, position - getHeaderCount());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        adapter.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;//得到LayoutManager

            // The existing lookup is captured before it is replaced, so wrapped items keep the
            // span sizes it gives and only header and footer take the full span count.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();//获得spanSize
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {  //设置spanSize
                @Override
                public int getSpanSize(int i) {
                    int itemViewType = getItemViewType(i);
                    if(itemViewType == TYPE_HEADER || itemViewType == TYPE_FOOTER) {
                        return gridLayoutManager.getSpanCount();  //返回spanCount
                    } else {
                        return spanSizeLookup != null ? spanSizeLookup.getSpanSize(i) : 1;  //spanSize由原有的SpanSizeLookup决定
                    }
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
        }
    }
}
