/*
 * Screen listing the gifts for the logged-in user, loaded page by page from the server into the
 * "my" GiftStorage and shown through GiftUserAdapter under a banner header. onResume picks one of
 * three states: a network error, a login prompt, or a fresh list that resets the storage and
 * requests the first page. loadPage runs in the background, advances storage.offset by 20 only on
 * a SUCCESS status and passes the result to onPageLoaded on the UI thread. onPageLoaded appends
 * the gifts or shows a toast, the network error or the empty view. Scrolling to the end calls
 * onLoadMore, which fetches the next page from the current offset.
 */
package com.brivivan.android.pc.ui.market.giftuser;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.costum.android.widget.LoadMoreListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brivivan.android.pc.requests.GiftUserHttpHandler;
import com.brivivan.android.pc.storage.GiftStorage;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.Gift;
import com.brivivan.android.pc.storage.beans.GiftListData;
import com.brivivan.android.pc.ui.base.MyExProgressFragment;
import com.brivivan.android.pc.ui.market.gift.GiftActivity;
import com.brivivan.android.pc.ui.market.giftlist.GiftBannerItem;
import com.brivivan.android.pc.ui.market.giftlist.GiftBannerItem_;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;

import java.util.List;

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
public class GiftUserFragment extends MyExProgressFragment
  implements LoadMoreListView.OnLoadMoreListener
{

  @Inject
  GiftActivity activity;

  @Inject
  ImageLoader imageLoader;

  @Inject
  GiftUserHttpHandler httpHandler;

  @Inject
  @Named("my")
  public GiftStorage storage;

  @Inject
  public GiftUserAdapter adapter;

  @Inject
  UserStorage userStorage;

  @ViewById(android.R.id.list)
  LoadMoreListView listView;
  private Logger logger = Logger.getLogger("GiftUserFragment");

  public final View createView(LayoutInflater paramLayoutInflater)
  {
    return paramLayoutInflater.inflate(2130903120, null);
  }

  @AfterViews
  private void injectDependencies()
  {
    ((GiftActivity)getActivity()).getObjectGraph().inject(this);
  }

  public void onResume()
  {
    super.onResume();
    // Checked on every resume, so coming back to the screen re-evaluates network and login before
    // any request is made.
    if (!GiftUserHttpHandler.isNetworkAvailable(getActivity()))
    {
      showNetworkError(true);
      return;
    }
    UserStorage localUserStorage2 = this.userStorage;
    if ((localUserStorage2.user == null) || (!localUserStorage2.user.isLogin))
    {
      showLoginView();
      return;
    }
    // loadPage reads storage.offset after reset, so the first request uses whatever offset reset
    // leaves.
    this.storage.reset();
    setContentShown(false);
    // Marked @Background, so rows reach the list later through onPageLoaded and not before the
    // lines below run.
    loadPage(this.storage.offset);
    this.adapter.notifyDataSetChanged();
    this.listView.setAdapter(this.adapter);
    // Guards against stacking a further banner each time onResume runs, since the ListView keeps
    // its header views across resumes.
    if (this.listView.getHeaderViewsCount() == 0)
    {
      GiftBannerItem localGiftBannerItem = GiftBannerItem_.create(getActivity());
      this.listView.addHeaderView(localGiftBannerItem);
    }
    this.listView.setOnLoadMoreListener(this);
    // The two flags keep images loading during a slow scroll and pause them during a fling.
    PauseOnScrollListener localPauseOnScrollListener = new PauseOnScrollListener(this.imageLoader, false, true);
    this.listView.setOnScrollListener(localPauseOnScrollListener);
  }

  private void setupList()
  {
    this.storage.reset();
    setContentShown(false);
    loadPage(this.storage.offset);
    this.adapter.notifyDataSetChanged();
    this.listView.setAdapter(this.adapter);
    if (this.listView.getHeaderViewsCount() == 0)
    {
      GiftBannerItem localGiftBannerItem = GiftBannerItem_.create(getActivity());
      this.listView.addHeaderView(localGiftBannerItem);
    }
    this.listView.setOnLoadMoreListener(this);
  }

  @Background
  void loadPage(int paramInt)
  {
    try
    {
      // The user id is sent as a string; this needs user to be non-null, which onResume checks
      // before the first call.
      GiftListData localData = this.httpHandler.loadGiftUser(paramInt, "" + this.userStorage.user.id);
      if ((localData != null) && (localData.status.equals("SUCCESS")))
      {
        // advance the offset by one page
        GiftStorage localGiftStorage2 = this.storage;
        int k = localGiftStorage2.offset;
        // For example, offset 0 becomes 20 after the first successful page, so the next onLoadMore
        // asks for offset 20; any other status leaves the offset as it was, so the same page is
        // requested again.
        localGiftStorage2.offset = k + 20;
      }
      // Code 0 is passed whatever the status, so a non-SUCCESS reply that carries data still has
      // its gifts appended.
      onPageLoaded(localData.data, 0);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // Code 1 skips all the list handling in onPageLoaded and goes straight to the empty view.
      onPageLoaded(null, 1);
    }
  }

  @UiThread
  public void onPageLoaded(List<Gift> paramList, int paramInt)
  {
    if (paramInt == 0)
    {
      this.listView.a();
      // A null list with code 0 is handled like an empty page.
      if ((paramList != null) && (paramList.size() != 0))
      {
        this.storage.gifts.addAll(paramList);
        this.adapter.notifyDataSetChanged();
        showContentView();
        return;
      }
      // An empty page while rows are already shown keeps those rows and only shows a toast.
      if (this.storage.gifts.size() > 0)
      {
        showToast(getString(2131492948));
        return;
      }
      // With no rows at all, a lost connection shows the network error; otherwise the empty view
      // below is shown.
      if (!GiftUserHttpHandler.isNetworkAvailable(this.activity))
      {
        showNetworkError(true);
        return;
      }
    }
    showEmptyView();
  }

  public final void onLoadMore()
  {
    // Without network no request is made and the offset is unchanged, so the next load-more
    // retries the same page.
    if (!GiftUserHttpHandler.isNetworkAvailable(this.activity))
    {
      showToast(getString(2131492943));
      this.listView.a();
      return;
    }
    loadPage(this.storage.offset);
  }

  @Click({2131296499})
  private void loginClicked()
  {
    // Opens the login screen tagged with source "gift"; on return onResume runs again and loads
    // the list if the user is now logged in.
    LoginActivity_.intentBuilder(this.activity).source("gift").start();
    this.activity.overridePendingTransition(2130968578, 2130968579);
  }

  @Click({2131296500})
  private void loginButtonClicked()
  {
    LoginActivity_.intentBuilder(this.activity).source("gift").start();
    this.activity.overridePendingTransition(2130968578, 2130968579);
  }

  @UiThread
  public void showToast(String paramString)
  {
    // A posted toast can arrive after the fragment is detached, when getActivity() would return
    // null; isAdded stops it there.
    if (!isAdded())
      return;
    Toast.makeText(getActivity(), paramString, Toast.LENGTH_SHORT).show();
  }
}
