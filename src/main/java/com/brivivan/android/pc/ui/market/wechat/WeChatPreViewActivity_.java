/*
 * Adds extra reading and view binding to WeChatPreViewActivity. onCreate copies the intent extras
 * into the URL fields before the superclass runs, then sets the layout. Each setContentView call
 * notifies the view-change listener, which binds the pager and indicator row and calls init.
 * setIntent re-reads the extras so the fields follow a new intent.
 */
package com.brivivan.android.pc.ui.market.wechat;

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

public final class WeChatPreViewActivity_
  extends WeChatPreViewActivity
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return WeChatPreViewActivity_.this.findViewById(id);
        }
    };

  public static final String EXTRA_CURRENT_URL = "extraCurrentUrl";
  public static final String EXTRA_IMAGE_URL_LIST = "extraImageUrlList";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public void onCreate(Bundle savedInstanceState)
  {
    // Makes this activity's notifier the current one so the listener registered next attaches
    // here; the previous one is restored once super.onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Extras are read first because init later calls indexOf on extraImageUrlList, so the starting
    // intent is expected to carry that list.
    injectExtras();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(2130903119);
  }

  private void initInjection()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras();
  }

  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
  }

  public void setContentView(View view, ViewGroup.LayoutParams layoutParams)
  {
    super.setContentView(view, layoutParams);
    this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
  }

  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
  }

  private static WeChatPreViewActivity_$IntentBuilder_ intentBuilder(Context context)
  {
    return new WeChatPreViewActivity_$IntentBuilder_(context);
  }

  private static WeChatPreViewActivity_$IntentBuilder_ intentBuilder(Fragment fragment)
  {
    return new WeChatPreViewActivity_$IntentBuilder_(fragment);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if ((android.os.Build.VERSION.SDK_INT < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Views are bound before init runs, which gives them their adapter and indicators.
    this.viewPager = ((ViewPager)hasViews.findViewById(2131296487));
    this.indicatorLayout = ((LinearLayout)hasViews.findViewById(2131296440));
    init();
  }

  private void injectExtras()
  {
    Bundle extras = getIntent().getExtras();
    // Only keys present in the bundle are written, so a missing key leaves the field's previous
    // value, and a null bundle changes nothing.
    if (extras != null)
    {
      if (extras.containsKey("extraCurrentUrl"))
        this.extraCurrentUrl = extras.getString("extraCurrentUrl");
      if (extras.containsKey("extraImageUrlList"))
        this.extraImageUrlList = extras.getStringArrayList("extraImageUrlList");
    }
  }

  public void setIntent(Intent intent)
  {
    super.setIntent(intent);
    // Keeps the URL fields in line with the latest intent; the pager itself is not rebuilt here.
    injectExtras();
  }
}
