/*
 * Subclass of AppUnInstallActivity that supplies the application object, binds the list view once
 * a layout is set, and moves two superclass methods onto other threads. onCreate installs its own
 * view-change notifier while the superclass runs, then sets the layout. That fires onViewChanged,
 * which finds appListView and starts loadInstalledPackages on a BackgroundExecutor thread.
 * updateAdapter posts the superclass version to the main looper, so it may be called from any
 * thread. Package-removal events received through the Subscribe method go straight to the
 * superclass.
 */
package com.brivivan.android.pc.ui.market.appuninstall;

import com.brivivan.android.pc.R;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.otto.AppPackageRemoveEvent;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppUnInstallActivity_
  extends AppUnInstallActivity
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppUnInstallActivity_.this.findViewById(id);
        }
    };

  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so every Runnable posted here runs on the UI thread whatever thread
   * posts it.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The static notifier is swapped for this activity's own before registering, so the listener
    // lands on this activity's notifier; the previous one is put back once super.onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Set before super.onCreate so the application object is already available while the
    // superclass creates itself.
    this.myApplication = MyApplication_.getInstance();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here fires notifyViewChanged, which calls onViewChanged, so the list is
    // bound and package loading begins at the end of each onCreate.
    setContentView(R.layout.activity_app_uninstall);
  }

  private void getObjectGraph()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.myApplication = MyApplication_.getInstance();
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Every setContentView overload notifies, so any later layout change rebinds appListView and
    // starts another package load.
    this.notifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.notifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.notifier.notifyViewChanged(viewFinder_);
  }

  public static AppUnInstallActivity_$IntentBuilder_ intent(Context context) {
    return new AppUnInstallActivity_$IntentBuilder_(context);
  }

  private static AppUnInstallActivity_$IntentBuilder_ intent(Fragment fragment) {
    return new AppUnInstallActivity_$IntentBuilder_(fragment);
  }

  private static AppUnInstallActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new AppUnInstallActivity_$IntentBuilder_(supportFragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // keyCode 4 is KeyEvent.KEYCODE_BACK; only below SDK 5 is a first, non-repeated press sent to
    // onBackPressed, and the superclass still gets the event afterwards.
    if ((android.os.Build.VERSION.SDK_INT < 5) && 
      (keyCode == 4) && 
      (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The cast throws ClassCastException if the layout's appListView is not a ListView, and
    // findViewById gives null if the layout has no such id.
    this.appListView = ((ListView)hasViews.findViewById(R.id.appListView));
    loadInstalledPackages();
  }

  @Override
  @Subscribe
  public void onAppPackageRemoveEvent(AppPackageRemoveEvent removeEvent)
  {
    super.onAppPackageRemoveEvent(removeEvent);
  }

  @Override
  public void updateAdapter() {
    // The call returns at once; the superclass update runs later, in order with other main-thread
    // messages.
    this.handler.post(new Runnable() {
      @Override
      public void run() {
        AppUnInstallActivity_.super.updateAdapter();
      }
    });
  }

  @Override
  public void loadInstalledPackages() {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          // The superclass load runs on the executor thread, so it must not touch views directly.
          AppUnInstallActivity_.super.loadInstalledPackages(); } catch (Throwable e) {
          // Any error from the load, including an Error, is handed to the default uncaught handler
          // instead of ending silently on the worker thread.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
