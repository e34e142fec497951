/*
 * A header row view built on RelativeLayout, whose title, icon, extra view and divider come from
 * the view_group_head layout. The generated subclass inflates that layout and assigns the four
 * fields. The setters only forward to those views, so they must not be called before inflation has
 * bound them.
 */
package com.brivivan.android.pc.ui.market.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_group_head)
public class GroupHeadView extends RelativeLayout {

	@ViewById
	TextView titleView;
	
	@ViewById
	ImageView iconView;
	
	@ViewById
	View extraView;

	@ViewById
	View divider;
	
	public GroupHeadView(Context context) {
		super(context);
	}

	public GroupHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public final void setTitle(String title) {
		titleView.setText(title);
	}
	
	public final void setIcon(int drawableId) {
		iconView.setImageResource(drawableId);
	}
	
	/**
	 * Takes View.VISIBLE, View.INVISIBLE or View.GONE and passes it straight to the extra view.
	 */
	public final void setExtraVisibility(int visibility) {
		extraView.setVisibility(visibility);
	}

	/** Shows or hides the divider above the header (View.VISIBLE or View.GONE). */
	public final void setDividerVisibility(int visibility) {
		divider.setVisibility(visibility);
	}
}
