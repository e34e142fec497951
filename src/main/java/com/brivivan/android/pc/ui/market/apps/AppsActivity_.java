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

/**
 * Generated subclass; the manifest and intent builders must target this class, not AppsActivity,
 * for extras to be read.
 */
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
   * These keys must match the strings read in refreshTitle and written by the intent builder.
   */
  public static final String EXTRA_CATEGORY = "extraCategory";
  public static final String EXTRA_CATEGORY_NAME = "extraCategoryName";
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  public static AppsActivity_$IntentBuilder_ intent(Context paramContext)
  {
    return new AppsActivity_$IntentBuilder_(paramContext);
  }

  private static AppsActivity_$IntentBuilder_ intent(Fragment paramFragment)
  {
    return new AppsActivity_$IntentBuilder_(paramFragment);
  }

  /**
   * Only rereads the intent extras; no object graph work happens here.
   */
  private void initObjectGraph()
  {
    refreshTitle();
  }

  // Copies the category extras of the current intent into the activity
  private void refreshTitle()
  {
    Bundle localBundle = getIntent().getExtras();
    // Activities started without extras keep their current category and title.
    if (localBundle == null)
      return;
    if (localBundle.containsKey("extraCategory"))
      this.category = localBundle.getString("extraCategory");
    if (localBundle.containsKey("extraCategoryName"))
      this.title = localBundle.getString("extraCategoryName");
  }

  @Override
  public final boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    int i = android.os.Build.VERSION.SDK_INT;
    // The explicit back handling applies only to SDK levels below 5 and only to the first press of
    // key code 4; on newer platforms the framework does this itself.
    if ((i < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
    {
      onBackPressed();
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // The previous notifier is swapped out and restored so views set during super.onCreate notify
    // this activity's listeners.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    // Extras are read before super.onCreate so the fields are set before the base activity uses
    // them.
    refreshTitle();
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  /**
   * Each setContentView overload notifies listeners so view fields are bound after every layout
   * change.
   */
  @Override
  public final void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  /**
   * A new intent replaces category and title; extras missing from the new intent leave the old
   * values.
   */
  @Override
  public final void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    refreshTitle();
  }
}
