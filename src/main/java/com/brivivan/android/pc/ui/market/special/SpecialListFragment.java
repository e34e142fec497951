/*
 * Shows a pageable list of specials. The first view setup clears the shared storage and requests
 * page zero, and each scroll to the end requests the next page starting at the current item count.
 * Requests run in the background on the serial "specials" queue, and their results reach
 * showSpecials on the UI thread, which appends them to storage and refreshes the adapter.
 * pendingLoads counts requests in flight, and staleLoads holds how many of those to discard after
 * initStates restarts the list, so replies from before a refresh are dropped rather than appended.
 */
package com.brivivan.android.pc.ui.market.special;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.costum.android.widget.LoadMoreListView;
import com.brivivan.android.pc.requests.SpecialListHttpHandler;
import com.brivivan.android.pc.storage.SpecialListStorage;
import com.brivivan.android.pc.storage.beans.Specials;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.MainActivity;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class SpecialListFragment extends MyExProgressFragment
        implements LoadMoreListView.OnLoadMoreListener
{
    @Inject
    SpecialListAdapter adapter;
    @Inject
    SpecialListStorage storage;
    @Inject
    SpecialListHttpHandler httpHandler;

    @ViewById(android.R.id.list)
    LoadMoreListView listView;

    /**
     * Lets a recreated view reuse loaded data: only the first setup clears storage and fetches,
     * and later setups just show content.
     */
    boolean firstLoad = true;
    /**
     * Incremented before every loadSpecials call and decremented in showSpecials, whether or not
     * the result is used.
     */
    int pendingLoads;
    /**
     * While this is positive, each arriving result is discarded. For example, with two pages in
     * flight when a refresh starts, staleLoads becomes 2 and pendingLoads 3, so the first two
     * results are dropped and only the refreshed page is shown.
     */
    int staleLoads;

    @Override
    public final View createView(LayoutInflater inflater)
    {
        return inflater.inflate(2130903152, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Injection right after the super call fills adapter, storage and httpHandler before any
        // views exist; the cast requires the host activity to be a MainActivity.
        super.onCreate(savedInstanceState);
        ((MainActivity) getActivity()).getObjectGraph().inject(this);
    }

    @AfterViews
    private void setupList()
    {
        // Without a network, neither the adapter nor the load-more listener is attached, and the
        // error state is shown.
        if (SpecialListHttpHandler.isNetworkAvailable(getActivity()))
        {
            if (firstLoad)
            {
                storage.specials.clear();
                showProgress();
                pendingLoads++;
                loadSpecials(0, false);
            }
            else
            {
                showContent();
            }
            firstLoad = false;

            listView.setAdapter(adapter);
            listView.setOnLoadMoreListener(this);
        }
        else
        {
            showError(true);
        }
    }

    @Background(serial = "specials")
    void loadSpecials(int currentPos, boolean refresh)
    {
        Specials specials = null;
        try
        {
            // Any failure leaves specials null, which showSpecials treats like an empty page.
            specials = httpHandler.fetchPage(refresh, currentPos);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        showSpecials(specials);
    }

    @UiThread
    public void showSpecials(Specials specials)
    {
        // Runs for every result, stale or not, so the list's loading footer is always released.
        listView.onLoadMoreComplete();
        pendingLoads--;
        if (staleLoads > 0)
        {
            staleLoads--;
            return;
        }
        // An empty or failed page changes nothing once items are loaded. Only an empty list
        // switches state: to empty if the network is up, or to error if it is down.
        if (specials == null || specials.apps.size() == 0)
        {
            if (storage.specials.size() <= 0)
            {
                if (SpecialListHttpHandler.isNetworkAvailable(getActivity()))
                {
                    showEmpty(true);
                }
                else
                {
                    showError(true);
                }
            }
        }
        else
        {
            storage.specials.addAll(specials.apps);
            adapter.notifyDataSetChanged();
            showContent();
        }
    }

    @Override
    public final void onLoadMore()
    {
        pendingLoads++;
        // The offset is the number of specials already stored; for example, 20 loaded items
        // request the page starting at 20.
        loadSpecials(storage.specials.size(), false);
    }

    @Override
    public final void initStates()
    {
        // Every request already in flight becomes stale. Because the queue is serial and results
        // are posted in order, those replies arrive before the refresh's own.
        staleLoads = pendingLoads;
        storage.specials.clear();
        showProgress();
        pendingLoads++;
        // This reload passes refresh as true to fetchPage, unlike the initial and load-more
        // requests.
        loadSpecials(0, true);
    }
}
