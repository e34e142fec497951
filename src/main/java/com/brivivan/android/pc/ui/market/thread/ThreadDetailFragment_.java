/*
 * Subclass of ThreadDetailFragment that binds its views, reads its arguments and moves work
 * between threads using AndroidAnnotations support classes. onCreate installs this fragment's
 * notifier, then init_ builds the prefs, reads the thread id and registers for view callbacks.
 * Once the view exists, onViewCreated fires the notifier, which calls onViewChanged to bind
 * fields, click handlers and the list. Loading, refreshing and reply processing run on
 * BackgroundExecutor, and the show* methods post back to the main-thread handler. FragmentBuilder_
 * creates instances with the thread id packed into the arguments.
 */
package com.brivivan.android.pc.ui.market.thread;

import android.os.Bundle;
import com.brivivan.android.pc.R;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.costum.android.widget.PullAndLoadListView;
import com.brivivan.android.pc.otto.ConnectChangeEvent;
import com.brivivan.android.pc.pref.CoteriePrefs_;
import com.brivivan.android.pc.storage.beans.AddReplyResult;
import com.brivivan.android.pc.storage.beans.ThreadDetailResult;
import com.brivivan.android.pc.storage.beans.ThreadReplyResult;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ThreadDetailFragment_
  extends ThreadDetailFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * Key for the thread id in the arguments bundle; init_ and the builder use the same literal
   * string, so all three must match.
   */
  public static final String EXTRA_THREAD_ID = "extraThreadId";
  /**
   * Bound to the main looper, so posted Runnables run on the UI thread whichever thread calls the
   * show* methods.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());
  /**
   * Null before onCreateView and after onDestroyView; findViewById depends on it.
   */
  private View rootView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static ThreadDetailFragment_.FragmentBuilder_ builder()
  {
    return new ThreadDetailFragment_.FragmentBuilder_();
  }

  /**
   * The registration attaches to whichever notifier is current, which is why onCreate swaps in
   * onViewChangedNotifier_ first. If the bundle lacks the key, threadId keeps its existing value.
   */
  private void init_(Bundle savedInstanceState)
  {
    this.prefs = new CoteriePrefs_(getActivity());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Bundle args = getArguments();
    if ((args != null) && (args.containsKey("extraThreadId")))
      this.threadId = args.getInt("extraThreadId");
  }

  @Override
  public final View findViewById(int id)
  {
    // Returning null rather than throwing lets the null checks in onViewChanged skip views that
    // are absent.
    if (this.rootView_ == null)
      return null;
    return this.rootView_.findViewById(id);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The superclass inflates the layout; the result is kept so findViewById can search it.
    this.rootView_ = super.onCreateView(inflater, container, savedInstanceState);
    return this.rootView_;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // Install this fragment's notifier while initialising, then restore the previous one
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    // Runs before super.onCreate so prefs and threadId are already set when the base onCreate
    // executes.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final void onDestroyView()
  {
    // Cleared before super so view lookups after destruction return null instead of stale views.
    this.rootView_ = null;
    super.onDestroyView();
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // Each cast assumes the view type used in the layout; a different type there throws
    // ClassCastException here.
    this.pageText = ((TextView)hasViews.findViewById(R.id.pageText));
    this.loadingLayout = ((RelativeLayout)hasViews.findViewById(R.id.loadingLayout));
    this.emptyView = ((TextView)hasViews.findViewById(R.id.emptyView));
    this.listView = ((PullAndLoadListView)hasViews.findViewById(android.R.id.list));
    this.sendButton = ((TextView)hasViews.findViewById(R.id.sendButton));
    this.replyLayout = ((RelativeLayout)hasViews.findViewById(R.id.replyLayout));
    this.replyEdit = ((EditText)hasViews.findViewById(R.id.replyEdit));
    // Handlers are attached only to views the layout actually contains.
    if (this.sendButton != null)
      this.sendButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          ThreadDetailFragment_.this.sendReply();
        }
      });
    if (this.replyLayout != null)
      this.replyLayout.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          ThreadDetailFragment_.this.closeReply();
        }
      });
    View replyButton = hasViews.findViewById(R.id.replyButton);
    if (replyButton != null)
      replyButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          ThreadDetailFragment_.this.openReply();
        }
      });
    // Called last, so it sees every field bound above.
    initListView();
  }

  private void injectArguments_()
  {
    Bundle args = getArguments();
    if ((args != null) && (args.containsKey("extraThreadId")))
      this.threadId = args.getInt("extraThreadId");
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Fires after the base class's own view setup and leads to onViewChanged on this fragment.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  @Subscribe
  public final void onConnectChangeEvent(ConnectChangeEvent event)
  {
    super.onConnectChangeEvent(event);
  }

  @Override
  public final void processInBackground(final String content)
  {
    // Task with no id, no delay and no serial queue, so it is scheduled immediately and may run
    // alongside other tasks.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      @Override
      public final void execute()
      {
        try
        {
          ThreadDetailFragment_.super.processInBackground(content);
          return;
        }
        catch (Throwable e)
        {
          // Failures on the worker thread are handed to the default uncaught-exception handler
          // instead of being dropped.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  public final void loadThreadReply(final int page, final boolean isRefresh, final boolean isLoadMore)
  {
    // The page number and both flags are captured as finals so the worker uses this call's values.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      @Override
      public final void execute()
      {
        try
        {
          ThreadDetailFragment_.super.loadThreadReply(page, isRefresh, isLoadMore);
          return;
        }
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  public final void refresh()
  {
    // The base refresh body runs on a worker thread; the show* overrides are the route back to the
    // UI thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      @Override
      public final void execute()
      {
        try
        {
          ThreadDetailFragment_.super.refresh();
          return;
        }
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  public final void showAddReplyResult(final AddReplyResult result)
  {
    // Always posted, even from the main thread, so the base method runs on a later pass of the
    // main loop.
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        ThreadDetailFragment_.super.showAddReplyResult(result);
      }
    });
  }

  @Override
  public final void showMessage(final String message)
  {
    // Same hop to the UI thread for plain messages.
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        ThreadDetailFragment_.super.showMessage(message);
      }
    });
  }

  @Override
  public final void showThreadDetail(final ThreadDetailResult result)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        ThreadDetailFragment_.super.showThreadDetail(result);
      }
    });
  }

  @Override
  public final void showThreadReply(final ThreadReplyResult result, final boolean isRefresh, final boolean isLoadMore)
  {
    // The result and both flags are captured together, so the posted call sees the values from
    // this call.
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        ThreadDetailFragment_.super.showThreadReply(result, isRefresh, isLoadMore);
      }
    });
  }

  public static class FragmentBuilder_ extends FragmentBuilder<ThreadDetailFragment_.FragmentBuilder_, ThreadDetailFragment>
  {
    @Override
    public final ThreadDetailFragment build()
    {
      // Instantiates this subclass so the injection above takes effect, though callers see the
      // base type.
      ThreadDetailFragment threadDetailFragment = new ThreadDetailFragment_();
      threadDetailFragment.setArguments(this.args);
      return threadDetailFragment;
    }

    public final ThreadDetailFragment_.FragmentBuilder_ setThreadId(int threadId)
    {
      // Stored under the key that init_ reads back in onCreate.
      this.args.putInt("extraThreadId", threadId);
      return this;
    }
  }
}
