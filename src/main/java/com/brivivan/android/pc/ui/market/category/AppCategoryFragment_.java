/*
 * Annotation-generated subclass that carries out AppCategoryFragment's annotations. onCreate reads
 * from out of the arguments. onCreateView keeps the root view, so findViewById works.
 * onViewCreated fires the notifier, which calls onViewChanged to bind the views and then run
 * loadIfVisible. onDestroyView clears those views again. fetchCategories runs on a background
 * executor, while showCategories and showToast are posted to the UI thread.
 */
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
   * Must equal the key that the builder's withFrom writes.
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
    Bundle args = getArguments();
    if (args != null && args.containsKey("extraFrom"))
      this.from = args.getString("extraFrom");
  }

  private void init_()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    loadFromArguments();
  }

  public View findViewById(int id)
  {
    // Returns null before onCreateView and after onDestroyView.
    if (this.rootView == null)
      return null;
    return this.rootView.findViewById(id);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    // Makes this fragment's notifier current just long enough to register the fragment, then
    // restores the one that was current before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    loadFromArguments();
    // Reading the arguments before super.onCreate means from is set before any later lifecycle
    // step uses it.
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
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

  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Runs after super has finished, when rootView is set, so the lookups in onViewChanged find
    // real views.
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  public void onViewChanged(HasViews hasViews)
  {
    this.recyclerView = ((RecyclerView)hasViews.findViewById(com.brivivan.android.pc.R.id.recyclerView));
    this.swipeRefreshLayout = ((SwipeRefreshLayout)hasViews.findViewById(com.brivivan.android.pc.R.id.swipeRefreshLayout));
    // The views must be assigned before loadIfVisible, which configures them.
    loadIfVisible();
  }

  void fetchCategories()
  {
    // Runs the base fetch off the main thread. Any throwable goes to the default uncaught handler
    // rather than disappearing inside the executor.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public void execute()
      {
        try
        {
          AppCategoryFragment_.super.fetchCategories();
        }
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  public void showCategories(final AppCategoryResult result)
  {
    // The posted task may run after the view is destroyed, which is why the base method checks for
    // null views.
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        AppCategoryFragment_.super.showCategories(result);
      }
    }, 0L);
  }

  public void showToast(final String text)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        AppCategoryFragment_.super.showToast(text);
      }
    }, 0L);
  }
}
