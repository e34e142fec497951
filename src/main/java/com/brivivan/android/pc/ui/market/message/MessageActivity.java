/*
 * Loads the user's messages page by page into MessageStorage and switches the screen between the
 * list, an empty panel and an error panel. onCreate builds this activity's graph on top of the
 * application graph, injects, registers for bus events, clears the list and requests page 0 behind
 * a loading dialog. Each load ends in onMessagesLoaded, which merges the page, records pageIndex,
 * total and the unread count, and redraws. Refresh, load-more and going back online all funnel
 * into loadMessages, and the loading flag keeps the online case from starting a second load.
 */
package com.brivivan.android.pc.ui.market.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.otto.ConnectChangeEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.MessageStorage;
import com.brivivan.android.pc.storage.beans.Msg;
import com.brivivan.android.pc.storage.beans.MsgListData;
import com.brivivan.android.pc.ui.base.BaseActionBackActivity;
import com.brivivan.android.pc.ui.base.dialog.LoadingDialog;
import com.costum.android.widget.PullAndLoadListView;
import com.costum.android.widget.PullToRefreshListView;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.apache.log4j.Logger;

/**
 * The signed-in user's messages (replies and likes on the user's threads), page by page, from the
 * game backend's GetUserMessage. The list lives in MessageStorage, which MessageAdapter reads; a
 * pull refreshes from page 0 and the list's end loads the next page. MessageActivity_ binds the
 * views and moves the UI calls to the main thread and loadMessages to the background.
 */
@EActivity(R.layout.ap_appmanager_update_list_fragment)
public class MessageActivity extends BaseActionBackActivity
        implements PullAndLoadListView.OnLoadMoreListener, PullToRefreshListView.OnRefreshListener
{
    public static Logger logger = Logger.getLogger("MessageActivity");

    /** showEmptyState: nothing to show / the load failed. */
    public static final int STATE_EMPTY = 0;
    public static final int STATE_ERROR = 1;

    @Inject
    MessageAdapter adapter;
    @Inject
    MessageStorage messageStorage;
    @Inject
    GameApi gameApi;
    @Inject
    NetWorkHelper networkHelper;

    TextView networkTip;
    PullAndLoadListView listView;
    TextView errorMessage;
    RelativeLayout emptyLayout;
    RelativeLayout contentLayout;
    ImageView errorImage;
    TextView errorTitle;

    /** The empty/error panel retries the first page when clicked. */
    boolean canRetry;
    boolean loading;
    LoadingDialog loadingDialog;
    public ObjectGraph objectGraph;

    public ObjectGraph getObjectGraph()
    {
        return objectGraph;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // plus keeps the application's bindings and adds this activity's. It must run before
        // inject so that the adapter and the storage can resolve.
        objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new MessageActivityModule(this));
        objectGraph.inject(this);
        setTitle(getString(R.string.message_title));
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getString(R.string.message_loading));
        EventBusProvider.getBus().register(this);
        // Clearing first means a failure of this first load shows the error panel, because
        // onMessagesLoaded picks the panel over a toast only when the list is empty.
        messageStorage.clear();
        showLoadingDialog();
        loadMessages(0);
    }

    @Override
    protected void onDestroy()
    {
        // Unregistered before super.onDestroy so the bus stops delivering connection events to a
        // finishing activity; dismissing the dialog keeps its window from outliving the activity.
        EventBusProvider.getBus().unregister(this);
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /** Going back online with an empty list loads it again. */
    public void onConnectChangeEvent(ConnectChangeEvent event)
    {
        boolean online = NetWorkHelper.isNetworkAvailable(this);
        if (networkTip != null)
        {
            networkTip.setVisibility(online ? View.GONE : View.VISIBLE);
        }
        // Reloads only when nothing is shown and no load is running, so a connection that drops
        // and returns repeatedly doesn't stack loads.
        if (online && messageStorage.messages.isEmpty() && !loading)
        {
            loadMessages(0);
        }
    }

    @Override
    public void onRefresh()
    {
        // Reset ahead of the load. onMessagesLoaded sets it again only on success, so after a
        // failed refresh it stays at 0.
        messageStorage.pageIndex = 0;
        loadMessages(0);
    }

    @Override
    public void onLoadMore()
    {
        // With all messages held, such as 40 of a total of 40, no request is made and only the
        // footer spinner is stopped.
        if (messageStorage.messages.size() >= messageStorage.total)
        {
            listView.onLoadMoreComplete();
            return;
        }
        loadMessages(messageStorage.pageIndex + 1);
    }

    /** Fetches one page; the next page continues after the last message shown. */
    void loadMessages(int page)
    {
        loading = true;
        int lastMessageId = 0;
        // Page 0 sends 0 as the last id. Later pages send the Id of the last held message, so a
        // list ending in Id 917 sends 917 with the next page number.
        if (page > 0 && !messageStorage.messages.isEmpty())
        {
            lastMessageId = messageStorage.messages.get(messageStorage.messages.size() - 1).Id;
        }
        try
        {
            MsgListData data = gameApi.getUserMessage(page, lastMessageId);
            onMessagesLoaded(data, page);
        } catch (Exception e)
        {
            // A thrown call is treated like a failed response, so the dialog and the spinners
            // still get closed.
            logger.debug("getUserMessage failed", e);
            onMessagesLoaded(null, page);
        }
    }

    void onMessagesLoaded(MsgListData data, int page)
    {
        loading = false;
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
        // Both spinners are stopped whichever load this was, because the result doesn't say
        // whether it came from a refresh or a load-more.
        listView.onRefreshComplete();
        listView.onLoadMoreComplete();
        // A null response, a non-zero Code or missing Data counts as a failure. With nothing
        // shown, the error panel appears; otherwise the list stays and a toast reports the
        // failure.
        if (data == null || data.Code != 0 || data.Data == null)
        {
            if (messageStorage.messages.isEmpty())
            {
                showLoadFailed();
            } else
            {
                showToast(getString(R.string.message_load_error));
            }
            return;
        }
        // Page 0 replaces the list and other pages append, so a refresh never duplicates rows.
        if (page == 0)
        {
            messageStorage.messages.clear();
        }
        if (data.Data.Items != null)
        {
            messageStorage.messages.addAll(data.Data.Items);
        }
        messageStorage.pageIndex = page;
        messageStorage.total = data.Data.Total;
        // Recounted over the whole held list, not only this page: 20 held messages with 3 unread
        // give unreadCount 3.
        int unread = 0;
        for (Msg msg : messageStorage.messages)
        {
            if (!msg.IsRead)
            {
                unread++;
            }
        }
        messageStorage.unreadCount = unread;
        if (messageStorage.messages.isEmpty())
        {
            showEmptyState(STATE_EMPTY);
        } else
        {
            showContent();
        }
        refreshAdapter();
    }

    void showLoadFailed()
    {
        showEmptyState(STATE_ERROR);
    }

    void showEmptyState(int state)
    {
        canRetry = true;
        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        if (state == STATE_ERROR)
        {
            errorTitle.setText(getString(R.string.message_load_error));
            errorMessage.setText(getString(R.string.message_tap_retry));
        } else
        {
            errorTitle.setText(getString(R.string.message_empty));
            errorMessage.setText("");
        }
    }

    void showContent()
    {
        canRetry = false;
        emptyLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    void showLoadingDialog()
    {
        if (loadingDialog != null && !isFinishing())
        {
            loadingDialog.show();
        }
    }

    void refreshAdapter()
    {
        adapter.notifyDataSetChanged();
    }

    void showToast(String message)
    {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
