/*
 * Shows the signed-in user's collected packs in a list that pulls to refresh and loads more at its
 * end, backed by the shared "collect" EmotionsStorage. afterViews injects the fragment from the
 * activity's object graph and wires both gestures to loadPage. onResume chooses the login view,
 * the error view or a first load. loadPage fetches on a background thread and always hands the
 * outcome to appendEmotions on the UI thread, which merges packs into the storage, moves the
 * paging anchor and picks the content, empty or error view. CollectAdapter reads that same storage
 * list, so every change to it must be followed by notifyDataSetChanged.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.requests.UserEmotionListHttpHandler;
import com.brivivan.android.pc.storage.EmotionsStorage;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.Emotion;
import com.brivivan.android.pc.storage.beans.EmotionListData;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.db.EmotionDao;
import com.costum.android.widget.PullAndLoadListView;
import com.costum.android.widget.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

/**
 * The collected packs of the signed-in user, in a list that pulls to refresh and loads more at
 * its end. Signed out, it shows the login view. (The pull-to-refresh version of
 * wechatcollect.WeChatCollectFragment; the sticker screen's module builds this one.)
 */
@EFragment
public class WeChatCollectFragment extends MyExProgressFragment {
    static final Logger logger = Logger.getLogger("WeChatCollectFragment");

    @Inject
    WeChatListActivity activity;
    @Inject
    ImageLoader imageLoader;
    @Inject
    SimpleImageLoadingListener imageLoadingListener;
    @Inject
    DisplayImageOptions displayOptions;
    @Inject
    EmotionDao emotionDao;
    @Inject
    UserEmotionListHttpHandler emotionListHandler;
    /**
     * Shared with WeChatListActivity, which reads its emotions to turn selected ids into packs.
     * Its position field holds the id of the last pack fetched and is the anchor for the next
     * page.
     */
    @Inject
    @Named("collect")
    EmotionsStorage emotionsStorage;
    @Inject
    UserStorage userStorage;

    @ViewById(android.R.id.list)
    PullAndLoadListView listView;

    /**
     * Created in afterViews; WeChatListActivity checks it for null because its action mode can end
     * before this fragment's views exist.
     */
    CollectAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ap_wechat_collect_pull_fragment, null);
    }

    @AfterViews
    void afterViews() {
        ((WeChatListActivity) getActivity()).getObjectGraph().inject(this);
        adapter = new CollectAdapter();
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always refetches from anchor 0 and replaces the whole list.
                loadPage(0, true);
            }
        });
        listView.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loading more continues after the last pack id fetched so far.
                loadPage(emotionsStorage.position, false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fields are still null if onResume runs before afterViews has injected them, and
        // nothing is loaded then.
        if (userStorage == null) {
            return;
        }
        if (!userStorage.isLoggedIn()) {
            showLoginView();
        } else if (!UserEmotionListHttpHandler.isNetworkAvailable(getActivity())) {
            showError(true);
        } else {
            showProgress();
            loadPage(0, true);
        }
    }

    /** Loads the page after the pack anchor (0 = from the start; refresh replaces the list). */
    @Background
    void loadPage(int anchor, boolean refresh) {
        EmotionListData result = null;
        // A thrown exception is only logged; result stays null and the page counts as failed.
        try {
            result = emotionListHandler.fetchPage(anchor);
        } catch (Exception e) {
            logger.info("collected packs failed: " + e);
        }
        // Only Code 0 with a non-null item list counts as success. An empty item list is still a
        // success, so appendEmotions can tell the end of the list from a failure.
        if (result != null && result.Code == 0 && result.Data != null && result.Data.Items != null) {
            appendEmotions(result.Data.Items, 0, refresh);
        } else {
            appendEmotions(null, 1, refresh);
        }
    }

    @UiThread
    void appendEmotions(ArrayList<Emotion> list, int errorCode, boolean refresh) {
        // Both spinners are stopped, whichever gesture started the load, so a failure never leaves
        // one running.
        listView.onRefreshComplete();
        listView.onLoadMoreComplete();
        if (errorCode != 0) {
            // An error replaces the view only when nothing is shown yet; with packs on screen they
            // stay, and a toast reports the failure.
            if (emotionsStorage.emotions.isEmpty()) {
                showError(true);
            } else {
                showToast(getString(R.string.tip_http_error));
            }
            return;
        }
        // A refresh empties the storage only after a successful reply, so a failed refresh keeps
        // the old list.
        if (refresh) {
            emotionsStorage.emotions.clear();
            emotionsStorage.position = 0;
        }
        // Packs already in the storage with the same Id are skipped, so overlapping pages never
        // show a pack twice; each new pack is checked by a linear scan.
        for (Emotion emotion : list) {
            boolean exists = false;
            for (Emotion shown : emotionsStorage.emotions) {
                if (shown.Id == emotion.Id) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                emotionsStorage.emotions.add(emotion);
            }
        }
        // The anchor takes the last fetched id even when that pack was a duplicate; for example,
        // page ids 7, 5, 3 give position 3. An empty page leaves the anchor unchanged, so another
        // load-more asks for the same page.
        if (!list.isEmpty()) {
            // The next page starts after the last pack shown.
            emotionsStorage.position = list.get(list.size() - 1).Id;
        }
        adapter.notifyDataSetChanged();
        // Empty after a success shows the empty view. Otherwise, an empty load-more page means the
        // end was reached, and a toast says so.
        if (emotionsStorage.emotions.isEmpty()) {
            showEmpty(true);
        } else {
            if (list.isEmpty() && !refresh && isAdded()) {
                showToast(getString(R.string.tip_load_finished));
            }
            showContent();
        }
    }

    @UiThread
    void showToast(String message) {
        // The fragment may have been detached while the load ran, and getActivity() would then be
        // null.
        if (isAdded()) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Holds no copy of the data; every call reads the storage list directly.
     */
    class CollectAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Returns zero while the storage is not injected yet.
            return emotionsStorage == null ? 0 : emotionsStorage.emotions.size();
        }

        @Override
        public Object getItem(int position) {
            return emotionsStorage.emotions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            WeChatCollectViewItem item;
            // New rows are given this fragment's injected collaborators. Recycled rows keep theirs
            // and are only rebound to the pack at this position.
            if (convertView == null) {
                item = WeChatCollectViewItem_.build(activity);
                item.activity = activity;
                item.imageLoader = imageLoader;
                item.imageLoadingListener = imageLoadingListener;
                item.displayOptions = displayOptions;
                item.emotionDao = emotionDao;
            } else {
                item = (WeChatCollectViewItem) convertView;
            }
            item.bind(emotionsStorage.emotions.get(position), position);
            return item;
        }
    }
}
