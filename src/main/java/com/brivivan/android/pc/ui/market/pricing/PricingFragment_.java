/*
 * Subclass of PricingFragment that carries out its annotations. It keeps the root view so that
 * view lookups work. After onViewCreated it binds listView and calls setUp. Methods meant for the
 * UI thread are posted to a main-looper Handler, and loadApps is queued on BackgroundExecutor;
 * each then runs the PricingFragment body.
 */
package com.brivivan.android.pc.ui.market.pricing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.costum.android.widget.LoadMoreListView;
import com.brivivan.android.pc.storage.beans.Apps;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PricingFragment_ extends PricingFragment
  implements HasViews, OnViewChangedListener
{
  private Handler handler = new Handler(Looper.getMainLooper());
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  private View rootView;

  private void registerViewChangedListener()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public final View findViewById(int id)
  {
    // Before onCreateView and after onDestroyView there is no root, so lookups return null.
    if (this.rootView == null)
      return null;
    return this.rootView.findViewById(id);
  }

  public static PricingFragment_$FragmentBuilder_ builder()
  {
    return new PricingFragment_$FragmentBuilder_();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // Swaps in this fragment's notifier so the listener registration lands on it, then restores
    // the previous notifier after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    return this.rootView;
  }

  @Override
  public final void onDestroyView()
  {
    // Cleared before super so that nothing finds views belonging to a view being torn down.
    this.rootView = null;
    super.onDestroyView();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged only after the base class has handled the new view.
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // Binds listView from the root before setUp, which uses it.
    this.listView = ((LoadMoreListView)hasViews.findViewById(16908298));
    setUp();
  }

  @Override
  public final void showApps(final Apps apps)
  {
    // Posts even when already on the main thread, so the body runs on a later loop pass rather
    // than inline.
    this.handler.post(new Runnable()
    {
      public void run()
      {
        PricingFragment_.super.showApps(apps);
      }
    });
  }

  @Override
  public final void showToast(final String msg)
  {
    this.handler.post(new Runnable()
    {
      public void run()
      {
        PricingFragment_.super.showToast(msg);
      }
    });
  }

  @Override
  public final void loadInstalledPackages()
  {
    this.handler.post(new Runnable()
    {
      public void run()
      {
        PricingFragment_.super.loadInstalledPackages();
      }
    });
  }

  @Override
  public final void loadApps(final int start, final boolean refresh)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public final void execute()
      {
        try
        {
          PricingFragment_.super.loadApps(start, refresh);
          return;
        }
        catch (Throwable e)
        {
          // super.loadApps already catches Exception, so only other throwables, such as Errors,
          // reach the default handler.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
