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
  public static final String EXTRA_THREAD_ID = "extraThreadId";
  private Handler handler_ = new Handler(Looper.getMainLooper());
  private View rootView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static ThreadDetailFragment_.FragmentBuilder_ builder()
  {
    return new ThreadDetailFragment_.FragmentBuilder_();
  }

  private void init_(Bundle paramBundle)
  {
    this.prefs = new CoteriePrefs_(getActivity());
    // This registers with the notifier that onCreate installed just before, so init_ must run
    // while that notifier is still in place.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Bundle localBundle = getArguments();
    // If the argument is absent, threadId keeps whatever value it already had.
    if ((localBundle != null) && (localBundle.containsKey("extraThreadId")))
      this.threadId = localBundle.getInt("extraThreadId");
  }

  @Override
  public final View findViewById(int paramInt)
  {
    // rootView_ is null before onCreateView and after onDestroyView, so view lookups at those
    // times return null instead of failing.
    if (this.rootView_ == null)
      return null;
    return this.rootView_.findViewById(paramInt);
  }

  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.rootView_ = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    return this.rootView_;
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // Install this fragment's notifier while initialising, then restore the previous one
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(paramBundle);
    super.onCreate(paramBundle);
    // Put the previous notifier back so views created later by other components do not register
    // with this fragment's notifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final void onDestroyView()
  {
    // Clear the root before the superclass tears the view down, so later lookups cannot reach
    // views that are no longer valid.
    this.rootView_ = null;
    super.onDestroyView();
  }

  @Override
  public final void onViewChanged(HasViews paramHasViews)
  {
    // Each cast throws ClassCastException if the layout uses a different widget type, and a
    // missing id leaves the field null.
    this.pageText = ((TextView)paramHasViews.findViewById(R.id.pageText));
    this.loadingLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.loadingLayout));
    this.emptyView = ((TextView)paramHasViews.findViewById(R.id.emptyView));
    this.listView = ((PullAndLoadListView)paramHasViews.findViewById(android.R.id.list));
    this.sendButton = ((TextView)paramHasViews.findViewById(R.id.sendButton));
    this.replyLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.replyLayout));
    this.replyEdit = ((EditText)paramHasViews.findViewById(R.id.replyEdit));
    // The null checks let a layout leave out any of these clickable views without crashing.
    if (this.sendButton != null)
      this.sendButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          ThreadDetailFragment_.this.sendReply();
        }
      });
    if (this.replyLayout != null)
      this.replyLayout.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          ThreadDetailFragment_.this.closeReply();
        }
      });
    View localView = paramHasViews.findViewById(R.id.replyButton);
    if (localView != null)
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          ThreadDetailFragment_.this.openReply();
        }
      });
    // initListView runs last because it depends on the fields bound above.
    initListView();
  }

  private void injectArguments_()
  {
    Bundle localBundle = getArguments();
    if ((localBundle != null) && (localBundle.containsKey("extraThreadId")))
      this.threadId = localBundle.getInt("extraThreadId");
  }

  @Override
  public final void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // This binds the views only after super.onViewCreated, when rootView_ is already set, so
    // findViewById can resolve them.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  @Subscribe
  public final void onConnectChangeEvent(ConnectChangeEvent paramConnectChangeEvent)
  {
    super.onConnectChangeEvent(paramConnectChangeEvent);
  }

  @Override
  public final void processInBackground(final String paramString)
  {
    // The superclass work runs on a background thread. A Throwable is passed to the default
    // uncaught handler so the executor does not swallow it.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      @Override
      public final void execute()
      {
        try
        {
          ThreadDetailFragment_.super.processInBackground(paramString);
          return;
        }
        catch (Throwable localThrowable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  @Override
  public final void loadThreadReply(final int paramInt, final boolean paramBoolean1, final boolean paramBoolean2)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      @Override
      public final void execute()
      {
        try
        {
          ThreadDetailFragment_.super.loadThreadReply(paramInt, paramBoolean1, paramBoolean2);
          return;
        }
        catch (Throwable localThrowable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  @Override
  public final void refresh()
  {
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
        catch (Throwable localThrowable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  @Override
  public final void showAddReplyResult(final AddReplyResult paramAddReplyResult)
  {
    // Results from background work are posted to the main looper so the superclass touches views
    // only on the UI thread. They run later, possibly after the view has been destroyed.
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        ThreadDetailFragment_.super.showAddReplyResult(paramAddReplyResult);
      }
    });
  }

  @Override
  public final void showMessage(final String paramString)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        ThreadDetailFragment_.super.showMessage(paramString);
      }
    });
  }

  @Override
  public final void showThreadDetail(final ThreadDetailResult paramThreadDetailResult)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        ThreadDetailFragment_.super.showThreadDetail(paramThreadDetailResult);
      }
    });
  }

  @Override
  public final void showThreadReply(final ThreadReplyResult paramThreadReplyResult, final boolean paramBoolean1, final boolean paramBoolean2)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        ThreadDetailFragment_.super.showThreadReply(paramThreadReplyResult, paramBoolean1, paramBoolean2);
      }
    });
  }

  public static class FragmentBuilder_ extends FragmentBuilder<ThreadDetailFragment_.FragmentBuilder_, ThreadDetailFragment>
  {
    @Override
    public final ThreadDetailFragment build()
    {
      ThreadDetailFragment localThreadDetailFragment = new ThreadDetailFragment_();
      // The arguments are attached before the fragment is returned, so init_ can read the thread
      // id during onCreate.
      localThreadDetailFragment.setArguments(this.args);
      return localThreadDetailFragment;
    }

    public final ThreadDetailFragment_.FragmentBuilder_ setThreadId(int paramInt)
    {
      // This key must match the one read in init_ and injectArguments_, which is the value of
      // EXTRA_THREAD_ID.
      this.args.putInt("extraThreadId", paramInt);
      return this;
    }
  }
}
