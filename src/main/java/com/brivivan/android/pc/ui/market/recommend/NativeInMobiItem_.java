/*
 * Subclass of NativeInMobiItem that inflates market_recommend_inmobi_item into itself the first
 * time onFinishInflate runs, then fires its view-change notifier. Each build method constructs an
 * instance and calls onFinishInflate itself, because a view created in code doesn't get that
 * callback from a layout inflater. initNotifier registers no listener, so the notification finds
 * nobody to call.
 */
package com.brivivan.android.pc.ui.market.recommend;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NativeInMobiItem_
  extends NativeInMobiItem
  {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return NativeInMobiItem_.this.findViewById(id);
        }
    };

  /**
   * Set on the first onFinishInflate, so a later call doesn't inflate the layout a second time.
   */
  private boolean hasInflated = false;

  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  private NativeInMobiItem_(Context context) {
    super(context);
    initNotifier();
  }
  public NativeInMobiItem_(Context context, AttributeSet attrs) {
    super(context, attrs);
    initNotifier();
  }

  /**
   * Swaps this instance's notifier in as the static current one and straight back with nothing
   * registered in between, so the static notifier ends as it began.
   */
  private void initNotifier() {
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private static NativeInMobiItem build(Context context) {
    NativeInMobiItem_ tmp_market_recommend_inmobi_item = new NativeInMobiItem_(context);
    tmp_market_recommend_inmobi_item.onFinishInflate();
    return tmp_market_recommend_inmobi_item;
  }

  private static NativeInMobiItem build(Context context, AttributeSet attrs) {
    NativeInMobiItem_ tmp_market_recommend_inmobi_item = new NativeInMobiItem_(context, attrs);
    tmp_market_recommend_inmobi_item.onFinishInflate();
    return tmp_market_recommend_inmobi_item;
  }

  @Override
  public final void onFinishInflate() {
    // The super call below still runs on every call, even when inflation is skipped.
    if (!hasInflated) {
      hasInflated = true;
      inflate(getContext(), R.layout.market_recommend_inmobi_item, this);
      viewChangedNotifier.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

}
