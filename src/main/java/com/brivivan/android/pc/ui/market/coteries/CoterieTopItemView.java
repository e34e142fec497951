/*
 * Row view for one top item. It inflates coterie_top_item into itself and keeps its title and
 * detail text views; CoterieListHeaderView sets the title directly through the package-private
 * titleView.
 */
package com.brivivan.android.pc.ui.market.coteries;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;

public class CoterieTopItemView extends LinearLayout {

	TextView titleView;
	TextView detailView;

	public CoterieTopItemView(Context context) {
		this(context, null);
	}

	public CoterieTopItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true, the inflater returns this view, so the lookups search the
		// children just added.
		View view = inflater.inflate(R.layout.coterie_top_item, this, true);
		titleView = (TextView) view.findViewById(R.id.item_title);
		detailView = (TextView) view.findViewById(R.id.item_detail);
	}

	private void setDetailText(String text) {
		detailView.setText(text);
	}

	private void setDetailVisibility(int visibility) {
		detailView.setVisibility(visibility);
	}

	private void setTitleText(String text) {
		titleView.setText(text);
	}
}
