/*
 * Fragment that shows the game feed as a paged list under a banner header and keeps rows in step
 * with app downloads. Once views are bound, setUpViews injects fields from the activity's object
 * graph and then either starts loading or shows the error state. loadPage fetches a page in the
 * background, and onFeedLoaded appends it on the UI thread to the shared GameFeedStorage that the
 * adapter reads. While resumed, the fragment also listens on the event bus and the download
 * content URI.
 */
package com.brivivan.android.pc.ui.market.gamefeed;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.costum.android.widget.LoadMoreListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.requests.FeedsHttpHandler;
import com.brivivan.android.pc.storage.GameFeedStorage;
import com.brivivan.android.pc.storage.beans.FeedList;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.brivivan.android.pc.ui.market.banner.BannerItemView;
import com.brivivan.android.pc.ui.market.banner.BannerItemView_;
import com.garlator.downloads.Downloads;

import java.util.HashSet;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EFragment
public class GameFeedFragment extends MyExProgressFragment implements LoadMoreListView.OnLoadMoreListener {
    Logger logger = Logger.getLogger("GameFeedFragment");

    @Inject
    com.brivivan.android.pc.ui.market.gamefeed.GameFeedAdapter adapter;
    @Inject
    GameFeedStorage storage;
    @Inject
	FeedsHttpHandler feedsHandler;

    @ViewById(android.R.id.list)
    LoadMoreListView listView;
    @Inject
    ImageLoader imageLoader;
    @Inject
    MainActivity mainActivity;

    private BannerItemView bannerView;
    @ViewById(R.id.tvNetError)
    TextView emptyText;
    
    public boolean connected = true;
    /**
     * Download ids reported by the event handler; the download observer passes each one to
     * refreshPosition.
     */
    HashSet<Integer> pendingPositions = new HashSet<Integer>();
    private GameFeedFragment$DownloadChangeObserver downloadObserver;

    private GameFeedFragment$EventHandler eventHandler = new GameFeedFragment$EventHandler(this);

    /** The feed list and its empty text: the fragment's content. */
    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ap_base_feed_fragment, null);
    }

    @AfterViews
    void setUpViews() {
        logger.debug("AfterViews");
        ((MainActivity) getActivity()).getObjectGraph().inject(this);
		if(FeedsHttpHandler.isNetworkAvailable(getActivity())){
			ensureBannerView();
			refreshFeeds(false);
			connected = true;
		} else {
			connected = false;
			showError(true);
		}
		listView.setAdapter(adapter);
        // With these flags, image loading keeps going during a slow scroll and pauses only during
        // a fling.
        listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, false, true));
    }
    
	private void refreshFeeds(boolean immediately) {
		// Entries already loaded are shown as they are; only an empty store is cleared and loaded
		// from storage.position.
		if (storage.feeds.size() > 0) {
            showContent();
        } else {
            storage.clear();
            showProgress();
            loadPage(storage.position, immediately);
        }
		// The banner is added only when the list has no header, so repeated calls never stack it;
		// refreshPosition relies on this single header row.
		if (listView.getHeaderViewsCount() == 0){
	    	listView.addHeaderView(bannerView);
	    } 
		listView.setOnLoadMoreListener(this);
	}
	
	private void ensureBannerView() {
	    if (bannerView == null) {
            bannerView = BannerItemView_.build(getActivity());
            bannerView.bind(((MainActivity) getActivity()));
            bannerView.setInterceptable(false);
        }
        if (bannerView.bannerItems.size() == 0) {
            bannerView.showSingleBanner(2);
            bannerView.loadBanners(2);
        }
    }

    @Background
    void loadPage(int position, boolean immediately) {
        try {
        	// A non-null page moves storage.position on by 20, so starting from 0 the next
        	// requests use 20 and then 40; a null page keeps the offset and reports code 0, and
        	// any exception reports code 1.
        	FeedList list = feedsHandler.loadFeeds(2, position);
        	if (list != null) {
                storage.position += 20;
            }
            onFeedLoaded(list, 0);
        } catch (Exception e) {
        	e.printStackTrace();
            onFeedLoaded(null, 1);
        }
    }

    @UiThread
    public void showToast(String msg) {
        // 未添加到 Activity 则直接返回
        if (!isAdded()) {
            return;
        }
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @UiThread
    public void onFeedLoaded(FeedList list, int errorCode) {
        listView.onLoadMoreComplete();
        if (list == null) {
            // With entries already on screen a failure only shows a toast, code 0 for no more data
            // and 1 for an error. With an empty list the fragment switches to the empty state if
            // the network is up, or to the error state if it is not.
            if (storage.feeds.size() > 0) {
                if (errorCode == 0) {
                    showToast(getString(R.string.cannot_load_more));
                } else {
                    showToast(getString(R.string.network_error));
                }
            } else {
                if(FeedsHttpHandler.isNetworkAvailable(mainActivity)){
                    showEmpty(true);
                } else {
                    showError(true);
                }
            }
        } else {
            storage.feeds.addAll(list.data);
            adapter.notifyDataSetChanged();
            showContent();
        }
    }

    @Override
    public void onLoadMore() {
        // Offline, the empty text is shown and updateEmptyView checks again; it calls onLoadMore
        // again only if the network has come back in between.
        if(!FeedsHttpHandler.isNetworkAvailable(mainActivity)){
        	emptyText.setVisibility(View.VISIBLE);
        	updateEmptyView();
        	return;
        }
        loadPage(storage.position, false);
    }
    
    @Override
    public void initStates() {
		if(FeedsHttpHandler.isNetworkAvailable(mainActivity)){
			ensureBannerView();
			// Unlike setUpViews, this passes immediately as true and does not touch connected.
			refreshFeeds(true);
		} else {
	    	emptyText.setVisibility(View.INVISIBLE);
			listView.onLoadMoreComplete();
			showError(true);
		}
    }

    /**
	 * emptyText 显示时，若网络已恢复则隐藏 emptyText 并继续加载
	 */
	private void updateEmptyView() {
		if(emptyText != null){ // 避免 NPE
			if(emptyText.getVisibility() == View.VISIBLE){
				if(FeedsHttpHandler.isNetworkAvailable(mainActivity)){
					emptyText.setVisibility(View.INVISIBLE);
					onLoadMore();
				}else{
					emptyText.setVisibility(View.VISIBLE); // 仍处于空状态，有错误
				}
			}
		}
	}

    public final void onConnectionChanged() {
		updateEmptyView();
		// connected is set only in setUpViews, so a fragment that started offline reruns
		// initStates on every connection change.
		if (!connected) {
			initStates();
		}
	}

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null) {
            bannerView.startAutoScroll();
        }
        // The bus registration lasts until onDestroy, while the download observer below is dropped
        // in onPause.
        EventBusProvider.getBus().register(eventHandler);
        refreshAdapter();
        registerDownloadObserver();
    }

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
    	if (bannerView != null) {
			bannerView.stopAutoScroll();
		}

        unregisterDownloadObserver();
    }

    public void onDestroy() {
        super.onDestroy();
        try {
        	emptyText.setVisibility(View.INVISIBLE);
        	listView.onLoadMoreComplete();
			EventBusProvider.getBus().unregister(eventHandler);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void registerDownloadObserver() {
        if (downloadObserver == null) {
            // The observer is created once and reused; new Handler() ties it to the calling
            // thread's looper, so onChange runs there.
            downloadObserver = new GameFeedFragment$DownloadChangeObserver(this, new Handler());
        }
        mainActivity.getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true, downloadObserver);
    }

    private void unregisterDownloadObserver() {
        if (downloadObserver != null) {
            mainActivity.getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }

    public void refreshPosition(int dlid) {
        int firstVisible = listView.getFirstVisiblePosition();
        // Turns the id into an index among the visible children: with id 5, first visible position
        // 2 and the banner header, child 4 is refreshed.
        int wantedChild = dlid - firstVisible;
        // 列表头部的 banner 占一行
        if (bannerView != null) {
            wantedChild += 1;
        }
        // A negative index means the row is above the screen, and an index past the last child
        // makes getChildAt return null, which fails the instanceof check below.
        if(wantedChild < 0){
        	return;
        }

        View view = listView.getChildAt(wantedChild);
        // check by class first to avoid exception
        if (view instanceof GameFeedListViewItem) {
            GameFeedListViewItem item = (GameFeedListViewItem) view;
            item.refreshDownloadState();
        } else {
            return;
        }
    }
}
