/*
 * Subclass that inflates the banner layout into itself and binds its views. Each constructor
 * registers this view as a listener on its own notifier, then puts the previous global notifier
 * back. onFinishInflate inflates once and notifies, which runs onViewChanged; that method looks up
 * the three views and then calls initBanner. The build methods call onFinishInflate directly for
 * instances created in code.
 */
package com.brivivan.android.pc.ui.market.main.head;

import android.content.Context;
import com.brivivan.android.pc.R;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivivan.android.pc.ui.base.banner.LoopViewPager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HeadViewBanner_<T> extends HeadViewBanner<T>
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return HeadViewBanner_.this.findViewById(id);
        }
    };

  private boolean initialized_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public HeadViewBanner_(Context context)
  {
    super(context);
    init_();
  }

  public HeadViewBanner_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init_();
  }

  private void init_()
  {
    // Putting the previous notifier back keeps registrations for an enclosing object being built
    // from going to this view's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private static <T> HeadViewBanner<T> build(Context context)
  {
    HeadViewBanner_ instance = new HeadViewBanner_(context);
    instance.onFinishInflate();
    return instance;
  }

  private static <T> HeadViewBanner<T> build(Context context, AttributeSet attrs)
  {
    HeadViewBanner_ instance = new HeadViewBanner_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public void onFinishInflate()
  {
    // The guard makes the layout inflate at most once, even if onFinishInflate is called both by
    // build and by the framework.
    if (!initialized_)
    {
      initialized_ = true;
      inflate(getContext(), 2130903205, this);
      onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  public void onViewChanged(HasViews hasViews)
  {
    // initBanner runs only after all three fields are assigned, because it resizes bannerLayout
    // and installs the scroller on viewPager.
    viewPager = ((LoopViewPager)hasViews.findViewById(R.id.vp_ad));
    indicatorLayout = ((LinearLayout)hasViews.findViewById(R.id.indicatorLayout));
    bannerLayout = ((RelativeLayout)hasViews.findViewById(R.id.bannerLayout));
    initBanner();
  }
}
