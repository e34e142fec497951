/*
 * Subclass of CategoryListFragment that copies the fragment arguments into category and
 * sourceType, then binds the list and title views once the view exists and calls initViews.
 * onAppsLoaded, refreshAdapter and showToast are rerouted onto the main thread through a Handler,
 * so callers on any thread can use them. loadPage runs the base implementation on
 * BackgroundExecutor instead of the calling thread. findViewById searches only the view returned
 * by onCreateView, which is kept from onCreateView until onDestroyView.
 */
package com.brivivan.android.pc.ui.market.category;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.costum.android.widget.LoadMoreListView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.AppsData;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryListFragment_ extends CategoryListFragment implements HasViews, OnViewChangedListener {
	public static final String ARG_CATEGORY = "argCategory";
	public static final String ARG_INDEX = "index";
	/**
	 * Bound to the main looper, so every runnable posted below runs on the UI thread whichever
	 * thread posted it.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private View contentView;
	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The shared notifier is swapped for this fragment's own so that
		// registerOnViewChangedListener attaches this fragment to it; the previous notifier is put
		// back after super.onCreate so later registrations elsewhere are unaffected.
		OnViewChangedNotifier onViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		// Arguments are copied before super.onCreate, so the base onCreate already sees category
		// and sourceType; an absent key leaves the field as it was.
		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey("argCategory")) {
				this.category = args.getString("argCategory");
			}
			if (args.containsKey("index")) {
				this.sourceType = args.getInt("index");
			}
		}
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
	}

	@Override
	public final View findViewById(int id) {
		// Returns null before onCreateView and after onDestroyView, and never searches outside
		// this fragment's own view tree.
		return this.contentView == null ? null : this.contentView.findViewById(id);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.contentView = super.onCreateView(inflater, container, savedInstanceState);
		return this.contentView;
	}

	@Override
	public final void onDestroyView() {
		// Cleared before super.onDestroyView so lookups stop returning views from the destroyed
		// hierarchy.
		this.contentView = null;
		super.onDestroyView();
	}

	private void init() {
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey("argCategory")) {
				this.category = args.getString("argCategory");
			}
			if (args.containsKey("index")) {
				this.sourceType = args.getInt("index");
			}
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Fires onViewChanged on this fragment's notifier, which binds the views and calls
		// initViews after the base onViewCreated has finished.
		this.viewChangedNotifier.notifyViewChanged((HasViews) this);
	}

	public static CategoryListFragment_$FragmentBuilder_ builder() {
		return new CategoryListFragment_$FragmentBuilder_();
	}

	@Override
	public final void onViewChanged(HasViews hasViews) {
		// A missing id yields null here, and initViews then runs with that null field.
		this.listView = (LoadMoreListView) hasViews.findViewById(android.R.id.list);
		this.titleView = (TextView) hasViews.findViewById(R.id.title);
		initViews();
	}

	private void loadArguments() {
		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey("argCategory")) {
				this.category = args.getString("argCategory");
			}
			if (args.containsKey("index")) {
				this.sourceType = args.getInt("index");
			}
		}
	}

	@Override
	public final void onAppsLoaded(AppsData appsData) {
		// Returns at once; the base onAppsLoaded runs later, on the main thread, with the same
		// AppsData.
		this.handler.post(new AppsLoadedRunnable(appsData));
	}

	// Hands the loaded data to the base implementation on the main thread.
	class AppsLoadedRunnable implements Runnable {
		private final AppsData appsData;

		AppsLoadedRunnable(AppsData appsData) {
			this.appsData = appsData;
		}

		@Override
		public void run() {
			// The qualified super call reaches the base behaviour; calling onAppsLoaded plainly
			// would hit this override and post again without end.
			CategoryListFragment_.super.onAppsLoaded(this.appsData);
		}
	}

	@Override
	public final void refreshAdapter() {
		this.handler.post(new RefreshAdapterRunnable());
	}

	class RefreshAdapterRunnable implements Runnable {
		@Override
		public void run() {
			// Calls the base refreshAdapter directly, not the override that posted this runnable.
			CategoryListFragment_.super.refreshAdapter();
		}
	}

	@Override
	public final void showToast(final String message) {
		this.handler.post(new Runnable() {
			@Override
			public void run() {
				// message is final so the anonymous runnable can capture it for the deferred call.
				CategoryListFragment_.super.showToast(message);
			}
		});
	}

	@Override
	public final void loadPage(final int i, final boolean annotationValue) {
		// Runs the base implementation on a background thread.
		final BackgroundExecutor.Task wrappedTask = new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public final void execute() {
				try {
					CategoryListFragment_.super.loadPage(i, annotationValue);
				} catch (Throwable th) {
					// Throwables from the base loadPage are passed to the default
					// uncaught-exception handler with the executor thread, instead of being
					// swallowed by the task.
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
				}
			}
		};
		BackgroundExecutor.execute(wrappedTask);
	}
}
