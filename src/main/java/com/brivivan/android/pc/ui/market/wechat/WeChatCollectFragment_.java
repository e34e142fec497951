/*
 * Wires the collect fragment's views and moves its work between threads. onCreate registers the
 * fragment with its own view-changed notifier. When the view is created, onViewChanged binds the
 * list and login button and then calls afterViews. showToast and appendEmotions are re-posted to a
 * main-looper handler, and loadPage is queued on BackgroundExecutor. Each one later calls the
 * matching super-prefixed method to run the base logic. rootView is held from onCreateView to
 * onDestroyView so that findViewById can search it.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.R;
import com.costum.android.widget.PullAndLoadListView;
import com.brivivan.android.pc.storage.beans.Emotion;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeChatCollectFragment_
  extends WeChatCollectFragment
  implements HasViews, OnViewChangedListener
{
  private View rootView;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  private Handler handler = new Handler(Looper.getMainLooper());

  public final void onCreate(Bundle savedInstanceState)
  {
    // The private notifier is current only around super.onCreate, so any registrations made during
    // base creation attach to this fragment's notifier. The previous notifier is then restored.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public final View findViewById(int id)
  {
    // Returns null before onCreateView and after onDestroyView, because there is then no root view
    // to search.
    if (this.rootView == null)
      return null;
    return this.rootView.findViewById(id);
  }

  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    return this.rootView;
  }

  public final void onDestroyView()
  {
    // Cleared before the base teardown, so findViewById returns null from this point on.
    this.rootView = null;
    super.onDestroyView();
  }

  private void init()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Fires onViewChanged, and through it afterViews, only after the base class has handled the
    // new view.
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  public static WeChatCollectFragment_$FragmentBuilder_ builder()
  {
    return new WeChatCollectFragment_$FragmentBuilder_();
  }

  public final void onViewChanged(HasViews hasViews)
  {
    this.listView = ((PullAndLoadListView)hasViews.findViewById(16908298));
    View loginButton = hasViews.findViewById(R.id.btn_login);
    // The login button may be absent from the layout, so the listener is attached only when the
    // view is found.
    if (loginButton != null)
      loginButton.setOnClickListener(new WeChatCollectFragmentLoginListener(this));
    afterViews();
  }

  public final void showToast(String message)
  {
    // Posting to the main looper lets background threads ask for a toast.
    this.handler.post(new WeChatCollectFragmentToastRunnable(this, message));
  }

  public final void appendEmotions(ArrayList<Emotion> list, int errorCode, boolean refresh)
  {
    this.handler.post(new WeChatCollectFragmentAppendRunnable(this, list, errorCode, refresh));
  }

  public final void loadPage(int anchor, boolean refresh)
  {
    // Queues the base loadPage on the executor and returns at once, without waiting for the load.
    BackgroundExecutor.execute(new WeChatCollectFragmentLoadPageTask(this, "", "", anchor, refresh));
  }

  // Base implementations, called from the posted runnables and the background task.
  void superLoadPage(int anchor, boolean refresh)
  {
    super.loadPage(anchor, refresh);
  }

  void superShowToast(String message)
  {
    super.showToast(message);
  }

  void superAppendEmotions(ArrayList list, int errorCode, boolean refresh)
  {
    super.appendEmotions(list, errorCode, refresh);
  }
}
