/*
 * Wraps WeChatListActivity to fill in its application, views and threading. onCreate routes
 * view-listener registration to this activity's own notifier while the base onCreate runs, then
 * sets the layout. Each setContentView variant notifies that notifier, which calls onViewChanged
 * to bind the pager and tab strip and then run initViews. showImportMessage and showImportError
 * hand the base methods to the main thread, loadWeChatEmojis hands its base method to a background
 * executor, and IntentBuilder_ starts the activity from a Context or a Fragment.
 */
package com.brivivan.android.pc.ui.market.wechatlist;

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
import com.brivivan.android.pc.otto.EmojiImportResultEvent;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeChatListActivity_ extends WeChatListActivity
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return WeChatListActivity_.this.findViewById(id);
        }
    };

  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so runnables posted here run on the UI thread whatever thread posts
   * them.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  public static WeChatListActivity_.IntentBuilder_ intent(Context context)
  {
    return new WeChatListActivity_.IntentBuilder_(context);
  }

  private static WeChatListActivity_.IntentBuilder_ intentForFragment(Fragment fragment) {
      return new WeChatListActivity_.IntentBuilder_(fragment);
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
      // Devices before API 5 do not dispatch back presses to onBackPressed
      if ((android.os.Build.VERSION.SDK_INT < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
          onBackPressed();
      }
      // Back presses still reach the default key handling after onBackPressed.
      return super.onKeyDown(keyCode, event);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // replaceNotifier returns the notifier it displaces, so registrations made during
    // super.onCreate land on this activity's notifier until the old one is restored below.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Set before super.onCreate so the base onCreate can already use the application.
    this.application = MyApplication_.getInstance();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after the old notifier is restored; this triggers notifyViewChanged and hence
    // onViewChanged.
    setContentView(2130903186);
  }

  @Override
  public final void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    this.notifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.notifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View view)
  {
    super.setContentView(view);
    this.notifier.notifyViewChanged(viewFinder_);
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<WeChatListActivity_.IntentBuilder_>
  {
    private Fragment fragment;

    public IntentBuilder_(Context context)
    {
      super(context, WeChatListActivity_.class);
    }

      public IntentBuilder_(Fragment fragment) {
          super(fragment.getActivity(), WeChatListActivity_.class);
          this.fragment = fragment;
      }

    @Override
    public final void startForResult(int requestCode)
    {
      // fragment is set only by the Fragment constructor, so the result then goes back to that
      // fragment rather than to the activity.
      if (this.fragment != null)
        this.fragment.startActivityForResult(this.intent, requestCode);
      else
        super.startForResult(requestCode);
    }
  }

  private void init() {
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      this.application = MyApplication_.getInstance();
  }

  @Override
  public final void onViewChanged(HasViews views) {
      // Both fields are assigned before initViews, which depends on them.
      this.viewPager = ((ViewPager)views.findViewById(2131296436));
      this.tabStrip = ((PagerSlidingTabStrip)views.findViewById(2131296384));
      initViews();
  }

  @Override
  @Subscribe
    public final void onEmojiImportResultEvent(EmojiImportResultEvent event) {
        super.onEmojiImportResultEvent(event);
    }

  @Override
  public final void showImportMessage(final String message) {
      // Returns at once and the base method runs later on the main thread, so a caller on a
      // background thread can report results.
      this.handler.post(new Runnable() {
          public void run() {
              WeChatListActivity_.super.showImportMessage(message);
          }
      });
  }

  @Override
  public final void showImportError(final String message) {
      this.handler.post(new Runnable() {
          public void run() {
              WeChatListActivity_.super.showImportError(message);
          }
      });
  }

  @Override
  public final void loadWeChatEmojis(final String path) {
      // Returns before loading finishes, and the base method runs off the calling thread.
      BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
          @Override
          public final void execute() {
              try {
                  WeChatListActivity_.super.loadWeChatEmojis(path);
              } catch (Throwable e) {
                  // Any throwable from the load goes to the default uncaught-exception handler
                  // instead of ending inside the executor's task.
                  Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
              }
          }
      });
  }
}
