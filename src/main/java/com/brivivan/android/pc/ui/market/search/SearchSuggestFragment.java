/*
 * Fragment that lists search suggestions for the activity's current query and keeps their download
 * buttons current. onCreate injects dependencies from an extended application graph and registers
 * the event handler. Once views are bound, init attaches the adapter, loads suggestions in the
 * background, shows them on the UI thread and makes row clicks start a full search. Between
 * onResume and onPause a content observer watches the downloads provider, using the ids that the
 * event handler collects in downloadingIds.
 */
package com.brivivan.android.pc.ui.market.search;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.lab.LabApi;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.base.loadmore.LoadMoreListView;
import com.garlator.downloads.Downloads;

import java.util.ArrayList;
import java.util.HashSet;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EFragment(R.layout.activity_suggest_list)
public class SearchSuggestFragment extends Fragment {

    /**
     * Bound only after the view is created; the subclass clears it again in onDestroyView.
     */
    @ViewById(android.R.id.list)
    LoadMoreListView listView;

    @Inject
    SearchActivity activity;

    @Inject
    SuggestionsAdapter adapter;

    /**
     * The subclass sets this before onCreate runs, because onCreate reads it to build the
     * injection graph.
     */
    @App
    MyApplication application;

    @Inject
    LabApi labApi;

    Logger logger = Logger.getLogger(SearchSuggestFragment.class.getSimpleName());

    /**
     * Created together with the fragment, so the instance registered in onCreate is the same one
     * unregistered in onDestroy.
     */
    private SearchSuggestFragment$EventHandler eventHandler = new SearchSuggestFragment$EventHandler(this);

    HashSet<Integer> downloadingIds = new HashSet<Integer>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchActivity activity = (SearchActivity) getActivity();
        // Extends the application graph with a module built from this activity and then injects
        // the fields; this must happen before init, which uses adapter, activity and labApi.
        application.getObjectGraph().plus(new SearchActivityModule(activity)).inject(this);
        logger.debug("onCreate");
        EventBusProvider.getInstance().register(eventHandler);
    }

    @AfterViews
    void init() {
        logger.debug("init");
        listView.setAdapter(adapter);
        // Starts loading suggestions for the query the activity currently holds.
        loadSuggestions(activity.query);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                    int position, long id) {
                com.brivivan.android.pc.storage.beans.App item =
                        (com.brivivan.android.pc.storage.beans.App) adapterView.getAdapter().getItem(position);
                // A first row with no latestApk but a non-empty title searches by its title, for
                // example tapping row 0 titled "maps" sets the query to "maps". Every other row
                // searches by its own query field.
                if (item.latestApk == null && position == 0
                        && !TextUtils.isEmpty(item.title)) {
                    activity.query = item.title;
                } else {
                    activity.query = item.query;
                }
                // The referer is set before doSearch so that the search is tagged as coming from
                // the suggestion list.
                activity.referer = "m/search/suggest/";
                activity.doSearch();
            }
        });
    }

    @Background
    void loadSuggestions(String query) {
        try {
            // Any Exception from the API call is printed and caught, and the list keeps its
            // previous data.
            ArrayList<com.brivivan.android.pc.storage.beans.App> suggestions = labApi.getSuggestions(query);
            showSuggestions(suggestions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UiThread
    void showSuggestions(ArrayList<com.brivivan.android.pc.storage.beans.App> suggestions) {
        // Null or empty results leave the current adapter data in place instead of clearing it.
        if (suggestions != null && !suggestions.isEmpty()) {
            adapter.setData(suggestions);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so each registration of the observer is matched by exactly one
        // unregistration.
        registerDownloadObserver();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterDownloadObserver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Otto throws when asked to unregister a handler that is not registered, so the call is
        // wrapped.
        try {
            EventBusProvider.getInstance().unregister(eventHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UiThread
    void refreshList() {
        adapter.notifyDataSetChanged();
    }

    private SearchSuggestFragment$DownloadChangeObserver downloadObserver;

    private void registerDownloadObserver() {
        // The observer is reused across resume cycles; its Handler is bound to the calling
        // thread's looper, which delivers onChange there.
        if (downloadObserver == null) {
            downloadObserver = new SearchSuggestFragment$DownloadChangeObserver(this, new Handler());
        }
        // Passing true for notifyForDescendants also delivers changes made to individual download
        // URIs under the content URI.
        getActivity().getContentResolver().registerContentObserver(
                Downloads.Impl.CONTENT_URI, true, downloadObserver);
    }

    private void unregisterDownloadObserver() {
        getActivity().getContentResolver().unregisterContentObserver(
                downloadObserver);
    }

    /**
     * Maps a single id to a child index the same way the observer does. It returns early when the
     * id lies above the first visible row and does nothing when the child is missing or is not a
     * SearchSuggestItem.
     */
    private void refreshItem(int id) {
        int wantedPosition = id;
        int firstPosition = listView.getFirstVisiblePosition();
        int wantedChild = wantedPosition - firstPosition;
        if (wantedChild < 0) {
            return;
        }
        View view = listView.getChildAt(wantedChild);
        if (view instanceof SearchSuggestItem) {
            SearchSuggestItem item = (SearchSuggestItem) view;
            DownloadInfo downloadInfo = item.downloadStorage
                    .getByPackage(item.app.packageName);
            item.refreshDownloadState.queryDownloadState(item.app, item.actionButton,
                    item.activity, downloadInfo);
        }
    }
}
