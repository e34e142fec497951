/*
 * Extends AppCategoryActivity with extra loading, layout setup and view-change notification.
 * onCreate reads the "type" extra before the parent onCreate runs, so the fragment created there
 * already receives it. setContentView is called only after that, and each overload notifies
 * registered listeners with a finder that looks views up in this activity. setIntent reloads the
 * extras, and the intent builders create launch intents for this class.
 */
package com.brivivan.android.pc.ui.market.oldcategory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppCategoryActivity_ extends AppCategoryActivity {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppCategoryActivity_.this.findViewById(id);
        }
    };


  public static final String EXTRA_TYPE = "type";

  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // While init_ and the parent onCreate run, this activity's notifier is made current so objects
    // built during that time register on it; the previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.app_category_activity);
  }

  private void init_(Bundle savedInstanceState) {
    loadExtras();
  }

  @Override
  public final void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View view) {
    super.setContentView(view);
    viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  public static AppCategoryActivity_$IntentBuilder_ intentBuilder(Context context) {
    return new AppCategoryActivity_$IntentBuilder_(context);
  }

  private static AppCategoryActivity_$IntentBuilder_ intentBuilder(Fragment fragment) {
    return new AppCategoryActivity_$IntentBuilder_(fragment);
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only on API levels below 5 is a first, non-repeated back press routed to onBackPressed here;
    // the key is still passed on to the parent either way.
    if (android.os.Build.VERSION.SDK_INT < 5) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        if (event.getRepeatCount() == 0) {
          onBackPressed();
        }
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  private void loadExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      // type is overwritten only when the key is present, so an intent without the key keeps the
      // previous value.
      if (extras_.containsKey(EXTRA_TYPE)) {
        type = extras_.getString(EXTRA_TYPE);
      }
    }
  }

  @Override
  public final void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    loadExtras();
  }

}
