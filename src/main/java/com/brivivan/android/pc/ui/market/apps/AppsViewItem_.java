/*
 * A concrete subclass that wires AppsViewItem to its layout. It inflates the row once, copies each
 * child view into the parent's fields by id, and attaches click listeners that run the same code
 * as the parent's click methods. init registers this row on its own notifier by briefly swapping
 * out the global one, so the notify in onFinishInflate reaches only this row. loadDownloadInfo is
 * overridden to run the parent's lookup on BackgroundExecutor, and any throwable goes to the
 * default uncaught-exception handler.
 */
package com.brivivan.android.pc.ui.market.apps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppsViewItem_ extends AppsViewItem implements OnViewChangedListener {
	/** Finds the views for onViewChanged; this class can't be a HasViews itself, because
	 *  android's final generic findViewById doesn't implement HasViews.findViewById. */
	private final HasViews viewFinder_ = new HasViews() {
		@Override
		public android.view.View findViewById(int id) {
			return AppsViewItem_.this.findViewById(id);
		}
	};

	/**
	 * Its only listener is this row, and it fires once after the layout is inflated.
	 */
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
	/**
	 * Prevents a second inflation: create and build call onFinishInflate themselves, and inflation
	 * from XML also calls it.
	 */
	private boolean initialized = false;

	private AppsViewItem_(Context context) {
		super(context);
		init();
	}

	public AppsViewItem_(Context context, AttributeSet attrs) {
		super(context,attrs);
		init();
	}

	/**
	 * Makes a row from code. The onFinishInflate call is what inflates the children and fills the
	 * view fields; without it those fields stay null.
	 */
	public static AppsViewItem create(Context context) {
		AppsViewItem_ instance = new AppsViewItem_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public final void onFinishInflate() {
		if (!initialized) {
			initialized = true;
			// The children are attached to this LinearLayout itself, and only then are the fields
			// looked up.
			inflate(getContext(), R.layout.apps_item_rank, this);
			notifier.notifyViewChanged(viewFinder_);
		}
		super.onFinishInflate();
	}

	private void init() {
		// Puts this instance's notifier in place so the static register call adds the listener to
		// it, then restores the previous notifier so other views being built are not affected.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	private static AppsViewItem build(Context context, AttributeSet attrs) {
		AppsViewItem_ instance = new AppsViewItem_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public final void onViewChanged(HasViews hasViews) {
		// Ids do not match field names; for example, downloadBtn fills actionButton and appName
		// fills titleView. Any id missing from the layout leaves its field null.
		statusView = (TextView) hasViews.findViewById(R.id.status);
		actionButton = (AppActionButton) hasViews.findViewById(R.id.downloadBtn);
		titleView = (TextView) hasViews.findViewById(R.id.appName);
		iconView = (ImageView) hasViews.findViewById(R.id.appIcon);
		categoryView = (TextView) hasViews.findViewById(R.id.category);
		versionView = (TextView) hasViews.findViewById(R.id.version);
		sizeView = (TextView) hasViews.findViewById(R.id.size);
		ratingView = (TextView) hasViews.findViewById(R.id.rating);
		progressView = (TextView) hasViews.findViewById(R.id.progress);
		// Each listener is attached only if its view exists. The button and statusLabel both call
		// handleButtonClick, and goDetail opens the detail screen.
		if (actionButton != null) {
			actionButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					viewAction.handleButtonClick(app, statusView, actionButton, activity, position, detailUrl);
				}
			});
		}

		final View view_res_1 = hasViews.findViewById(R.id.statusLabel);
		if (view_res_1 != null) {
			view_res_1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					viewAction.handleButtonClick(app, statusView, actionButton, activity, position, detailUrl);
				}
			});
		}

		final View view_res_2 = hasViews.findViewById(R.id.goDetail);
		if (view_res_2 != null) {
			view_res_2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					AppDetailActivity_.intent(activity).packageName(app.packageName).appName(app.title).from(detailPath).start();
					activity.overridePendingTransition(R.anim.bottom_up, R.anim.hold);
				}
			});
		}
	}


	@Override
	public final void loadDownloadInfo() {
		// Queues the parent's lookup on BackgroundExecutor. AppsViewItem_.super reaches the
		// parent's method body, because a plain super inside the anonymous Task would mean Task's.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

			@Override
			public void execute() {
				try {
					AppsViewItem_.super.loadDownloadInfo();
				} catch (Throwable e) {
					// Errors are forwarded to the default handler so they are not lost on the
					// worker thread.
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		}
		);
	}
}
