/*
 * Subclass of AppDetailActivity that fills the activity's fields from intent extras and notifies
 * view listeners when content is set. onCreate reads the extras before the parent's onCreate,
 * which uses them to pick and set up a fragment. Each setContentView variant then tells the
 * view-change notifier. setIntent reads extras again, so a new intent updates the fields.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppDetailActivity_ extends AppDetailActivity
  {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppDetailActivity_.this.findViewById(id);
        }
    };

  /**
   * These keys must match the ones the intent builder writes.
   */
  public static final String EXTRA_PACKAGE_NAME = "extraPackageName";
  public static final String EXTRA_IS_PRICING = "extraIsPricing";
  public static final String EXTRA_FROM = "extraFrom";
  public static final String EXTRA_APP_NAME = "extraAppName";
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  public static AppDetailActivity_$IntentBuilder_ intent(Context context)
  {
    return new AppDetailActivity_$IntentBuilder_(context);
  }

  private static AppDetailActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new AppDetailActivity_$IntentBuilder_(fragment);
  }

  /**
   * A field is overwritten only when its key is present, so missing extras keep the defaults. For
   * example, no extraAppName leaves the default title. getExtras is null for an intent without
   * extras, and then every field keeps its default.
   */
  private void injectExtras()
  {
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      if (extras.containsKey("extraIsPricing"))
        this.isPricing = extras.getBoolean("extraIsPricing");
      if (extras.containsKey("extraFrom"))
        this.from = extras.getString("extraFrom");
      if (extras.containsKey("extraPackageName"))
        this.packageName = extras.getString("extraPackageName");
      if (extras.containsKey("extraAppName"))
        this.syncTitle = extras.getString("extraAppName");
    }
  }

  private void init()
  {
    injectExtras();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // This activity's notifier is active while the parent's onCreate runs, and the previous one is
    // restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    // Must come before super.onCreate, because AppDetailActivity.onCreate reads isPricing,
    // packageName and from to choose and build its fragment.
    injectExtras();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(2130903100);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // keyCode 4 is KeyEvent.KEYCODE_BACK. Below API level 5, a first, non-repeated back press is
    // sent to onBackPressed by hand, and the key is still passed on.
    if ((android.os.Build.VERSION.SDK_INT < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Listeners are notified only after the content is set, so findViewById through viewFinder_
    // can reach the new views.
    this.viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    // Fields absent from the new intent's extras keep their previous values rather than going back
    // to defaults.
    injectExtras();
  }
}
