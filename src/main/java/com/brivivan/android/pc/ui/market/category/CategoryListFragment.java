/*
 * Fragment that pages in one category's apps from the server and shows them in a load-more list.
 * After its views exist, initViews injects dependencies from the hosting activity's object graph
 * and marks a load as pending; that load starts on resume or when the fragment becomes visible.
 * loadPage runs in the background, picks a handler by sourceType, and passes the result to
 * onAppsLoaded on the UI thread, which merges new apps by package name into the adapter. While
 * resumed, an event handler and a download content observer keep rows' download state current.
 */
package com.brivivan.android.pc.ui.market.category;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.costum.android.widget.LoadMoreListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.requests.AppsHttpHandler;
import com.brivivan.android.pc.requests.SubAppsHttpHandler;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.Apps;
import com.brivivan.android.pc.storage.beans.AppsData;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.garlator.downloads.Downloads;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EFragment
public class CategoryListFragment extends MyExProgressFragment implements LoadMoreListView.OnLoadMoreListener {
	public static Logger logger = Logger.getLogger("CategoryListFragment");
	@Inject CategoryListAdapter adapter;
	@Inject ImageLoader imageLoader;
	@ViewById(android.R.id.list) LoadMoreListView listView;
	@ViewById(R.id.title) TextView titleView;
	@Inject AppsHttpHandler appsHandler;
	@Inject SubAppsHttpHandler subAppsHandler;
	/**
	 * sourceType 0 selects AppsHttpHandler in loadPage; any other value selects
	 * SubAppsHttpHandler.
	 */
	@FragmentArg String category;
	@FragmentArg int sourceType;
	/**
	 * Set once the views are ready; loadIfPending clears it, so the first load runs once, on
	 * whichever of onResume or setUserVisibleHint comes first while visible.
	 */
	private boolean pendingLoad = false;
	/**
	 * Number of pages received so far and therefore the next page to request; loadPage turns it
	 * into an item offset.
	 */
	private int page = 0;
	private List<App> apps = new ArrayList<App>();
	private CategoryListFragment$EventHandler eventHandler = new CategoryListFragment$EventHandler(this);
	private CategoryListFragment$DownloadChangeObserver downloadObserver;
	/**
	 * Row positions with running category downloads: the event handler adds them and the download
	 * observer reads them.
	 */
	HashSet<Integer> pendingPositions = new HashSet<Integer>();
	
	@Override
    public final View createContentView(LayoutInflater inflater)
    {
        return inflater.inflate(R.layout.category_list_fragment, null);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@AfterViews
	final void initViews() {
		CategoryTabActivity activity = (CategoryTabActivity) getActivity();
		// The host must be a CategoryTabActivity or this cast throws; the injected fields are null
		// until this line runs.
		activity.getObjectGraph().inject(this);
		// Pause image loading while the list scrolls
		listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true));
		listView.setAdapter(adapter);
		listView.setOnLoadMoreListener(this);
		adapter.setCategory(category);
		pendingLoad = true;
	}
	
	private void reload(boolean showProgress) {
		// Apps already loaded are kept and only shown; a fetch from page 0 happens only when the
		// list is empty.
		if (apps.size() > 0) {
			showContent();
		} else {
			apps.clear();
			page = 0;
			showProgress();
			loadPage(page, showProgress);
		}
	}

	@Background
	void loadPage(int pageToLoad, boolean showProgress) {
		AppsData appsData = null;
		try {
			if (sourceType == 0) {
				// The "all" tab: AppsHttpHandler answers the category's apps as a plain list (no
				// status) and takes an item offset, not a page number.
				Apps loaded = appsHandler.loadPage(category, pageToLoad * AppsHttpHandler.pageSize);
				if (loaded != null) {
					appsData = new AppsData();
					appsData.data = loaded.apps;
					// page advances only on a non-null result, so a failed page is requested again
					// next time; if pageSize were 20, page 2 would ask for offset 40.
					page++;
				}
			} else {
				// SubAppsHttpHandler takes an item offset too.
				appsData = subAppsHandler.loadSubApps(category, pageToLoad * SubAppsHttpHandler.pageSize);
				// Only status SUCCESS advances the page, but appsData is handed to onAppsLoaded
				// whatever its status.
				if (appsData != null && "SUCCESS".equals(appsData.status)) page++;
			}
		} catch (Exception e) {
			// Any exception leaves appsData null, which onAppsLoaded treats as a failed load.
			e.printStackTrace();
		}
		onAppsLoaded(appsData);
	}
	
	@UiThread
	void onAppsLoaded(AppsData appsData) {
		// Ends the footer's loading state on every outcome so another load-more can start.
		listView.onLoadMoreComplete();
		if (appsData == null) {
			// A detached fragment can't reach its activity or resources, so the failure is not
			// reported.
			if (!isAdded()) {
				return;
			}
			// With nothing loaded yet a full-screen error state replaces the list; with apps
			// already shown, a toast reports the failed page.
			if (apps.isEmpty()) {
				if (AppsHttpHandler.isNetworkAvailable(getActivity())) {
					showLoadError(true);
				} else {
					showNoNetwork(true);
				}
			} else {
				showToast(getString(R.string.public_load_err));
			}
		} else {
			// Skips apps whose package name is already listed, so overlapping pages add no
			// duplicates; a page holding a and b while a is shown adds only b.
			for (App app : appsData.data) {
				boolean contains = false;
				for (App localApp : apps) {
					if (TextUtils.equals(app.packageName, localApp.packageName)) {
						contains = true;
						break;
					}
				}
				if (!contains) {
					apps.add(app);
				}
			}
			adapter.setApps(apps);
			showContent();
		}
	}
	
	private void mergeApps(ArrayList<App> appsToAdd) {
		for (App app : appsToAdd) {
			boolean contains = false;
			for (App localApp : apps) {
				if (TextUtils.equals(app.packageName, localApp.packageName)) {
					contains = true;
					break;
				}
			}
			if (!contains) {
				apps.add(app);
			}
		}
		adapter.setApps(apps);
	}
	
	@UiThread
	public void showToast(String msg) {
		// The toast needs the activity, so it is dropped once the fragment is detached.
		if (isAdded()) {
			Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onLoadMore() {
		// Without network no load runs and onAppsLoaded is never called, so the footer is reset
		// here.
		if (!AppsHttpHandler.isNetworkAvailable(getActivity())) {
			showToast(getString(R.string.public_network_err));
			listView.onLoadMoreComplete();
		} else {
			// page already points past the last page received, so this fetches the next one.
			loadPage(page, true);
		}
	}

	@Override
	public final void initStates() {
		if (AppsHttpHandler.isNetworkAvailable(getActivity())) {
			reload(true);
		} else {
			showNoNetwork(true);
		}
	}

	@Override
	public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
        	loadIfPending();
    	}
        EventBusProvider.getInstance().register(eventHandler);
        refreshAdapter();
        if (downloadObserver == null) {
        	downloadObserver = new CategoryListFragment$DownloadChangeObserver(this, new Handler());
        }
        // Watches the downloads URI and its descendants while resumed; onPause removes the
        // observer.
        getActivity().getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true, downloadObserver);
    }
	
	/**
	 * Posts to the UI thread, so event handlers can call it from whatever thread delivers the
	 * event.
	 */
	@UiThread
	public void refreshAdapter() {
		try {
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		getActivity().getContentResolver().unregisterContentObserver(downloadObserver);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			EventBusProvider.getInstance().unregister(eventHandler);
		} catch (Exception e) {
    		e.printStackTrace();
    	}
	}
	
	private void registerDownloadObserver() {
    	if (downloadObserver == null) {
    		downloadObserver = new CategoryListFragment$DownloadChangeObserver(this, new Handler());
    	}
        getActivity().getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true, downloadObserver);
    }

    private void unregisterDownloadObserver() {
        getActivity().getContentResolver().unregisterContentObserver(downloadObserver);
    }
	
	private void refreshItemAt(int position) {
		int first = listView.getFirstVisiblePosition();
		int index = position - first;
		if (index >= 0) {
			View view = listView.getChildAt(index);
			if (view instanceof CategoryListViewItem) {
				CategoryListViewItem item = (CategoryListViewItem) view;
				item.loadDownloadInfo();
			}
		}
	}
	
	@Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers tabs that become visible after onResume: their pending first load starts here.
        if (isVisibleToUser) {
        	loadIfPending();
    	}
    }
	
	private void loadIfPending() {
		if (pendingLoad) {
			pendingLoad = false;
			if (AppsHttpHandler.isNetworkAvailable(getActivity())) {
				reload(false);
			} else {
				showNoNetwork(true);
			}
		}
	}
}
