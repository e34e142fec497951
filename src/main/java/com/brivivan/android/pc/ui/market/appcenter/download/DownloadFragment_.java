/*
 * Runs the download fragment's disk work on a background executor and posts its list moves,
 * deletions and toasts to the UI thread, each through the base method. It keeps the root view and
 * looks up child views in it. onCreate registers the fragment with its own view-change notifier,
 * and onViewCreated fires it, so onViewChanged binds expandableList and emptyView and calls
 * setupViews. onDestroyView clears the view references. Instances come from builder(), which hands
 * its argument bundle to a new fragment.
 */
package com.brivivan.android.pc.ui.market.appcenter.download;

import com.brivivan.android.pc.R;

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
 * Subclass that runs loadDownloads and deleteFile on a background executor and the move, delete
 * and toast methods on the UI thread, then wires views after creation.
 */
public final class DownloadFragment_
  extends DownloadFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * Root view from onCreateView. It is null before creation and after onDestroyView, and
   * findViewById returns null during those times.
   */
  private View contentView_;
  /**
   * Notifier for this instance only: onCreate registers the fragment on it, and onViewCreated
   * fires it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }

  @Override
  protected final void loadDownloads()
  {
    // The stored downloads are read off the UI thread; loadDownloads itself posts the list update.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public final void execute()
      {
        try
        {
          DownloadFragment_.super.loadDownloads();
        }
        catch (Throwable e)
        {
          // Any Throwable from the background work goes to the default uncaught exception handler
          // of the executor's thread.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  final void deleteFile(final String path)
  {
    // The deletion is queued, so the call may return before the file is removed.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public final void execute()
      {
        try
        {
          DownloadFragment_.super.deleteFile(path);
        }
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  protected final void moveToActive(final DownloadInfo downloadInfo)
  {
    // UiThreadExecutor runs the base method on the UI thread with a zero delay, so background
    // tasks can call it.
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        DownloadFragment_.super.moveToActive(downloadInfo);
      }
    }
    , 0L);
  }

  @Override
  protected final void deleteDownload(final DownloadInfo downloadInfo)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        DownloadFragment_.super.deleteDownload(downloadInfo);
      }
    }
    , 0L);
  }

  @Override
  protected final void showToast(final String message)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        DownloadFragment_.super.showToast(message);
      }
    }
    , 0L);
  }

  @Override
  public final View findViewById(int id)
  {
    // With no root view there is nothing to search, so lookups give null instead of failing.
    if (this.contentView_ == null)
      return null;
    return this.contentView_.findViewById(id);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Only when the base class supplies no view is fragment_download inflated. It is inflated
    // unattached (false) because the fragment manager adds it to the container.
    this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (this.contentView_ == null)
      this.contentView_ = inflater.inflate(R.layout.fragment_download, container, false);
    return this.contentView_;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // Swaps in this fragment's notifier so the registration lands on it. The previous notifier is
    // restored after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Set before super.onCreate runs, so the base onCreate can already read app.
    this.app = MyApplication_.getInstance();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final void onDestroyView()
  {
    super.onDestroyView();
    // Drops the destroyed view hierarchy, so findViewById returns null until onCreateView runs
    // again.
    this.contentView_ = null;
    this.expandableList = null;
    this.emptyView = null;
  }

  private void init_()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.app = MyApplication_.getInstance();
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // Runs after onViewCreated, so both views are looked up before setupViews uses them.
    this.expandableList = ((ExpandableListView)hasViews.findViewById(R.id.downloadListView));
    this.emptyView = ((LinearLayout)hasViews.findViewById(R.id.downloadEmptyView));
    // Either field may be null if the layout lacks that id.
    setupViews();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Called after the base onViewCreated and passes this fragment as the view source, so lookups
    // go through contentView_.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * Returned by builder(). Each build creates a new DownloadFragment_ carrying the builder's args.
   */
  public static class FragmentBuilder_ extends FragmentBuilder
  {
    @Override
    public final DownloadFragment build()
    {
      DownloadFragment_ fragment = new DownloadFragment_();
      fragment.setArguments(this.args);
      return fragment;
    }
  }
}
