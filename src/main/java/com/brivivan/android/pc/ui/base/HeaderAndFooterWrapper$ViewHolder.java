/*
 * Plain holder wrapping the header or footer view that the wrapper adapter supplies, with a
 * reference to that wrapper.
 */
package com.brivivan.android.pc.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

//定义一个ViewHolder继承自RecyclerView.ViewHolder
public class HeaderAndFooterWrapper$ViewHolder extends RecyclerView.ViewHolder
{
    final HeaderAndFooterWrapper wrapper;

    public HeaderAndFooterWrapper$ViewHolder(HeaderAndFooterWrapper headerAndFooterWrapper, View itemView)
    {
        super(itemView);
        wrapper = headerAndFooterWrapper;
    }
}
