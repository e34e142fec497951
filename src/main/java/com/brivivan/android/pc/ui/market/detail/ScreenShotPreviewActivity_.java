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

/**
 * Activity subclass that loads intent extras into fields and binds views once the content view is
 * set.
 */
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

  public static final String currentUrlKey = "extraCurrentUrl";
  public static final String imageUrlListKey = "extraImageUrlList";
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The notifier swap must surround super.onCreate so views set during it report to this
    // activity's notifier; the previous one is restored afterwards.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Extras are read before super.onCreate, so imageUrlList and currentUrl are already set when
    // the base class runs.
    loadExtras();
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Setting the layout fires onViewChanged, which looks up the views and calls initViews.
    setContentView(2130903119);
  }

  private void reinitialize()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    loadExtras();
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Each setContentView overload notifies listeners so the view fields are bound again after any
    // layout change.
    this.viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  public static ScreenShotPreviewActivity_$IntentBuilder_ intent(Context paramContext)
  {
    return new ScreenShotPreviewActivity_$IntentBuilder_(paramContext);
  }

  private static ScreenShotPreviewActivity_$IntentBuilder_ intent(Fragment paramFragment)
  {
    return new ScreenShotPreviewActivity_$IntentBuilder_(paramFragment);
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Below SDK 5 the back key is mapped to onBackPressed by hand on its first press only; repeats
    // are ignored.
    if ((android.os.Build.VERSION.SDK_INT < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // Both lookups must succeed before initViews runs; a layout without these ids leaves the
    // fields null.
    this.indicatorLayout = ((LinearLayout)paramHasViews.findViewById(2131296440));
    this.viewPager = ((ViewPager)paramHasViews.findViewById(2131296487));
    initViews();
  }

  private void loadExtras()
  {
    Bundle localBundle = getIntent().getExtras();
    // With no extras bundle, both fields keep their prior values.
    if (localBundle != null)
    {
      if (localBundle.containsKey("extraImageUrlList"))
        this.imageUrls = localBundle.getStringArrayList("extraImageUrlList");
      if (localBundle.containsKey("extraCurrentUrl"))
        this.currentImageUrl = localBundle.getString("extraCurrentUrl");
    }
  }

  @Override
  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    // A replaced intent reloads extras, but only keys it actually carries overwrite the fields.
    loadExtras();
  }
}
