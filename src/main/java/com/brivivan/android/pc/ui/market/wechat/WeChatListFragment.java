/*
 * Shows a grid of emotions fetched page by page from EmotionApi, with pull-to-refresh, load-more
 * on scroll, and offline and error states. setupViews injects dependencies and wires the grid,
 * adapter, pull handler and event bus once views exist. loadData and initStates start through
 * reload, which fetches only when no emotions are held yet. loadEmotions runs off the main thread,
 * advances page when a page has items, and passes the result to onEmotionsLoaded on the UI thread,
 * which merges new items by Id. The emotions list and page counter are shared with the adapter and
 * the event handler.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.emotion.EmotionApi;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.beans.Emotion;
import com.brivivan.android.pc.storage.beans.EmotionListData;
import com.brivivan.android.pc.ui.base.BaseLazyLoadFragment;
import com.brivivan.android.pc.ui.base.ptr.TuiHeader;
import com.brivivan.android.pc.ui.base.widget.LoadMoreGridView;
import com.brivivan.android.pc.ui.base.widget.LoadMoreGridView$OnLoadMoreListener;
import com.brivivan.db.EmotionDao;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EFragment
public class WeChatListFragment  extends BaseLazyLoadFragment {
    public Logger logger = Logger.getLogger("WechatNewFragment");

    /**
     * Created with the fragment, registered on the bus in setupViews and unregistered in
     * onDestroy.
     */
    private WeChatListFragmentEventHandler eventHandler = new WeChatListFragmentEventHandler(this);
    /**
     * These fields stay null until setupViews calls inject on the activity's object graph.
     */
    @Inject
    WeChatListActivity activity;
    @Inject
    EmotionApi emotionApi;
    @Inject
    ImageLoader imageLoader;
    @Inject
    PauseOnScrollListener scrollListener;
    @Inject
    DisplayImageOptions displayOptions;
    @Inject
    EmotionDao emotionDao;
    @Inject
    LayoutInflater inflater;

    /**
     * Sent with every page request, and mapped by the adapter to the detail screen's source value.
     */
    @FragmentArg
    int sort;

    @ViewById(R.id.gvEmotion)
    LoadMoreGridView gridView;

    @ViewById
    TextView emptyView;

    @ViewById
    PtrClassicFrameLayout ptrLayout;

    @Pref
    CommonPrefs_ prefs;

    WeChatListFragmentMyAdapter adapter;
    ArrayList<Emotion> emotions = new ArrayList<Emotion>();
    /**
     * Index of the next page to request. It starts at 0, is reset to 0 on refresh, and only
     * increases after a page that returned items, so an empty page is asked for again on the next
     * load-more.
     */
    int page = 0;
    /**
     * Set true when loading starts with a network and false when loadData finds none; the event
     * handler also sets it true after a reload.
     */
    public boolean autoLoad = true;

    @Override
    public final View createView(LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout params from the XML are not applied.
        return inflater.inflate(R.layout.fragment_wechat_list, null);
    }

    @AfterViews
    final void setupViews() {
        ((WeChatListActivity) getActivity()).getObjectGraph().inject(this);
        gridView.setOnScrollListener(scrollListener);
        adapter = new WeChatListFragmentMyAdapter(this);
        gridView.setAdapter(adapter);
        EventBusProvider.getBus().register(eventHandler);
        // Load-more goes through checkNetwork, which shows emptyView instead of loading when
        // offline.
        gridView.setOnLoadMoreListener(new LoadMoreGridView$OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                checkNetwork();
            }
        });
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the grid is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // When offline, the refresh is closed at once so the header does not stay in its
                // refreshing state.
                if (!NetWorkHelper.isNetworkAvailable(emotionApi.context)) {
                    ptrFrameLayout.refreshComplete();
                    String noNetwork = activity.getResources().getString(R.string.emotion_toast_no_network);
                    showToast(noNetwork);
                } else {
                    // Clearing first makes the merge in onEmotionsLoaded start from an empty list,
                    // so the first page replaces the old items instead of being skipped as
                    // duplicates.
                    emotions.clear();
                    page = 0;
                    loadEmotions(page, true);
                }
            }
        });
        // The same header object receives pull progress as a UI handler and is drawn as the header
        // view.
        TuiHeader header = new TuiHeader(getActivity());
        ptrLayout.addPtrUIHandler(header);
        ptrLayout.setHeaderView(header);
    }

    @Override
    public final void loadData() {
        if (NetWorkHelper.isNetworkAvailable(emotionApi.context)) {
            reload();
            autoLoad = true;
        } else {
            autoLoad = false;
            showNetworkError(true);
        }
    }

    // Shows the cached items if there are any, otherwise loads the first page.
    void reload() {
        if (emotions.size() > 0) {
            showContent();
        } else {
            emotions.clear();
            page = 0;
            showLoadingView(false);
            loadEmotions(page, true);
        }
    }

    @Background
    void loadEmotions(int p, boolean isRefresh) {
        EmotionListData emotionListData = null;
        try {
            // A response without Data or Items throws NullPointerException on the next line, which
            // the catch turns into a null result.
            emotionListData = emotionApi.doLoadEmotionList(p, sort);
            if (emotionListData.Data.Items.size() > 0) {
                // page is changed on the background thread before the UI sees the result.
                page++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure ends as null, so onEmotionsLoaded shows a toast or error state rather
            // than the exception propagating.
            emotionListData = null;
        }
        // Called outside the try so it runs on success and on failure; the subclass posts it to
        // the main thread.
        onEmotionsLoaded(emotionListData);
    }

    @UiThread
    public void onEmotionsLoaded(EmotionListData emotionListData) {
        // Both loading indicators are reset first, whatever the outcome.
        gridView.resetLoading();
        ptrLayout.refreshComplete();
        // Only Code 0 counts as success; any other code is handled like a failed request.
        if (emotionListData != null && emotionListData.Code == 0) {
            // An empty page means the end of the data, so the user is told everything is loaded.
            if (emotionListData.Data.Items.isEmpty()) {
                showToast(activity.getString(R.string.load_all));
            } else {
                // Merges by Id, keeping the existing order. Example: held Ids 1 and 2 with a page
                // of 2 and 3 appends only 3.
                for (Emotion emotionFromServer : emotionListData.Data.Items) {
                    boolean exists = false;
                    for (Emotion emotion : emotions) {
                        if (emotionFromServer.Id == emotion.Id) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        emotions.add(emotionFromServer);
                    }
                }
                adapter.notifyDataSetChanged();
                showContent();
            }
        } else {
            // With items already shown, a failed load only toasts and keeps the grid. With none,
            // the error view shown depends on whether the network is up.
            if (emotions.size() > 0) {
                showToast(activity.getString(R.string.load_all));
            } else {
                if(NetWorkHelper.isNetworkAvailable(emotionApi.context)) {
                    showLoadError(true);
                } else {
                    showNetworkError(true);
                }

            }
        }
    }

    @Override
    public final void initStates() {
        // Unlike loadData, this path also toasts when offline and leaves autoLoad unchanged.
        if (NetWorkHelper.isNetworkAvailable(emotionApi.context)) {
            reload();
        } else {
            showToast(activity.getResources().getString(R.string.common_network_not_available));
            showNetworkError(true);
        }
    }

    /**
     * Appends each item whose Id is not yet held, comparing Ids with ==, the same merge
     * onEmotionsLoaded performs inline.
     */
    private void addUniqueEmotions(ArrayList<Emotion> emotionList) {
        for (Emotion emotionFromServer : emotionList) {
            boolean exists = false;
            for (Emotion emotion : emotions) {
                if (emotionFromServer.Id == emotion.Id) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                emotions.add(emotionFromServer);
            }
        }
    }

    @UiThread
    public void showToast(String msg) {
        // The toast can arrive after the fragment is detached, when getActivity would be null, so
        // it is skipped then.
        if (isAdded()) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.getBus().unregister(eventHandler);
    }

    void checkNetwork() {
        if (!NetWorkHelper.isNetworkAvailable(emotionApi.context)) {
            // emptyView also marks the offline state: the event handler checks its visibility to
            // choose between checkNetwork and reload.
            emptyView.setVisibility(View.VISIBLE);
            gridView.resetLoading();
        } else {
            emptyView.setVisibility(View.GONE);
            // Requests the current page without clearing, so its items are appended to those
            // already shown.
            loadEmotions(page, true);
        }
    }

}
