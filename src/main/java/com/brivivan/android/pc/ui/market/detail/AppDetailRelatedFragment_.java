/*
 * Extends AppDetailRelatedFragment with view binding, listener wiring and thread switching.
 * onCreate registers the fragment on its own notifier and sets application before the superclass's
 * onCreate runs. onCreateView keeps the root view so findViewById can search it. onViewCreated
 * fires the notifier, which calls onViewChanged to look up each view field, attach the two "more"
 * click handlers and call initialize. The show methods post their superclass bodies to the main
 * looper, while the fetch methods run theirs on BackgroundExecutor.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.ArticlesResult;
import com.brivivan.android.pc.storage.beans.GiftsResult;
import com.brivivan.android.pc.storage.beans.Recommend;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppDetailRelatedFragment_
  extends AppDetailRelatedFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * Root view returned by the superclass's onCreateView. It is null before the view is created and
   * after onDestroyView, and findViewById returns null during those times.
   */
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so each show call runs its superclass body on the main thread
   * whichever thread calls it. That body runs on a later loop pass, not before the show method
   * returns.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());

  public final void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier currentNotifier = this.onViewChangedNotifier_;
    // Register this fragment on its own notifier while the superclass is created, then restore the previous one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(currentNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    // Set before super.onCreate so the superclass can already use application inside its own
    // onCreate.
    this.application = MyApplication_.getInstance();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  /**
   * Searches only the kept content view, so the lookups in onViewChanged resolve against this
   * fragment's own layout.
   */
  public final View findViewById(int id)
  {
    if (this.contentView_ == null)
      return null;
    return this.contentView_.findViewById(id);
  }

  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return this.contentView_;
  }

  public final void onDestroyView()
  {
    // Cleared before super.onDestroyView so the old view hierarchy is no longer referenced here
    // and later lookups return null.
    this.contentView_ = null;
    super.onDestroyView();
  }

  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Runs after the superclass so onViewChanged binds fields and calls initialize only once the view
    // exists.
    this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  /**
   * Entry point for creating the fragment with arguments. The builder produces an
   * AppDetailRelatedFragment_, not the plain superclass.
   */
  public static AppDetailRelatedFragment_$FragmentBuilder_ builder()
  {
    return new AppDetailRelatedFragment_$FragmentBuilder_();
  }

  public final void onViewChanged(HasViews hasViews)
  {
    // An id absent from the layout leaves its field null. Only the two "more" layouts are
    // null-checked below before listeners are attached.
    this.recommendEmptyText = ((TextView)hasViews.findViewById(R.id.recommendEmptyText));
    this.giftContainer = ((LinearLayout)hasViews.findViewById(R.id.giftContainer));
    this.articleList = ((LinearLayout)hasViews.findViewById(R.id.articleList));
    this.giftList = ((LinearLayout)hasViews.findViewById(R.id.giftList));
    this.articleContainer = ((LinearLayout)hasViews.findViewById(R.id.articleContainer));
    this.recommendRowOne = ((LinearLayout)hasViews.findViewById(R.id.recommendRowOne));
    this.giftMoreLayout = ((LinearLayout)hasViews.findViewById(R.id.giftMoreLayout));
    this.recommendRowTwo = ((LinearLayout)hasViews.findViewById(R.id.recommendRowTwo));
    this.articleTitleText = ((TextView)hasViews.findViewById(R.id.articleTitleText));
    this.articleMoreLayout = ((LinearLayout)hasViews.findViewById(R.id.articleMoreLayout));
    this.recommendRowThree = ((LinearLayout)hasViews.findViewById(R.id.recommendRowThree));
    this.recommendContainer = ((LinearLayout)hasViews.findViewById(R.id.recommendContainer));
    if (this.giftMoreLayout != null)
      this.giftMoreLayout.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          AppDetailRelatedFragment_.this.openGiftList();
        }
      });
    if (this.articleMoreLayout != null)
      this.articleMoreLayout.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          AppDetailRelatedFragment_.this.openArticleList();
        }
      });
    // Called last so initialize sees every field already bound and both listeners in place.
    initialize();
  }

  /**
   * Returns at once. recommend is captured and handed to the superclass body on the main thread.
   */
  public final void showRecommend(final Recommend recommend)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        AppDetailRelatedFragment_.super.showRecommend(recommend);
      }
    });
  }

  public final void showArticles(final ArticlesResult articlesResult)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        AppDetailRelatedFragment_.super.showArticles(articlesResult);
      }
    });
  }

  public final void showGifts(final GiftsResult giftsResult)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        AppDetailRelatedFragment_.super.showGifts(giftsResult);
      }
    });
  }

  /**
   * Runs the superclass fetch on BackgroundExecutor with a delay of 0, so it starts at once off
   * the calling thread, and the caller does not wait for it.
   */
  public final void fetchArticles(final App app)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public final void execute()
      {
        try
        {
          AppDetailRelatedFragment_.super.fetchArticles(app);
          return;
        }
        catch (Throwable throwable)
        {
          // Failures go to the default uncaught-exception handler instead of vanishing inside the
          // executor task. What happens next depends on that handler.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
      }
    });
  }

  /**
   * Same background pattern as fetchArticles, applied to the gift fetch.
   */
  public final void fetchGifts(final App app)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public final void execute()
      {
        try
        {
          AppDetailRelatedFragment_.super.fetchGifts(app);
          return;
        }
        catch (Throwable throwable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
      }
    });
  }
}
