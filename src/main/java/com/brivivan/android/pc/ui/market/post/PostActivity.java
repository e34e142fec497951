/*
 * Loads the user's posts page by page into PostStorage and keeps the empty text in step with the
 * list. onCreate builds the activity graph and injects. Once the views are bound, initViews wires
 * pull-to-refresh and load-more to loadPosts, resets the storage and asks for page 0. loadPosts
 * runs in the background and hands the response to showPosts on the UI thread, which merges it,
 * advances index and redraws. removePost keeps the list and total in step after a row's delete.
 */
package com.brivivan.android.pc.ui.market.post;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.storage.PostStorage;
import com.brivivan.android.pc.storage.beans.Post;
import com.brivivan.android.pc.storage.beans.PostListData;
import com.brivivan.android.pc.ui.base.BaseActionBackActivity;
import com.costum.android.widget.PullAndLoadListView;
import com.costum.android.widget.PullToRefreshListView;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.apache.log4j.Logger;

/**
 * The signed-in user's own posts (threads), page by page, each with a delete button (PostItem asks,
 * deletes through the backend and then calls removePost). The list lives in the shared
 * PostStorage, which PostAdapter reads.
 */
@EActivity(R.layout.activity_my_posts)
public class PostActivity extends BaseActionBackActivity {
    private static final Logger LOG = Logger.getLogger("PostActivity");

    @Inject
    PostAdapter adapter;
    @Inject
    PostStorage postStorage;
    @Inject
    GameApi gameApi;

    PullAndLoadListView listView;
    TextView emptyView;
    View loadingView;

    private ObjectGraph objectGraph;

    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The graph exists before the views are bound, because the adapter's rows inject from it.
        objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new PostActivityModule(this));
        objectGraph.inject(this);
        setTitle(R.string.my_posts_title);
    }

    /** Runs once the views are bound: shows the list and loads the first page. */
    void initViews() {
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPosts(true);
            }
        });
        listView.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPosts(false);
            }
        });
        // Clearing first means the first page alone decides whether the empty text shows.
        postStorage.posts.clear();
        postStorage.index = 0;
        postStorage.total = 0;
        loadingView.setVisibility(View.VISIBLE);
        loadPosts(true);
    }

    /** A refresh asks for page 0 again; otherwise the next page after the last thread shown. */
    @Background
    void loadPosts(boolean refresh) {
        // index counts the filled pages received, so after pages 0 and 1 index is 2 and load-more
        // asks for page 2.
        int page = refresh ? 0 : postStorage.index;
        int lastThreadId = 0;
        if (!refresh && !postStorage.posts.isEmpty()) {
            Post last = postStorage.posts.get(postStorage.posts.size() - 1);
            // A post without a Thread sends 0 as the last id.
            if (last.Thread != null) {
                lastThreadId = last.Thread.Id;
            }
        }
        PostListData data = null;
        try {
            // A thrown call leaves data null, which showPosts handles like a failed response.
            data = gameApi.getUserThread(page, lastThreadId);
        } catch (Exception e) {
            LOG.debug("getUserThread failed", e);
        }
        showPosts(data, refresh);
    }

    @UiThread
    void showPosts(PostListData data, boolean refresh) {
        loadingView.setVisibility(View.GONE);
        listView.onRefreshComplete();
        listView.onLoadMoreComplete();
        // On failure the list is left as it was and only a toast appears; the adapter and the
        // empty text are still refreshed below.
        if (data == null || data.Code != 0 || data.Data == null) {
            showToast(getString(R.string.progress_load_error));
        } else {
            if (refresh) {
                postStorage.posts.clear();
                postStorage.index = 0;
            }
            // An empty page doesn't advance index, so a later load-more asks for the same page
            // again; on a refresh an empty page leaves the list empty.
            if (data.Data.Items != null && !data.Data.Items.isEmpty()) {
                postStorage.posts.addAll(data.Data.Items);
                postStorage.index++;
            } else if (!refresh) {
                showToast(getString(R.string.no_more_data));
            }
            postStorage.total = data.Data.Total;
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(postStorage.posts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Called by a row after the backend deleted its post. */
    @UiThread
    public void removePost(Post post) {
        // total drops only when the post really was in the list, and it never goes below 0.
        if (postStorage.posts.remove(post) && postStorage.total > 0) {
            postStorage.total--;
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(postStorage.posts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @UiThread
    void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
