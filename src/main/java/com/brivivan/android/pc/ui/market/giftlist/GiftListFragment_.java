/*
 * Extends GiftListFragment so its views are looked up once the fragment's view exists, UI
 * callbacks run on the main thread and page fetches run in the background. onCreate registers this
 * fragment with its own OnViewChangedNotifier, and onCreateView keeps the inflated root.
 * onViewCreated then fires the notifier, which calls onViewChanged to bind listView and
 * loadingText and then call setup(). onGiftsLoaded and showToast post to the main-looper handler,
 * fetchPage hands its work to BackgroundExecutor, and FragmentBuilder_ creates instances carrying
 * its arguments.
 */
package com.brivivan.android.pc.ui.market.giftlist;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.costum.android.widget.LoadMoreListView;
import com.brivivan.android.pc.storage.beans.Gift;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GiftListFragment_
  extends GiftListFragment
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so posted runnables run on the UI thread whatever thread calls
   * onGiftsLoaded or showToast.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  private View rootView;

  public GiftListFragment_()
  {
  }

  /**
   * Entry point for creating the fragment: set arguments on the returned builder, then call
   * build().
   */
  public static GiftListFragment_.FragmentBuilder_ loadInitialData()
  {
    return new GiftListFragment_.FragmentBuilder_();
  }

  public final void onViewChanged(HasViews paramHasViews)
  {
    // Runs from onViewCreated, so setup() in the base class can rely on both fields being set;
    // either is null if the inflated layout has no view with that id.
    this.listView = ((LoadMoreListView)paramHasViews.findViewById(android.R.id.list));
    this.loadingText = ((TextView)paramHasViews.findViewById(2131296506));
    setup();
  }

  public final void onGiftsLoaded(final List<Gift> paramList, final int paramInt)
  {
    // Posting defers the base call even when already on the main thread, so it runs after the
    // current message finishes rather than inline.
    this.handler.post(new Runnable()
    {
      public void run()
      {
        GiftListFragment_.super.onGiftsLoaded(paramList, paramInt);
      }
    });
  }

  public final void showToast(final String paramString)
  {
    this.handler.post(new Runnable()
    {
      public void run()
      {
        GiftListFragment_.super.showToast(paramString);
      }
    });
  }

  public final void fetchPage(final int paramInt)
  {
    // The base fetchPage runs off the UI thread. Any Throwable is handed to the default uncaught
    // handler rather than lost inside the executor.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public final void execute()
      {
        try
        {
          GiftListFragment_.super.fetchPage(paramInt);
          return;
        }
        catch (Throwable localThrowable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  /**
   * Lookups go through the root saved in onCreateView, so they return null before the view exists
   * or after onDestroyView clears it.
   */
  public final View findViewById(int paramInt)
  {
    if (this.rootView == null)
      return null;
    return this.rootView.findViewById(paramInt);
  }

  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    return this.rootView;
  }

  public final void onCreate(Bundle paramBundle)
  {
    // Swaps in this fragment's notifier so the static register call attaches the listener to it
    // and not to whichever notifier was current; the previous one is restored after
    // super.onCreate.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  public final void onDestroyView()
  {
    // Cleared before super so findViewById stops returning views from the destroyed hierarchy.
    this.rootView = null;
    super.onDestroyView();
  }

  private void registerListener()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public final void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // Fires after super.onViewCreated, so onViewChanged and setup() run once rootView already
    // holds the new view.
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  public static class FragmentBuilder_ extends FragmentBuilder<GiftListFragment_.FragmentBuilder_, GiftListFragment>
  {
    public final GiftListFragment build()
    {
      // Builds this subclass and not the plain base class, so the thread handling and view binding
      // above apply; args holds whatever was set on the builder.
      GiftListFragment_ localGiftListFragment_ = new GiftListFragment_();
      localGiftListFragment_.setArguments(this.args);
      return localGiftListFragment_;
    }
  }
}
