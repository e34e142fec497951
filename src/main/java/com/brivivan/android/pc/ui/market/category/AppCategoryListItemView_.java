/*
 * Subclass of AppCategoryListItemView that inflates view_category_item into itself on the first
 * onFinishInflate, then binds title and icon and wires the click on the rl view. Each constructor
 * registers this view with its private notifier, so the notifyViewChanged call after inflation
 * reaches onViewChanged. create and the private factory methods call onFinishInflate themselves,
 * because a view built in code does not get that callback from an inflater.
 */
package com.brivivan.android.pc.ui.market.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.apps.AppsActivity_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppCategoryListItemView_ extends AppCategoryListItemView
		implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppCategoryListItemView_.this.findViewById(id);
        }
    };

	/**
	 * Makes onFinishInflate inflate and bind only on its first call, even if it is invoked again.
	 */
	private boolean initialized = false;
	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	private AppCategoryListItemView_(Context context) {
		super(context);
		init();
	}

	public AppCategoryListItemView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AppCategoryListItemView_(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public static AppCategoryListItemView create(Context context) {
		AppCategoryListItemView_ instance = new AppCategoryListItemView_(
				context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public final void onFinishInflate() {
		if (!this.initialized) {
			this.initialized = true;
			// Attaches the layout's children to this view itself, which is why the lookups in
			// onViewChanged search this view.
			inflate(getContext(), R.layout.view_category_item, this);
			viewChangedNotifier.notifyViewChanged(viewFinder_);
		}
		super.onFinishInflate();
	}

	private void init() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(this.viewChangedNotifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	private static AppCategoryListItemView createWithAttrs(Context context,
			AttributeSet attrs) {
		AppCategoryListItemView_ instance = new AppCategoryListItemView_(
				context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	private static AppCategoryListItemView createWithStyle(
			Context context, AttributeSet attrs, int defStyle) {
		AppCategoryListItemView_ instance = new AppCategoryListItemView_(
				context, attrs, defStyle);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public final void onViewChanged(HasViews hasViews) {
		this.title = ((TextView) hasViews.findViewById(R.id.tvTitle));
		this.icon = ((ImageView) hasViews.findViewById(R.id.ivIcon));
		// The click target is optional: when the layout has no rl view, no listener is set.
		View rlView = hasViews.findViewById(R.id.rl);
		if (rlView != null)
			rlView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					// activity and category are read at tap time, not at bind time, so they may be
					// assigned after inflation but must be non-null by the first tap.
					AppsActivity_.intent(activity).category(category.alias)
							.categoryName(category.name).start();
					activity.overridePendingTransition(R.anim.zoom_enter,
							R.anim.zoom_exit);
				}
			});
	}
}
