/*
 * Subclass of MainActivity that adds setup, view binding and thread dispatch around the base
 * activity's logic. onCreate first swaps in its own notifier, sets commonPrefs and app and
 * registers itself, then runs the base onCreate. It then restores the previous notifier and sets
 * the layout. Each setContentView overload then fires onViewChanged, which binds tabStrip and
 * viewPager. showToast is posted to the main thread, and each worker override runs its base method
 * on the BackgroundExecutor through background.
 */
package com.brivivan.android.pc.ui.market;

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
import com.brivivan.android.pc.pref.CommonPrefs_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_
  extends MainActivity
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return MainActivity_.this.findViewById(id);
        }
    };

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private Handler handler_;

  public MainActivity_() {
    // Built on the main looper, so toasts posted from pool threads still run on the UI thread.
    handler_ = new Handler(Looper.getMainLooper());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap covers only init_ and super.onCreate, so listeners registered in that span land on
    // this activity's notifier; restoring afterwards keeps later registrations elsewhere from
    // being captured.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Although the notifier was already restored, setContentView calls onViewChangedNotifier_
    // directly, so onViewChanged still runs for this layout.
    setContentView(R.layout.activity_main);
  }

  private void init_() {
    // Fields must be set before super.onCreate, because the base onCreate reads them.
    commonPrefs = new CommonPrefs_(this);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    app = MyApplication_.getInstance();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(viewFinder_);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(viewFinder_);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(viewFinder_);
  }

  public static MainActivity_$IntentBuilder_ intent(Context context) {
    return new MainActivity_$IntentBuilder_(context);
  }

  public static MainActivity_$IntentBuilder_ intent(Fragment supportFragment) {
    return new MainActivity_$IntentBuilder_(supportFragment);
  }

  @Override
  public boolean onKeyDown(int i, KeyEvent keyEvent) {
    // Below SDK level 5 a first press of key code 4, the back key, is turned into onBackPressed;
    // later levels do this in the framework.
    if (android.os.Build.VERSION.SDK_INT < 5)
      if ((i == 4) && (keyEvent.getRepeatCount() == 0)) {
        onBackPressed();
      }
    return super.onKeyDown(i, keyEvent);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // A layout without one of these ids leaves that field null, and initViewPager then runs with
    // it.
    tabStrip = ((PagerSlidingTabStrip)hasViews.findViewById(R.id.tabStrip));
    viewPager = ((ViewPager)hasViews.findViewById(R.id.view_pager));
    // Runs once the views are bound: the pager, its tabs and the page listener.
    initViewPager();
  }

  @Override
  void showToast(final String text) {
    // Posting lets background tasks ask for a toast; the text shows later, on the main thread.
    handler_.post(new Runnable() {
      @Override
      public void run() {
        MainActivity_.super.showToast(text);
      }
    });
  }

  /**
   * Runs the base method off the main thread; an exception is handed to the default uncaught
   * handler instead of being lost inside the executor.
   */
  private static void background(final Runnable body) {
    // Zero delay, so the task is queued to run at once.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          body.run();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * Each of these overrides returns immediately and the base work finishes later on a pool thread,
   * so callers get no result on return and the base code must not touch views directly.
   */
  @Override
  void clearOldViewStats() {
    background(new Runnable() { public void run() { MainActivity_.super.clearOldViewStats(); } });
  }

  @Override
  void reportAnalytics() {
    background(new Runnable() { public void run() { MainActivity_.super.reportAnalytics(); } });
  }

  @Override
  public void loadDownloads() {
    background(new Runnable() { public void run() { MainActivity_.super.loadDownloads(); } });
  }

  @Override
  public void loadUpdateApps() {
    background(new Runnable() { public void run() { MainActivity_.super.loadUpdateApps(); } });
  }

  @Override
  public void computeAppMd5s() {
    background(new Runnable() { public void run() { MainActivity_.super.computeAppMd5s(); } });
  }

  @Override
  public void syncDownloads() {
    background(new Runnable() { public void run() { MainActivity_.super.syncDownloads(); } });
  }

  @Override
  void checkLogin() {
    background(new Runnable() { public void run() { MainActivity_.super.checkLogin(); } });
  }

  @Override
  void loadCollectEmotions() {
    background(new Runnable() { public void run() { MainActivity_.super.loadCollectEmotions(); } });
  }
}
