/*
 * Subclass that carries out what the AppMustFragment annotations ask for: view lookup, the init
 * call, main-thread posting and background execution. onCreate installs this fragment's view
 * notifier while the superclass creates, and onViewCreated fires it. onViewChanged then binds
 * listView and emptyView and calls init. UiThread methods are re-posted to a main-looper Handler,
 * and loadPage is queued on BackgroundExecutor, each running the superclass body. Instances come
 * from builder(), which passes the collected arguments to a new fragment.
 */
package com.brivivan.android.pc.ui.market.appmust;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.costum.android.widget.LoadMoreListView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.FeedList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppMustFragment_ extends AppMustFragment implements HasViews, OnViewChangedListener
{
  private View rootView;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  private Handler handler = new Handler(Looper.getMainLooper());

  public static AppMustFragment_.FragmentBuilder_ builder()
  {
    return new AppMustFragment_.FragmentBuilder_();
  }

  public void onCreate(Bundle savedInstanceState)
  {
    // The previous notifier is restored after super.onCreate, so registering this fragment as
    // listener affects only its own notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public View findViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, because rootView is set only in
    // between.
    return this.rootView == null ? null : this.rootView.findViewById(id);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    return this.rootView;
  }

  public void onDestroyView()
  {
    this.rootView = null;
    super.onDestroyView();
  }

  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.viewNotifier.notifyViewChanged(this);
  }

  public void onViewChanged(HasViews hasViews)
  {
    // Views are bound before init, because init reads listView and emptyView.
    this.emptyView = ((TextView)hasViews.findViewById(R.id.tvNetError));
    this.listView = ((LoadMoreListView)hasViews.findViewById(16908298));
    init();
  }

  public void refreshAdapter()
  {
    // Every call is posted, even from the main thread, so the refresh runs on a later loop pass
    // rather than at once.
    this.handler.post(new Runnable()
    {
      public void run() {
        AppMustFragment_.super.refreshAdapter();
      }
    });
  }

  public void showToast(final String message)
  {
    this.handler.post(new Runnable()
    {
      public void run() {
        AppMustFragment_.super.showToast(message);
      }
    });
  }

  public void showResult(final FeedList feedList, final int errorType)
  {
    this.handler.post(new Runnable()
    {
      public void run() {
        AppMustFragment_.super.showResult(feedList, errorType);
      }
    });
  }

  public void loadPage(final int position, final boolean isAutoRetry)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public void execute()
      {
        try {
          AppMustFragment_.super.loadPage(position, isAutoRetry);
        } catch (Throwable e) {
          // Failures in the background load are passed to the default uncaught exception handler
          // rather than being dropped.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  public static class FragmentBuilder_ extends FragmentBuilder<AppMustFragment_.FragmentBuilder_, AppMustFragment>
  {
    public AppMustFragment build()
    {
      AppMustFragment_ aF = new AppMustFragment_();
      aF.setArguments(this.args);
      return aF;
    }
  }
}
