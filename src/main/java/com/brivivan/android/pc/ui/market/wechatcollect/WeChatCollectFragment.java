/*
 * Fragment that lists the user's collected emotions page by page. onResume checks the network and
 * the login state, then reloadCollection empties the shared "collect" storage, resets its paging
 * cursor and starts loadPage. loadPage fetches the page after the cursor and moves the cursor to
 * the last item's Id. showResult then merges the new items into the storage without duplicates and
 * switches to the content, empty, collect or error view. Reaching the list's end calls onLoadMore,
 * which fetches the next page from the stored cursor. The adapter reads the same storage list, so
 * each change to it is followed by notifyDataSetChanged.
 */
package com.brivivan.android.pc.ui.market.wechatcollect;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.costum.android.widget.LoadMoreListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.requests.UserEmotionListHttpHandler;
import com.brivivan.android.pc.storage.EmotionsStorage;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.Emotion;
import com.brivivan.android.pc.storage.beans.EmotionListData;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;
import com.brivivan.android.pc.ui.market.wechat.WeChatListActivity;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EFragment
public class WeChatCollectFragment extends MyExProgressFragment implements LoadMoreListView.OnLoadMoreListener {
    public static Logger logger = Logger.getLogger("WeChatCollectFragment");

    @Inject
    WeChatListActivity activity;
    @Inject
    ImageLoader imageLoader;
    @Inject
    UserEmotionListHttpHandler emotionListHandler;
    @Inject
    @Named("collect")
    public EmotionsStorage emotionsStorage;
    @Inject
    public WeChatCollectAdapter adapter;
    @Inject
    UserStorage userStorage;

    /**
     * Assigned by the generated subclass when the view is created, before inject() runs.
     */
    @ViewById(android.R.id.list)
    LoadMoreListView listView;


    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(2130903159, null);
    }

    @AfterViews
    void inject() {
        ((WeChatListActivity) getActivity()).getObjectGraph().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The network check comes first, so being offline shows the error view whether or not the
        // user is logged in.
        if (UserEmotionListHttpHandler.isNetworkAvailable(getActivity())) {
            if (userStorage.userInfo != null && userStorage.userInfo.isLogin) {
                reloadCollection();
                // With these flags, images keep loading while the list is dragged but pause during
                // a fling.
                listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, false, true));
            } else {
                showLoginView();
            }
        } else {
            showError(true);
        }

    }

    public void reloadCollection() {
        // The list is cleared in place, so the adapter keeps pointing at the same list object.
        emotionsStorage.emotions.clear();
        emotionsStorage.position = 0;
        showProgress();
        // On the generated subclass this call returns at once because the fetch runs in the
        // background. notifyDataSetChanged therefore shows the empty list first, and the items
        // appear when showResult runs.
        loadPage(emotionsStorage.position);
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(this);
    }


    @Background
    void loadPage(int skipCount) {
        EmotionListData result = null;
        try {
            // The argument is the Id of the last item from the previous page, or 0 for the first
            // page. For example, a page with Ids 12, 15 and 20 sets the cursor to 20, which the
            // next fetch passes.
            result = emotionListHandler.fetchPage(skipCount);
            // set skip count position of next round
            ArrayList<Emotion> list = result.Data.Items;
            if (list.size() > 0) {
                // The cursor moves here on the background thread, before showResult has merged the
                // page.
                emotionsStorage.position = list.get(list.size() - 1).Id;
            }
        } catch (Exception e) {
            // A failed fetch, or a reply without Data or Items, leaves result null, which falls
            // through to the error branch below.
            e.printStackTrace();
            result = null;
        }
        // Only a response with Code 0 counts as success. A nonzero Code, an exception, or a
        // missing Data or Items all end in error code 1.
        if (result != null && result.Code == 0) {
            // Items is non-null on this path because it was already dereferenced above.
            showResult(result.Data.Items, 0);
        } else {
            showResult(null, 1);
        }
    }

    @UiThread
    public void showResult(ArrayList<Emotion> list, int errorCode) {
        if (errorCode == 0) {
            listView.onLoadMoreComplete();
            // An empty page after earlier items means the end of the list, shown as a toast. An
            // empty first page shows the collect view when online and the error view when offline.
            if (list.size() == 0) {
                if (emotionsStorage.emotions.size() > 0) {
                    if (isAdded())
                        showToast(getString(2131492943));
                } else {
                    if (UserEmotionListHttpHandler.isNetworkAvailable(activity)) {
                        showCollect(true);
                    } else {
                        showError(true);
                    }
                }
            } else {
                addEmotions(list);
                adapter.notifyDataSetChanged();
                showContent();
            }
        } else {
            // A failed load shows the empty view, not the error view.
            listView.onLoadMoreComplete();
            showEmpty(true);
        }

    }


    /**
     * Compares every incoming item with every stored item by Id, so the cost is page size times
     * stored count. Items added earlier in the same loop are checked too, so a page holding Ids 5
     * and 5 adds only one.
     */
    private void addEmotions(ArrayList<Emotion> list){
        // add only emotions whose Id is not stored yet
        for(Emotion emot: list){
            boolean isExist = false;
            for(Emotion under : emotionsStorage.emotions){
                if(emot.Id == under.Id){
                    isExist = true;
                    break;
                }
            }
            if(!isExist){
                emotionsStorage.emotions.add(emot);
            }
        }
    }


    @UiThread
    public void showToast(String text) {
        // The call may run after the fragment is detached, when getActivity() would give no
        // context.
        if (isAdded())
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onLoadMore() {
        if (UserEmotionListHttpHandler.isNetworkAvailable(activity)) {
            loadPage(emotionsStorage.position);
        } else {
            showToast(getString(2131492938));
            // Without this call the list footer would stay in its loading state after an offline
            // attempt.
            listView.onLoadMoreComplete();
        }
    }


    @Click
    void onLoginClick() {
        LoginActivity_.intentBuilder(activity).from("WeChatCollect").start();
        // The transition call comes right after start() so it applies to this activity switch.
        activity.overridePendingTransition(2130968578, 2130968579);
    }


}
