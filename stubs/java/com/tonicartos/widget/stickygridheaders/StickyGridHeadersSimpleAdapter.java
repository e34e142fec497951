// Stand-in for com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter (TonicArtos'
// StickyGridHeaders), which no Maven registry serves. Only the members that the project calls.
package com.tonicartos.widget.stickygridheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/** Grid adapter whose adjacent items with equal header ids share one header. */
public interface StickyGridHeadersSimpleAdapter extends ListAdapter {
    long getHeaderId(int position);

    View getHeaderView(int position, View convertView, ViewGroup parent);
}
