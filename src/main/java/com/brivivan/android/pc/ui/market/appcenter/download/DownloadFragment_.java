package com.brivivan.android.pc.ui.market.appcenter.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.storage.beans.DownloadInfo;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that runs loadData and handlePath on a background executor and the show, refresh and
 * message methods on the UI thread, then wires views after creation.
 */
public final class DownloadFragment_
  extends DownloadFragment
  implements HasViews, OnViewChangedListener
{
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }

  @Override
  protected final void loadData()
  {
    // The task runs off the UI thread; any Throwable from the base method goes to the default
    // uncaught handler instead of being lost in the executor.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public final void execute()
      {
        try
        {
          DownloadFragment_.super.loadData();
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
  final void handlePath(final String paramString)
  {
    // Same background dispatch as loadData, with the path captured as a final for the task.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public final void execute()
      {
        try
        {
          DownloadFragment_.super.handlePath(paramString);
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
  protected final void showDownloadInfo(final DownloadInfo paramDownloadInfo)
  {
    // Posted with zero delay so the base method always touches views on the UI thread, even when
    // called from a background task.
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        DownloadFragment_.super.showDownloadInfo(paramDownloadInfo);
      }
    }
    , 0L);
  }

  @Override
  protected final void refreshDownloadInfo(final DownloadInfo paramDownloadInfo)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        DownloadFragment_.super.refreshDownloadInfo(paramDownloadInfo);
      }
    }
    , 0L);
  }

  @Override
  protected final void showMessage(final String paramString)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        DownloadFragment_.super.showMessage(paramString);
      }
    }
    , 0L);
  }

  @Override
  public final View findViewById(int paramInt)
  {
    // Returns null before onCreateView and after onDestroyView, since contentView_ is only set
    // between them.
    if (this.contentView_ == null)
      return null;
    return this.contentView_.findViewById(paramInt);
  }

  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.contentView_ = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    // Falls back to inflating the layout only when the base class supplies no view; false keeps
    // the container from getting it attached twice.
    if (this.contentView_ == null)
      this.contentView_ = paramLayoutInflater.inflate(2130903238, paramViewGroup, false);
    return this.contentView_;
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // The fragment's notifier is swapped in so that registration lands on it, and the previous one
    // is put back afterwards so other components keep their own.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.app = MyApplication_.getInstance();
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  @Override
  public final void onDestroyView()
  {
    super.onDestroyView();
    // Dropping view references lets the detached view hierarchy be collected while the fragment
    // itself lives on.
    this.contentView_ = null;
    this.listView_ = null;
    this.emptyView_ = null;
  }

  private void init_()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.app = MyApplication_.getInstance();
  }

  @Override
  public final void onViewChanged(HasViews paramHasViews)
  {
    // Runs after onViewCreated, so both views are looked up before initViews uses them.
    this.listView_ = ((ExpandableListView)paramHasViews.findViewById(2131624619));
    this.emptyView_ = ((LinearLayout)paramHasViews.findViewById(2131624620));
    initViews();
  }

  @Override
  public final void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // Fires onViewChanged only once the base class has finished with the view.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static class FragmentBuilder_ extends FragmentBuilder
  {
    @Override
    public final DownloadFragment build()
    {
      DownloadFragment_ localDownloadFragment_ = new DownloadFragment_();
      localDownloadFragment_.setArguments(this.args);
      return localDownloadFragment_;
    }
  }
}
