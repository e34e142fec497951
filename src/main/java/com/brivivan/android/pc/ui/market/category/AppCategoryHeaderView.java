/*
 * A vertical LinearLayout header that shows one title from the category_list_item_header layout.
 * titleView is only filled once that layout is bound, so setTitle must not be called before then.
 */
package com.brivivan.android.pc.ui.market.category;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.category_list_item_header)
public class AppCategoryHeaderView extends LinearLayout {

	@ViewById(R.id.textTitle)
	TextView titleView;

	public AppCategoryHeaderView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public AppCategoryHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public final void setTitle(String title) {
		titleView.setText(title);
	}
}
