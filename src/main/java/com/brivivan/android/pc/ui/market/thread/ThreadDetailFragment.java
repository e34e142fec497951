/*
 * Shows one discussion thread: its detail in a header view above the list, and its replies below,
 * loaded one page at a time. Network calls run in @Background methods and always hand their
 * result, or null after an exception, to a @UiThread method that updates the views. pageIndex and
 * replies together hold the paging state. A refresh or a non-load-more call clears both and starts
 * again at page 0, and each non-empty page adds its items and moves pageIndex on by one. Sending a
 * reply disables the send button until the result arrives, then reloads from page 0 on success.
 */
package com.brivivan.android.pc.ui.market.thread;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.otto.ConnectChangeEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.pref.CoteriePrefs_;
import com.brivivan.android.pc.storage.beans.AddReplyResult;
import com.brivivan.android.pc.storage.beans.ThreadDetailResult;
import com.brivivan.android.pc.storage.beans.ThreadReply;
import com.brivivan.android.pc.storage.beans.ThreadReplyResult;
import com.brivivan.android.pc.ui.market.login.LoginActivity;
import com.costum.android.widget.PullAndLoadListView;
import com.costum.android.widget.PullToRefreshListView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

/**
 * One thread: its head (ThreadDetailHeadView loads the thread itself), then its replies page by
 * page (pull to refresh, load more at the end), and a reply box that sends a reply and then shows
 * the replies again from the first page. ThreadDetailFragment_ binds the views, reads the thread
 * id and runs the @Background / @UiThread methods on their threads.
 */
@EFragment
public class ThreadDetailFragment extends Fragment {
    private static final Logger LOG = Logger.getLogger("ThreadDetailFragment");

    @Inject
    GameApi gameApi;
    @Inject
    ThreadReplyAdapter adapter;
    @Pref
    CoteriePrefs_ prefs;
    @FragmentArg
    int threadId;

    TextView pageText;
    RelativeLayout loadingLayout;
    TextView emptyView;
    PullAndLoadListView listView;
    TextView sendButton;
    RelativeLayout replyLayout;
    EditText replyEdit;

    ThreadDetailActivity activity;
    ThreadDetailHeadView headView;
    /** The next page to load; pages count from 0, as the board lists do. */
    int pageIndex = 0;
    /**
     * replyTotal holds the server's Total, which can differ from replies.size() while later pages
     * are still unloaded.
     */
    int replyTotal = 0;
    final List<ThreadReply> replies = new ArrayList<ThreadReply>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a ThreadDetailActivity, because both the cast and the injection from
        // its object graph depend on it.
        activity = (ThreadDetailActivity) getActivity();
        activity.getObjectGraph().inject(this);
        // The fragment stays registered from onCreate to onDestroy, so connection events reach it
        // even while its views are not shown.
        EventBusProvider.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        EventBusProvider.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_thread_detail, container, false);
    }

    /** Runs once the views are bound: the head goes above the replies, then both load. */
    void initListView() {
        // The header is added before setAdapter, which older ListView versions require.
        headView = ThreadDetailHeadView_.build(activity);
        headView.init(activity, threadId);
        listView.addHeaderView(headView);
        adapter.setActivity(activity);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        listView.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load more asks for pageIndex, the first page not yet loaded.
                loadThreadReply(pageIndex, false, true);
            }
        });
        // The loading panel stays visible until the first reply result arrives, because
        // showThreadReply hides it for success and failure alike.
        replyLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        // Loads the thread's detail into the head, then its first page of replies.
        refresh();
    }

    /** The activity's bar button: opens the reply box. */
    public void onActionClick() {
        openReply();
    }

    void openReply() {
        replyLayout.setVisibility(View.VISIBLE);
        replyEdit.requestFocus();
    }

    void closeReply() {
        replyLayout.setVisibility(View.GONE);
    }

    /**
     * Refuses an empty reply and one written while offline; otherwise sends it in the
     * background.
     */
    void sendReply() {
        // The text is trimmed first, so a reply of only spaces is refused as empty.
        String content = replyEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showMessage(getString(R.string.reply_empty));
            return;
        }
        if (!NetWorkHelper.isConnected(activity)) {
            showMessage(getString(R.string.network_not_available));
            return;
        }
        // The button stays disabled until showAddReplyResult re-enables it on every outcome, which
        // stops a second send while one is pending.
        sendButton.setEnabled(false);
        processInBackground(content);
    }

    @Background
    void processInBackground(String content) {
        // Any exception leaves result null, and showAddReplyResult then treats the send as failed.
        AddReplyResult result = null;
        try {
            result = gameApi.addReply(threadId, content);
        } catch (Exception e) {
            LOG.debug("addReply failed", e);
        }
        showAddReplyResult(result);
    }

    @UiThread
    void showAddReplyResult(AddReplyResult result) {
        sendButton.setEnabled(true);
        // A Code of 0 counts as success. Any other code, or a null result, is shown as an error.
        if (result != null && result.Code == 0) {
            replyEdit.setText("");
            closeReply();
            showMessage(getString(R.string.reply_sent));
            // The new reply is among the replies from the first page on.
            loadThreadReply(0, true, false);
        } else if (result != null && !TextUtils.isEmpty(result.Message)) {
            showMessage(result.Message);
        } else {
            showMessage(getString(R.string.reply_failed));
        }
    }

    @Background
    void loadThreadReply(int page, boolean isRefresh, boolean isLoadMore) {
        // A failed request passes null on, which showThreadReply reports as a load error.
        ThreadReplyResult result = null;
        try {
            result = gameApi.getThreadReply(threadId, page);
        } catch (Exception e) {
            LOG.debug("getThreadReply failed", e);
        }
        showThreadReply(result, isRefresh, isLoadMore);
    }

    @Background
    void refresh() {
        try {
            // A failed detail request is only logged, and the replies still load on the next line.
            showThreadDetail(gameApi.getThreadDetail(threadId));
        } catch (Exception e) {
            LOG.debug("getThreadDetail failed", e);
        }
        loadThreadReply(0, true, false);
    }

    @UiThread
    void showThreadDetail(ThreadDetailResult result) {
        // headView is null until initListView has run, so an early result is dropped.
        if (result != null && result.Code == 0 && result.Data != null && headView != null) {
            headView.bindDetail(result.Data);
        }
    }

    @UiThread
    void showThreadReply(ThreadReplyResult result, boolean isRefresh, boolean isLoadMore) {
        // A reply result can arrive after the fragment has been detached. In that case its views
        // and getString must not be used.
        if (!isAdded()) {
            return;
        }
        loadingLayout.setVisibility(View.GONE);
        // The matching list indicator is completed even when the load failed, so the pull or
        // load-more spinner always stops.
        if (isRefresh) {
            listView.onRefreshComplete();
        }
        if (isLoadMore) {
            listView.onLoadMoreComplete();
        }
        // On failure, replies and pageIndex are left as they were, so the list keeps showing what
        // it had.
        if (result == null || result.Code != 0 || result.Data == null) {
            showMessage(getString(R.string.progress_load_error));
            return;
        }
        // Example: a refresh returning 20 items clears the list, sets pageIndex to 0 and then
        // raises it to 1. A later load more asks for page 1, and 20 more items make 40 replies
        // with pageIndex 2.
        if (!isLoadMore) {
            replies.clear();
            pageIndex = 0;
        }
        if (result.Data.Items != null && result.Data.Items.size() > 0) {
            replies.addAll(result.Data.Items);
            // pageIndex grows only for a non-empty page. After an empty load-more page it stays
            // the same, so the next load more asks for that page again.
            pageIndex++;
        } else if (isLoadMore) {
            showMessage(getString(R.string.no_more_data));
        }
        // The count shown comes from the server's Total, not from the number of replies loaded so
        // far.
        replyTotal = result.Data.Total;
        adapter.setReplyCount(replyTotal);
        adapter.setReplies(replies);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(replies.isEmpty() ? View.VISIBLE : View.GONE);
        pageText.setText(String.format(getString(R.string.reply_count), replyTotal));
    }

    @UiThread
    void showMessage(String message) {
        if (isAdded()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Coming back online with nothing shown loads the replies again. */
    @Subscribe
    public void onConnectChangeEvent(ConnectChangeEvent event) {
        // Only an empty list is reloaded. It starts from page 0 with neither refresh nor load-more
        // completion, which showThreadReply handles by clearing and refilling the list.
        if (event.getNetworkInfo() != null && event.getNetworkInfo().isConnected() && replies.isEmpty()) {
            loadThreadReply(0, false, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The head's like button sent the user to log in (request code 2): like the thread now.
        if (requestCode == 2 && resultCode == LoginActivity.RESULT_LOGIN_OK && headView != null) {
            headView.loadDetail();
        }
    }
}
