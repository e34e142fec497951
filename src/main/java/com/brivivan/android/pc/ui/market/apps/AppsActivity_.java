/*
 * Extends AppsActivity with the generated wiring. It fills the category and title fields from the
 * launch intent's extras, and after each setContentView it notifies registered view listeners so
 * they can look up views. onCreate makes this activity's notifier current while super.onCreate
 * runs, so listener registrations made then attach to it, and restores the previous notifier
 * afterwards. The static intent() helpers return the matching intent builder.
 */
package com.brivivan.android.pc.ui.market.apps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppsActivity_ extends AppsActivity
  {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppsActivity_.this.findViewById(id);
        }
    };

  /**
   * These keys must match the ones the intent builder writes in category() and categoryName().
   */
  public static final String EXTRA_CATEGORY = "extraCategory";
  public static final String EXTRA_CATEGORY_NAME = "extraCategoryName";
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  public static AppsActivity_$IntentBuilder_ intent(Context context)
  {
    return new AppsActivity_$IntentBuilder_(context);
  }

  private static AppsActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new AppsActivity_$IntentBuilder_(fragment);
  }

  private void initObjectGraph()
  {
    refreshTitle();
  }

  // Copies the category extras of the current intent into the activity
  private void refreshTitle()
  {
    // Missing extras leave category and title unchanged. An absent key is skipped as well, so an
    // earlier value survives.
    Bundle extras = getIntent().getExtras();
    if (extras == null)
      return;
    if (extras.containsKey("extraCategory"))
      this.category = extras.getString("extraCategory");
    if (extras.containsKey("extraCategoryName"))
      this.title = extras.getString("extraCategoryName");
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event)
  {
    int i = android.os.Build.VERSION.SDK_INT;
    // Key code 4 is the back key. Only on API levels below 5 is it routed to onBackPressed by
    // hand, and only on the first press, since repeats are ignored.
    if ((i < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
    {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    // Reading the extras before super.onCreate means category and title are already set when the
    // superclass's onCreate runs.
    refreshTitle();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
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

  @Override
  public final void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    // Re-reading after setIntent keeps category and title in step with the intent the activity now
    // holds.
    refreshTitle();
  }
}
