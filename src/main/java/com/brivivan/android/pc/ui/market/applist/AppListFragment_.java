/*
 * Wraps AppListFragment with view lookup, argument injection and thread dispatch. The builder
 * stores a category string in the arguments bundle, and onCreate copies it into categoryName
 * before the base onCreate runs. onCreateView keeps the root view so findViewById can serve
 * lookups, and onViewCreated then fires onViewChanged, which binds recyclerView and
 * swipeRefreshLayout from that root. fetchApps is pushed onto a background thread, while
 * onAppsLoaded, showToast and notifyDataChanged are posted back to the UI thread, so the base
 * class can call them from either thread.
 */
package com.brivivan.android.pc.ui.market.applist;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.AppsResult;
import com.sch.rfview.AnimRFRecyclerView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppListFragment_ extends AppListFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * Argument key; it matches the literal that setCategory writes and onCreate reads.
   */
  public static final String ARG_CATEGORY = "argCategory";
  private View rootView;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  public static AppListFragment_.FragmentBuilder_ builder()
  {
    return new AppListFragment_.FragmentBuilder_();
  }

  /**
   * Returns null until onCreateView has stored the root and again after onDestroyView clears it,
   * so view binding only works between those two callbacks.
   */
  public View findViewById(int id)
  {
    if (this.rootView == null)
      return null;
    return this.rootView.findViewById(id);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    // Swaps in this fragment's own notifier so that the registration below lands on it rather than
    // on whatever notifier was current; the previous one is put back after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Bundle args = getArguments();
    // Copied before super.onCreate so the base class already sees categoryName; with no arguments
    // or no key, categoryName keeps its prior value.
    if (args != null)
      if (args.containsKey("argCategory"))
        this.categoryName = args.getString("argCategory");
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    return this.rootView;
  }

  public void onDestroyView()
  {
    super.onDestroyView();
    // Dropping the view references lets the destroyed hierarchy be released while the fragment
    // instance lives on; they are assigned again on the next onViewChanged.
    this.rootView = null;
    this.recyclerView = null;
    this.swipeRefreshLayout = null;
  }

  private void init()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Bundle args = getArguments();
    if (args != null)
      if (args.containsKey("argCategory"))
        this.categoryName = args.getString("argCategory");
  }

  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Fires onViewChanged with this fragment as the view source, which relies on rootView having
    // been set in onCreateView, the callback that runs first.
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  public void onViewChanged(HasViews hasViews)
  {
    this.recyclerView = ((AnimRFRecyclerView)hasViews.findViewById(R.id.recyclerView));
    this.swipeRefreshLayout = ((SwipeRefreshLayout)hasViews.findViewById(R.id.swipeRefreshLayout));
    // Set-up runs only here, once recyclerView and swipeRefreshLayout are assigned.
    loadIfVisible();
  }

  private void injectFragmentArguments()
  {
    Bundle args = getArguments();
    if (args != null)
      if (args.containsKey("argCategory"))
        this.categoryName = args.getString("argCategory");
  }

  @Override
  void onAppsLoaded(final AppsResult appsResult)
  {
    // Posted to the UI thread because fetchApps runs its work on a background thread.
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        AppListFragment_.super.onAppsLoaded(appsResult);
      }
    }, 0L);
  }

  @Override
  public void showToast(final String message)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        AppListFragment_.super.showToast(message);
      }
    }, 0L);
  }

  @Override
  public void notifyDataChanged()
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        AppListFragment_.super.notifyDataChanged();
      }
    }, 0L);
  }

  @Override
  void fetchApps()
  {
    // Runs the base fetch with no delay; any throwable is handed to the default uncaught-exception
    // handler rather than ending silently on the worker thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("id", 0L, "")
    {
      public void execute()
      {
        try
        {
          AppListFragment_.super.fetchApps();
        }
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * For example, builder().setCategory(name).build() yields an AppListFragment_ whose categoryName
   * becomes name once onCreate runs.
   */
  public static class FragmentBuilder_ extends FragmentBuilder<AppListFragment_.FragmentBuilder_, AppListFragment>
  {
    public AppListFragment build()
    {
      AppListFragment_ fragment = new AppListFragment_();
      // The arguments are attached right after construction, before the fragment is added
      // anywhere, which is what lets onCreate read them back.
      fragment.setArguments(this.args);
      return fragment;
    }

    public AppListFragment_.FragmentBuilder_ setCategory(String category)
    {
      this.args.putString("argCategory", category);
      return this;
    }
  }
}
