/*
 * A grid cell that shows one category's icon and title; a tap opens that category's app list in
 * AppsActivity_ with a zoom transition. The activity and category fields must be set before a tap,
 * because the click reads the category's alias and name and starts the new screen from that
 * activity.
 */
package com.brivivan.android.pc.ui.market.category;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.AppCategory;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.brivivan.android.pc.ui.market.apps.AppsActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_category_item)
public class AppCategoryListItemView extends RelativeLayout {
	@ViewById
	ImageView icon;
	MainActivity activity;
	AppCategory category;
	@ViewById
	TextView title;

	private ImageView getIcon() {
		return icon;
	}

	private TextView getTitle() {
		return title;
	}

	public AppCategoryListItemView(Context context) {
		super(context);
	}

	public AppCategoryListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AppCategoryListItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Click
	private void openAppsPage() {
		AppsActivity_.intent(this.activity).category(this.category.alias)
				.categoryName(this.category.name).start();
		// Called right after start so that the transition applies to the activity just launched.
		this.activity.overridePendingTransition(R.anim.zoom_enter,
				R.anim.zoom_exit);
	}
}
