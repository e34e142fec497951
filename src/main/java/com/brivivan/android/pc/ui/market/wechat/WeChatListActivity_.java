/*
 * Adds to WeChatListActivity the application lookup, view binding and thread switching it relies
 * on. onCreate sets the application field, runs the superclass under this class's view-change
 * notifier, then sets the layout. Each setContentView call tells the notifier, which calls
 * onViewChanged to bind the pager and tab strip and then initViewPager. postToUi and the two
 * import-message methods are re-sent to the main thread through a Handler, while fetchData and
 * loadWeChatEmojis run the superclass work on BackgroundExecutor.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;
import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.EmojiImportResultEvent;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeChatListActivity_
  extends WeChatListActivity
  implements OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls the
   * posting methods.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());
  private final HasViews viewFinder_ = new HasViews() {
    @Override
    public View findViewById(int id) {
      return WeChatListActivity_.this.findViewById(id);
    }
  };

  public void onCreate(Bundle savedInstanceState)
  {
    // Makes this activity's notifier the static current one, so the registration below and any
    // made during super.onCreate attach to it; the previous notifier is put back right after.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Set before super.onCreate so the superclass can already use the application object while it
    // is created.
    this.application = MyApplication_.getInstance();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after super.onCreate returns, so onViewChanged and initViewPager see a fully created
    // superclass.
    setContentView(2130903158);
  }

  private void initApplication()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.application = MyApplication_.getInstance();
  }

  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Every content change re-runs onViewChanged, so the pager and tab strip fields refer to views
    // of the current layout.
    this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
  }

  public void setContentView(View view, ViewGroup.LayoutParams layoutParams)
  {
    super.setContentView(view, layoutParams);
    this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
  }

  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
  }

  public static WeChatListActivity_$IntentBuilder_ intentBuilder(Context context)
  {
    return new WeChatListActivity_$IntentBuilder_(context);
  }

  private static WeChatListActivity_$IntentBuilder_ intentBuilder(Fragment fragment)
  {
    return new WeChatListActivity_$IntentBuilder_(fragment);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if ((android.os.Build.VERSION.SDK_INT < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Both fields are filled before initViewPager is called; an id absent from the layout yields
    // null here.
    this.viewPager = ((ViewPager)hasViews.findViewById(2131296411));
    this.tabStrip = ((PagerSlidingTabStrip)hasViews.findViewById(2131296410));
    initViewPager();
  }

  @Override
  @Subscribe
  public final void onEmojiImportResultEvent(EmojiImportResultEvent event)
  {
    super.onEmojiImportResultEvent(event);
  }

  @Override
  public final void postToUi(final String value)
  {
    // post always queues the call, so even on the UI thread the superclass method runs later, not
    // inside this call.
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        WeChatListActivity_.super.postToUi(value);
      }
    });
  }

  @Override
  public final void showImportMessage(final String message)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        WeChatListActivity_.super.showImportMessage(message);
      }
    });
  }

  @Override
  public final void showImportError(final String message)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        WeChatListActivity_.super.showImportError(message);
      }
    });
  }

  @Override
  public final void fetchData(final String value)
  {
    // The superclass fetch runs on a BackgroundExecutor thread while this method returns at once;
    // any throwable goes to the default uncaught exception handler along with that thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public void execute()
      {
        try
        {
          WeChatListActivity_.super.fetchData(value);
          return;
        }
        catch (Throwable throwable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
      }
    });
  }

  @Override
  public final void loadWeChatEmojis(final String path)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      @Override
      public void execute()
      {
        try
        {
          WeChatListActivity_.super.loadWeChatEmojis(path);
        }
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
