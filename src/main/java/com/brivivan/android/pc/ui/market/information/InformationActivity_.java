/*
 * Subclass of InformationActivity that adds view-change notification and intent factories.
 * onCreate runs the parent setup with this instance's notifier installed, then sets the
 * activity_information layout. Every setContentView overload notifies listeners once the content
 * is in place. Static intent() methods return a builder for starting this screen.
 */
package com.brivivan.android.pc.ui.market.information;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InformationActivity_ extends InformationActivity
  {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return InformationActivity_.this.findViewById(id);
        }
    };

  /**
   * Holds the listeners registered while this notifier is the current one, and calls them with
   * viewFinder_.
   */
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // Installing this notifier before super.onCreate makes listeners registered during the
    // parent's setup and injection attach here; restoring the previous notifier afterwards leaves
    // the shared one unchanged.
    OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(old);
    // The layout is set only after the parent's onCreate returns, so this override of
    // setContentView fires the notification.
    setContentView(com.brivivan.android.pc.R.layout.activity_information);
  }

  private static void init()
  {
  }

  @Override
  public final void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View view)
  {
    super.setContentView(view);
    this.viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  public static InformationActivity_$IntentBuilder_ intent(Context context)
  {
    return new InformationActivity_$IntentBuilder_(context);
  }

  private static InformationActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new InformationActivity_$IntentBuilder_(fragment);
  }

  private static InformationActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new InformationActivity_$IntentBuilder_(fragment);
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Before API 5 the back key is not routed to onBackPressed() by the framework
    if ((android.os.Build.VERSION.SDK_INT < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
}
