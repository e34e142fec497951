/*
 * Subclass that inflates category_list_view_item into itself once, then binds the child views and
 * attaches the two click handlers through its own view-changed notifier. build creates a row from
 * code and forces onFinishInflate, while the AttributeSet constructor serves XML inflation, where
 * the framework calls onFinishInflate. loadDownloadInfo is overridden to run the base lookup on
 * BackgroundExecutor. The click handlers read the fields at click time, so they act on whatever
 * the last bind stored.
 */
package com.brivivan.android.pc.ui.market.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.widget.TagView;
import com.brivivan.android.pc.ui.market.apps.AppActionButton;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryListViewItem_ extends CategoryListViewItem implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return CategoryListViewItem_.this.findViewById(id);
        }
    };

	/**
	 * onFinishInflate can run more than once, since build calls it directly; this flag keeps the
	 * layout from being added to the row a second time.
	 */
	private boolean alreadyInflated = false;
	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	public static CategoryListViewItem build(Context context) {
		CategoryListViewItem_ instance = new CategoryListViewItem_(context);
		// A row made in code is not inflated from XML, so nothing else calls onFinishInflate;
		// calling it here inflates and binds the views before the caller gets the row.
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public final void onFinishInflate() {
		if (!this.alreadyInflated) {
			this.alreadyInflated = true;
			// Passing this as the root makes the layout's views children of this LinearLayout, so
			// findViewById on the row finds them during the notify that follows.
			inflate(getContext(), R.layout.category_list_view_item, this);
			this.viewChangedNotifier.notifyViewChanged(viewFinder_);
		}
		// super.onFinishInflate runs on every call, including repeated ones that skip inflation.
		super.onFinishInflate();
	}

	private CategoryListViewItem_(Context context) {
		super(context);
		init();
	}

	public CategoryListViewItem_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// Swapping in this row's notifier while registering ties onViewChanged to this row alone;
		// restoring the previous one leaves the shared notifier as it was.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	private static CategoryListViewItem build(Context context, AttributeSet attrs) {
		CategoryListViewItem_ instance = new CategoryListViewItem_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public final void onViewChanged(HasViews hasViews) {
		// Each lookup yields null if the layout lacks the id; only the two views below are
		// null-checked before use.
		this.firstTagView = (TagView) hasViews.findViewById(R.id.firstTagView);
		this.actionButton = (AppActionButton) hasViews.findViewById(R.id.actionButton);
		this.iconView = (ImageView) hasViews.findViewById(R.id.iconView);
		this.detailView = (TextView) hasViews.findViewById(R.id.detailView);
		this.ratingBar = (RatingBar) hasViews.findViewById(R.id.ratingBar);
		this.secondTagView = (TagView) hasViews.findViewById(R.id.secondTagView);
		this.nameView = (TextView) hasViews.findViewById(R.id.nameView);
		this.statusView = (TextView) hasViews.findViewById(R.id.statusView);
		if (this.actionButton != null) {
			this.actionButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// The fields are read when the click happens, not captured now, so a row
					// rebound to another app acts on that app.
					viewAction.handleButtonClick(app, statusView, actionButton, activity, position, statsPath);
				}
			});
		}
		View contentlayout = hasViews.findViewById(R.id.contentlayout);
		if (contentlayout != null) {
			contentlayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// Performs the same launch as the base openDetail, so a change to one must be
					// made in both.
					AppDetailActivity_.intent(activity).packageName(app.packageName).appName(app.title).from(fromPath).start();
					activity.overridePendingTransition(2130968578, 2130968577);
				}
			});
		}
	}

	@Override
	public final void loadDownloadInfo() {
		// Runs the base implementation on a background thread.
		final BackgroundExecutor.Task wrappedTask = new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public final void execute() {
				try {
					// Throwables from the base lookup are passed to the default uncaught-exception
					// handler rather than lost in the executor.
					CategoryListViewItem_.super.loadDownloadInfo();
				} catch (Throwable th) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
				}
			}
		};
		// Returns immediately; the stored download info is fetched later on an executor thread.
		BackgroundExecutor.execute(wrappedTask);
	}
}
