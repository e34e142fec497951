package com.brivivan.android.pc.ui.market.category;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.storage.beans.AppCategoryResult;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppCategoryFragment_ extends AppCategoryFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * Must match the key used by FragmentBuilder_.withFrom.
   */
  public static final String EXTRA_FROM = "extraFrom";
  private View rootView;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  public static AppCategoryFragment_$FragmentBuilder_ builder()
  {
    return new AppCategoryFragment_$FragmentBuilder_();
  }

  private void loadFromArguments()
  {
    Bundle localBundle = getArguments();
    // Leaves "from" unchanged when the argument is absent.
    if (localBundle != null && localBundle.containsKey("extraFrom"))
      this.from = localBundle.getString("extraFrom");
  }

  private void init_()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    loadFromArguments();
  }

  public View findViewById(int paramInt)
  {
    if (this.rootView == null)
      return null;
    return this.rootView.findViewById(paramInt);
  }

  /**
   * Swaps in this fragment's notifier only around super.onCreate, then restores the previous one
   * so other components keep theirs.
   */
  public void onCreate(Bundle paramBundle)
  {
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    loadFromArguments();
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    return this.rootView;
  }

  /**
   * Clears the view references so late UI-thread tasks see null views, which showCategories
   * checks for.
   */
  public void onDestroyView()
  {
    super.onDestroyView();
    this.rootView = null;
    this.recyclerView = null;
    this.swipeRefreshLayout = null;
  }

  /**
   * The view lookups in onViewChanged depend on rootView, which is set in onCreateView before this
   * runs.
   */
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  public void onViewChanged(HasViews paramHasViews)
  {
    this.recyclerView = ((RecyclerView)paramHasViews.findViewById(com.brivivan.android.pc.R.id.recyclerView));
    this.swipeRefreshLayout = ((SwipeRefreshLayout)paramHasViews.findViewById(com.brivivan.android.pc.R.id.swipeRefreshLayout));
    // Runs each time the view is recreated, so the adapter and listeners are rebuilt with it.
    loadIfVisible();
  }

  void fetchCategories()
  {
    // Queued with an empty id and serial and no delay. Uncaught throwables are passed to the
    // default uncaught-exception handler.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public void execute()
      {
        try
        {
          AppCategoryFragment_.super.fetchCategories();
        }
        catch (Throwable localThrowable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  public void showCategories(final AppCategoryResult paramAppCategoryResult)
  {
    // Posts with no delay, even when already on the UI thread.
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        AppCategoryFragment_.super.showCategories(paramAppCategoryResult);
      }
    }, 0L);
  }

  public void showToast(final String paramString)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        AppCategoryFragment_.super.showToast(paramString);
      }
    }, 0L);
  }
}
