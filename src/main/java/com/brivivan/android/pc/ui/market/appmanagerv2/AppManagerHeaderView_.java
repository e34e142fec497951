/*
 * Adds layout inflation and view binding to AppManagerHeaderView. Each constructor runs init,
 * which briefly makes this instance's OnViewChangedNotifier the current one, so that registering
 * this view as a listener lands on it, and then restores the previous notifier. The first
 * onFinishInflate inflates the layout into the view and notifies, which calls onViewChanged to set
 * titleView. The build methods do the same for views made in code, where no XML inflation calls
 * onFinishInflate.
 */
package com.brivivan.android.pc.ui.market.appmanagerv2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppManagerHeaderView_ extends AppManagerHeaderView
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppManagerHeaderView_.this.findViewById(id);
        }
    };

  /**
   * Guards the one-time inflate. onFinishInflate can be reached both from build and from layout
   * inflation, and a second inflate would add the children twice.
   */
  private boolean alreadyInflated = false;
  private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

  private AppManagerHeaderView_(Context paramContext)
  {
    super(paramContext);
    init();
  }

  public AppManagerHeaderView_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init();
  }

  /**
   * Calls onFinishInflate itself so that titleView is already set when the view is returned.
   */
  public static AppManagerHeaderView build(Context paramContext)
  {
    AppManagerHeaderView_ localAppManagerHeaderView_ = new AppManagerHeaderView_(paramContext);
    localAppManagerHeaderView_.onFinishInflate();
    return localAppManagerHeaderView_;
  }

  @Override
  public final void onFinishInflate()
  {
    if (!this.alreadyInflated)
    {
      this.alreadyInflated = true;
      inflate(getContext(), 2130903070, this);
      this.onViewChangedNotifier.notifyViewChanged(viewFinder_);
    }
    super.onFinishInflate();
  }

  private void init()
  {
    // The order matters: swap in this instance's notifier, register, then put the previous one
    // back so that any other view under construction keeps its own notifier.
    OnViewChangedNotifier localOnViewChangedNotifier1 = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier1);
  }

  private static AppManagerHeaderView build(Context paramContext, AttributeSet paramAttributeSet)
  {
    AppManagerHeaderView_ localAppManagerHeaderView_ = new AppManagerHeaderView_(paramContext, paramAttributeSet);
    localAppManagerHeaderView_.onFinishInflate();
    return localAppManagerHeaderView_;
  }

  @Override
  public final void onViewChanged(HasViews paramHasViews)
  {
    // Runs once the layout is inflated; titleView is null before that.
    this.titleView = ((TextView)paramHasViews.findViewById(2131296336));
  }
}
