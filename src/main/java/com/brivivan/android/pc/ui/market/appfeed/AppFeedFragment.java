/*
 * Shows the app feed list and loads it page by page from FeedsHttpHandler into the shared
 * AppFeedStorage. The fragment injects itself from MainActivity's graph in onCreate. Once the
 * views are bound, it either shows stored feeds or reloads from offset 0. loadFeedPage runs off
 * the UI thread and always hands its outcome to showFeedList, which clears the loading flag, ends
 * the footer and picks content, error, empty view or a message. storage.position is the offset at
 * which the next page starts.
 */
package com.brivivan.android.pc.ui.market.appfeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.requests.FeedsHttpHandler;
import com.brivivan.android.pc.storage.AppFeedStorage;
import com.brivivan.android.pc.storage.beans.FeedList;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.costum.android.widget.LoadMoreListView;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

/**
 * The app feed tab of the main screen: the feed list (feed mode 1) kept in AppFeedStorage, twenty
 * items a page, the next page loaded when the list's end is reached. Written from AppFeedFragment_,
 * the main screen's module and the game feed beside it.
 */
@EFragment
public class AppFeedFragment extends MyExProgressFragment implements LoadMoreListView.OnLoadMoreListener
{
    static Logger logger = Logger.getLogger("AppFeedFragment");

    @ViewById(android.R.id.list)
    LoadMoreListView listView;
    @ViewById(R.id.message)
    TextView messageView;
    @Pref
    CommonPrefs_ prefs;

    @Inject
    AppFeedAdapter adapter;
    @Inject
    AppFeedStorage storage;
    @Inject
    FeedsHttpHandler feedsHandler;

    /** Set while a page is being fetched, so a second end-of-list event asks for nothing. */
    boolean loading;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ((MainActivity) getActivity()).getObjectGraph().inject(this);
    }

    @Override
    public View createView(LayoutInflater inflater)
    {
        return inflater.inflate(R.layout.app_feed_fragment, null);
    }

    @AfterViews
    void initListView()
    {
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(this);
        if (storage.feeds.size() > 0)
        {
            // Feeds kept from before are shown as they are.
            showContent();
        }
        else
        {
            reloadFeed();
        }
    }

    /** Starts over from the first page. */
    @UiThread
    public void reloadFeed()
    {
        // The storage is cleared before the request so the first page does not add to old feeds.
        // Notifying the adapter at once keeps it from showing rows that are no longer held.
        storage.clear();
        adapter.notifyDataSetChanged();
        showProgress();
        loadFeedPage(0, true);
    }

    /** Retry from the error view. */
    @Override
    public void initStates()
    {
        reloadFeed();
    }

    @Override
    public void onLoadMore()
    {
        // Ignores an end-of-list event while a fetch is running, so the same offset is not asked
        // for twice.
        if (loading)
            return;
        loadFeedPage(storage.position, false);
    }

    /** Fetches the page that starts at item offset; a page with items moves storage.position on. */
    @Background
    public void loadFeedPage(int offset, boolean refresh)
    {
        loading = true;
        FeedList list = null;
        try
        {
            list = feedsHandler.loadFeeds(FeedsHttpHandler.FEED_MODE_1, offset);
        }
        catch (Exception e)
        {
            logger.debug("feeds at " + offset, e);
        }
        // A failure passes -1 so that showFeedList can tell it apart from an empty page. Every
        // fetch reaches exactly one showFeedList call.
        showFeedList(list, list == null ? -1 : list.data.size());
    }

    /** fetchCount: items on the fetched page, -1 when the request failed. */
    @UiThread
    public void showFeedList(FeedList feedList, int fetchCount)
    {
        loading = false;
        // The views are gone once the fragment's view has been destroyed. loading is cleared
        // before this check, so later load-more events still work.
        if (listView == null)
            return;
        listView.onLoadMoreComplete();
        // On failure with nothing shown, the full error view appears and retry goes through
        // initStates. Otherwise only a toast and the message appear, and the rows are kept.
        if (fetchCount < 0)
        {
            if (storage.feeds.isEmpty())
                showError(true);
            else
                showMessage(getString(R.string.network_error));
            return;
        }
        // On an empty page, a first load shows the empty view and a later load shows a "cannot
        // load more" note. position stays the same, so the next end-of-list event asks for the
        // same offset again.
        if (fetchCount == 0)
        {
            if (storage.feeds.isEmpty())
                showEmpty(true);
            else
                showMessage(getString(R.string.cannot_load_more));
            return;
        }
        storage.feeds.addAll(feedList.data);
        storage.position += feedsHandler.pageSize;
        adapter.notifyDataSetChanged();
        showContent();
    }

    @UiThread
    public void showMessage(String msg)
    {
        // Toasts and getString need an attached fragment, so a result that arrives after detach is
        // dropped.
        if (!isAdded())
            return;
        if (messageView != null)
            messageView.setText(msg);
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
