/*
 * Loads one market rank list page by page into an in-memory list and shows it in a pull-and-load
 * list. afterViews injects the fragment from MainActivity's graph and wires up the list. loadData
 * runs in the background and ends in showResult or showMessage on the UI thread; both end the
 * refresh and load-more states. page holds the next page to fetch: refresh and retry set it to 1
 * first, and showResult advances it only when a page brings apps.
 */
package com.brivivan.android.pc.ui.market.apprank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.costum.android.widget.PullAndLoadListView;
import com.costum.android.widget.PullToRefreshListView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.AppsResult;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.ui.market.BaseViewAction;
import com.brivivan.android.pc.ui.market.MainActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

/**
 * One rank list of the game home (GameFragment's last page): the market's rank list of from
 * ("APP" or "GAME") page by page, more at the list's end, pull to refresh from page 1, each row an
 * AppRankViewItem with its download button. Written from AppRankFragment_ and GameFragment.
 */
@EFragment
public class AppRankFragment extends BaseLazyLoadFragment
        implements PullAndLoadListView.OnLoadMoreListener, PullToRefreshListView.OnRefreshListener
{
    static Logger logger = Logger.getLogger("AppRankFragment");

    @FragmentArg("extraFrom")
    String from;
    @ViewById(R.id.no_network)
    TextView textView;
    @ViewById(android.R.id.list)
    PullAndLoadListView listView;

    @Inject
    MarketApi marketApi;
    @Inject
    BaseViewAction viewAction;
    @Inject
    DownloadStorage downloadStorage;

    /**
     * Backs the adapter. It is changed only on the UI thread in showResult, and loadData reads its
     * emptiness from the background.
     */
    final ArrayList<App> apps = new ArrayList<App>();
    /** The next page to ask for; it moves on only after a page with apps. */
    int page = 1;

    final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount()
        {
            return apps.size();
        }

        @Override
        public Object getItem(int position)
        {
            return apps.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent)
        {
            AppRankViewItem item;
            // A recycled row already got its activity, viewAction and downloadStorage when it was
            // built, so only new rows are given them here.
            if (view instanceof AppRankViewItem)
            {
                item = (AppRankViewItem) view;
            } else
            {
                item = AppRankViewItem_.build(getActivity());
                item.activity = (MainActivity) getActivity();
                item.viewAction = viewAction;
                item.downloadStorage = downloadStorage;
            }
            App app = apps.get(position);
            // BaseViewAction posts progress only to the button tagged with the app's package.
            item.statusButton.setTag(app.packageName);
            item.bind(from, app, position);
            return item;
        }
    };

    @Override
    public View createView(LayoutInflater inflater)
    {
        return inflater.inflate(R.layout.app_rank_fragment_rank, null);
    }

    @AfterViews
    void afterViews()
    {
        ((MainActivity) getActivity()).getObjectGraph().inject(this);
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(this);
        listView.setOnRefreshListener(this);
    }

    /** Runs off the UI thread; the first page shows the loading view. */
    @Background
    @Override
    public void loadData()
    {
        // Only a load with no rows shows the loading view; later pages keep the list on screen.
        if (apps.isEmpty())
            showLoading();
        AppsResult result = null;
        try
        {
            result = marketApi.getRankList2(from, page);
        }
        catch (Exception e)
        {
            logger.debug("rank " + from + " page " + page, e);
        }
        // Only a result with Code 0 is shown. Any other code, a null result or an exception takes
        // the error branches.
        if (result != null && result.Code == 0)
            showResult(result);
        else if (!isAdded())
            return;
        else if (NetWorkHelper.isNetworkAvailable(marketApi.context))
            showMessage(getString(R.string.server_error));
        else
            showMessage(getString(R.string.network_error));
    }

    @UiThread
    public void showResult(AppsResult result)
    {
        listView.onRefreshComplete();
        listView.onLoadMoreComplete();
        textView.setVisibility(View.GONE);
        if (result.Data != null && result.Data.Items != null && result.Data.Items.size() > 0)
        {
            // Page 1 replaces the list (a refresh), later pages append.
            if (page == 1)
                apps.clear();
            apps.addAll(result.Data.Items);
            // page advances only after a page with apps. If page 3 comes back empty, page stays 3
            // and the next load-more asks for page 3 again.
            page++;
        } else if (page > 1)
        {
            Toast.makeText(getActivity(), R.string.cannot_load_more, Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
        if (apps.isEmpty())
            showEmpty(true);
        else
            showContent();
    }

    /** A failed load: over the list when nothing is shown yet, else as a toast. */
    @UiThread
    public void showMessage(String message)
    {
        listView.onRefreshComplete();
        listView.onLoadMoreComplete();
        // With no rows the message is shown in the text view; otherwise the rows stay and a toast
        // reports the failure.
        if (apps.isEmpty())
        {
            textView.setText(message);
            textView.setVisibility(View.VISIBLE);
            showContent();
        } else
        {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoadMore()
    {
        // Asks for page as it stands, which after a success is already the next one.
        loadData();
    }

    @Override
    public void onRefresh()
    {
        // Setting page to 1 makes showResult replace the rows instead of appending to them.
        page = 1;
        loadData();
    }

    /** Retry from the error view: page 1 again. */
    @Override
    public void initStates()
    {
        page = 1;
        loadData();
    }
}
