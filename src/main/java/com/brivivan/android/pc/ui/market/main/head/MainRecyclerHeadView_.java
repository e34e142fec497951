/*
 * Subclass that inflates the header layout, binds the six views and routes button clicks to
 * handleClick. It also moves showBanners onto the UI thread and loadBanners onto a background
 * executor. Construction registers this view with its own notifier, and onFinishInflate triggers
 * the binding. build(Context) is the public way to create one in code.
 */
package com.brivivan.android.pc.ui.market.main.head;

import android.content.Context;
import com.brivivan.android.pc.R;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.brivivan.android.pc.storage.beans.BannerResult;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainRecyclerHeadView_ extends MainRecyclerHeadView
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return MainRecyclerHeadView_.this.findViewById(id);
        }
    };

  private boolean initialized_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Private, so code creation goes through build, which also inflates and binds.
   */
  private MainRecyclerHeadView_(Context context)
  {
    super(context);
    init_();
  }

  public MainRecyclerHeadView_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init_();
  }

  private void init_()
  {
    // Swaps the global notifier in only for the register call, then puts the previous one back so
    // other objects under construction are unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public static MainRecyclerHeadView build(Context context)
  {
    MainRecyclerHeadView_ instance = new MainRecyclerHeadView_(context);
    instance.onFinishInflate();
    return instance;
  }

  private static MainRecyclerHeadView build(Context context, AttributeSet attrs)
  {
    MainRecyclerHeadView_ instance = new MainRecyclerHeadView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public void onFinishInflate()
  {
    // Inflates and binds only once, whether onFinishInflate comes from build or from the
    // framework.
    if (!initialized_)
    {
      initialized_ = true;
      inflate(getContext(), 2130903210, this);
      onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  public void onViewChanged(HasViews hasViews)
  {
    // Field names differ from the ids: rankingView comes from R.id.ranking, and gameView comes
    // from R.id.super_play. These are the ids handleClick tests.
    rankingView = ((TextView)hasViews.findViewById(R.id.ranking));
    categoriesView = ((TextView)hasViews.findViewById(R.id.categories));
    necessaryView = ((TextView)hasViews.findViewById(R.id.necessary));
    giftView = ((TextView)hasViews.findViewById(R.id.gift));
    gameView = ((TextView)hasViews.findViewById(R.id.super_play));
    // The banner element is expected to be a HeadViewBanner (or its subclass), or this cast throws
    // ClassCastException.
    banner = ((HeadViewBanner)hasViews.findViewById(R.id.banner));
    // Null checks only skip wiring a listener for a missing view. init still calls methods on
    // giftView, gameView and necessaryView without checks.
    if (rankingView != null) {
      rankingView.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                handleClick(v);
            }
      });
    }
    if (categoriesView != null) {
        categoriesView.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                handleClick(v);
            }
        });
    }
    if (necessaryView != null) {
        necessaryView.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                handleClick(v);
            }
        });
    }
    if (giftView != null) {
        giftView.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                handleClick(v);
            }
        });
    }
    if (gameView != null) {
        gameView.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                handleClick(v);
            }
        });
    }
  }

  void showBanners(final BannerResult bannerResult)
  {
    // Posts with no delay to the main thread. Calling super runs the real method; calling this
    // override again would just post again.
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        MainRecyclerHeadView_.super.showBanners(bannerResult);
      }
    }, 0L);
  }

  public void loadBanners()
  {
    // Runs the superclass fetch on a background executor thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public void execute()
      {
        try
        {
          // The showBanners call inside goes through this class's override, so the result is
          // handed back to the UI thread.
          MainRecyclerHeadView_.super.loadBanners();
          return;
        }
        catch (Throwable e)
        {
          // Throwables go to the default uncaught handler, as if this thread had thrown them
          // uncaught.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
