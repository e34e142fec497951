/*
 * Subclass of AppCategoryListFragment that carries out its annotated behaviour at runtime. It
 * binds the grid view once the view exists, posts onListLoaded to the main thread and runs
 * fetchAppList on a background executor. onCreate registers this fragment with its own
 * OnViewChangedNotifier, and onViewCreated fires that notifier, which calls onViewChanged.
 * findViewById searches the root view kept from onCreateView and returns null once onDestroyView
 * clears it.
 */
package com.brivivan.android.pc.ui.market.category;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.requests.CategoriesHttpHandler;
import com.brivivan.android.pc.storage.beans.AppCategoryList;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppCategoryListFragment_ extends AppCategoryListFragment
		implements HasViews, OnViewChangedListener {
	private View rootView;
	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
	private Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// This fragment's notifier stays current through the registration and super.onCreate, then
		// the previous one is restored so that later registrations elsewhere don't reach it.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(this.viewChangedNotifier);
		registerViewListener();
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public final View findViewById(int id) {
		// rootView is null before onCreateView and after onDestroyView, so lookups outside that
		// window return null rather than throwing.
		if (this.rootView == null)
			return null;
		return this.rootView.findViewById(id);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		this.rootView = super.onCreateView(inflater, container,
				savedInstanceState);
		return rootView;
	}

	@Override
	public final void onDestroyView() {
		// Cleared before the parent tears down the view so that findViewById can't reach a
		// detached hierarchy.
		this.rootView = null;
		super.onDestroyView();
	}

	private void registerViewListener() {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Fires after the superclass has handled the view and passes this fragment as the
		// HasViews, whose findViewById reads rootView.
		viewChangedNotifier.notifyViewChanged(this);
	}

	public static AppCategoryListFragment_$FragmentBuilder_ builder() {
		return new AppCategoryListFragment_$FragmentBuilder_();
	}

	@Override
	public final void onViewChanged(HasViews hasViews) {
		// Carries out the steps of setUp: bind gridView, inject, choose the list or the error
		// state by connectivity, then set the scroll listener.
		gridView = (StickyGridHeadersGridView) hasViews
				.findViewById(R.id.gridView);
		((MainActivity) getActivity()).getObjectGraph().inject(this);
		if (CategoriesHttpHandler.isNetworkAvailable(getActivity())) {
			showAppList(false);
			cacheLoaded = true;
		} else {
			showError(true);
			cacheLoaded = false;
		}
		gridView.setOnScrollListener(new PauseOnScrollListener(imageLoader, false, true));
	}

	@Override
	public final void onListLoaded(final AppCategoryList appCategoryList) {
		// Posting to a Handler on the main looper delivers the result on the UI thread even when
		// the call comes from the background task; the superclass method runs later, not before
		// this method returns.
		this.handler.post(new Runnable() {
			public void run() {
				AppCategoryListFragment_.super
						.onListLoaded(appCategoryList);
			}
		});
	}

	@Override
	public final void fetchAppList(final boolean refresh) {
		// The task is queued on the background executor with zero delay.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public final void execute() {
				try {
					AppCategoryListFragment_.super.fetchAppList(refresh);
				} catch (Throwable e) {
					// Any throwable from the fetch goes to the default uncaught-exception handler
					// instead of staying on the executor thread; fetchAppList itself already
					// catches Exception.
					Thread.getDefaultUncaughtExceptionHandler()
							.uncaughtException(Thread.currentThread(),
									e);
				}
			}
		});
	}
}
