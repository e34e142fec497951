/*
 * Fragment that lists the apps of one special, named by alias, and pages in more as the user
 * scrolls. Dependencies come from the host activity's graph in onCreate. Each result from the
 * shared SpecialDetailLoader is appended to the storage list and shown through the adapter. The
 * list's size becomes the offset for the next page.
 */
package com.brivivan.android.pc.ui.market.special;

import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;

import com.costum.android.widget.LoadMoreListView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.requests.SpecialDetailHttpHandler;
import com.brivivan.android.pc.storage.AppsStorage;
import com.brivivan.android.pc.storage.beans.Apps;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.apps.AppsListAdapter;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment
public class SpecialDetailFragment extends MyExProgressFragment implements LoaderCallbacks, LoadMoreListView.OnLoadMoreListener {
	@Inject
	AppsListAdapter adapter;
	@ViewById(android.R.id.list)
	LoadMoreListView listView;
	@Inject
	AppsStorage storage;
	@Inject
	SpecialDetailLoader loader;
    @FragmentArg
    public String alias;
    @Inject
    SpecialDetailHttpHandler httpHandler;

	@Override
	public Loader<Apps> onCreateLoader(int id, Bundle args) {
        // Returns the one injected loader whatever the id, so its page and alias must be set
        // before loading starts.
        return loader;
	}

	@Override
	public void onLoadFinished(Loader loader, Object apps) {
        handleApps((Apps) apps);
    }

    private void handleApps(Apps apps) {
        // Runs first in every case, so the list leaves its loading-more state even when the fetch
        // failed.
        listView.onLoadMoreComplete();
        if (apps == null) {
            // A null result after items are already listed changes nothing else, so the loaded
            // items stay on screen.
            if (storage.apps.size() <= 0) {
                // network reachable but nothing came back: show empty state, otherwise the error state
                if (SpecialDetailHttpHandler.isNetworkAvailable(getActivity())) {
                    showEmpty(true);
                } else {
                    showError(true);
                }
            }
        } else {
            showContent();
            storage.apps.addAll(apps.apps);
            adapter.notifyDataSetChanged();
        }
    }

	@Override
	public void onLoaderReset(final Loader loader) {
	}

    @Override
	public void onCreate(final Bundle savedInstanceState) {
		// Injection follows super.onCreate and casts the host to SpecialDetailActivity to reach
		// getGraph, so any other host throws ClassCastException.
		super.onCreate(savedInstanceState);
        ((SpecialDetailActivity) getActivity()).getGraph().inject(this);
	}

	@Override
	public final View createView(final LayoutInflater inflater) {
		return inflater.inflate(R.layout.list_empty, null);
	}

	@AfterViews
	private void initViews() {
		showProgress();
		listView.setAdapter(adapter);
		listView.setOnLoadMoreListener((LoadMoreListView.OnLoadMoreListener) this);
        storage.apps.clear();
        loader.setPage(0);
        loader.setAlias(alias);
        getLoaderManager().initLoader(0, null, this);
	}

	@Override
	public final void onLoadMore() {
		// The page is the count already held: with 20 apps listed, the next request uses page 20,
		// not 1.
		loader.setPage(storage.apps.size());
        loader.setAlias(alias);
		loader.startLoading();
	}

	@Override
	public final void initStates() {
		// Restarts from scratch: progress view, emptied storage, page 0, then startLoading, which
		// forces a new fetch.
		showProgress();
        storage.apps.clear();
        loader.setPage(0);
        loader.setAlias(alias);
		loader.startLoading();
	}
}
