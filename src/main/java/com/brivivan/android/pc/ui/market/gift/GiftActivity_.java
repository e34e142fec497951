/*
 * Wires GiftActivity to its layout. onCreate sets app, then setContentView inflates
 * market_gift_layout and, through the notifier, calls onViewChanged, which reads the toolbar,
 * pager and tab strip by id and then calls setupViews. The notifier swap in onCreate makes the
 * listener registered in init_ land on this activity's own notifier.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.viewpager.PagerSlidingTabStrip;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of GiftActivity that sets the app, binds the views of market_gift_layout and runs
 * setupViews once they are bound.
 */
public final class GiftActivity_ extends GiftActivity implements OnViewChangedListener {

  /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
   *  android's final generic findViewById doesn't implement HasViews.findViewById. */
  private final HasViews viewFinder_ = new HasViews() {
    @Override
    public View findViewById(int id) {
      return GiftActivity_.this.findViewById(id);
    }
  };

  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Listeners registered between this swap and the restore below go to this activity's notifier;
    // the previous notifier is put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    // init_ runs before super.onCreate, so app is already set when GiftActivity.onCreate runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This call happens after the restore and triggers onViewChanged, so the view fields are bound
    // only from this point on.
    setContentView(R.layout.market_gift_layout);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    app = MyApplication_.getInstance();
  }

  @Override
  public final void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every setContentView form notifies, so a second call binds the fields again and runs
    // setupViews again.
    notifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    notifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View view) {
    super.setContentView(view);
    notifier.notifyViewChanged(viewFinder_);
  }

  public static GiftActivity_$IntentBuilder_ intent(Context context) {
    return new GiftActivity_$IntentBuilder_(context);
  }

  public static GiftActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
    return new GiftActivity_$IntentBuilder_(fragment);
  }

  @Override
  public final void onViewChanged(HasViews hasViews) {
    toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar);
    viewPager = (ViewPager) hasViews.findViewById(R.id.viewPager_gift);
    tabStrip = (PagerSlidingTabStrip) hasViews.findViewById(R.id.tabStrip);
    // setupViews runs only after all three fields are set, so it may use any of them.
    setupViews();
  }
}
