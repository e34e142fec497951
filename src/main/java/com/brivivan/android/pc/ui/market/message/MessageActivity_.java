/*
 * Subclass of MessageActivity that binds its views, moves UI calls onto the main thread and runs
 * page loading in the background. onCreate registers this activity as a view-change listener, and
 * setContentView then fires onViewChanged, which looks up the views and connects the list to the
 * adapter and to the refresh and load-more listeners. Each UI method posts one of the numbered
 * runnables to a main-looper handler. The runnable calls a static callSuper method, which calls a
 * private super method, so the MessageActivity version runs on the main thread. loadMessages
 * instead queues a background task that reaches the superclass loader by the same route.
 */
package com.brivivan.android.pc.ui.market.message;

import com.brivivan.android.pc.R;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.costum.android.widget.PullAndLoadListView;
import com.brivivan.android.pc.otto.ConnectChangeEvent;
import com.brivivan.android.pc.storage.beans.MsgListData;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageActivity_ extends MessageActivity
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return MessageActivity_.this.findViewById(id);
        }
    }

  /**
   * Collects the listeners registered during onCreate and is fired after every setContentView.
   */
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
  /**
   * Bound to the main looper whatever thread creates or uses it, so posts from the background
   * loader run on the UI thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  // Entry points for the posted runnables, which run the superclass implementations
  static void callSuperShowLoadFailed(MessageActivity_ activity)
  {
    activity.superShowLoadFailed();
  }

  static void callSuperShowEmptyState(MessageActivity_ activity, int state)
  {
    activity.superShowEmptyState(state);
  }

  private static void callSuperOnConnectChangeEvent(MessageActivity_ activity, ConnectChangeEvent event)
  {
    activity.superOnConnectChangeEvent(event);
  }

  static void callSuperOnMessagesLoaded(MessageActivity_ activity, MsgListData data, int page)
  {
    activity.superOnMessagesLoaded(data, page);
  }

  static void callSuperShowToast(MessageActivity_ activity, String message)
  {
    activity.superShowToast(message);
  }

  static void callSuperShowContent(MessageActivity_ activity)
  {
    activity.superShowContent();
  }

  static void callSuperLoadMessages(MessageActivity_ activity, int page)
  {
    activity.superLoadMessages(page);
  }

  static void callSuperShowLoadingDialog(MessageActivity_ activity)
  {
    activity.superShowLoadingDialog();
  }

  static void callSuperRefreshAdapter(MessageActivity_ activity)
  {
    activity.superRefreshAdapter();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // Swap in this activity's notifier so registrations made here and during super.onCreate go to
    // it, then restore the previous one so other objects are unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the content view here, after super.onCreate, is what fires onViewChanged and fills
    // the view fields.
    setContentView(2130903091);
  }

  private void init()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public final void setContentView(int layoutResID)
  {
    // Each overload notifies after the super call, so the views exist when onViewChanged looks
    // them up; every later call rebinds all the fields.
    super.setContentView(layoutResID);
    this.notifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.notifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View view)
  {
    super.setContentView(view);
    this.notifier.notifyViewChanged(viewFinder_);
  }

  /**
   * Callers start this screen through the returned builder.
   */
  public static MessageActivity_$IntentBuilder_ intent(Context context)
  {
    return new MessageActivity_$IntentBuilder_(context);
  }

  private static MessageActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment)
  {
    return new MessageActivity_$IntentBuilder_(supportFragment);
  }

  private static MessageActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new MessageActivity_$IntentBuilder_(fragment);
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Below SDK version 5, a first press (repeat count 0) of key code 4 calls onBackPressed; the
    // event is still passed to super in every case.
    if (android.os.Build.VERSION.SDK_INT < 5 && keyCode == 4 && event.getRepeatCount() == 0)
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // Fields are looked up by id; an id missing from the layout leaves its field null.
    this.networkTip = ((TextView)hasViews.findViewById(R.id.networkTip));
    this.listView = ((PullAndLoadListView)hasViews.findViewById(android.R.id.list));
    this.errorMessage = ((TextView)hasViews.findViewById(R.id.errorMessage));
    this.emptyLayout = ((RelativeLayout)hasViews.findViewById(R.id.emptyLayout));
    this.contentLayout = ((RelativeLayout)hasViews.findViewById(R.id.contentLayout));
    this.errorImage = ((ImageView)hasViews.findViewById(R.id.errorImage));
    this.errorTitle = ((TextView)hasViews.findViewById(R.id.errorTitle));
    View retryView = hasViews.findViewById(R.id.retryView);
    // The retry view is optional; without it no retry listener is installed.
    if (retryView != null)
      retryView.setOnClickListener(new MessageActivity_$1(this));
    // listView is used without a null check, so the layout must contain android.R.id.list.
    this.listView.setAdapter(this.adapter);
    // The activity itself acts as the list's load-more and refresh listener.
    this.listView.setOnLoadMoreListener(this);
    this.listView.setOnRefreshListener(this);
  }

  @Override
  @Subscribe
  public final void onConnectChangeEvent(ConnectChangeEvent event)
  {
    // Bus events go straight to the superclass on the thread that posts them, with no handler hop.
    super.onConnectChangeEvent(event);
  }

  @Override
  public final void showToast(String message)
  {
    // Returns at once; the toast appears later on the main thread, even when called from the main
    // thread.
    this.handler.post(new MessageActivity_$2(this, message));
  }

  @Override
  public final void showLoadFailed()
  {
    this.handler.post(new MessageActivity_$3(this));
  }

  @Override
  public final void showContent()
  {
    this.handler.post(new MessageActivity_$4(this));
  }

  @Override
  public final void showEmptyState(int state)
  {
    this.handler.post(new MessageActivity_$5(this, state));
  }

  @Override
  public final void onMessagesLoaded(MsgListData data, int page)
  {
    // A page loaded in the background is applied to the list on the UI thread.
    this.handler.post(new MessageActivity_$6(this, data, page));
  }

  @Override
  public final void showLoadingDialog()
  {
    this.handler.post(new MessageActivity_$7(this));
  }

  @Override
  public final void refreshAdapter()
  {
    this.handler.post(new MessageActivity_$8(this));
  }

  @Override
  public final void loadMessages(int page)
  {
    // The superclass loader runs off the main thread. Any UI method it calls reaches the overrides
    // above through dynamic dispatch and is posted back to the handler.
    BackgroundExecutor.execute(new MessageActivity_$9(this, "", "", page));
  }

  /**
   * Private bridges to the MessageActivity versions. Posted runnables must call these, not the
   * overrides, which would only post again.
   */
  private void superShowLoadFailed()
  {
    super.showLoadFailed();
  }

  private void superShowEmptyState(int state)
  {
    super.showEmptyState(state);
  }

  private void superOnConnectChangeEvent(ConnectChangeEvent event)
  {
    super.onConnectChangeEvent(event);
  }

  private void superOnMessagesLoaded(MsgListData data, int page)
  {
    super.onMessagesLoaded(data, page);
  }

  private void superShowToast(String message)
  {
    super.showToast(message);
  }

  private void superShowContent()
  {
    super.showContent();
  }

  private void superLoadMessages(int page)
  {
    super.loadMessages(page);
  }

  private void superShowLoadingDialog()
  {
    super.showLoadingDialog();
  }

  private void superRefreshAdapter()
  {
    super.refreshAdapter();
  }
}
