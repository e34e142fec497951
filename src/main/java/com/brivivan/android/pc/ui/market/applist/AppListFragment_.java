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

/**
 * Fragment subclass that binds the category argument, looks up its views after layout and moves
 * list loading to a background thread and display work to the UI thread.
 */
public final class AppListFragment_ extends AppListFragment
  implements HasViews, OnViewChangedListener
{
  public static final String ARG_CATEGORY = "argCategory";
  private View rootView;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  /**
   * Use this builder rather than the constructor so the category is passed in the arguments
   * bundle.
   */
  public static AppListFragment_.FragmentBuilder_ builder()
  {
    return new AppListFragment_.FragmentBuilder_();
  }

  /**
   * Returns null until onCreateView has run and again after onDestroyView, so view lookups before
   * or after that window find nothing.
   */
  public View findViewById(int paramInt)
  {
    if (this.rootView == null)
      return null;
    return this.rootView.findViewById(paramInt);
  }

  public void onCreate(Bundle paramBundle)
  {
    // The shared notifier is swapped in only for this call so the listener registers with this
    // fragment's notifier, then the previous one is restored below.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The category is read before super.onCreate so the base class already sees it; with no
    // arguments or no key, categoryName keeps its prior value.
    Bundle localBundle = getArguments();
    if (localBundle != null)
      if (localBundle.containsKey("argCategory"))
        this.categoryName = localBundle.getString("argCategory");
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // Kept so findViewById can search this fragment's own view tree.
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    return this.rootView;
  }

  public void onDestroyView()
  {
    super.onDestroyView();
    // Views are dropped with the view tree so the detached hierarchy is not retained while the
    // fragment lives on.
    this.rootView = null;
    this.recyclerView = null;
    this.swipeRefreshLayout = null;
  }

  private void init()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Bundle localBundle = getArguments();
    if (localBundle != null)
      if (localBundle.containsKey("argCategory"))
        this.categoryName = localBundle.getString("argCategory");
  }

  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // Runs after super so the root view is set; onViewChanged then fills the view fields and may
    // start loading.
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  public void onViewChanged(HasViews paramHasViews)
  {
    this.recyclerView = ((AnimRFRecyclerView)paramHasViews.findViewById(R.id.recyclerView));
    this.swipeRefreshLayout = ((SwipeRefreshLayout)paramHasViews.findViewById(R.id.swipeRefreshLayout));
    // Set-up runs only here, once recyclerView and swipeRefreshLayout are assigned.
    loadIfVisible();
  }

  private void injectFragmentArguments()
  {
    Bundle localBundle = getArguments();
    if (localBundle != null)
      if (localBundle.containsKey("argCategory"))
        this.categoryName = localBundle.getString("argCategory");
  }

  @Override
  void onAppsLoaded(final AppsResult paramAppsResult)
  {
    // Posted to the UI thread because fetchApps runs its work on a background thread.
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        AppListFragment_.super.onAppsLoaded(paramAppsResult);
      }
    }, 0L);
  }

  @Override
  public void showToast(final String paramString)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        AppListFragment_.super.showToast(paramString);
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
    // Any throwable from the load is passed to the default uncaught handler instead of being lost
    // in the executor.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("id", 0L, "")
    {
      public void execute()
      {
        try
        {
          AppListFragment_.super.fetchApps();
        }
        catch (Throwable localThrowable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  /**
   * Collects the category into a bundle; each build() makes a new fragment sharing these args.
   */
  public static class FragmentBuilder_ extends FragmentBuilder<AppListFragment_.FragmentBuilder_, AppListFragment>
  {
    public AppListFragment build()
    {
      AppListFragment_ localAppListFragment_ = new AppListFragment_();
      localAppListFragment_.setArguments(this.args);
      return localAppListFragment_;
    }

    public AppListFragment_.FragmentBuilder_ setCategory(String paramString)
    {
      this.args.putString("argCategory", paramString);
      return this;
    }
  }
}
