/*
 * Row view for one topic entry. It inflates coterie_topic_item into itself, keeps its title and
 * subtitle text views, and lets callers show or hide each one.
 */
package com.brivivan.android.pc.ui.market.coteries;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;

public class CoterieTopicItemView extends RelativeLayout {

	TextView titleView;
	TextView subtitleView;

	public CoterieTopicItemView(Context context) {
		this(context, null);
	}

	public CoterieTopicItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true, the inflater returns this view, so the lookups search the
		// children just added.
		View view = inflater.inflate(R.layout.coterie_topic_item, this, true);
		titleView = (TextView) view.findViewById(R.id.item_title);
		subtitleView = (TextView) view.findViewById(R.id.item_subtitle);
	}

	private void setTitle(String title) {
		titleView.setText(title);
	}
	
	private void setSubtitle(String title) {
		subtitleView.setText(title);
	}
	
	/**
	 * Takes a View visibility constant such as View.GONE and applies it to the subtitle alone; the
	 * title is controlled separately.
	 */
	public void setSubtitleVisibility(int vis) {
		subtitleView.setVisibility(vis);
	}
	
	public void setTitleVisibility(int vis) {
		titleView.setVisibility(vis);
	}
}
