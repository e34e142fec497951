/*
 * Reads the image URL list and the current URL from the launch intent into inherited fields. Once
 * a content view is set, it binds the indicator layout and the view pager and calls initViews.
 * Each setContentView overload notifies the listener registered in onCreate, so onViewChanged runs
 * after every layout change. setIntent re-reads the extras.
 */
package com.brivivan.android.pc.ui.market.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScreenShotPreviewActivity_
  extends ScreenShotPreviewActivity
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return ScreenShotPreviewActivity_.this.findViewById(id);
        }
    };

  /**
   * The same literals appear in loadExtras and in the intent builder, so all three must change
   * together.
   */
  public static final String currentUrlKey = "extraCurrentUrl";
  public static final String imageUrlListKey = "extraImageUrlList";
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Makes this activity's notifier the current one, so the registration below and any made
    // during super.onCreate attach to it. The previous notifier is restored before the layout is
    // set.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Extras load before super.onCreate, so the superclass already sees imageUrls and
    // currentImageUrl.
    loadExtras();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout triggers onViewChanged, which relies on the extras loaded above.
    setContentView(2130903119);
  }

  private void reinitialize()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    loadExtras();
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  public static ScreenShotPreviewActivity_$IntentBuilder_ intent(Context context)
  {
    return new ScreenShotPreviewActivity_$IntentBuilder_(context);
  }

  private static ScreenShotPreviewActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new ScreenShotPreviewActivity_$IntentBuilder_(fragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if ((android.os.Build.VERSION.SDK_INT < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Views are found through viewFinder_, and initViews runs only after both fields are assigned.
    this.indicatorLayout = ((LinearLayout)hasViews.findViewById(2131296440));
    this.viewPager = ((ViewPager)hasViews.findViewById(2131296487));
    initViews();
  }

  private void loadExtras()
  {
    Bundle extras = getIntent().getExtras();
    // When the intent has no extras, or a key is absent, the matching field keeps its previous
    // value.
    if (extras != null)
    {
      if (extras.containsKey("extraImageUrlList"))
        this.imageUrls = extras.getStringArrayList("extraImageUrlList");
      if (extras.containsKey("extraCurrentUrl"))
        this.currentImageUrl = extras.getString("extraCurrentUrl");
    }
  }

  @Override
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    loadExtras();
  }
}
