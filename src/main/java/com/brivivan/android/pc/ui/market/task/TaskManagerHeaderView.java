/*
 * Vertical LinearLayout that shows a title; AndroidAnnotations inflates its layout and binds
 * titleView in the TaskManagerHeaderView_ subclass.
 */
package com.brivivan.android.pc.ui.market.task;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_task_manager_header)
public class TaskManagerHeaderView extends LinearLayout {

	/**
	 * Null until the subclass has inflated the layout and bound this view.
	 */
	@ViewById(R.id.titleView)
	TextView titleView;

	public TaskManagerHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both constructors set a vertical orientation, so the layout's children stack whichever
		// constructor is used.
		setOrientation(LinearLayout.VERTICAL);
	}

	public TaskManagerHeaderView(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
	}

	private void setTitle(String title) {
		titleView.setText(title);
	}
	
}
